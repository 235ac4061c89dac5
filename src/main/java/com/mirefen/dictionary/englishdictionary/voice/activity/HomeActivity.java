/*
 * Drives the home screen: onCreate loads the language name list, requests ads through AppManage,
 * settles a stored language preference, binds the tiles and attaches a click listener to each of
 * them. Many tiles show an interstitial through AppManage and, inside its callback, start another
 * screen and finish this one, while the camera and gallery tiles open the crop screen directly.
 * The three difficulty tiles write a category into the static StaticDataModel, and callActivity
 * loads that category's questions on a background task before opening the quiz. getAllLang pairs
 * the resource language names with lang_code by position into a shared static list.
 */
package com.mirefen.dictionary.englishdictionary.voice.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.mirefen.dictionary.englishdictionary.Extra.Busi.busi_HomeActivity;
import com.mirefen.dictionary.englishdictionary.Extra.Finance.Fic_HomeActivity;
import com.mirefen.dictionary.englishdictionary.Extra.Methe.methe_HomeActivity;
import com.mirefen.dictionary.englishdictionary.Extra.account.acc_HomeActivity;
import com.mirefen.dictionary.englishdictionary.Extra.anatomy.anato_HomeActivity;
import com.mirefen.dictionary.englishdictionary.Extra.cameragallery.adb_ModelLanguage;
import com.mirefen.dictionary.englishdictionary.Extra.cameragallery.adb_MyCrop;
import com.mirefen.dictionary.englishdictionary.Extra.chemistry.chem_HomeActivity;
import com.mirefen.dictionary.englishdictionary.Extra.idioms.MainActivity;
import com.mirefen.dictionary.englishdictionary.Extra.medical.medi_HomeActivity;
import com.mirefen.dictionary.englishdictionary.Extra.puzzle.puzzl.CategoryActivity;
import com.mirefen.dictionary.englishdictionary.Extra.puzzle.puzzl.GameActivity;
import com.mirefen.dictionary.englishdictionary.Extra.puzzle.puzzl.Settings;
import com.mirefen.dictionary.englishdictionary.Extra.puzzle.puzzl.SoundPlayer;
import com.mirefen.dictionary.englishdictionary.Extra.puzzle.quiz.DataBaseHandlerQuestion;
import com.mirefen.dictionary.englishdictionary.Extra.puzzle.quiz.Question;
import com.mirefen.dictionary.englishdictionary.Extra.puzzle.quiz.QuestionDataModel;
import com.mirefen.dictionary.englishdictionary.Extra.puzzle.quiz.StaticDataModel;
import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.Tokandata.Activity.StartActivity;
import com.mirefen.dictionary.englishdictionary.voice.voicetransltor.Trasltor_MainActivity;
import com.mirefen.dictionary.englishdictionary.voice.voicetransltor.utils.Utility;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.ActivityDic.DicFragmentHistory;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.ActivityDic.DicMainActivity;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.ContentFragmentListVocabulary;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.ContentFragmentPhraseList;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.ContentFragmentWBIndex;
import com.example.moeidbannerlibrary.banner.BannerLayout;
import com.pesonal.adsdk.AppManage;

import java.util.ArrayList;

