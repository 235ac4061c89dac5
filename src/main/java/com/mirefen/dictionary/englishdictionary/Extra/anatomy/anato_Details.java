/*
 * Shows one word entry taken from anato_HomeFragment's static result list and ties the screen to a
 * per-day task record kept by anato_Utility. onCreate fills the views and saves the shown word and
 * text to preferences, so they can be shown again when the list is empty. getData runs from
 * onCreate and from each onResume. It publishes the first task row dated today for this package in
 * anato_Utility.task. When such a row exists and the network is available, setDownloadLogic
 * compares the installed-app count with a stored baseline and raises the task's remain_download
 * when it grows. Home and Back cancel timers before leaving.
 */
package com.mirefen.dictionary.englishdictionary.Extra.anatomy;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class anato_Details extends AppCompatActivity {

    /**
     * Static flag, set to true when the user leaves with Back.
     */
    public static boolean nineFb = false;
    boolean d = true;
    /**
     * dates, list and myTasks are filled in step by getData, so index i in each refers to the same
     * task row.
     */
    ArrayList<String> dates = new ArrayList<>();
    CountDownTimer downTimer, countDownTimer, countDownTimer1;
    boolean impression = true;
    ArrayList<String> list = new ArrayList<>();
    ArrayList<anato_MyTask> myTasks = new ArrayList<>();
    Cursor cursor;
    TextView bangla, english, title;
    anato_MyTask task;
    String date;
    CountDownTimer downtimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fic_activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        bangla = findViewById(R.id.bangla);
        english = findViewById(R.id.english);
        Typeface face = Typeface.createFromAsset(getAssets(),
                "Roboto-Light.ttf");
        bangla.setTypeface(face);
        // The bangla view is hidden. The entry's bangla text is also put into the english view,
        // which stays visible.
        bangla.setVisibility(View.GONE);
        title = findViewById(R.id.title);
        // With results in the fragment's static list, the entry at anato_HomeFragment.pos is shown
        // and its word and text are saved as title and desc. With an empty list, the last saved
        // pair is shown instead.
        if (anato_HomeFragment.list.size() > 0) {
            title.setText(anato_HomeFragment.list.get(anato_HomeFragment.pos).english);
            anato_Share.setPreferenceString(anato_Details.this, "title",
                    anato_HomeFragment.list.get(anato_HomeFragment.pos).english);
            bangla.setText(anato_HomeFragment.list.get(anato_HomeFragment.pos).bangla);
            english.setText(anato_HomeFragment.list.get(anato_HomeFragment.pos).bangla);
            anato_Share.setPreferenceString(anato_Details.this, "desc",
                    anato_HomeFragment.list.get(anato_HomeFragment.pos).bangla);
        } else {
            title.setText(anato_Share.getPreferenceString(anato_Details.this,
                    "title", ""));
            english.setText(anato_Share.getPreferenceString(
                    anato_Details.this, "desc", ""));
        }

        // Today's date in yyyy-MM-dd form; a stored task date must equal this string exactly to be
        // selected in getData.
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        getData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // getData runs before the check below, so anato_Utility.task reflects today's row for this
        // package. setDownloadLogic then relies on task, which getData sets to the same object.
        getData();
        // Reloads the installed-app baseline from preferences, defaulting to 0.
        anato_Share.number_install_app = anato_Share.getPreferenceInterger(anato_Details.this, "install_app", 0);
        if (anato_Share.timer != null) {
            anato_Share.timer.cancel();
        }
        if (anato_Share.isNetworkAvailable(anato_Details.this)) {
            if (anato_Utility.task != null) {
                setDownloadLogic();
            } else {
                anato_Share.getPreferenceInterger(anato_Details.this, "click_count", 0);
                int click_count = anato_Share.click_count;
            }
        }

    }

    @Override
    public void onPause() {
        // Pause cancels only countDownTimer and countDownTimer1 and clears impression. The other
        // timers are cancelled on Home and Back.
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

    public void getData() {
        // The cursor may be null or empty. Either way the lists end up empty, no position is found
        // and anato_Utility.task becomes null.
        cursor = anato_Utility.getMyTaskList(anato_Details.this);
        dates.clear();
        list.clear();
        myTasks.clear();
        System.out.println("Task Testing==Task Created" + date);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                System.out.println("Task Testing==Task Created");
                do {
                    // This local date shadows the field, so the field keeps its old value until it
                    // is recomputed after the loop.
                    String date = cursor.getString(cursor
                            .getColumnIndex(anato_Utility.TASK_DATE));
                    dates.add(date);
                    System.out.println("Task Testing==Task Created" + date);
                    list.add(cursor.getString(cursor
                            .getColumnIndex(anato_Utility.PACKAGE_NAME)));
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
        // The task chosen is the first row with both today's date and this package.
        int position = -1;
        for (int i = 0; i < list.size() && position < 0; i++) {
            if (date.equals(dates.get(i)) && getPackageName().equals(list.get(i))) position = i;
        }
        if (position >= 0) {
            System.out.println("Task Position==" + position);
            anato_Utility.task = myTasks.get(position);
            task = anato_Utility.task;
        } else {
            // Cleared so onResume skips setDownloadLogic when no row matches. The task field keeps
            // its previous value.
            anato_Utility.task = null;
        }
    }

    public void setDownloadLogic() {
        // Counts every installed application. A count above the stored baseline is treated as a
        // new install.
        int number = getPackageManager().getInstalledApplications(
                PackageManager.GET_META_DATA).size();
        System.out.println("number_install_app when onresume=======" + number);
        System.out
                .println(" number_install_app when onresume download_count======="
                        + anato_Utility.remain(
                        task.getTotal_download(),
                        task.getRemain_download()));
        System.out
                .println(" number_install_app when onresume number_install_app======="
                        + anato_Share.number_install_app);
        // A zero baseline means none was stored, so the current count becomes the baseline and no
        // install is counted on this pass.
        if (anato_Share.number_install_app == 0) {
            anato_Share.number_install_app = number;
            anato_Share.setPreferenceInterger(anato_Details.this, "install_app", anato_Share.number_install_app);
        }
        if (anato_Share.number_install_app < number) {

            int download_count = anato_Utility
                    .remain(task.getTotal_download(),
                            task.getRemain_download());
            System.out
                    .println(" number_install_app when onresume download_count======="
                            + download_count);

            // The task's stored value plus one: for example "3" becomes 4, written back as "4". It
            // is written only when anato_Utility.remain gives a positive count.
            int remain_download = Integer.parseInt(task.getRemain_download()) + 1;

            if (download_count > 0) {

                anato_Utility.updateTask(anato_Details.this,
                        anato_Utility.REMAIN_DOWNLOAD, "" + (remain_download),
                        task.getId());

            }
            // The baseline moves to the new count whether or not the task was updated, so the same
            // installs are not counted again.
            anato_Share.number_install_app = number;
            anato_Share.setPreferenceInterger(anato_Details.this,
                    "install_app",
                    anato_Share.number_install_app);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar Home action cancels the shared timer and three local timers, then closes
            // this screen.
            case android.R.id.home:
                impression = false;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (anato_Share.timer != null) {
                    anato_Share.timer.cancel();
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
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // Back cancels the timers, then starts anato_HomeActivity and finishes this screen.
        nineFb = true;
        impression = false;
        if (anato_Share.timer != null) {
            anato_Share.timer.cancel();
        }
        if (downtimer != null) {
            downtimer.cancel();
        }
        if (downTimer != null) {
            downTimer.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onBackPressed();
        startActivity(new Intent(this, anato_HomeActivity.class));
        finish();
    }


}
