/*
 * Shows one dictionary entry full screen and tracks a download task. On each resume it reloads
 * today's task row for this app. If that row exists and the network is up, it compares the
 * installed-app count with a stored baseline and raises the task's remaining-download counter. The
 * entry comes from busi_HomeFragment's static list and position, with saved preferences as a
 * fallback. Shared state sits in statics: busi_Utility.task, busi_Share.number_install_app and the
 * timers, which the pause, destroy, home and back paths cancel.
 */
package com.mirefen.dictionary.englishdictionary.Extra.Busi;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class busi_Details extends AppCompatActivity {
    TextView title, bangla,english;
    busi_MyTask task;
    boolean d = true;
    /**
     * dates, list and myTasks are parallel lists. getData fills index i of each from the same
     * cursor row, so all three have the same length.
     */
    ArrayList<String> dates = new ArrayList<>();
    /**
     * These timers are static, so every instance shares them; each lifecycle exit cancels any that
     * is not null.
     */
    public static CountDownTimer countDownTimer1, downtimer, downTimer, countDownTimer;
    ArrayList<String> list = new ArrayList<>();
    ArrayList<busi_MyTask> myTasks = new ArrayList<>();
    Cursor cursor;
    public static boolean EightFb;
    String date;
    /**
     * Static and only ever set to false in this class: on pause, on destroy and on both exit
     * paths.
     */
    public static boolean impression = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fic_activity_main);
        // Requests an interstitial now; onBackPressed later asks AppManage to show one.
        AppManage.getInstance(busi_Details.this).loadInterstitialAd(this,
                AppManage.ADMOB_I1,
                AppManage.FACEBOOK_I1);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        bangla = findViewById(R.id.bangla);
        english = findViewById(R.id.english);
        bangla.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));
        // The bangla view is hidden, and the visible english view below is given the same bangla
        // text.
        bangla.setVisibility(View.GONE);


        title = findViewById(R.id.title);

        // busi_HomeFragment.pos must index the list, or get throws. The chosen entry's English
        // text and bangla text are saved as "title" and "desc". When the list is empty, those
        // saved values are shown instead, or empty strings if nothing was saved.
        if (busi_HomeFragment.list.size() > 0) {
            title.setText(busi_HomeFragment.list.get(busi_HomeFragment.pos).english);
            busi_Share.setPreferenceString(this, "title", busi_HomeFragment.list.get(busi_HomeFragment.pos).english);
            bangla.setText(busi_HomeFragment.list.get(busi_HomeFragment.pos).bangla);
            english.setText(busi_HomeFragment.list.get(busi_HomeFragment.pos).bangla);
            busi_Share.setPreferenceString(this, "desc", busi_HomeFragment.list.get(busi_HomeFragment.pos).bangla);


        } else {

            title.setText(busi_Share.getPreferenceString(this, "title", ""));
            english.setText(busi_Share.getPreferenceString(this, "desc", ""));

        }


        DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
        date = dateFormatter.format(new Date());
        getData();

    }

    @Override
    public void onResume() {
        super.onResume();

        // getData runs first, so busi_Utility.task reflects today's row before setDownloadLogic
        // reads it.
        getData();
        // Loads the saved installed-app baseline, which is 0 if it was never stored.
        busi_Share.number_install_app = busi_Share.getPreferenceInterger(this, "install_app", 0);
        if (null != busi_Share.timer) {
            busi_Share.timer.cancel();
        }
        if (busi_Share.isNetworkAvailable(busi_Details.this)) {
            // busi_Utility.task is not null only when getData has just found a row. In that case
            // the task field holds the same object, which setDownloadLogic dereferences.
            if (busi_Utility.task != null) {

                setDownloadLogic();
            } else {

                Integer click_count=busi_Share.getPreferenceInterger(this,"click_count",0);
                if (click_count < busi_Share.click_count) {


                }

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

        // impression is static, so this write affects every instance.
        this.impression = false;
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
        this.impression = false;
        super.onDestroy();
        System.out.println("===========onDestroy");
    }

    public void getData() {
        // The cursor may be null, which is handled below; rows are read through busi_Utility's
        // column names.
        cursor = busi_Utility.getMyTaskList(busi_Details.this);
        dates.clear();
        list.clear();
        myTasks.clear();

        System.out.println("Task Testing==Task Created" + date);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                System.out.println("Task Testing==Task Created");
                do {

                    String task_date = cursor.getString(cursor.getColumnIndex(busi_Utility.TASK_DATE));
                    dates.add(task_date);
                    System.out.println("Task Testing==Task Created" + task_date);
                    list.add(cursor.getString(cursor.getColumnIndex(busi_Utility.PACKAGE_NAME)));
                    // Each busi_MyTask is built while the cursor is on its row, before the cursor
                    // is closed.
                    myTasks.add(new busi_MyTask(cursor));
                } while (cursor.moveToNext());

            } else {
                System.out.println("Task Testing==Task not Created");
                System.out.println("app install== task not create 111");
            }
            cursor.close();

        } else {
            System.out.println("app install== task not create");
        }
        DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
        // Recomputing date here means a resume after midnight matches the new day's row.
        date = dateFormatter.format(new Date());
        // pos is the first row with both today's date and this package.
        int pos = -1;
        for (int i = 0; i < list.size() && pos < 0; i++) {
            if (date.equals(dates.get(i)) && getPackageName().equals(list.get(i))) pos = i;
        }
        // Example: dates [yesterday, today] for this package give pos 1. With no match
        // busi_Utility.task is cleared, but the task field keeps any earlier value.
        if (pos >= 0) {

            System.out.println("Task Position==" + pos);
            busi_Utility.task = myTasks.get(pos);
            task = busi_Utility.task;
        } else {
            busi_Utility.task = null;
        }
    }

    public void setDownloadLogic() {

        PackageManager pm = getPackageManager();
        List<ApplicationInfo> apps = pm.getInstalledApplications(PackageManager.GET_META_DATA);

        int count = apps.size();

        System.out.println("number_install_app when onresume=======" + count);
        System.out.println(" number_install_app when onresume download_count======="
                + busi_Utility.remain(task.getTotal_download(), task.getRemain_download()));
        System.out.println(" number_install_app when onresume number_install_app=======" + busi_Share.number_install_app);

        // On the first run the baseline is 0, so it becomes the current count. The next check then
        // finds no increase.
        if (busi_Share.number_install_app == 0) {

            busi_Share.number_install_app = count;
            busi_Share.setPreferenceInterger(busi_Details.this, "install_app", busi_Share.number_install_app);

        }

        // Example: a baseline of 120 and a current count of 121 means an app was installed since
        // the last check. If the remaining count is above 0, a stored remain value of "2" is
        // written back as "3".
        if (busi_Share.number_install_app < count) {
            int remaining_download = busi_Utility.remain(task.getTotal_download(), task.getRemain_download());
            System.out.println(" number_install_app when onresume download_count=======" + remaining_download);
            // Integer.parseInt throws NumberFormatException if the stored remain value is not
            // numeric.
            int count_pending_for_download = Integer.parseInt(task.getRemain_download()) + 1;

            if (remaining_download > 0) {

                busi_Utility.updateTask(this, busi_Utility.REMAIN_DOWNLOAD, count_pending_for_download + "", task.getId());

            }
            // The baseline moves to the current count even when remain reports 0, so one install
            // is counted at most once.
            busi_Share.number_install_app = count;
            busi_Share.setPreferenceInterger(busi_Details.this, "install_app", busi_Share.number_install_app);

        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button cancels every timer this class touches and finishes without
            // showing an ad.
            case android.R.id.home:
                impression = false;
                if (countDownTimer != null) {

                    countDownTimer.cancel();
                }
                if (busi_Share.timer != null) {

                    busi_Share.timer.cancel();
                }
                if (downtimer != null) {

                    downtimer.cancel();
                }
                if (downTimer != null) {

                    downTimer.cancel();
                }

                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // super.onBackPressed runs first. The timers are then cancelled and busi_HomeActivity is
        // started only inside the callback that AppManage invokes.
        AppManage.getInstance(busi_Details.this).showInterstitialAd(this, new AppManage.MyCallback() {
            @Override
            public void callbackCall() {

                impression = false;

                if (null != busi_Share.timer) {
                    busi_Share.timer.cancel();
                }
                if (null != downtimer) {
                    downtimer.cancel();
                }
                if (null != downTimer) {
                    downTimer.cancel();
                }
                if (null != countDownTimer) {
                    countDownTimer.cancel();
                }
                startActivity(new Intent(busi_Details.this, busi_HomeActivity.class));
                finish();
            }
        });


    }
}