public class HomeActivity extends AppCompatActivity {
    /**
     * Cached name/code pairs built lazily by getAllLang; it is static, so once filled it is shared
     * and reused by every caller for the life of the process.
     */
    public static ArrayList<adb_ModelLanguage> alllang = new ArrayList<>();
    /**
     * Display names read from R.array.language_in in onCreate; getAllLang reads it, so that method
     * needs onCreate to have run first or this is still null.
     */
    public static String[] lang;
    /**
     * Codes matched to lang purely by index, so entry i here must describe the same language as
     * entry i of R.array.language_in; reordering either array silently mispairs names and codes,
     * and lang must not be longer than this array.
     */
    public static String[] lang_code = {
            "af",
            "agq",
            "ak",
            "am",
            "sq",
            "ar",
            "hy",
            "as",
            "asa",
            "az",
            "ksf",
            "bas",
            "bem",
            "bez",
            "bm",
            "eu",
            "bn",
            "br",
            "brx",
            "bs",
            "be",
            "bg",
            "my",
            "ca",
            "cgg",
            "chr",
            "zh-CN",
            "zh-TW",
            "tzm",
            "kw",
            "hr",
            "cs",
            "da",
            "nl",
            "dua",
            "en",
            "ebu",
            "ee",
            "ewo",
            "eo",
            "et",
            "fil",
            "fi",
            "ff",
            "fo",
            "fr",
            "gl",
            "ka",
            "de",
            "el",
            "gu",
            "lg",
            "guz",
            "ht",
            "iw",
            "hi",
            "ha",
            "haw",
            "hu",
            "is",
            "id",
            "ig",
            "ga",
            "it",
            "ln",
            "lag",
            "dyo",
            "ja",
            "kn",
            "ko",
            "nmg",
            "kok",
            "km",
            "kln",
            "kl",
            "kk",
            "ki",
            "khq",
            "kea",
            "kab",
            "kam",
            "la",
            "lv",
            "lt",
            "lu",
            "luo",
            "luy",
            "mr",
            "ml",
            "mua",
            "mgh",
            "mg",
            "mfe",
            "mer",
            "mas",
            "kde",
            "jmc",
            "gv",
            "mk",
            "ms",
            "mt",
            "naq",
            "nd",
            "ne",
            "nus",
            "nyn",
            "nb",
            "om",
            "or",
            "pa",
            "fa",
            "pl",
            "ps",
            "pt",
            "rm",
            "rn",
            "rof",
            "ro",
            "ru",
            "rw_RW",
            "rwk",
            "saq",
            "sbp",
            "seh",
            "sg",
            "si",
            "sn",
            "so",
            "gsw",
            "sr",
            "sk",
            "sl",
            "es",
            "ksb",
            "ii",
            "sw",
            "sv",
            "teo",
            "ti",
            "to",
            "ta",
            "te",
            "th",
            "tr",
            "twq",
            "shi",
            "dav",
            "bo",
            "uk",
            "ur",
            "uz",
            "xog",
            "vai",
            "vi",
            "vun",
            "cy",
            "yi",
            "yav",
            "yo",
            "dje",
            "zu"
    };
    /**
     * Filled by getQuestion from the database and later handed to StaticDataModel.questionList;
     * entries are appended and the list is never cleared here.
     */
    public ArrayList<QuestionDataModel> questionList = new ArrayList<QuestionDataModel>();
    ImageView ivsearchword;
    /**
     * Tile views bound by id in onCreate; several field names differ from their layout ids, for
     * example frmfinance is R.id.frm2 and medium is R.id.midum.
     */
    FrameLayout englishsearch, frmfav, frmhistory, frmphrased, frmvocub, btnvoice,
            camera, gallery, frmbusiness, frmanatomy, frmaccounts, frmmedical, frmidioms,
            frmwordbook, frmmwordsearch,
            hard, easy, medium, frmche, frmfinance, frmmaths;
    boolean bolVol;
    /**
     * Created in onCreate with this activity as its context.
     */
    Utility utility;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // setContentView has to come before every findViewById call below, which would otherwise
        // return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Hides the status bar so the home layout uses the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Assigns the static name array that getAllLang later zips with lang_code.
        lang = getResources().getStringArray(R.array.language_in);
        // Asks AppManage to preload an interstitial so the showInterstitialAd calls in the click
        // listeners below have one ready to use.
        AppManage.getInstance(this).loadInterstitialAd(this,AppManage.ADMOB_I1,"");
        // The native ad is placed into the view with id largenative from the layout set above.
        AppManage.getInstance(this).showNativeLarge(findViewById(R.id.largenative),AppManage.ADMOB_N1,"");

