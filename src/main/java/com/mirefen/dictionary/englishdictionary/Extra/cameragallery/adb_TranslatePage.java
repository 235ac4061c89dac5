/*
 * Translates typed, passed-in or spoken text between two chosen languages and can read either side
 * aloud, copy the result or share it to WhatsApp. The translate button cleans the input and hands
 * it, with the current source and target codes, to an adb_AsyncTranslate task whose callback fills
 * the output field. The language buttons open a picker for a result, and the swap button exchanges
 * the two languages. Each of these paths ends in SetSelectedLangUage, which keeps the code strings
 * and button labels in step with the language objects. One TextToSpeech instance is created in
 * onCreate, shared by both speak buttons and shut down in onDestroy.
 */
package com.mirefen.dictionary.englishdictionary.Extra.cameragallery;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mirefen.dictionary.englishdictionary.R;

import java.util.ArrayList;
import java.util.Locale;

public class adb_TranslatePage extends AppCompatActivity {
    /**
     * Request code used by both language buttons. The result tells source from target by its own
     * "which" extra, not by a different request code.
     */
    public int LANGPICK = 11;
    Context context = this;
    String query;
    EditText edtip, setop;
    /**
     * Source code sent to the translator. It starts equal to sourceLang's code and changes only in
     * SetSelectedLangUage, so assigning sourceLang alone would leave it stale.
     */
    String from = "en";
    RelativeLayout btntranslate;
    Button btnslang, btndestlang;
    ImageView btnswitch;
    adb_ModelLanguage sourceLang = new adb_ModelLanguage("English", "en");
    adb_ModelLanguage targetLang = new adb_ModelLanguage("Hindi", "hi");
    /**
     * Target code sent to the translator. It mirrors targetLang the same way "from" mirrors
     * sourceLang.
     */
    String targetCode = "hi";
    ImageView btnspeak,btnspeak11;
    TextToSpeech tts;
    ProgressDialog progressDialog;
    ImageView btncopy, btnwhatsapp;
    ImageView delete11;
    TextView settitle;
    /**
     * Taken from the launching intent's "which" extra. The value 3 preloads text and sets the
     * title, 1 only sets the title, and any other value leaves the layout's title.
     */
    int mode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.abc_translate_page1);
        // init has to run first, because every listener below is attached to a view field that it
        // looks up.
        init();
        inittts();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Speaks a single space straight after the engine is constructed, even though
            // TextToSpeech finishes initialising asynchronously. API 21 and later take the
            // overload with an utterance id.
            tts.speak(" ", TextToSpeech.QUEUE_FLUSH,
                    null, "utteranceId");
        } else {
            tts.speak(" ", TextToSpeech.QUEUE_FLUSH, null);
        }
        mode = getIntent().getIntExtra("which",0);
        if (mode == 3){
            String existingText = getIntent().getStringExtra("text");
            // Text passed in by the caller fills the input, and the cursor is placed after its
            // last character.
            edtip.setText(existingText);
            edtip.setSelection(existingText.length());
            settitle.setText("Translator");
        }
        else if (mode == 1){
            settitle.setText("Translator");
        }
        btntranslate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = edtip.getText().toString();
                // Commas are replaced before the length check, so an input of only "," still
                // counts as non-empty and is sent as a space.
                text = text.replace(",", " ");
                Log.e("====", "onClick: " + text);

                if (text.length() > 0) {
                    Log.e("===1", "onClick: " + text);

                    query = text.toString();
                    // Newlines and dots become spaces, as commas did above.
                    query = query.replace("\n", " ");
                    // Worked example: "Hi, there.\nBye" becomes "Hi  there  Bye", with double
                    // spaces where the comma and the dot-newline pair were.
                    query = query.replace(".", " ");

                    // The language codes are captured now, so changing the languages while a
                    // request runs does not affect that request. A false status shows a retry
                    // toast and leaves the output as it was.
                    adb_AsyncTranslate translate = new adb_AsyncTranslate(progressDialog, from, targetCode, query, new adb_AsyncTranslate.OnResponse() {
                        @Override
                        public void GetAns(adb_ModelAns modelAns, Boolean status) {
                            if (status) {
                                Log.e("===", "GetAns: " + modelAns.toString());
                                String translation = modelAns.getOp();
                                // strip the surrounding quote characters
                                if (translation.length() >= 3) {
                                    // Drops the first and last characters. For example,
                                    // "\"namaste\"" (9 characters) becomes substring(1, 8), which
                                    // is "namaste". Results shorter than 3 characters are shown
                                    // unchanged.
                                    translation = translation.substring(1, translation.length() - 1);
                                }
                                setop.setText(translation);
                            } else {
                                Toast.makeText(adb_TranslatePage.this, "Try Again...", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    translate.execute();
                } else {
                    // Empty input starts no request and just clears the output.
                    setop.setText("");
                }
            }
        });
        btnslang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, adb_LangSelAct.class);
                // 0 marks the source slot; the destination button below sends 1.
                intent.putExtra("which", 0);
                startActivityForResult(intent, LANGPICK);

            }
        });
        btndestlang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, adb_LangSelAct.class);
                intent.putExtra("which", 1);
                startActivityForResult(intent, LANGPICK);
            }
        });
        btnswitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are cleared because the existing output belonged to the old
                // direction. For example, en→hi becomes hi→en with empty boxes.
                edtip.setText("");
                setop.setText("");
                adb_ModelLanguage oldSource = sourceLang;
                sourceLang = targetLang;
                targetLang = oldSource;
                SetSelectedLangUage();
            }
        });
        btnspeak11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while speech is playing is ignored. Otherwise the engine is switched to
                // the source language's locale each time, because both speak buttons share one
                // engine.
                if (!tts.isSpeaking()) {
                    int result = tts.setLanguage(new Locale(sourceLang.getLang_code()));
                    if (result == TextToSpeech.LANG_NOT_SUPPORTED
                            || result == TextToSpeech.LANG_MISSING_DATA) {
                        // The toast only warns; speaking still goes ahead with whatever language
                        // the engine ends up on.
                        adb_MyUtils.Toast(context, sourceLang.getLanguage() + " Language is Not Supported");
                    }

                    String text = edtip.getText().toString();
                    if (text.length() > 0) {
                        Log.e("AAA", "Speak : " + text);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            tts.speak(text, TextToSpeech.QUEUE_FLUSH,
                                    null, "utteranceId");
                        } else {
                            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                        }
                    }
                }
            }
        });

        // Reads the output aloud using the target language's locale, following the same rules as
        // the input speaker.
        btnspeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tts.isSpeaking()) {
                    int result = tts.setLanguage(new Locale(targetLang.getLang_code()));
                    if (result == TextToSpeech.LANG_NOT_SUPPORTED
                            || result == TextToSpeech.LANG_MISSING_DATA) {
                        adb_MyUtils.Toast(context, targetLang.getLanguage() + " Language is Not Supported");
                    }

                    String text = setop.getText().toString();
                    if (text.length() > 0) {
                        Log.e("AAA", "Speak : " + text);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            tts.speak(text, TextToSpeech.QUEUE_FLUSH,
                                    null, "utteranceId");
                        } else {
                            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                        }
                    }
                }
            }
        });
        btncopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = setop.getText().toString();
                if (text.length() > 0) {
                    // Only non-empty output is copied; the share button below applies the same
                    // check.
                    adb_MyUtils.copyClipboard(context, setop.getText().toString());
                }
            }
        });

        btnwhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = setop.getText().toString();
                if (text.length() > 0) {
                    adb_MyUtils.sharetextonWhatsApp(context, setop.getText().toString());
                }
            }
        });
        delete11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edtip.getText().toString().length() > 0) {
                    // Clearing the input also leaves the output untouched, because the watcher
                    // below reacts only to non-empty text.
                    edtip.setText(null);
                }
            }
        });
        edtip.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit that leaves text in the input clears the output, so a translation is
                // never shown beside text it no longer matches.
                if (s.length() > 0){
                    setop.setText("");
                }
            }
        });
    }

    public void inittts() {
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    Log.e("AAA", "TTS Status : " + status);
                }
            }
        });
        // Sets the device locale right after construction. Each speak tap later replaces it with
        // the locale of the side being spoken.
        tts.setLanguage(Locale.getDefault());
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                Log.e("AAA", "TTS Status Start ");
            }

            @Override
            public void onDone(String utteranceId) {
                Log.e("AAA", "TTS Status Done");
            }

            @Override
            public void onError(String utteranceId) {
                Log.e("AAA", "TTS Status Error ");

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 carries speech-recognizer results. Entry 0 is taken as the best match,
        // placed in the input, and sent through the same translate click path.
        if (requestCode == 10 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> stt_list = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (stt_list != null) {
                for (String str : stt_list) {
                    Log.e("AAA", str);
                }
                String topMatch = stt_list.get(0);
                edtip.setText(topMatch);
                edtip.setSelection(topMatch.length());
                // performClick runs the translate listener directly, so recognised speech is
                // cleaned and translated just like typed text.
                btntranslate.performClick();
                Log.e("AAA", "" + stt_list.size());
            }
        } else if (requestCode == LANGPICK && resultCode == RESULT_OK && data != null) {
            // The picked language comes back as the "lang" extra. "which" decides the slot, and a
            // missing value defaults to 0, the source.
            adb_ModelLanguage modelLanguage = (adb_ModelLanguage) data.getExtras().get("lang");
            String lang = modelLanguage.getLanguage();
            String code = modelLanguage.getLang_code();
            int which = data.getIntExtra("which", 0);
            if (which == 0) {
                sourceLang = modelLanguage;
            } else {
                targetLang = modelLanguage;
            }
            // Refreshes the code strings the translator uses and the button labels to match the
            // new pick.
            SetSelectedLangUage();
            Log.e("AAA", "Selected : " + lang + " : " + code);
        }
    }

    public void init() {
        edtip = findViewById(R.id.edtip);
        setop = findViewById(R.id.setop);
        btntranslate = findViewById(R.id.btntranslate);
        btnslang = findViewById(R.id.btnlang);
        btndestlang = findViewById(R.id.btndest);
        btnswitch = findViewById(R.id.btnswitch);
        btnspeak = findViewById(R.id.btnspeak);
        btnspeak11 = findViewById(R.id.btnspeak11);
        delete11 = findViewById(R.id.delete11);
        btncopy = findViewById(R.id.btncopy);
        btnwhatsapp = findViewById(R.id.btnwhats);
        // One non-cancelable dialog is created here and handed to every translation task, so the
        // user cannot dismiss it by tapping outside or pressing back.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("wait...");
        progressDialog.setCancelable(false);
        settitle = findViewById(R.id.settitle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so it does not outlive the activity's window, and the speech
        // engine is shut down so its service connection is released.
        progressDialog.dismiss();
        tts.shutdown();
    }

    /**
     * Copies both language objects into the code strings used by translate and into the two button
     * labels. It must follow any change to sourceLang or targetLang.
     */
    public void SetSelectedLangUage() {
        from = sourceLang.getLang_code();
        btnslang.setText(sourceLang.getLanguage());
        targetCode = targetLang.getLang_code();
        btndestlang.setText(targetLang.getLanguage());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
