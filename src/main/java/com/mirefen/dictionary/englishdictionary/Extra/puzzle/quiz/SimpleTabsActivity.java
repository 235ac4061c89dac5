/*
 * Runs a full-screen screen with a tab strip bound to a ViewPager and a text-to-speech engine.
 * onCreate looks up the speaker and back icons, starts the engine, gives the pager its adapter and
 * only then binds the tabs to it. The speaker icon reads the "word" extra from the launching
 * intent and passes it to speakOut. The engine reports readiness to onInit and is shut down in
 * onDestroy. The back icon and the back key both finish the activity.
 */
package com.mirefen.dictionary.englishdictionary.Extra.puzzle.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mirefen.dictionary.englishdictionary.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SimpleTabsActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextToSpeech tts;
    ImageView ll_speaker, ll_back;
    private Toolbar toolbar;
    RelativeLayout layout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_result);
        // Full-screen is set on this activity's window after the content view, hiding the status
        // bar while it is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        ll_speaker = findViewById(R.id.llSpeaker);
        ll_back = findViewById(R.id.llBack);
        setSupportActionBar(toolbar);

        // Passing this as the listener makes the engine call onInit once its asynchronous start-up
        // ends, so language setup happens there rather than here.
        tts = new TextToSpeech(this, this);

        // Initializing the ViewPager Object
        viewPager = findViewById(R.id.viewPager);

        // Initializing the TabLayout Object
        tabLayout = findViewById(R.id.tabs);

        // Initializing ViewPager
        setupViewPager(viewPager);
        ll_speaker.setOnClickListener(new SpeakWordClickListener());
        ll_back.setOnClickListener(new CloseClickListener());
        // Bound after setupViewPager has set the adapter, so the tabs are built from its page
        // count and getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }
    class CloseClickListener implements View.OnClickListener {
        public void onClick(View view) {
            finish();
        }
    }
    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {

            // Only missing language data or an unsupported language gets a message; any other
            // result from setLanguage is accepted silently.
            int result = tts.setLanguage(Locale.getDefault());

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(getApplicationContext(), "Language not supported",
                        Toast.LENGTH_LONG).show();
                Log.e("TTS", "Language is not supported");
            }

        } else {
            Toast.makeText(this, "TTS Initilization Failed", Toast.LENGTH_LONG).show();
            Log.e("TTS", "Initilization Failed");
        }

    }
    /**
     * QUEUE_FLUSH drops any speech still queued or playing, so a new tap cuts off the previous
     * word.
     */
    public void speakOut(String string) {

        if(string.length()==0) {
            tts.speak(string, TextToSpeech.QUEUE_FLUSH, null);
        }
        else {
            tts.speak(string, TextToSpeech.QUEUE_FLUSH, null);
        }
    }
    class SpeakWordClickListener implements View.OnClickListener {
        public void onClick(View view) {
            // getIntent returns the intent that started this activity, so the spoken word is
            // whatever the caller stored under the "word" key.
            Intent intent = getIntent();
            if (intent != null) {
                speakOut(intent.getStringExtra("word"));

            }
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tts.shutdown();
    }

    /**
     * Keeps two parallel lists that addFragment grows together, so title i belongs to page i;
     * getCount, getItem and getPageTitle all index these lists.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