        //Initilization of Language Preference
        String lang = Settings.getStringValue(HomeActivity.this, getResources().getString(R.string.pref_key_language), null);

        // The local lang declared just above shadows the static field; this null check only means
        // that no language preference has been saved yet.
        if (lang == null) {
            // Takes the device language, for example "fr" for a French locale, and keeps it only
            // if it is listed in R.array.language_codes.
            String language = getResources().getConfiguration().locale.getLanguage();
            String[] languageArray = getResources().getStringArray(R.array.language_codes);
            boolean languageCorrect = false;
            for (String s : languageArray) {
                if (s.equals(language)) {
                    languageCorrect = true;
                    break;
                }
            }

            // Any device language absent from the list, or a missing match, falls back to "en".
            if (!languageCorrect)
                language = "en";

            // Saving here means this whole branch runs only on the first launch, or again after
            // the preference is cleared.
            Settings.saveStringValue(HomeActivity.this, getResources().getString(R.string.pref_key_language), language);
        }

        // Sound setup runs once per onCreate, before any tile can be tapped.
        SoundPlayer.initSounds(HomeActivity.this);

        // Rereads the preference with "en" as the default, so a value saved in the block above is
        // picked up here.
        lang = Settings.getStringValue(HomeActivity.this, getResources().getString(R.string.pref_key_language), "en");

        // Repeats the same membership check if the read still returns null, this time choosing the
        // locale API by platform level.
        if (lang == null) {
            Configuration config = getResources().getConfiguration();

            // getLocales exists only from API 24 (N); older devices use the older locale field and
            // get the same kind of language code.
            String language = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ?
                    getResources().getConfiguration().getLocales().get(0).getLanguage() :
                    config.locale.getLanguage();

            String[] languageArray = getResources().getStringArray(R.array.language_codes);
            boolean languageCorrect = false;
            for (String s : languageArray) {
                if (s.equals(language)) {
                    languageCorrect = true;
                    break;
                }
            }

            if (!languageCorrect)
                language = "en";

            Settings.saveStringValue(HomeActivity.this, getResources().getString(R.string.pref_key_language), language);
        }


        //banner
        BannerLayout bannerLayout = findViewById(R.id.Banner);
        // Drawable ids shown by the banner carousel, in this order.
        ArrayList<Integer> bannerIds = new ArrayList<>();
        bannerIds.add(R.drawable.banner_1);
        bannerIds.add(R.drawable.banner_2);
        bannerIds.add(R.drawable.banner_3);

        ivsearchword = findViewById(R.id.ivsearchword);
        frmfav = findViewById(R.id.frmfav);
        frmhistory = findViewById(R.id.frmhistory);
        frmphrased = findViewById(R.id.frmphrs);
        frmvocub = findViewById(R.id.frmvocu);
        btnvoice = findViewById(R.id.btnvoice);
        frmwordbook = findViewById(R.id.frmwordbook);
        camera = findViewById(R.id.camera);
        gallery = findViewById(R.id.gallery);
        englishsearch = findViewById(R.id.englishsearch);
        frmmwordsearch = findViewById(R.id.frmmwordsearch);
        hard = findViewById(R.id.hard);
        easy = findViewById(R.id.easy);
        medium = findViewById(R.id.midum);
        frmche = findViewById(R.id.frmche);
        frmfinance = findViewById(R.id.frm2);
        frmbusiness = findViewById(R.id.frm3);
        frmanatomy = findViewById(R.id.frm5);
        frmaccounts = findViewById(R.id.frm6);
        frmmedical = findViewById(R.id.frm7);
        frmidioms = findViewById(R.id.frm8);
        frmmaths = findViewById(R.id.frm10);

        // Kept as a field so the helper lives as long as the activity.
        utility = new Utility(HomeActivity.this);

