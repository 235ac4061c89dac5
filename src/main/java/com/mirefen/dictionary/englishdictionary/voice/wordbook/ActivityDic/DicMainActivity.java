/*
 * Hosts the dictionary screens in one frame: DicFragmentEn when the stored dictionary flag is true
 * and DicFragmentL2 when it is false, with a matching toolbar title. Tapping the title switches to
 * the other fragment and flips the flag, limited by a persisted counter and the AdTf and OpenTf
 * flags. The Tf flag is set before history or bookmarks open, and the toolbar's navigation button
 * uses it to choose between reloading the current dictionary and going back. Back reloads the
 * dictionary fragment and then starts HomeActivity.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook.ActivityDic;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.activity.FavActiity;
import com.mirefen.dictionary.englishdictionary.voice.activity.HomeActivity;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.SharPrefManager;
import com.google.android.material.navigation.NavigationView;

public class DicMainActivity extends AppCompatActivity {
    boolean isNetworkAvailable;
    RelativeLayout relativeLayoutFooter;
    Context mContext;
    int dictCounter;
    TextView toolBatTitle;
    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    SharPrefManager sharPrefManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dic_activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = this;

        sharPrefManager = new SharPrefManager(DicMainActivity.this);

        toolbar = findViewById(R.id.toolbar);
        toolBatTitle = toolbar.findViewById(R.id.toolbar_title);
        // The toolbar is installed only when no action bar exists yet, and AdTf is set to true
        // only on that path.
        if (getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
            sharPrefManager.setAdTf(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tf is true after history or bookmarks were opened from the menu; in that case
                // the tap clears it and reloads the dictionary fragment instead of going back.
                if (sharPrefManager.getTf()) {
                    sharPrefManager.setTf(false);
                    chooseDictionary();
                } else if (!sharPrefManager.getTf()){
                    onBackPressed();
                }
            }
        });

        // The first fragment follows the stored flag, so the app reopens on the dictionary last
        // switched to.
        if (sharPrefManager.getDictionary()) {
            goHome();
            toolBatTitle.setText(mContext.getString(R.string.title_name_ento_others));
        } else if (!sharPrefManager.getDictionary()) {
            goSecondFragment();
            toolBatTitle.setText(mContext.getString(R.string.title_name_others_to_eng));
        } else if (!sharPrefManager.getDictionary()) {
            goThreeFragment();
            toolBatTitle.setText(mContext.getString(R.string.title_name_ento_others));
        }

        toolbar.findViewById(R.id.toolbar_title).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

               dictCounter = sharPrefManager.getDictCounter();
                // Once the counter reaches 6 while OpenTf is true, title taps are ignored.
                if (dictCounter >= 6 && sharPrefManager.getOpenTf()) {
                    return;
                }
                // A switch needs AdTf or OpenTf to be false. Each switch increments the persisted
                // counter and sets OpenTf while it runs; OpenTf is cleared again afterwards so the
                // next tap switches back.
                if (!sharPrefManager.getAdTf() || !sharPrefManager.getOpenTf()) {
                    dictCounter++;
                    sharPrefManager.setDictCounter(dictCounter);
                    sharPrefManager.setOpenTf(true);
                    switchDictionary();
                    sharPrefManager.setOpenTf(false);
                }
            }
        });
    }


    /**
     * Shows the other dictionary, inverts the stored flag and clears Tf. For example, with the
     * flag true it shows DicFragmentL2 with the others-to-English title and stores false.
     */
    public void switchDictionary() {
        if (sharPrefManager.getDictionary()) {
            goSecondFragment();
            toolBatTitle.setText(mContext.getString(R.string.title_name_others_to_eng));

            sharPrefManager.setDictionary(false);
            sharPrefManager.setTf(false);
        } else if (!sharPrefManager.getDictionary()) {
            goHome();
            toolBatTitle.setText(mContext.getString(R.string.title_name_ento_others));
            sharPrefManager.setDictionary(true);
            sharPrefManager.setTf(false);
        } else if (!sharPrefManager.getDictionary()) {
            goThreeFragment();
            toolBatTitle.setText(mContext.getString(R.string.title_name_ento_others));
            sharPrefManager.setDictionary(true);
            sharPrefManager.setTf(false);
        }

    }

    /**
     * Replaces whatever fragment is in the frame; commitAllowingStateLoss lets this run even after
     * state was saved, but the change can be lost if the activity is later restored.
     */
    public void goHome() {
        DicFragmentEn homeFragment = new DicFragmentEn();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame, homeFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Each call builds a new DicFragmentL2, so its view, database access and speech engine are set
     * up again each time.
     */
    public void goSecondFragment() {
        DicFragmentL2 secondFragment = new DicFragmentL2();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame, secondFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Builds the same fragment as goHome.
     */
    public void goThreeFragment() {
        DicFragmentEn englishFragment = new DicFragmentEn();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame, englishFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; then the dictionary fragment is reloaded, Tf is
        // cleared and HomeActivity is started.
        super.onBackPressed();
        chooseDictionary();
        sharPrefManager.setTf(false);
        startActivity(new Intent(this, HomeActivity.class));
    }

    /**
     * Returns false instead of throwing when no installed activity can handle the intent.
     */
    private boolean MyStartActivity(Intent aIntent) {
        try {
            startActivity(aIntent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * For menu options
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dictionary, menu);
        return true;
    }

    /**
     * For menu setting items
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_history) {
            // Marks the navigation as coming from this menu, so the navigation button later
            // reloads the dictionary rather than going back.
            sharPrefManager.setTf(true);
            Intent history = new Intent(getApplicationContext(), DicFragmentHistory.class);
            startActivity(history);
            return true;
        } else if (id == R.id.action_bookmark) {
            sharPrefManager.setTf(true);
            Intent book = new Intent(getApplicationContext(), FavActiity.class);
            startActivity(book);
            return true;
        } else if(id == R.id.action_dictionary) {
            // Reloads the current dictionary without flipping the stored flag.
            chooseDictionary();
            sharPrefManager.setTf(false);
            return true;
        }  else if (id == R.id.action_share) {
            String pkgName = getApplicationContext().getPackageName();
            // Shares a store link built from this app's package name as plain text.
            final Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                    .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps" + "/details?id=" + pkgName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Intent.createChooser(intent, "Share via"));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Picks the fragment and title from the stored flag, as onCreate does, without changing the
     * flag.
     */
    public void chooseDictionary() {
        if (sharPrefManager.getDictionary()) {
            goHome();
            toolBatTitle.setText(mContext.getString(R.string.title_name_ento_others));
        } else if (!sharPrefManager.getDictionary()) {
            goSecondFragment();
            toolBatTitle.setText(mContext.getString(R.string.title_name_others_to_eng));
        } else if (!sharPrefManager.getDictionary()) {
            goSecondFragment();
            toolBatTitle.setText(mContext.getString(R.string.title_name_ento_others));
        }
    }

    @Override
    public  void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tf is cleared so a later launch does not treat the navigation button as returning from
        // history or bookmarks.
        sharPrefManager.setTf(false);
    }

}
