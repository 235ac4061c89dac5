/*
 * Hosts chem_HomeFragment, the chemistry dictionary search screen, and keeps the daily task
 * bookkeeping it shares with chem_Details. onCreate stores the current installed-app count as the
 * baseline and, on the first open of a new day, resets the saved click_count. onResume reloads
 * that baseline, selects today's task through getData and, when one exists, runs setDownloadLogic.
 * The back key leaves for the voice HomeActivity instead of returning through the back stack.
 */
package com.mirefen.dictionary.englishdictionary.Extra.chemistry;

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

public class chem_HomeActivity extends AppCompatActivity {


    Fragment fragment;
    Cursor cursor;
    String date;
    CountDownTimer countDownTimer;
    ArrayList<String> dates = new ArrayList<String>();
    boolean impression = true;
    ArrayList<String> list = new ArrayList<String>();
    ArrayList<chem_MyTask> myTasks = new ArrayList<chem_MyTask>();
    chem_MyTask task;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fic_activity_home);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		TextView title = findViewById(R.id.title);
		title.setText("Chemistry Dictionary");
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String savedDate = chem_Share.getPreferenceString(this, "date", "0");
        System.out.println("Task Testing==" + savedDate);
        // The baseline is overwritten on every onCreate, so apps installed before this screen
        // opens are never counted as new.
        chem_Share.number_install_app = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).size();
        chem_Share.setPreferenceInterger(chem_HomeActivity.this, "install_app", chem_Share.number_install_app);

        // The default "0" never equals a formatted date, so the very first run also stores the
        // date and resets click_count.
        if (!date.equals(savedDate)) {
            chem_Share.setPreferenceString(chem_HomeActivity.this, "date", date);
            chem_Share.setPreferenceInterger(chem_HomeActivity.this, "click_count", 0);
        }
        fragment = new chem_HomeFragment();
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.content_frame, fragment);
            fragmentTransaction.commit();
        }
        // Fills chem_Utility.task early; onResume calls getData again right after, before the task
        // is used.
        getData();


    }

    @Override
    public void onPause() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        impression = false;
        if (chem_Share.timer != null) {
            chem_Share.timer.cancel();
        }
        super.onPause();
    }


    @Override
    public void onDestroy() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        if(chem_Share.timer!= null){
            chem_Share.timer.cancel();
        }
        impression = false;
        super.onDestroy();
        System.out.println("===========onDestroy");
    }

    /**
     * Same comparison as in chem_Details, except that a stored count of 0 is not treated as
     * missing, so any installed app then counts as growth. A jump of several apps still raises the
     * value by one. Example: baseline 40, now 42 gives REMAIN_DOWNLOAD set to old value + 1 and
     * baseline 42. Requires task to be non-null, which onResume checks.
     */
    public void setDownloadLogic() {
        int number_install_app = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).size();
        System.out.println(" number_install_app when onresume=======" + number_install_app);
        if (chem_Share.number_install_app < number_install_app) {
            int download_count = chem_Utility.remain(task.getTotal_download(), task.getRemain_download());
            System.out.println(" number_install_app when onresume download_count=======" + download_count);
            if (download_count > 0) {
                int newvalue = Integer.parseInt(task.getRemain_download()) + 1;
                if (download_count > 0)
                    chem_Utility.updateTask(chem_HomeActivity.this, chem_Utility.REMAIN_DOWNLOAD, "" + newvalue, task.getId());
            }
            chem_Share.number_install_app=number_install_app;
            chem_Share.setPreferenceInterger(this, "install_app", chem_Share.number_install_app);
        }

    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the voice HomeActivity is started and this activity
        // finished, so back always lands on that screen.
        super.onBackPressed();
        Intent intent = new Intent(chem_HomeActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Same selection rule as chem_Details.getData: the first row with today's date and this
     * package name becomes the task.
     */
    public void getData() {
        cursor = chem_Utility.getMyTaskList(chem_HomeActivity.this);
        dates.clear();
        list.clear();
        myTasks.clear();
        System.out.println("Task Testing==Task Created" + date);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                System.out.println("Task Testing==Task Created");
                do {
                    String temDate = cursor.getString(cursor.getColumnIndex(chem_Utility.TASK_DATE));
                    dates.add(temDate);
                    System.out.println("Task Testing==Task Created" + temDate);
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
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int pos = -1;
        for (int i = 0; i < list.size() && pos < 0; i++) {
            if (date.equals(dates.get(i)) && getPackageName().equals(list.get(i))) pos = i;
        }
        if (pos >= 0) {
            System.out.println("Task Position==" + pos);
            chem_Utility.task = myTasks.get(pos);
            task = chem_Utility.task;
        } else {
            // Clearing the shared task makes onResume skip setDownloadLogic when no row matches
            // today and this package.
            chem_Utility.task = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
       // Taking the saved value, not the one from onCreate, picks up a newer baseline written by
       // chem_Details while this screen was in the background.
       chem_Share.number_install_app = chem_Share.getPreferenceInterger(this, "install_app", 0);
        getData();
        if(chem_Share.timer!= null){
            chem_Share.timer.cancel();
        }

        // Unlike chem_Details, no network check guards the download logic here.
        if (chem_Utility.task != null) {
            setDownloadLogic();
        }

    }
}
