/*
 * Shows the meaning of the word picked in medi_HomeFragment and runs a per-day task check on each
 * resume. onCreate reads the entry at medi_HomeFragment.pos from the shared static list, or shows
 * the title and description saved in preferences when that list is empty. getData loads the task
 * table through medi_Utility, selects today's row for this package and publishes it in the static
 * medi_Utility.task. When the network is up and a task exists, setDownloadLogic compares the
 * installed-app count with the one stored in preferences and, when it has grown, advances the
 * task's remaining-download value. The static timers are shared with other screens and are
 * cancelled on pause, destroy, home and back.
 */
package com.mirefen.dictionary.englishdictionary.Extra.medical;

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

public class medi_Details extends AppCompatActivity {
    boolean enabled = true;
    TextView bangla;
    TextView english;
    TextView title;
    public static CountDownTimer countDownTimer1;
    public static CountDownTimer countDownTimer = null;
    public static CountDownTimer downTimer = null;
    public static CountDownTimer downtimer = null;
    public static boolean impression = true;
    medi_MyTask task;
    Cursor cursor = null;
    ArrayList<String> dates = new ArrayList<String>();
    ArrayList<String> list = new ArrayList<String>();
    ArrayList<medi_MyTask> myTasks = new ArrayList<medi_MyTask>();
    String date;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fic_activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        bangla = findViewById(R.id.bangla);
        english = findViewById(R.id.english);

        Typeface font = Typeface.createFromAsset(getAssets(), medi_HomeFragment.FONT);
        bangla.setTypeface(font);
        bangla.setVisibility(View.GONE);
        title = findViewById(R.id.title);

        // pos must be a valid index into the static list; only emptiness is checked here.
        if (medi_HomeFragment.list.size() > 0) {
            title.setText(medi_HomeFragment.list.get(medi_HomeFragment.pos).english);
            medi_Share.setPreferenceString(this,"title",medi_HomeFragment.list.get(medi_HomeFragment.pos).english);

      bangla.setText(medi_HomeFragment.list.get(medi_HomeFragment.pos).bangla);
            english.setText(medi_HomeFragment.list.get(medi_HomeFragment.pos).bangla);
            // The saved title and desc are what the else branch shows when the activity opens with
            // an empty list.
            medi_Share.setPreferenceString(this,"desc",medi_HomeFragment.list.get(medi_HomeFragment.pos).bangla);
        } else {
            title.setText(medi_Share.getPreferenceString(this,"title",""));
            english.setText(medi_Share.getPreferenceString(this,"desc",""));
        }
        // Dates are compared as exact strings with the task table's date column, so this pattern
        // has to match the format stored there.
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        getData();

    }

    @Override
    public void onResume() {
        super.onResume();
        getData();

        // The stored count must be loaded before setDownloadLogic compares against it.
        medi_Share.number_install_app = medi_Share.getPreferenceInterger(this, "install_app", 0);

        if (medi_Share.timer != null)
            medi_Share.timer.cancel();

        if (medi_Share.isNetworkAvailable(this)) {
            if (medi_Utility.task != null) {
                // getData has just run, so a non-null medi_Utility.task means the field task holds
                // the same row, which setDownloadLogic dereferences.
                setDownloadLogic();

            } else {

                medi_Share.getPreferenceInterger(this, "click_count", 0);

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

    public void getData() {
        cursor = medi_Utility.getMyTaskList(this);

        // Clearing first keeps repeated calls from onCreate and onResume from stacking rows. The
        // three lists stay index-aligned, with one entry per row.
        dates.clear();
        list.clear();
        myTasks.clear();

        System.out.println("Task Testing==Task Created" + date);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                System.out.println("Task Testing==Task Created");
                do {
                    // This local shadows the field date, which is recomputed after the loop.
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
        // Example: rows (today, other package), (today, this package), (today, this package) give
        // position 1, and the loop stops there.
        for (int i = 0; i < list.size() && position < 0; i++) {
            if (date.equals(dates.get(i)) && getPackageName().equals(list.get(i))) position = i;
        }
        if (position >= 0) {
            System.out.println("Task Position==" + position);
            medi_Utility.task = myTasks.get(position);
            task = medi_Utility.task;
        } else {
            // No match clears the shared task, so onResume skips setDownloadLogic.
            medi_Utility.task = null;
        }
    }



    public void setDownloadLogic() {
        int number_install_app  = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).size();

        System.out.println("number_install_app when onresume=======" + number_install_app);

        System.out.println(" number_install_app when onresume download_count======="+medi_Utility.remain(task.getTotal_download(), task.getRemain_download()));
        System.out.println(" number_install_app when onresume number_install_app======="+medi_Share.number_install_app);

        // Zero means no count was stored yet; seeding it with the current total keeps the first
        // check from counting every installed app.
        if(medi_Share.number_install_app ==0) {
            medi_Share.number_install_app = number_install_app;
            medi_Share.setPreferenceInterger(this, "install_app", medi_Share.number_install_app);
        }

        // Example: stored 80 and now 81 counts one install. After an uninstall to 80 and a new
        // install back to 81, nothing counts until the total exceeds the stored 81.
        if(medi_Share.number_install_app < number_install_app)
        {
            int download_count =  medi_Utility.remain(task.getTotal_download(), task.getRemain_download());
            System.out.println(" number_install_app when onresume download_count======="+download_count);

            // The remain value is parsed before the check below, so a non-numeric value throws
            // even when no update follows. A value of '3' is written back as '4'.
            int count_download = Integer.parseInt(task.getRemain_download()) + 1;

            if(download_count > 0) {
                medi_Utility.updateTask(this, medi_Utility.REMAIN_DOWNLOAD, count_download + "", task.getId());
            }

            // Storing the new total keeps the same install from being counted on the next resume.
            medi_Share.number_install_app = number_install_app;
            medi_Share.setPreferenceInterger(this, "install_app", medi_Share.number_install_app);


        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                impression = false;
                if (countDownTimer != null)
                    countDownTimer.cancel();

                if (medi_Share.timer != null)
                    medi_Share.timer.cancel();

                if (downtimer != null)
                    downtimer.cancel();

                if (downTimer != null)
                    downTimer.cancel();

                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // super.onBackPressed has already run, so the activity is normally finishing when the ad
        // is requested. The callback cancels the shared timers and opens medi_HomeActivity.
        AppManage.getInstance(this).showInterstitialAd(medi_Details.this, new AppManage.MyCallback() {
            @Override
            public void callbackCall() {
                impression = false;

                if (medi_Share.timer != null)
                    medi_Share.timer.cancel();

                if (downtimer != null)
                    downtimer.cancel();

                if (downTimer != null)
                    downTimer.cancel();

                if (countDownTimer != null)
                    countDownTimer.cancel();
                Intent i = new Intent(medi_Details.this, medi_HomeActivity.class);
                startActivity(i);
                finish();
            }
        });

    }
}
