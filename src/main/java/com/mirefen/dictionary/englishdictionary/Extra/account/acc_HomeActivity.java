/*
 * Hosts the accounting word list and tracks a daily task record read through acc_Utility from a
 * content provider. onCreate resets a daily click counter when the stored date differs from today,
 * records the installed-app count and puts acc_HomeFragment in the content frame. getData runs on
 * create and on resume: it loads all task rows and picks the one dated today for this package,
 * publishing it in acc_Utility.task. On resume, setDownloadLogic compares the installed-app count
 * with the stored one, and when it has grown, raises the task's remain_download column by one.
 */
package com.mirefen.dictionary.englishdictionary.Extra.account;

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

public class acc_HomeActivity extends AppCompatActivity {

    Fragment fragment;
    Cursor cursor;

    ArrayList<String> dates = new ArrayList<String>();
    /**
     * Set to false on pause and destroy.
     */
    boolean impression = true;
    ArrayList<String> list = new ArrayList<String>();
    String date;
    ArrayList<acc_MyTask> myTasks = new ArrayList<acc_MyTask>();
    acc_MyTask task;
    CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fic_activity_home);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        TextView title = findViewById(R.id.title);
        title.setText("Accounting Dictionary");
        // Today's date as yyyy-MM-dd text; getData compares strings in the same format with the
        // task_date column.
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The default "0" never equals a formatted date, so the first run takes the reset branch
        // below.
        String date_old = acc_Share.getPreferenceString(acc_HomeActivity.this, "date", "0");
        System.out.println("Task Testing==" + date_old);
        // The installed-app count stored here becomes the baseline that setDownloadLogic later
        // compares against.
        acc_Share.number_install_app = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).size();
        acc_Share.setPreferenceInterger(acc_HomeActivity.this, "install_app", acc_Share.number_install_app);
        // Once per calendar day the stored date moves forward and click_count is written back to
        // 0.
        if (!date.equals(date_old)) {
            acc_Share.setPreferenceString(this, "date", date);
            acc_Share.setPreferenceInterger(acc_HomeActivity.this, "click_count", 0);
        }
        fragment = new acc_HomeFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragment != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.content_frame, fragment);
            ft.commit();
        }

        getData();
    }

    @Override
    public void onPause() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        impression = false;
        // The shared timer in acc_Share is cancelled whenever this screen leaves the foreground.
        if (acc_Share.timer != null) {
            acc_Share.timer.cancel();


        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (acc_Share.timer != null) {
            acc_Share.timer.cancel();

        }
        impression = false;
        super.onDestroy();
        System.out.println("===========onDestroy");
    }

    public void setDownloadLogic() {
        int number_install_app = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).size();
        System.out.println(" number_install_app when onresume=======" + number_install_app);
        // An install since the baseline shows as a larger count: a baseline of 120 and a current
        // count of 121 take this branch, while 119 after an uninstall does not.
        if (acc_Share.number_install_app < number_install_app) {
            if (task != null) {
                // remain returns total minus remain_download, floored at 0; for example, total "5"
                // and remain "2" give 3, so the increment happens only while that difference is
                // positive.
                int download_count = acc_Utility.remain(task.getTotal_download(), task.getRemain_download());
                System.out.println(" number_install_app when onresume download_count=======" + download_count);
                if (download_count > 0) {
                    // parseInt throws NumberFormatException if the column text is not a number.
                    int remain_download = Integer.parseInt(task.getRemain_download());
                    remain_download++;
                    if (download_count > 0)
                        acc_Utility.updateTask(acc_HomeActivity.this, acc_Utility.REMAIN_DOWNLOAD, remain_download + "", task.getId());
                }
            }
            // The baseline moves to the new count whether or not a task was updated, so each
            // install raises remain_download at most once.
            acc_Share.number_install_app = number_install_app;
            acc_Share.setPreferenceInterger(acc_HomeActivity.this, "install_app", acc_Share.number_install_app);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, HomeActivity is started and this activity is finished.
        Intent i = new Intent(this, HomeActivity.class);
        startActivity(i);
        finish();

    }

    public void getData() {


        // Rows come back ordered by id. dates, list and myTasks are filled in step, so one
        // index refers to the same row in all three.
        cursor = acc_Utility.getMyTaskList(acc_HomeActivity.this);
        dates.clear();
        list.clear();
        myTasks.clear();
        System.out.println("Task Testing==Task Created" + date);
        // getMyTaskList returns null when the query fails, which leaves all three lists empty.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                System.out.println("Task Testing==Task Created");
                do {
                    String date = cursor.getString(cursor.getColumnIndex(acc_Utility.TASK_DATE));
                    dates.add(date);
                    System.out.println("Task Testing==Task Created" + date);
                    list.add(cursor.getString(cursor.getColumnIndex(acc_Utility.PACKAGE_NAME)));
                    myTasks.add(new acc_MyTask(cursor));
                } while (cursor.moveToNext());
            }else {
                System.out.println("Task Testing==Task not Created");
                System.out.println("app install== task not create 111");

            }
            cursor.close();
        } else {
            System.out.println("app install== task not create");
        }
        // date is recomputed here because getData also runs on resume, possibly on a later day
        // than onCreate.
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        // position is the first row carrying both today's date and this package.
        int position = -1;
        for (int i = 0; i < list.size() && position < 0; i++) {
            if (date.equals(dates.get(i)) && getPackageName().equals(list.get(i))) position = i;
        }
        // When nothing matches, acc_Utility.task is set to null, while the task field here keeps
        // whatever it held before.
        if (position >= 0) {
            System.out.println("Task Position==" + position);
            acc_Utility.task = myTasks.get(position);
            task = acc_Utility.task;
        } else {
            acc_Utility.task = null;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The baseline is reloaded from preferences before setDownloadLogic compares against it.
        acc_Share.number_install_app = acc_Share.getPreferenceInterger(this, "install_app", 0);

        getData();


        if (acc_Share.timer != null) {
            acc_Share.timer.cancel();

        }

        // Runs after getData, so task already reflects today's row when the install count is
        // checked.
        setDownloadLogic();

    }
}
