/*
 * Hosts methe_HomeFragment, the word search, under a fixed title, and runs the same install-task
 * check as methe_Details. onCreate saves today's date and the current installed-app count, resets
 * click_count when the day changes, attaches the fragment and calls getData. onResume reloads that
 * baseline and reruns getData. It calls setDownloadLogic only when a task for today was found.
 * Back leaves for HomeActivity in the voice package.
 */
package com.mirefen.dictionary.englishdictionary.Extra.Methe;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mirefen.dictionary.englishdictionary.Extra.chemistry.chem_MyTask;
import com.mirefen.dictionary.englishdictionary.Extra.chemistry.chem_Share;
import com.mirefen.dictionary.englishdictionary.Extra.chemistry.chem_Utility;
import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.activity.HomeActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class methe_HomeActivity extends AppCompatActivity {
    Fragment fragment;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fic_activity_home);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        TextView title = findViewById(R.id.title);
        title.setText("Mathematics Dictionary");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        this.date = formatter.format(date);
        String savedDate = chem_Share.getPreferenceString(methe_HomeActivity.this, "date", "0");
        System.out.println("Task Testing==" + savedDate);
        // The baseline is reset to the current count on every create, so installs made before this
        // screen opened are not counted.
        chem_Share.number_install_app = this.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).size();
        chem_Share.setPreferenceInterger(methe_HomeActivity.this, "install_app", chem_Share.number_install_app);
        // savedDate defaults to "0", so the first run always counts as a new day; click_count
        // restarts at 0 once per date.
        if (!this.date.equals(savedDate)) {
            chem_Share.setPreferenceString(methe_HomeActivity.this, "date", this.date);
            chem_Share.setPreferenceInterger(methe_HomeActivity.this, "click_count", 0);
        }
        fragment = new methe_HomeFragment();
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.content_frame, fragment);
            fragmentTransaction.commit();
        }
        getData();

    }


    @Override

    public void onPause() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        impression = false;
        if (chem_Share.timer != null) {
            chem_Share.timer.cancel();
        }
        super.onPause();

    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (chem_Share.timer != null) {
            chem_Share.timer.cancel();
        }
        impression = false;
        super.onDestroy();
        System.out.println("===========onDestroy");
    }

    CountDownTimer countDownTimer;
    boolean impression = true;
    String date;
    Cursor cursor;
    ArrayList<String> dates = new ArrayList<String>();
    ArrayList<String> list = new ArrayList<String>();
    ArrayList<chem_MyTask> myTasks = new ArrayList<chem_MyTask>();

    /**
     * Works like methe_Details.getData. The lists are kept index-aligned, and chem_Utility.task
     * becomes the first row for this package dated today; otherwise it is null.
     */
    public void getData() {
        // A null cursor or an empty one leaves the lists empty, so no task is selected.
        cursor = chem_Utility.getMyTaskList(this);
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
        int k = -1;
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
     * Assigned only when getData finds a match; setDownloadLogic assumes it is non-null.
     */
    chem_MyTask task;

    /**
     * Unlike the methe_Details version, this does no zero-baseline seeding, and it parses
     * remain_download only when remain reports a positive count. Example: baseline 40, now 41,
     * remain positive, remain_download "2" is written as "3". The baseline becomes 41 either way.
     */
    public void setDownloadLogic() {
        int new_install_app = methe_HomeActivity.this.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).size();
        System.out.println(" number_install_app when onresume=======" + new_install_app);

        if (chem_Share.number_install_app < new_install_app) {
            int download_count = chem_Utility.remain(task.getTotal_download(), task.getRemain_download());
            System.out.println(" number_install_app when onresume download_count=======" + download_count);
            if (download_count > 0) {
                int remain_download = Integer.parseInt(task.getRemain_download()) + 1;
                String value = "" + remain_download;
                if (download_count > 0) {
                    chem_Utility.updateTask(methe_HomeActivity.this, chem_Utility.REMAIN_DOWNLOAD, value, task.getId());
                }
            }
            // The baseline advances whether or not the install was counted, so each rise is
            // considered once.
            chem_Share.number_install_app = new_install_app;
            chem_Share.setPreferenceInterger(methe_HomeActivity.this, "install_app", chem_Share.number_install_app);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(methe_HomeActivity.this, HomeActivity.class));
        finish();
    }
    @Override
    public void onResume() {
        super.onResume();

        // Reads the install_app value saved by onCreate, by setDownloadLogic here, or by
        // methe_Details, which writes the same key.
        chem_Share.number_install_app = chem_Share.getPreferenceInterger(methe_HomeActivity.this, "install_app", 0);


        // Must run before the check below, because it sets or clears chem_Utility.task and assigns
        // the task field that setDownloadLogic uses.
        getData();
        if (chem_Share.timer != null) {
            chem_Share.timer.cancel();
        }
        // only count installs while a task for this app is active
        if (chem_Utility.task != null) {
            setDownloadLogic();
        }
    }

}
