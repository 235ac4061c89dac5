/*
 * Shows the business-terms word list full screen and ties it to a task row kept by an external
 * content provider. onCreate stores today's date and the installed-app count in preferences,
 * resetting the daily click_count when the day changes. On each resume, getData picks the provider
 * row for this package and today's date, and setDownloadLogic then counts any rise in installed
 * apps toward that row's remain_download. The static install count and timer in busi_Share, plus
 * busi_Utility.task, are shared with other classes, so onPause and onDestroy cancel both timers.
 */
package com.mirefen.dictionary.englishdictionary.Extra.Busi;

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

public class busi_HomeActivity extends AppCompatActivity {

    /**
     * Assigned only when getData finds a matching row. A later getData that finds none clears
     * busi_Utility.task but not this field, so setDownloadLogic can still use the earlier task.
     */
    busi_MyTask task;
    Cursor cursor;
    /**
     * dates, list and myTasks are filled from the same cursor rows in step, so index i in each
     * list refers to one provider row.
     */
    ArrayList<String> dates = new ArrayList<>();
    boolean impression = true;
    ArrayList<String> list = new ArrayList<>();

    ArrayList<busi_MyTask> myTasks = new ArrayList<>();
    String date;


    Fragment fragment = null;
    CountDownTimer countDownTimer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fic_activity_home);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        TextView textView = findViewById(R.id.title);
        textView.setText("Business Terms");

        // Today's date as year-month-day text. It is compared with the stored "date" preference by
        // string equality, and that preference's default "0" never matches, so the first launch
        // always takes the reset branch.
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String pre_date = busi_Share.getPreferenceString(busi_HomeActivity.this, "date", "0");
        System.out.println("Task Testing==" + pre_date);

        // The count is saved both in the static field and in preferences, because onResume reloads
        // it from preferences before comparing.
        busi_Share.number_install_app = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).size();
        busi_Share.setPreferenceInterger(busi_HomeActivity.this, "install_app", busi_Share.number_install_app);

        // Runs at most once per calendar day: the new date is stored first, so later launches the
        // same day skip the click_count reset.
        if (!date.equals(pre_date)) {

            busi_Share.setPreferenceString(busi_HomeActivity.this, "date", date);
            busi_Share.setPreferenceInterger(busi_HomeActivity.this, "click_count", 0);

        }

        // A freshly built fragment is never null, so this branch always runs and replaces whatever
        // is in content_frame.
        if ((fragment = new busi_HomeFragment()) != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.content_frame, fragment);
            ft.commit();

        }

        getData();
    }


    @Override
    public void onPause() {

        // Both timers are cancelled while the screen is not in front. busi_Share.timer is static,
        // so this also stops it for any other code that set that field.
        if (countDownTimer != null) {

            countDownTimer.cancel();
        }


        impression = false;

        if (busi_Share.timer != null) {
            busi_Share.timer.cancel();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {

        if (countDownTimer != null) {

            countDownTimer.cancel();
        }


        if (busi_Share.timer != null) {
            busi_Share.timer.cancel();
        }
        impression = false;

        super.onDestroy();
        System.out.println("===========onDestroy");


    }
    /**
     * Compares the installed-app count now with busi_Share.number_install_app; only a rise counts.
     * With a task, download_count is total minus remain, floored at 0. For total "5" and remain
     * "2" it is 3, so "3" is written as remain_download; for total "2" and remain "2" it is 0, so
     * nothing is written. Several apps installed at once still add only one. The new count is
     * stored whether or not a task exists, so the same installs are not counted again. parseInt
     * throws on a null or non-numeric column.
     */
    public void setDownloadLogic() {


        int numberNow = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).size();
        System.out.println(" number_install_app when onresume=======" + numberNow);

        if (busi_Share.number_install_app < numberNow) {

            // Without a task only the install count is tracked
            if (task != null) {
                int download_count;
                download_count = busi_Utility.remain(task.getTotal_download(), task.getRemain_download());
                System.out.println(" number_install_app when onresume download_count=======" + download_count);

                if (download_count > 0) {
                    int remain = Integer.parseInt(task.getRemain_download());
                    remain++;
                    if (download_count > 0) {

                        busi_Utility.updateTask(busi_HomeActivity.this, busi_Utility.REMAIN_DOWNLOAD, remain + "", task.getId());
                    }
                }
            }
            busi_Share.number_install_app = numberNow;
            busi_Share.setPreferenceInterger(busi_HomeActivity.this, "install_app", busi_Share.number_install_app);
        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed closes this screen, after which HomeActivity is started explicitly.
        super.onBackPressed();


        Intent intent = new Intent(busi_HomeActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * Reads every provider row sorted by id, rebuilds the three parallel lists and closes the
     * cursor. It then chooses the first row whose task_date is today and whose package_name is
     * this app's package, and publishes it as busi_Utility.task and task. When the query failed
     * (null cursor) or no row matches, busi_Utility.task becomes null.
     */
    public void getData() {

        cursor = busi_Utility.getMyTaskList(this);
        dates.clear();
        list.clear();
        myTasks.clear();
        System.out.println("Task Testing==Task Created" + date);


        if (cursor != null) {

            if (cursor.moveToFirst()) {

                System.out.println("Task Testing==Task Created");
                do {
                    // This local variable shadows the field, so the field keeps its old value
                    // until it is recomputed after the loop.
                    String date;
                    date = cursor.getString(cursor.getColumnIndex(busi_Utility.TASK_DATE));
                    dates.add(date);
                    System.out.println("Task Testing==Task Created" + date);
                    list.add(cursor.getString(cursor.getColumnIndex(busi_Utility.PACKAGE_NAME)));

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

        // Recomputed here so a day change since onCreate is used in the match below.
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());


        int position = -1;
        // The position < 0 test ends the loop at the first match, so duplicate rows for the same
        // day and package resolve to the lowest id.
        for (int i = 0; i < list.size() && position < 0; i++) {
            if (date.equals(dates.get(i)) && getPackageName().equals(list.get(i))) position = i;
        }
        if (position >= 0) {


            System.out.println("Task Position==" + position);


            busi_Utility.task = myTasks.get(position);
            task = busi_Utility.task;


        } else {


            busi_Utility.task = null;

        }
    }

    @Override
    public void onResume() {
        super.onResume();



        // Reloading the stored count means apps installed while this screen was away are seen as a
        // rise. getData must run before setDownloadLogic so the task reflects the provider's
        // current row.
        busi_Share.number_install_app = busi_Share.getPreferenceInterger(busi_HomeActivity.this, "install_app", 0);

        getData();
        if (busi_Share.timer != null) {
            busi_Share.timer.cancel();
        }


        setDownloadLogic();


    }
}
