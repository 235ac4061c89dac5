/*
 * Looks up English words typed in or spoken into a suggesting search field, and shows the meaning,
 * an optional picture and example sentences for the chosen word. onCreateView wires every
 * listener. The item-click listener then does the lookups and writes the word to history, and it
 * sets the shared fields (imageData, dataModelDic, arraylistSentence) that the picture dialog,
 * bookmark button and clear icon read later. Spoken input goes out through promptSpeechInput and
 * comes back in onActivityResult. Pronunciation uses a TextToSpeech engine that is made in
 * onCreateView, configured in onInit and released in onDestroy.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook.ActivityDic;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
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

public class DicFragmentEn extends Fragment implements TextToSpeech.OnInitListener {

    public DbManager dbManager;
    public AutoCompleteTextView tvAutoComplete;
    public TextView tvMeaning;
    private ImageView btnPronunciation;
    private TextView tvDefinition;
    private TextView tvSynonym;
    private TextView tvAntonym;
    public TextView tvPos;
    private ImageView btnBookmark;
    private ImageView ivMicrophone;
    public ImageView ivMeaningPic;
    public LinearLayout linearLayoutBody;
    public ListView lvSentence;
    DicLVAdapterSentence adapterSentence;
    private TextToSpeech textToSpeech;
    /**
     * Request code that ties the recognizer started in promptSpeechInput to the branch in
     * onActivityResult.
     */
    private static final int REQ_CODE_SPEECH_INPUT = 60;
    private ArrayAdapter<String> adapter;
    private String[] allWords;

    /**
     * Sentences for the current word; the clear-icon handler empties this list in place.
     */
    ArrayList<DataModel> arraylistSentence = new ArrayList<>();

    Drawable clearIcon;

    /**
     * Raw resource id of the current word's picture, or 0 when none exists; the picture dialog
     * reads it, so it holds whatever the last selection set.
     */
    int imageData;

    Context mContext;
    /**
     * Holds the last history entry; the bookmark button takes its word from here, so it matches
     * the last word chosen from the suggestions.
     */
    DataModelDic dataModelDic;
    SharPrefManager prefManager;

    /**
     * Last text sent to speech; onInit speaks it once the engine is ready, so before any tap this
     * is the empty string.
     */
    CharSequence speechText = "";


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dic_fragment_en, container, false);
        mContext=getActivity();
        init(view);
        dataModelDic = new DataModelDic();
        dbManager = new DbManager(mContext);
        // Every English word from the database feeds the suggestion adapter; with threshold 1,
        // suggestions appear after the first typed character.
        allWords = dbManager.getAllWordsEn();
        prefManager = new SharPrefManager(mContext);
        // A view made again (e.g. back from the back stack) replaces the engine, so the old one
        // is released first.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        textToSpeech = new TextToSpeech(getActivity(), this);
        linearLayoutBody.setVisibility(View.INVISIBLE);

        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, allWords);
        tvAutoComplete.setAdapter(adapter);
        tvAutoComplete.setThreshold(1);
        tvAutoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String word = tvAutoComplete.getText().toString();
                linearLayoutBody.setVisibility(View.VISIBLE);
                // The word is read from the field, which already holds the chosen suggestion at
                // this point, rather than from the adapter position.
                DataModelDic dic = dbManager.dictionaryMeaningEtoM(word);
                tvMeaning.setText(dic.getMeaning());

                // getIdentifier returns 0 when no raw resource has that name, so a word with no
                // picture hides the image view. The lookup uses the lower-cased, trimmed word, so
                // "Apple " looks for "apple".
                imageData = mContext.getResources().getIdentifier(word.toLowerCase().trim(), "raw", mContext.getPackageName());
                if (imageData > 1) {
                    ivMeaningPic.setVisibility(View.VISIBLE);
                    ivMeaningPic.setScaleType(ImageView.ScaleType.FIT_XY);
                    ivMeaningPic.setImageResource(imageData);
                } else
                    ivMeaningPic.setVisibility(View.GONE);

                // Only the text before the first comma is kept; a meaning of "Run, Sprint" gives
                // "run". A meaning with no comma is used whole.
                String firstmeaning = (dic.getMeaning()).split(",")[0].trim().toLowerCase();

                // Sentences matching both the word and its first meaning come first; only when
                // there are none does the lookup fall back to sentences that match the English
                // word alone.
                arraylistSentence = dbManager.getAllDicSentenceBoth(word, firstmeaning);
                if (arraylistSentence.size() < 1) {
                    arraylistSentence = dbManager.getAllDicSentenceEng(word);
                }

                adapterSentence = new DicLVAdapterSentence(mContext, arraylistSentence, word, firstmeaning);
                lvSentence.setAdapter(adapterSentence);


                parent.getItemAtPosition(position);
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

                // Each selection is recorded in history, and the same object later supplies the
                // word for a bookmark.
                dataModelDic = new DataModelDic(1, word, dic.getMeaning(), " ");
                dbManager.insertHistory(dataModelDic);

            }
        });
        // Runs before the text watcher below is registered, so it does not show the clear icon.
        tvAutoComplete.setText("");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            clearIcon = ContextCompat.getDrawable(mContext, R.drawable.clear);
        } else {
            clearIcon = getResources().getDrawable(R.drawable.clear);
        }
        // setCompoundDrawables draws a drawable only inside its own bounds, so clearIcon gets a
        // 35x35 box here and again after each text change. No icon shows until text is typed.
        tvAutoComplete.setCompoundDrawables(null, null, null, null);
        clearIcon.setBounds(0, 0, 35, 35);

        // Tapping the clear icon at the right edge resets the search.
        tvAutoComplete.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (tvAutoComplete.getCompoundDrawables()[2] != null) {
                    // A release counts as a tap on the icon when it lands in the right-hand strip.
                    // With width 600, right padding 20 and the 35-pixel bounds, that means x above
                    // 545.
                    if (event.getAction() == MotionEvent.ACTION_UP &&
                            (event.getX() > tvAutoComplete.getWidth()
                                    - tvAutoComplete.getPaddingRight()
                                    - clearIcon.getBounds().width())) {
                        // Setting empty text also fires the watcher, which removes the icon too;
                        // the body is hidden and the sentence list is replaced by an empty one
                        // with blank placeholder words.
                        tvAutoComplete.setText("");
                        tvAutoComplete.setCompoundDrawables(null, null, null, null);
                        linearLayoutBody.setVisibility(View.INVISIBLE);
                        tvPos.setText("");
                        arraylistSentence.clear();
                        adapterSentence = new DicLVAdapterSentence(mContext, arraylistSentence, "    ", "    ");
                        lvSentence.setAdapter(adapterSentence);
                    }
                }
                // Returning false lets the field go on handling the touch normally, for example to
                // place the cursor.
                return false;
            }
        });

        tvAutoComplete.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon shows only while the field has text, and its bounds are set again to
                // keep the 35-pixel box that the touch handler measures against.
                tvAutoComplete.setCompoundDrawables(null, null, tvAutoComplete.getText().toString().equals("") ? null : clearIcon, null);
                clearIcon.setBounds(0, 0, 35, 35);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivMeaningPic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the current word's picture in a dialog titled with the field's text, using
                // the same imageData as the small preview.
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

        btnPronunciation.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The field's current text is kept in speechText and spoken at once with the
                // current engine.
                speechText = tvAutoComplete.getText().toString();
                speakOut(speechText);
            }
        });

        btnBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty meaning view means no word has been looked up yet. Otherwise the word
                // comes from dataModelDic and the meaning and part of speech from the views. An id
                // of -1 is reported with the already-exists message.
                String meaning = tvMeaning.getText().toString();
                if (meaning.length() < 1) {
                    Toast.makeText(mContext, mContext.getString(R.string.string_dic_no_word_for_bookmark), Toast.LENGTH_LONG).show();
                } else {
                    long id = dbManager.insertBookmark(new DataModelDic(1, dataModelDic.getWord(), meaning, tvPos.getText().toString(), " "));
                    if (id != -1) {
                        Toast.makeText(mContext, mContext.getString(R.string.string_dic_bookmark_successfully), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.string_dic_already_exists_bookmark), Toast.LENGTH_SHORT).show();
                    }
                }


            }
        });


        ivMicrophone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the field before listening, so the recognized text replaces rather than
                // extends the search.
                tvAutoComplete.getText().clear();
                promptSpeechInput();
            }
        });


        getActivity().setTitle("");
        return view;
    }

    /**
     * Picks the Html.fromHtml overload for the running API level; FROM_HTML_MODE_LEGACY keeps the
     * parsing of the one-argument form used before Android N.
     */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            return Html.fromHtml(html);
        else
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Asks for free-form recognition in the device's default language tag, for example "en-US".
     * When no activity can handle the intent, a toast reports it and nothing else happens.
     */
    public void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(),
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                // data is null when recognition is cancelled. The first result goes into the
                // field, which brings up suggestions but does not select a word.
                if (resultCode == Activity.RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    tvAutoComplete.setText(result.get(0));
                }
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // stop ends any speech in progress and shutdown releases the engine, so no speech outlives
        // the fragment.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        // A successful start sets US English; missing or unsupported language data only logs, so
        // the button is not enabled by this path. On success the pending speechText is spoken,
        // which is empty until the button has been used.
        if (status == TextToSpeech.SUCCESS) {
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
     * QUEUE_FLUSH drops anything still queued, so repeated taps do not pile up. Lollipop and later
     * use the overload that takes an utterance id; older versions use the string form.
     */
    public void speakOut(CharSequence text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "id1");
        } else {
            textToSpeech.speak(text.toString(), TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    /**
     * Binds the layout's views to fields; it has to run before any listener in onCreateView
     * touches these views.
     */
    private void init(View view) {
        tvAutoComplete = view.findViewById(R.id.searchAutoComplete);
        tvMeaning = view.findViewById(R.id.textViewMeaning);
        ivMeaningPic = view.findViewById(R.id.imageViewMeaningPic);
        tvPos = view.findViewById(R.id.textViewPso);
        ivMicrophone = view.findViewById(R.id.imageViewSpeak);
        btnBookmark = view.findViewById(R.id.imageViewBookmark);
        btnPronunciation = view.findViewById(R.id.imageViewPronuntion);
        tvDefinition = view.findViewById(R.id.textViewDefinition);
        tvSynonym = view.findViewById(R.id.textViewSynonym);
        tvAntonym = view.findViewById(R.id.textViewAntonym);
        linearLayoutBody = view.findViewById(R.id.linearLayoutBody);
        lvSentence = view.findViewById(R.id.listViewSentence);
    }


}
