/*
 * Hosts the anatomy word list. onCreate shows anato_HomeFragment in content_frame, records the
 * installed-app count as the baseline shared through anato_Share and preferences, and resets the
 * daily click counter when the stored date differs from today. It then runs getData to publish
 * today's task row for this package in anato_Utility.task. setDownloadLogic compares a fresh
 * installed-app count with that baseline and, when the count has grown, increments the task's
 * remain_download. Pausing or destroying cancels the local and shared timers. Back goes to the
 * voice HomeActivity.
 */
package com.mirefen.dictionary.englishdictionary.Extra.anatomy;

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

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.activity.HomeActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class anato_HomeActivity extends AppCompatActivity {
    Fragment fragment;
    String date;
    ArrayList<String> dates = new ArrayList<>();
    boolean impression = true;
    ArrayList<String> list = new ArrayList<>();
    ArrayList<anato_MyTask> myTasks = new ArrayList<>();
    Cursor cursor;
    anato_MyTask task;
    CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fic_activity_home);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        TextView textView = findViewById(R.id.title);
        textView.setText("Human Anatomy");

        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The default "0" never equals a formatted date, so the first run also counts as a new
        // day.
        String dateOld = anato_Share.getPreferenceString(anato_HomeActivity.this,
                "date", "0");
        System.out.println("Task Testing==" + dateOld);

        // The baseline is reset to the current count on every creation, so only installs after
        // this point can raise it.
        anato_Share.number_install_app = getPackageManager().getInstalledApplications(
                PackageManager.GET_META_DATA).size();
        anato_Share.setPreferenceInterger(anato_HomeActivity.this,
                "install_app", anato_Share.number_install_app);
        // Runs once per calendar day: the new date is saved and click_count goes back to 0.
        if (!date.equals(dateOld)) {
            anato_Share.setPreferenceString(anato_HomeActivity.this, "date", date);
            anato_Share.setPreferenceInterger(anato_HomeActivity.this,
                    "click_count", 0);
        }
        fragment = new anato_HomeFragment();

        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // replace swaps out whatever fragment is in content_frame.
            ft.replace(R.id.content_frame, fragment);
            ft.commit();
        }
        getData();
    }

    @Override
    public void onPause() {
        // Both pause and destroy cancel the local timer and the shared anato_Share timer and clear
        // impression.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        impression = false;
        if (anato_Share.timer != null) {
            anato_Share.timer.cancel();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (anato_Share.timer != null) {
            anato_Share.timer.cancel();
        }
        impression = false;
        super.onDestroy();
        System.out.println("===========onDestroy");
    }
    /**
     * Requires task to be non-null; getData sets it only when today's row for this package exists.
     */
    public void setDownloadLogic() {
        int number = getPackageManager().getInstalledApplications(
                PackageManager.GET_META_DATA).size();
        System.out.println(" number_install_app when onresume=======" + number);
        // For example, a baseline of 40 against 42 installed apps counts as new installs, but the
        // task's remain_download rises by one only, not by two.
        if (anato_Share.number_install_app < number) {

            int download_count = anato_Utility.remain(
                    task.getTotal_download(), task.getRemain_download());
            System.out
                    .println(" number_install_app when onresume download_count======="
                            + download_count);
            if (download_count > 0) {
                // The stored string is parsed and increased by one, then saved back as text
                // through anato_Utility.updateTask.
                int remain_download = Integer.parseInt(task.getRemain_download()) + 1;
                anato_Utility.updateTask(anato_HomeActivity.this,
                        anato_Utility.REMAIN_DOWNLOAD, "" + (remain_download),
                        task.getId());
            }
            // Moving the baseline to the current count keeps the same installs from being counted
            // on the next call.
            anato_Share.number_install_app = number;
            anato_Share.setPreferenceInterger(anato_HomeActivity.this,
                    "install_app",
                    anato_Share.number_install_app);
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Opens the voice section's HomeActivity and finishes this one.
        startActivity(new Intent(this,HomeActivity.class));
        finish();
    }


    /**
     * Same lookup as anato_Details.getData: sets anato_Utility.task and task to the first row with
     * this package dated today, and anato_Utility.task to null otherwise.
     */
    public void getData() {
        // Rows are read into the parallel lists dates, list and myTasks, so the same index names
        // one task row in each.
        cursor = anato_Utility.getMyTaskList(this);
        dates.clear();
        list.clear();
        myTasks.clear();
        System.out.println("Task Testing==Task Created" + date);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                System.out.println("Task Testing==Task Created");
                do {
                    // The local date shadows the field; the field is recomputed after the loop.
                    String date = cursor.getString(cursor.getColumnIndex(anato_Utility.TASK_DATE));
                    dates.add(date);
                    System.out.println("Task Testing==Task Created" + date);
                    list.add(cursor.getString(cursor.getColumnIndex(anato_Utility.PACKAGE_NAME)));
                    myTasks.add(new anato_MyTask(cursor));
                } while (cursor.moveToNext());
            } else {
                System.out.println("Task Testing==Task not Created");
                System.out.println("app install== task not create 111");
            }
            cursor.close();
        } else {
            System.out.println("app install== task not create");
        }
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int position = -1;
        // The loop stops at the first match, because position then becomes non-negative.
        for (int i = 0; i < list.size() && position < 0; i++) {
            if (date.equals(dates.get(i)) && getPackageName().equals(list.get(i))) position = i;
        }
        if (position >= 0) {
            System.out.println("Task Position==" + position);
            anato_Utility.task = myTasks.get(position);
            task = anato_Utility.task;

        } else {
            anato_Utility.task = null;
        }
    }
}
