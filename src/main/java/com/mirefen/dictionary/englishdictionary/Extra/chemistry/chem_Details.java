/*
 * Shows the definition of the word picked in chem_HomeFragment and runs the same daily task
 * bookkeeping as chem_HomeActivity. onCreate reads chem_HomeFragment.list at chem_HomeFragment.pos
 * and mirrors the title and text into preferences, which are read back whenever that static list
 * is empty. getData selects today's task row for this package into the shared chem_Utility.task.
 * When the network is up and such a task exists, onResume then lets setDownloadLogic compare the
 * installed-app count with the stored one. Leaving the screen cancels the static timers.
 */
package com.mirefen.dictionary.englishdictionary.Extra.chemistry;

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

import com.mirefen.dictionary.englishdictionary.R;
import com.pesonal.adsdk.AppManage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class chem_Details extends AppCompatActivity {

    Cursor cursor;
    String date;
    ArrayList<String> dates = new ArrayList<String>();
    ArrayList<String> list = new ArrayList<String>();
    ArrayList<chem_MyTask> myTasks = new ArrayList<chem_MyTask>();
    chem_MyTask task;
    public static boolean impression = true;
    public static CountDownTimer downtimer, downTimer, countDownTimer, countDownTimer1;
    TextView title, bangla, english;
    boolean enabled = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fic_activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AppManage.getInstance(this).loadInterstitialAd(this, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);
        bangla = findViewById(R.id.bangla);
        english = findViewById(R.id.english);
        // The font comes from the asset named by chem_HomeFragment.FONT, so the two screens use
        // the same typeface file.
        Typeface face = Typeface.createFromAsset(getAssets(), chem_HomeFragment.FONT);
        bangla.setTypeface(face);
        bangla.setVisibility(View.GONE);
        title = findViewById(R.id.title);
        // A static list is empty in a fresh process, for example. In that case the title and text
        // saved under "title" and "desc" on an earlier visit are shown, or empty strings if none
        // were saved.
        if (chem_HomeFragment.list.size() > 0) {
            title.setText(chem_HomeFragment.list.get(chem_HomeFragment.pos).english);
            chem_Share.setPreferenceString(chem_Details.this, "title", chem_HomeFragment.list.get(chem_HomeFragment.pos).english);
            bangla.setText(chem_HomeFragment.list.get(chem_HomeFragment.pos).bangla);
            // The visible english view is given the Bangla text as well, because the bangla view
            // was hidden above.
            english.setText(chem_HomeFragment.list.get(chem_HomeFragment.pos).bangla);
            chem_Share.setPreferenceString(chem_Details.this, "desc", chem_HomeFragment.list.get(chem_HomeFragment.pos).bangla);
        } else {
            title.setText(chem_Share.getPreferenceString(chem_Details.this, "title", ""));
            english.setText(chem_Share.getPreferenceString(chem_Details.this, "desc", ""));
        }
        // A year-month-day string, compared as text with each row's TASK_DATE column in getData.
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on every resume picks up task rows that changed while this screen was paused.
        getData();
        // The stored baseline is reloaded before setDownloadLogic compares against it, because
        // another screen may have saved a newer count.
        chem_Share.number_install_app = chem_Share.getPreferenceInterger(chem_Details.this, "install_app", 0);
        if(chem_Share.timer!= null){
            chem_Share.timer.cancel();
        }
        // With no network the task and download logic is skipped entirely, although getData has
        // already refreshed chem_Utility.task.
        if (chem_Share.isNetworkAvailable(this)) {
            if (chem_Utility.task != null) {
                setDownloadLogic();
            } else {
                int count = chem_Share.getPreferenceInterger(chem_Details.this, "click_count", 0);

            }

        }
    }

    @Override
    public void onPause() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (countDownTimer1 != null)
            countDownTimer1.cancel();
        impression = false;
        super.onPause();
        System.out.println("===========onPause");
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (countDownTimer1 != null)
            countDownTimer1.cancel();
        impression = false;
        super.onDestroy();
        System.out.println("===========onDestroy");
    }


    /**
     * Reads every task row into three parallel lists (dates, package names, chem_MyTask objects).
     * It then publishes the selected row through the static chem_Utility.task, or null when no row
     * matches, and onResume reads that value.
     */
    public void getData() {
        cursor = chem_Utility.getMyTaskList(chem_Details.this);
        dates.clear();
        list.clear();
        myTasks.clear();
        System.out.println("Task Testing==Task Created" + date);
        // A null cursor and a cursor with no rows both leave the lists empty, so chem_Utility.task
        // ends up null.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                System.out.println("Task Testing==Task Created");
                do {
                    String temDate = cursor.getString(cursor.getColumnIndex(chem_Utility.TASK_DATE));
                    dates.add(temDate);
                    System.out.println("Task Testing==Task Created" + temDate);
                    list.add(cursor.getString(cursor.getColumnIndex(chem_Utility.PACKAGE_NAME)));
                    // Each chem_MyTask is built from the cursor's current row inside the loop,
                    // before the cursor is closed below.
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
        // Recomputed here so that a day change since onCreate is taken into account in the match
        // below.
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The chosen task is the first row dated today whose package name equals this app's.
        int pos = -1;
        for (int i = 0; i < list.size() && pos < 0; i++) {
            if (date.equals(dates.get(i)) && getPackageName().equals(list.get(i))) pos = i;
        }
        if (pos >= 0) {
            System.out.println("Task Position==" + pos);
            // The index is valid in myTasks because all three lists are filled in the same
            // loop.
            chem_Utility.task = myTasks.get(pos);
            task = chem_Utility.task;
        } else {
            // Clearing the shared task keeps onResume from running setDownloadLogic with a row
            // from another day or package.
            chem_Utility.task = null;
        }
    }

    /**
     * Detects a newly installed app by comparing the current installed-application count with
     * chem_Share.number_install_app. A stored count of 0 is treated as "not yet saved", so the
     * current count becomes the baseline and, being equal, raises nothing. When the count has
     * grown, REMAIN_DOWNLOAD is set to the old value plus one if chem_Utility.remain of the task's
     * total and remain values is positive. Either way, the new count becomes the baseline.
     * Example: baseline 40, now 41, remain 3 gives an update to old value + 1 and baseline 41.
     * Needs task to be non-null, which onResume checks first.
     */
    public void setDownloadLogic() {
        int number_install_app = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).size();
        System.out.println("number_install_app when onresume=======" + number_install_app);
        System.out.println(" number_install_app when onresume download_count=======" + chem_Utility.remain(task.getTotal_download(), task.getRemain_download()));
        System.out.println(" number_install_app when onresume number_install_app=======" + chem_Share.number_install_app);
        if (chem_Share.number_install_app == 0) {
            chem_Share.number_install_app = number_install_app;
            chem_Share.setPreferenceInterger(this, "install_app", chem_Share.number_install_app);
        }
        if (chem_Share.number_install_app < number_install_app) {
            int download_count = chem_Utility.remain(task.getTotal_download(), task.getRemain_download());
            System.out.println(" number_install_app when onresume download_count=======" + download_count);
            // getRemain_download must hold a decimal integer string, otherwise parseInt throws
            // here.
            int newvalue = Integer.parseInt(task.getRemain_download()) + 1;
            if (download_count > 0)
                chem_Utility.updateTask(chem_Details.this, chem_Utility.REMAIN_DOWNLOAD, "" + newvalue, task.getId());
            chem_Share.number_install_app = number_install_app;
            chem_Share.setPreferenceInterger(this, "install_app", chem_Share.number_install_app);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button cancels the timers and finishes without showing the
        // interstitial, unlike the back key below.
        switch (item.getItemId()) {
            case android.R.id.home:
                impression = false;
                if (countDownTimer != null)
                    countDownTimer.cancel();
                if (chem_Share.timer != null) {
                    chem_Share.timer.cancel();
                }
                if (downtimer != null) {
                    downtimer.cancel();
                }
                if (downTimer != null) {
                    downTimer.cancel();
                }
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The interstitial is requested after the default back handling. Once its callback runs,
        // the timers are cancelled and chem_HomeActivity is started explicitly before this screen
        // finishes.
        AppManage.getInstance(chem_Details.this).showInterstitialAd(chem_Details.this, new AppManage.MyCallback() {
            @Override
            public void callbackCall() {
                impression = false;
                if (chem_Share.timer != null) {
                    chem_Share.timer.cancel();
                }
                if (downtimer != null) {
                    downtimer.cancel();
                }
                if (downTimer != null) {
                    downTimer.cancel();
                }
                if (countDownTimer != null)
                    countDownTimer.cancel();
                Intent intent = new Intent(chem_Details.this, chem_HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }


}
