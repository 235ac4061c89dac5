/*
 * Hosts the medical dictionary search screen and repeats the daily task check used by
 * medi_Details. onCreate records today's date, resets the click count when the day has changed,
 * stores the current installed-app count, puts medi_HomeFragment into the content frame and loads
 * the task. Each onResume reloads the stored count and reselects today's task for this package
 * through getData. setDownloadLogic then advances the task's remaining-download value when more
 * apps are installed than stored. Back navigation leaves for the voice HomeActivity.
 */
package com.mirefen.dictionary.englishdictionary.Extra.medical;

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

public class medi_HomeActivity extends AppCompatActivity {
    Fragment fragment;
    CountDownTimer countDownTimer;
    Cursor cursor = null;

    ArrayList<String> dates = new ArrayList<String>();
    ArrayList<String> list = new ArrayList<String>();

    ArrayList<medi_MyTask> myTasks = new ArrayList<medi_MyTask>();
    medi_MyTask task;
    boolean impression = true;
    String date;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fic_activity_home);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        TextView title;
        title = findViewById(R.id.title);

        title.setText("Medical Die Dictionary");


        date =  new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        // The default '0' never equals a formatted date, so the first launch always takes the
        // reset branch below.
        String savedDate = medi_Share.getPreferenceString(this,"date","0");
        System.out.println("Task Testing==" + savedDate);

        // The stored count is overwritten on every create, so apps installed while this screen was
        // closed are not counted. For example, with 80 stored and one install made outside,
        // onCreate stores 81, which onResume then compares with 81.
        medi_Share.number_install_app  = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).size();
        medi_Share.setPreferenceInterger(this,"install_app", medi_Share.number_install_app);


        // A new day resets click_count to zero and saves the date, so the reset happens once per
        // calendar day.
        if (!date.equals(savedDate)) {
            medi_Share.setPreferenceString(this,"date",date);
            medi_Share.setPreferenceInterger(this,"click_count",0);

        }

        fragment = new medi_HomeFragment();
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.content_frame, fragment);
            ft.commit();
        }


        getData();
    }

    @Override
    public void onPause() {

        // Both the local timer and the shared medi_Share.timer are stopped so neither keeps
        // running off screen.
        if (countDownTimer != null)
            countDownTimer.cancel();
        impression = false;
          if (medi_Share.timer != null)
            medi_Share.timer.cancel();


        super.onPause();

    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null)
            countDownTimer.cancel();

        if (medi_Share.timer != null)
            medi_Share.timer.cancel();

        impression = false;
        super.onDestroy();
        System.out.println("===========onDestroy");

    }


    public void setDownloadLogic() {

        int number_install_app  = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).size();

        System.out.println(" number_install_app when onresume=======" + number_install_app);

        // Example: stored 80 and now 82 counts as one step, not two, because the remain value
        // grows by one per call.
        if(medi_Share.number_install_app < number_install_app)
        {
            // Without a task only the installed count is refreshed
            if (task != null) {
                int download_count =  medi_Utility.remain(task.getTotal_download(), task.getRemain_download());
                System.out.println(" number_install_app when onresume download_count======="+download_count);

                if (download_count > 0) {
                    // Parsing happens only after download_count is positive, so a non-numeric
                    // remain value throws only when an update is due. A value of '3' is written
                    // back as '4'.
                    int count_download = Integer.parseInt(task.getRemain_download()) + 1;

                    if (download_count > 0) {
                        medi_Utility.updateTask(this, medi_Utility.REMAIN_DOWNLOAD, count_download + "", task.getId());
                    }
                }
            }

            // Saving the new total keeps the same installs from counting again on the next resume.
            medi_Share.number_install_app = number_install_app;
            medi_Share.setPreferenceInterger(this, "install_app", medi_Share.number_install_app);


        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


        // Back leaves the medical section for the voice HomeActivity after super.onBackPressed has
        // already started finishing this one.
        Intent i = new Intent(this, HomeActivity.class);
        startActivity(i);
        finish();
    }


    /**
     * Same task-table scan as in medi_Details; sets both the shared medi_Utility.task and this
     * activity's task field.
     */
    public void getData() {
        // Rows are read into three index-aligned lists, cleared first so repeated calls from
        // onCreate and onResume don't accumulate.
        cursor = medi_Utility.getMyTaskList(this);
        dates.clear();
        list.clear();
        myTasks.clear();

        System.out.println("Task Testing==Task Created" + date);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                System.out.println("Task Testing==Task Created");
                do {
                    String date = cursor.getString(cursor.getColumnIndex(medi_Utility.TASK_DATE));
                    dates.add(date);
                    System.out.println("Task Testing==Task Created" + date);

                    list.add(cursor.getString(cursor.getColumnIndex(medi_Utility.PACKAGE_NAME)));
                    myTasks.add(new medi_MyTask(cursor));


                }
                while (cursor.moveToNext());
            } else {
                System.out.println("Task Testing==Task not Created");
                System.out.println("app install== task not create 111");

            }
            cursor.close();
        } else {
            System.out.println("app install== task not create");

        }

        date =  new SimpleDateFormat("yyyy-MM-dd").format(new Date());


        // The task taken is the first row with both today's date and this package.
        int position = -1;
        for (int i = 0; i < list.size() && position < 0; i++) {
            if (date.equals(dates.get(i)) && getPackageName().equals(list.get(i))) position = i;
        }
        // A match sets both the shared and the local task; no match clears only medi_Utility.task.
        if (position >= 0) {
            System.out.println("Task Position==" + position);
            medi_Utility.task = myTasks.get(position);
            task = medi_Utility.task;
        } else  {
            medi_Utility.task = null;
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Order matters: the stored count and the task must be loaded before setDownloadLogic
        // reads them.
        medi_Share.number_install_app = medi_Share.getPreferenceInterger(this, "install_app", 0);

        getData();

        if (medi_Share.timer != null)
            medi_Share.timer.cancel();


        setDownloadLogic();

    }



}
