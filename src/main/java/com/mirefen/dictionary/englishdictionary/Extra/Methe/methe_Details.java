/*
 * Shows one dictionary entry and tracks an install-counting task alongside it. onCreate reads the
 * entry at methe_HomeFragment.pos from the fragment's static result list. When that list is empty,
 * it falls back to the title and text last saved in preferences. getData loads every task row
 * through chem_Utility and publishes today's task for this package in chem_Utility.task. onResume
 * then calls setDownloadLogic, which compares the device's installed-app count against a stored
 * baseline.
 */
package com.mirefen.dictionary.englishdictionary.Extra.Methe;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mirefen.dictionary.englishdictionary.Extra.chemistry.chem_MyTask;
import com.mirefen.dictionary.englishdictionary.Extra.chemistry.chem_Share;
import com.mirefen.dictionary.englishdictionary.Extra.chemistry.chem_Utility;
import com.mirefen.dictionary.englishdictionary.R;
import com.pesonal.adsdk.AppManage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class methe_Details extends AppCompatActivity {

    /**
     * Held statically, so they can be reached from anywhere. onPause and onDestroy stop
     * countDownTimer and countDownTimer1, while the Up and back paths stop countDownTimer,
     * downTimer and downtimer.
     */
    public static CountDownTimer countDownTimer1;
    public  static CountDownTimer countDownTimer;
    public  static CountDownTimer downTimer;
    public  static CountDownTimer downtimer;
    boolean active = true;
    TextView english;
    TextView bangla;
    TextView title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fic_activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The interstitial is loaded here so that onBackPressed has one to show when the user
        // leaves.
        AppManage.getInstance(methe_Details.this).loadInterstitialAd(methe_Details.this, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);
        bangla = findViewById(R.id.bangla);
        english = findViewById(R.id.english);
        bangla.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));
        bangla.setVisibility(View.GONE);
        title = findViewById(R.id.title);
        // The fragment's static list and pos hold the latest search results and the selected row.
        // Example: with 3 results and pos 1, entry 1 is shown and saved as "title" and "desc".
        // Those saved values are what the else branch shows when the list is empty.
        if (methe_HomeFragment.list.size() > 0) {
            title.setText(methe_HomeFragment.list.get(methe_HomeFragment.pos).english);
            chem_Share.setPreferenceString(methe_Details.this, "title", methe_HomeFragment.list.get(methe_HomeFragment.pos).english);
            bangla.setText(methe_HomeFragment.list.get(methe_HomeFragment.pos).bangla);
            english.setText(methe_HomeFragment.list.get(methe_HomeFragment.pos).bangla);
            chem_Share.setPreferenceString(methe_Details.this, "desc", methe_HomeFragment.list.get(methe_HomeFragment.pos).bangla);
        } else {
            title.setText(chem_Share.getPreferenceString(methe_Details.this, "title", ""));
            english.setText(chem_Share.getPreferenceString(methe_Details.this, "desc", ""));
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        this.date = formatter.format(date);
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
        // Reloads the baseline install count before setDownloadLogic compares against it; 0 means
        // no baseline has been saved yet.
        chem_Share.number_install_app = chem_Share.getPreferenceInterger(methe_Details.this, "install_app", 0);

        if (chem_Share.timer != null) {
            chem_Share.timer.cancel();
        }
        // Install counting runs only with network access and a task for today; getData above sets
        // or clears chem_Utility.task.
        if (chem_Share.isNetworkAvailable(this)) {
            if (chem_Utility.task != null) {
                setDownloadLogic();
            } else {
                chem_Share.getPreferenceInterger(methe_Details.this, "click_count", 0);
            }
        }
    }

    @Override
    public void onPause() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (countDownTimer1 != null) {
            countDownTimer1.cancel();
        }
        impression = false;
        super.onPause();
        System.out.println("===========onPause");
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (countDownTimer1 != null) {
            countDownTimer1.cancel();
        }
        impression = false;
        super.onDestroy();
        System.out.println("===========onDestroy");
    }

    /**
     * The task found by getData. setDownloadLogic dereferences it, which is why onResume calls it
     * only when chem_Utility.task, assigned together with this field, is non-null.
     */
    chem_MyTask task;
    public static boolean impression = true;
    String date;
    Cursor cursor;
    ArrayList<String> dates = new ArrayList<String>();
    ArrayList<String> list = new ArrayList<String>();
    ArrayList<chem_MyTask> myTasks = new ArrayList<chem_MyTask>();

    /**
     * Rebuilds dates, package names and tasks in step from one cursor, so index k in list matches
     * index k in myTasks.
     */
    public void getData() {
        // Gives one cursor row per task; a null cursor or one with no rows leaves all three lists
        // empty, and chem_Utility.task ends up null.
        cursor = chem_Utility.getMyTaskList(methe_Details.this);
        dates.clear();
        list.clear();
        myTasks.clear();
        System.out.println("Task Testing==Task Created" + date);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                System.out.println("Task Testing==Task Created");
                do {
                    String task_date = cursor.getString(cursor.getColumnIndex(chem_Utility.TASK_DATE));
                    dates.add(task_date);
                    System.out.println("Task Testing==Task Created" + task_date);
                    list.add(cursor.getString(cursor.getColumnIndex(chem_Utility.PACKAGE_NAME)));
                    // Built from the cursor while it sits on this row, so it must come before
                    // moveToNext.
                    myTasks.add(new chem_MyTask(cursor));
                } while (cursor.moveToNext());
            } else {
                System.out.println("Task Testing==Task not Created");
                System.out.println("app install== task not create 111");
            }
            cursor.close();
        } else {
            System.out.println("app install== task not create");
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        this.date = formatter.format(date);
        // k is the first row dated today whose package name is this app.
        int k = -1;
        // The loop stops at the first match. Example: rows (yesterday, this app), (today, other
        // app), (today, this app) give k = 2.
        for (int i = 0; i < list.size() && k < 0; i++) {
            if (this.date.equals(dates.get(i)) && getPackageName().equals(list.get(i))) k = i;
        }
        if (k >= 0) {
            System.out.println("Task Position==" + k);
            chem_Utility.task = myTasks.get(k);
            task = chem_Utility.task;
        } else {
            chem_Utility.task = null;
        }
    }

    /**
     * Compares the installed-app count with the saved baseline. When the count has grown, it adds
     * one to the task's remain_download while chem_Utility.remain reports downloads left, then
     * saves the new count as the baseline. Example: baseline 40, now 42, remain_download "3" is
     * written as "4" and the baseline becomes 42.
     */
    public void setDownloadLogic() {
        // Counts every installed application visible to this app; a rise above the baseline is
        // taken as a new install.
        int new_install_app = methe_Details.this.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).size();
        System.out.println("number_install_app when onresume=======" + new_install_app);
        int download_count = chem_Utility.remain(task.getTotal_download(), task.getRemain_download());
        System.out.println(" number_install_app when onresume download_count=======" + download_count);
        System.out.println(" number_install_app when onresume number_install_app=======" + chem_Share.number_install_app);
        // A zero baseline means none was saved yet. The current count becomes the baseline, and
        // the comparison below is then false, so this visit adds nothing. Example: baseline 0 and
        // 40 installed set the baseline to 40 with no update.
        if (chem_Share.number_install_app == 0) {
            chem_Share.number_install_app = new_install_app;
            chem_Share.setPreferenceInterger(methe_Details.this, "install_app", chem_Share.number_install_app);
        }
        if (chem_Share.number_install_app < new_install_app) {
            download_count = chem_Utility.remain(task.getTotal_download(), task.getRemain_download());
            System.out.println(" number_install_app when onresume download_count=======" + download_count);
            // remain_download is stored as text and must parse as an int; otherwise parseInt
            // throws NumberFormatException.
            int remain_download = Integer.parseInt(task.getRemain_download()) + 1;
            String value = "" + remain_download;
            // The count is written only while downloads remain, but the baseline still advances
            // below. An install seen when none remain is therefore never counted later.
            if (download_count > 0) {
                chem_Utility.updateTask(methe_Details.this, chem_Utility.REMAIN_DOWNLOAD, value, task.getId());
            }
            chem_Share.number_install_app = new_install_app;
            chem_Share.setPreferenceInterger(methe_Details.this, "install_app", chem_Share.number_install_app);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The Up button stops the timers and closes the screen directly, without the ad or
            // restarting the search screen.
            case android.R.id.home:
                impression = false;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (chem_Share.timer != null) {
                    chem_Share.timer.cancel();
                }
                if (downtimer!=null)
                {
                    downtimer.cancel();
                }
                if (downTimer!=null)
                {
                    downTimer.cancel();
                }
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. The search screen is started only once AppManage
        // invokes callbackCall.
        super.onBackPressed();
        AppManage.getInstance(this).showInterstitialAd(methe_Details.this, new AppManage.MyCallback() {
            @Override
            public void callbackCall() {
                impression = false;
                if (chem_Share.timer != null) {
                    chem_Share.timer.cancel();
                }
                if (downtimer!=null)
                {
                    downtimer.cancel();
                }
                if (downTimer!=null)
                {
                    downTimer.cancel();
                }
                if (countDownTimer!=null)
                {
                    countDownTimer.cancel();
                }

                // Opens the search screen as a new activity, which creates a fresh
                // methe_HomeFragment and reruns its search.
                startActivity(new Intent(methe_Details.this, methe_HomeActivity.class));
                finish();
            }
        });
    }
}