        // Pattern used by most tiles: the navigation sits inside the AppManage callback, so it
        // happens only when AppManage invokes callbackCall, and finish removes this screen so back
        // from the target does not return here.
        btnvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManage.getInstance(HomeActivity.this).showInterstitialAd(HomeActivity.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {
                        Intent i = new Intent(HomeActivity.this, Trasltor_MainActivity.class);
                        startActivity(i);
                        finish();
                    }
                });

            }
        });

        // Despite the field name, this tile opens the puzzle CategoryActivity.
        englishsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManage.getInstance(HomeActivity.this).showInterstitialAd(HomeActivity.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {
                        Intent i = new Intent(HomeActivity.this, CategoryActivity.class);
                        startActivity(i);
                        finish();
                    }
                });

            }
        });

        // Camera and gallery skip the interstitial and do not finish, so HomeActivity stays on the
        // back stack beneath the crop screen.
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(HomeActivity.this, adb_MyCrop.class);
                // The boolean extra "camera" is the only difference between this tile and the
                // gallery tile; true here, false there.
                i.putExtra("camera", true);
                startActivity(i);
            }
        });

        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(HomeActivity.this, adb_MyCrop.class);
                i.putExtra("camera", false);
                startActivity(i);
            }
        });

        // Each subject tile below (chemistry, finance, business, anatomy, accounts, medical,
        // idioms, maths) follows the same interstitial-then-start-and-finish pattern with its own
        // target activity.
        frmche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManage.getInstance(HomeActivity.this).showInterstitialAd(HomeActivity.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {
                        Intent i = new Intent(HomeActivity.this, chem_HomeActivity.class);
                        startActivity(i);
                        finish();
                    }
                });

            }
        });

        frmfinance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManage.getInstance(HomeActivity.this).showInterstitialAd(HomeActivity.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {
                        Intent i = new Intent(HomeActivity.this, Fic_HomeActivity.class);
                        startActivity(i);
                        finish();
                    }
                });

            }
        });

        frmbusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManage.getInstance(HomeActivity.this).showInterstitialAd(HomeActivity.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {
                        Intent i = new Intent(HomeActivity.this, busi_HomeActivity.class);
                        startActivity(i);
                        finish();
                    }
                });

            }
        });

        frmanatomy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManage.getInstance(HomeActivity.this).showInterstitialAd(HomeActivity.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {
                        Intent i = new Intent(HomeActivity.this, anato_HomeActivity.class);
                        startActivity(i);
                        finish();
                    }
                });

            }
        });

        frmaccounts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManage.getInstance(HomeActivity.this).showInterstitialAd(HomeActivity.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {
                        Intent i = new Intent(HomeActivity.this, acc_HomeActivity.class);
                        startActivity(i);
                        finish();
                    }
                });

            }
        });

        frmmedical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManage.getInstance(HomeActivity.this).showInterstitialAd(HomeActivity.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {
                        Intent i = new Intent(HomeActivity.this, medi_HomeActivity.class);
                        startActivity(i);
                        finish();
                    }
                });

            }
        });

        // The idioms tile opens the MainActivity imported from the idioms package, not an activity
        // from this package.
        frmidioms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManage.getInstance(HomeActivity.this).showInterstitialAd(HomeActivity.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {
                        Intent i = new Intent(HomeActivity.this, MainActivity.class);
                        startActivity(i);
                        finish();
                    }
                });

            }
        });

        frmmaths.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManage.getInstance(HomeActivity.this).showInterstitialAd(HomeActivity.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {
                        Intent i = new Intent(HomeActivity.this, methe_HomeActivity.class);
                        startActivity(i);
                        finish();
                    }
                });

            }
        });

        // Difficulty tiles store their choice in static StaticDataModel fields before calling
        // callActivity, which reads categoryID both to query questions and to set the timer.
        hard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticDataModel.categoryName = "Hard";
                // The id is a numeric string because callActivity parses it with Integer.parseInt;
                // a non-numeric value here would throw NumberFormatException there.
                StaticDataModel.categoryID = "3";
                callActivity();
            }
        });

        easy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Easy is category "1", which callActivity turns into a timeMin of 1.
                StaticDataModel.categoryName = "Easy";
                StaticDataModel.categoryID = "1";
                callActivity();
            }
        });

        medium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The medium tile stores the name "Normal" with category "2".
                StaticDataModel.categoryName = "Normal";
                StaticDataModel.categoryID = "2";
                callActivity();

            }
        });

        // The word book, vocabulary, phrase and history targets are started from the application
        // context rather than from this activity.
        frmwordbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManage.getInstance(HomeActivity.this).showInterstitialAd(HomeActivity.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {
                        startActivity(new Intent(getApplicationContext(), ContentFragmentWBIndex.class));
                        finish();
                    }
                });

            }
        });

        // The search icon opens the dictionary screen through the same interstitial-then-finish
        // pattern.
        ivsearchword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManage.getInstance(HomeActivity.this).showInterstitialAd(HomeActivity.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {
                        startActivity(new Intent(HomeActivity.this, DicMainActivity.class));
                        finish();
                    }
                });

            }
        });

        frmvocub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManage.getInstance(HomeActivity.this).showInterstitialAd(HomeActivity.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {
                        startActivity(new Intent(getApplicationContext(), ContentFragmentListVocabulary.class));
                        finish();
                    }
                });

            }
        });

        frmphrased.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManage.getInstance(HomeActivity.this).showInterstitialAd(HomeActivity.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {
                        startActivity(new Intent(getApplicationContext(), ContentFragmentPhraseList.class));
                        finish();
                    }
                });

            }
        });

        // The word search tile opens the puzzle GameActivity.
        frmmwordsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManage.getInstance(HomeActivity.this).showInterstitialAd(HomeActivity.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {
                        Intent i = new Intent(HomeActivity.this, GameActivity.class);
                        startActivity(i);
                        finish();
                    }
                });

            }
        });

        frmhistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManage.getInstance(HomeActivity.this).showInterstitialAd(HomeActivity.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {
                        startActivity(new Intent(getApplicationContext(), DicFragmentHistory.class));
                        finish();
                    }
                });

            }
        });

        // FavActiity is referenced without an import, so it is resolved from this activity's own
        // package.
        frmfav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManage.getInstance(HomeActivity.this).showInterstitialAd(HomeActivity.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {
                        startActivity(new Intent(getApplicationContext(), FavActiity.class));
                        finish();
                    }
                });

            }
        });

        // The adapter receives the three drawable ids collected above; its item click listener
        // takes no action for any position.
        BaseBannerAdapter adapter = new BaseBannerAdapter(HomeActivity.this, bannerIds);
        adapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        // Attaching the adapter is the last step of onCreate, after the id list is complete.
        bannerLayout.setAdapter(adapter);

    }

    /**
     * Builds the name/code list only while the cache is empty, then returns the same shared list
     * on later calls, so a caller that modifies the result changes it for every other caller.
     */
    public static ArrayList<adb_ModelLanguage> getAllLang() {
        if (alllang == null || alllang.size() <= 0) {
            // Clearing an already empty list is harmless; the loop then adds one entry per entry
            // of lang.
            alllang.clear();
            // Indexing lang_code with the bound of lang keeps the pairing positional: if lang has
            // 3 entries, only lang_code[0] to lang_code[2] are used and the rest are ignored.
            for (int i = 0; i < lang.length; i++) {
                alllang.add(new adb_ModelLanguage(lang[i], lang_code[i]));
            }
        }
        return alllang;
    }

    /**
     * Reads every question of the category currently in StaticDataModel.categoryID and appends one
     * QuestionDataModel per row to questionList; it is called from the background task, not on the
     * main thread.
     */
    public void getQuestion() {
        try {
            // A new handler is opened per call and closed after the cursor has been read.
            DataBaseHandlerQuestion db = new DataBaseHandlerQuestion(this);

            QuestionDataModel quest = null;
            // The category id is the string set by the difficulty tiles, for example "2" for
            // Normal.
            Cursor cursor = db.getAllQuestions(StaticDataModel.categoryID);

            // moveToFirst returns false for an empty result, so a category with no rows leaves
            // questionList unchanged and the loop body never runs.
            if (cursor.moveToFirst()) {
                do {
                    quest = new QuestionDataModel();

                    // Columns are read by position 1 through 7, skipping column 0; the query's
                    // column order must match this mapping of question id, category id, question
                    // text and answers a to d.
                    quest.setQus_id(cursor.getString(1));
                    quest.setCat_id(cursor.getString(2));
                    quest.setQuestion(cursor.getString(3));
                    quest.setAns_a(cursor.getString(4));
                    quest.setAns_b(cursor.getString(5));
                    quest.setAns_c(cursor.getString(6));
                    quest.setAns_d(cursor.getString(7));

                    // Appends to the field; the list is not cleared here, so each call adds to
                    // whatever is already held.
                    questionList.add(quest);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();

        } catch (Exception e) {
            // Any failure while reading is printed and swallowed, so the caller sees a normal
            // return with whatever rows were added before the error.
            e.printStackTrace();
        }
    }

    /**
     * Sets the quiz parameters in StaticDataModel and starts loading questions off the main
     * thread; the Question screen is opened later, from onPostExecute.
     */
    public void callActivity() {
        // Every difficulty uses the same question count of 21.
        StaticDataModel.questionsNo = 21;
        // The timer minutes equal the category number: Easy "1" gives 1, Normal "2" gives 2, Hard
        // "3" gives 3.
        StaticDataModel.timeMin = Integer.parseInt(StaticDataModel.categoryID);

        // A new task instance is created per tap, since an AsyncTask can be executed only once.
        new QuestionsLoadAsyncTask().execute();
    }

    /**
     * Back opens StartActivity and finishes this screen instead of the default behaviour of only
     * closing it.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(HomeActivity.this, StartActivity.class);
        startActivity(i);
        finish();
    }


    /**
     * Runs getQuestion in the background, then shows an interstitial on the main thread and opens
     * the quiz with the loaded list.
     */
    private class QuestionsLoadAsyncTask extends AsyncTask<String, Void, String> {

        @Override
        public void onPreExecute() {

        }


        /**
         * The urls parameter is not read; the task takes all of its input from StaticDataModel and
         * the activity fields.
         */
        @Override
        public String doInBackground(String... urls) {
            String TAG = "Thread";

            try {

                // getQuestion catches its own exceptions, so "Load complete" is logged even when
                // reading failed partway.
                getQuestion();

                Log.i(TAG, "Load complete");
            } catch (Exception e) {
                Log.i(TAG + " Error", "Load data not completed");
            }

            // The returned string reaches onPostExecute as result, which does not read it.
            return "Executed";
        }

        /**
         * Runs on the main thread after doInBackground returns, so questionList is fully populated
         * before it is published below.
         */
        @Override
        public void onPostExecute(String result) {
            AppManage.getInstance(HomeActivity.this).showInterstitialAd(HomeActivity.this, new AppManage.MyCallback() {
                @Override
                public void callbackCall() {
                    try {
                        String TAG = "Thread";
                        Log.i(TAG, "Load complete in FINALLY");
                        // Publishes the list through the static field before startActivity, so the
                        // Question screen can find it once it starts.
                        StaticDataModel.questionList = questionList;
                        startActivity(new Intent(HomeActivity.this, Question.class));
                    } catch (Exception e) {
                    }
                    // finish runs whether or not starting the quiz threw, so this screen always
                    // closes once the callback fires.
                    finish();
                }
            });

        }

        @Override
        public void onProgressUpdate(Void... values) {
        }
    }
}
