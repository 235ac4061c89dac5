/*
 * Runs the second-language dictionary lookup. The search field suggests words loaded from the
 * database, and picking one fills the meaning, an optional picture from raw resources and example
 * sentences, then saves the word to history. A right-hand clear icon shows only while the field
 * has text, and tapping it hides the result body and empties the sentence list. The fragment is
 * its own TextToSpeech init listener: onInit sets US English and speaks speechText, and the
 * pronunciation button speaks the shown meaning through speakOut. Bookmarking pairs the word kept
 * in dataModelDic by the last lookup with the meaning on screen.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook.ActivityDic;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.AdapterDic.DicLVAdapterSentence;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.DataModel;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.DataModelDic;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.DbManager;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.SharPrefManager;

import java.util.ArrayList;
import java.util.Locale;

public class DicFragmentL2 extends Fragment implements TextToSpeech.OnInitListener {

    public AutoCompleteTextView tvAutoComplete;
    public TextView tvMeaning;
    public LinearLayout linearLayoutBody;
    private TextView tvPos, tvSentence;
    private ImageView btnPronunciation, btnBookmark;
    public ImageView ivMeaningPic;
    public ListView lvSentence;
    /**
     * Raw resource id of the picture found by the last lookup; the picture tap reuses it for the
     * enlarged dialog.
     */
    Integer imageData;
    public DbManager dbManager;
    Context mContext;
    /**
     * Holds the history entry of the last lookup; the bookmark button reads its word from here.
     */
    DataModelDic dataModelDic;
    SharPrefManager prefManager;
    Drawable clearIcon;
    ArrayList<DataModel> arraylistSentence = new ArrayList<>();
    DicLVAdapterSentence adapterSentence;

    //for text to speech
    private TextToSpeech textToSpeech;
    /**
     * Starts empty and is updated by the pronunciation button; onInit speaks whatever it holds
     * once the engine is ready.
     */
    CharSequence speechText = "";

    private ArrayAdapter<String> adapter;
    private String[] allWords;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dic_fragment_lang_2nd, container, false);
        mContext = getActivity();
        init(view);

        dataModelDic = new DataModelDic();
        dbManager = new DbManager(mContext);
        // Loaded once per created view; the same array backs the suggestion adapter below.
        allWords = dbManager.getAllWordsLng2();

        prefManager = new SharPrefManager(mContext);

        // A view made again (e.g. back from the back stack) replaces the engine, so the old one
        // is released first.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        textToSpeech = new TextToSpeech(getActivity(), this);

        // The result area stays hidden until a suggestion is picked.
        linearLayoutBody.setVisibility(View.INVISIBLE);

        /* Word suggestions for the search field */
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, allWords);
        tvAutoComplete.setAdapter(adapter);
        // Suggestions appear after a single typed character.
        tvAutoComplete.setThreshold(1);

        tvAutoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the field instead of the clicked item because the field already holds the
                // chosen suggestion when this listener runs.
                String wordClick = tvAutoComplete.getText().toString();
                linearLayoutBody.setVisibility(View.VISIBLE);
                DataModelDic allDataModel = dbManager.dictionaryMeaningLang2(wordClick);
                // The meaning's first comma-separated part, trimmed, is the key for the picture
                // and the sentences; for example, "apple, fruit" gives the key "apple".
                String [] meaningImageTv = allDataModel.getMeaning().split(",");
                tvMeaning.setText(allDataModel.getMeaning());
                String meaningData = meaningImageTv[0];
                String mData = meaningData.trim();

                // getIdentifier returns 0 when no raw resource has that name, so the check below
                // hides the picture for such words.
                imageData = mContext.getResources().getIdentifier(mData.toLowerCase().trim(), "raw", mContext.getPackageName());
                if (imageData>1) {
                    ivMeaningPic.setVisibility(View.VISIBLE);
                    ivMeaningPic.setScaleType(ImageView.ScaleType.FIT_XY);
                    ivMeaningPic.setImageResource(imageData);
                } else {
                    ivMeaningPic.setVisibility(View.GONE);
                }

                // Sentences matching both the key and the word are preferred; only when there are
                // none does it fall back to sentences matched on the key alone.
                arraylistSentence = dbManager.getAllDicSentenceBoth(mData, wordClick);
                if (arraylistSentence.size()<1) {
                    arraylistSentence = dbManager.getAllDicSentenceEng(mData);
                }

                adapterSentence = new DicLVAdapterSentence(mContext, arraylistSentence,mData, wordClick);
                lvSentence.setAdapter(adapterSentence);

                parent.getItemAtPosition(position);
                InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Toggles the soft keyboard state after a pick.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

                // The same object is kept in dataModelDic so a later bookmark knows which word was
                // looked up.
                dataModelDic = new DataModelDic(1, wordClick, allDataModel.getMeaning()," ");
                dbManager.insertHistory(dataModelDic);
            }
        });

        tvAutoComplete.setText("");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            clearIcon = ContextCompat.getDrawable(mContext, R.drawable.clear);

        } else {
            clearIcon = getResources().getDrawable(R.drawable.clear);
        }

        tvAutoComplete.setCompoundDrawables(null, null, null, null);
        // setCompoundDrawables draws at the drawable's bounds, so the icon needs 35×35 bounds
        // before it is shown; the touch hit test also uses this width.
        clearIcon.setBounds(0,0, 35, 35);

        tvAutoComplete.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 is the right drawable, and it is null while the field is empty, so the
                // touch is passed on untouched.
                if(tvAutoComplete.getCompoundDrawables()[2] == null){
                    return false;
                }
                // Clearing acts only when the finger lifts, not on down or move events.
                if(event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // This is a hit test against the right edge. For example, width 600, right padding
                // 20 and the 35-pixel bounds clear the field for x > 545.
                if(event.getX() > tvAutoComplete.getWidth() - tvAutoComplete.getPaddingRight() -clearIcon.getBounds().width()){
                    tvAutoComplete.setText("");
                    tvAutoComplete.setCompoundDrawables(null, null, null, null);
                    linearLayoutBody.setVisibility(View.INVISIBLE);
                    // Empties the list the old adapter was showing and binds a fresh empty
                    // adapter, so no stale sentences remain.
                    arraylistSentence.clear();
                    adapterSentence = new DicLVAdapterSentence(mContext, arraylistSentence,"    ", "    ");
                    lvSentence.setAdapter(adapterSentence);
                }

             // Always returns false so the field still handles the touch itself for focus and
             // cursor placement.
             return false;
            }
        });

        tvAutoComplete.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including the text set by picking a suggestion, so the icon
                // tracks whether the field is empty.
                if (tvAutoComplete.getText().toString().equals("")){
                    tvAutoComplete.setCompoundDrawables(null, null, null, null);

                } else {
                    tvAutoComplete.setCompoundDrawables(null, null, clearIcon, null );
                }
                clearIcon.setBounds(0,0, 35, 35);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        // Opens a dialog with the picture of the last lookup at full size, titled with the current
        // search text.
        ivMeaningPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(mContext);
                dialog.setContentView(R.layout.listview_item_dialog_wb);
                dialog.setTitle(tvAutoComplete.getText().toString());
                Button dialogButton = dialog.findViewById(R.id.buttonClose);
                ImageView image = dialog.findViewById(R.id.imageView);
                image.setImageResource(imageData);

                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });


        //for text-to-speech
        btnPronunciation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the text as well as speaking it, so a later onInit repeats the last
                // pronounced meaning.
                speechText = tvMeaning.getText().toString();
                speakOut(speechText);
            }
        });


        btnBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = tvMeaning.getText().toString();
                // An empty meaning means nothing has been looked up yet, so there is nothing to
                // bookmark.
                if(title.length() < 1) {
                    Toast.makeText(mContext, mContext.getString(R.string.string_dic_no_word_for_bookmark), Toast.LENGTH_LONG).show();

                } else {
                    // An insert result of -1 is reported to the user as a bookmark that already
                    // exists.
                    if(dbManager.insertBookmark(new DataModelDic(1,dataModelDic.getWord(), title," ", " ")) != -1) {
                        Toast.makeText(mContext, mContext.getString(R.string.string_dic_bookmark_successfully), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.string_dic_already_exists_bookmark), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Blanks the activity title; the host toolbar shows its own title view instead.
        getActivity().setTitle("");


        return view;
    }

    @Override
    public void onDestroy() {
        // stop ends any speech in progress, and shutdown then releases the engine bound in
        // onCreateView.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // On missing data or an unsupported language it only logs, leaving the pronunciation
            // button as it was.
            int result = textToSpeech.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            } else {
                btnPronunciation.setEnabled(true);
                speakOut(speechText);
            }
        } else {
            Log.e("TTS", "Initilization Failed!");
        }
    }

    /**
     * QUEUE_FLUSH drops any speech still playing. From API 21 the CharSequence overload with an
     * utterance id is used; older devices get the String overload. The engine must already have
     * been created in onCreateView.
     */
    public void speakOut(CharSequence text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "id1");
        } else {
            textToSpeech.speak(text.toString(), TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    /**
     * Binds the layout's views to fields; it must run before onCreateView attaches any listener,
     * since each listener uses these fields.
     */
    private void init(View view) {
        tvAutoComplete = view.findViewById(R.id.searchAutoComplete);
        tvMeaning = view.findViewById(R.id.textViewMeaning);
        tvPos = view.findViewById(R.id.textViewPso);
        tvSentence = view.findViewById(R.id.textViewSentence);
        btnPronunciation = view.findViewById(R.id.imageViewPronuntion);
        btnBookmark = view.findViewById(R.id.imageViewBookmark);
        ivMeaningPic = view.findViewById(R.id.imageViewMeaningPic);
        lvSentence = view.findViewById(R.id.listViewSentence);
        linearLayoutBody = view.findViewById(R.id.linearLayoutBody);
    }


}
