/*
 * Shows the definition of the word selected in Fic_HomeFragment, reading the shared static list at
 * the shared position. It saves the title and the text to preferences, and uses those saved values
 * when the list is empty. On each resume it reloads the task rows from Fic_Utility and puts
 * today's task for this package into the static Fic_Utility.task. When the network is available
 * and such a task exists, it credits one download to the task if more apps are installed than the
 * stored count. Static timers shared with other screens are cancelled as the screen pauses or is
 * left.
 */
package com.mirefen.dictionary.englishdictionary.Extra.Finance;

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

public class Fic_Details extends AppCompatActivity
{
    boolean active = true;
    public static CountDownTimer countDownTimer;

    public static CountDownTimer countDownTimer1;

    public static CountDownTimer downTimer;
    public static CountDownTimer downtimer;
    TextView bangla, english, title;
    Cursor cursor;
    /**
     * Parallel lists filled by getData, one entry per task row in cursor order: the row's date,
     * its package name and the parsed task all sit at the same index.
     */
    ArrayList<String> dates = new ArrayList<String>();

    ArrayList<String> list = new ArrayList<String>();
    ArrayList<Fic_MyTask> myTasks = new ArrayList<Fic_MyTask>();
    Fic_MyTask task;
    String date;
    /**
     * Static, so this flag is shared by every instance; it is cleared whenever the screen pauses,
     * is destroyed or is left through home or back.
     */
    public static boolean impression = true;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fic_activity_main);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AppManage.getInstance(Fic_Details.this).loadInterstitialAd(Fic_Details.this, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);

        bangla = findViewById(R.id.bangla);
        english = findViewById(R.id.english);
        bangla.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));
        // The bangla view stays hidden, and the definition is shown through the english view,
        // which gets the same text.
        bangla.setVisibility(View.GONE);
        title = findViewById(R.id.title);

        // When the list is empty, the screen falls back to the title and definition saved under
        // "title" and "desc" on an earlier visit, or to empty strings if none were saved.
        if(Fic_HomeFragment.list.size() > 0)
        {
                title.setText(Fic_HomeFragment.list.get(Fic_HomeFragment.pos).english);
                Fic_Share.setPreferenceString(Fic_Details.this, "title", Fic_HomeFragment.list.get(Fic_HomeFragment.pos).english);
                bangla.setText(Fic_HomeFragment.list.get(Fic_HomeFragment.pos).bangla);
                english.setText(Fic_HomeFragment.list.get(Fic_HomeFragment.pos).bangla);
                Fic_Share.setPreferenceString(Fic_Details.this, "desc", Fic_HomeFragment.list.get(Fic_HomeFragment.pos).bangla);
        }
        else
        {
                title.setText(Fic_Share.getPreferenceString(Fic_Details.this, "title", ""));
                english.setText(Fic_Share.getPreferenceString(Fic_Details.this, "desc", ""));
        }

        // Day key in year-month-day form, compared as a string with each task row's date in
        // getData.
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        getData();
    }
    

    @Override
    public void onResume()
    {
        super.onResume();

        // Refreshes Fic_Utility.task before it is tested below, so a task row that changed while
        // the screen was away is picked up.
        getData();
        // Reloads the baseline app count saved by this screen or the home screen; setDownloadLogic
        // compares the live count against it.
        Fic_Share.number_install_app = Fic_Share.getPreferenceInterger(Fic_Details.this, "install_app", 0);
        if (Fic_Share.timer != null)
        {
            Fic_Share.timer.cancel();
        }
        if (Fic_Share.isNetworkAvailable(this))
        {
            // setDownloadLogic dereferences task, which getData sets together with
            // Fic_Utility.task, so this null test guards it.
            if (Fic_Utility.task != null)
            {
                setDownloadLogic();

            }
            else
            {
            	int click_count= Fic_Share.getPreferenceInterger(Fic_Details.this, "click_count", 0);
                int primary_click_limit =  Fic_Share.click_count;
                if(click_count < primary_click_limit)
                {
                }
            }
        }


    }
    
    @Override
    public void onPause()
    {
        // Only these two timers are cancelled on pause. The shared timer and the two download
        // timers are cancelled on the home and back paths.
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
        }
        if (countDownTimer1 != null)
        {
            countDownTimer1.cancel();
        }
        impression = false;
        super.onPause();
        System.out.println("===========onPause");
    }

    @Override
    public void onDestroy()
    {
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
        }

        if (countDownTimer1 != null)
        {
            countDownTimer1.cancel();
        }

        impression = false;

        super.onDestroy();
        System.out.println("===========onDestroy");
    }
    
    /**
     * The task taken is the first row with both today's date and this package, and
     * Fic_Utility.task is null otherwise.
     */
    public void getData()
    {
        cursor = Fic_Utility.getMyTaskList(Fic_Details.this);
        dates.clear();
        list.clear();
        myTasks.clear();

        System.out.println("Task Testing==Task Created" + date);
        if (cursor != null)
        {
            if (cursor.moveToFirst())
            {
                System.out.println("Task Testing==Task Created");
                do
                {
                    String task_date = cursor.getString(cursor.getColumnIndex(Fic_Utility.TASK_DATE));
                    dates.add(task_date);
                    System.out.println("Task Testing==Task Created" + task_date);
                    list.add(cursor.getString(cursor.getColumnIndex(Fic_Utility.PACKAGE_NAME)));
                    myTasks.add(new Fic_MyTask(cursor));
                }
                while (cursor.moveToNext());
            }
            else
            {
                System.out.println("Task Testing==Task not Created");
                System.out.println("app install== task not create 111");
            }
            // Closed once every row has been copied into the lists, so the lists hold no link to
            // the cursor.
            cursor.close();
        }
        else
        {
            System.out.println("app install== task not create");
        }

        // Recomputed so that a screen left open past midnight is matched against the current day
        // rather than the day onCreate saw.
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int p = -1;
        // The loop stops at the first match because its condition needs p < 0. For example, rows
        // (yesterday, this package), (today, other package), (today, this package) give p = 2.
        for (int i = 0; i < list.size() && p < 0; i++)
        {
            if (date.equals(dates.get(i)) && getPackageName().equals(list.get(i))) p = i;
        }
        if (p >= 0)
        {
            // The index is valid in myTasks because all three lists are filled together, one
            // entry per row.
            System.out.println("Task Position==" + p);
            Fic_Utility.task = myTasks.get(p);
            task = Fic_Utility.task;
        }
        else
        {
            // Clearing the shared task makes onResume skip setDownloadLogic.
            Fic_Utility.task = null;
            
        }
        
    }

    public void setDownloadLogic()
    {

        // Counts every installed application, and any rise above the stored baseline is taken as
        // an install made for the task.
        int number_install_app = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).size();
        System.out.println("number_install_app when onresume=======" + number_install_app);
        System.out.println(" number_install_app when onresume download_count=======" + Fic_Utility.remain(task.getTotal_download(), task.getRemain_download()));
        System.out.println(" number_install_app when onresume number_install_app=======" + Fic_Share.number_install_app);
        // A zero baseline means none was saved yet, so the current count becomes the baseline and
        // the check below finds no rise.
        if(Fic_Share.number_install_app == 0)
        {
            Fic_Share.number_install_app = number_install_app;
            Fic_Share.setPreferenceInterger(Fic_Details.this, "install_app", Fic_Share.number_install_app);
        }
                
        // Example: the baseline is 120 and 121 apps are installed now. If remain() gives a
        // positive count, the stored remain "3" is written back as "4". Integer.parseInt throws
        // NumberFormatException if the stored remain is not a whole number.
        if (Fic_Share.number_install_app < number_install_app)
        {
            int download_count = Fic_Utility.remain(task.getTotal_download(), task.getRemain_download());

            System.out.println(" number_install_app when onresume download_count=======" + download_count);
            int remain_download = Integer.parseInt(task.getRemain_download()) + 1;

            if (download_count > 0)
            {
                Fic_Utility.updateTask(Fic_Details.this, Fic_Utility.REMAIN_DOWNLOAD, remain_download + "", task.getId());
            }
            // The baseline is updated even when no credit is given, so each rise in the count is
            // handled at most once.
            Fic_Share.number_install_app = number_install_app;
            Fic_Share.setPreferenceInterger(Fic_Details.this, "install_app", Fic_Share.number_install_app);
            
            
        }

    }

   
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The Up button clears the impression flag, cancels the timers this screen may have
            // running and closes the screen without requesting the interstitial.
            case android.R.id.home:
                
                impression = false;
                
                if (countDownTimer != null)
                {   
                    countDownTimer.cancel();
                }
                if (Fic_Share.timer != null)
                {   
                    Fic_Share.timer.cancel();
                }
                
                if (downtimer != null)
                {
                    downtimer.cancel();
                }
                if (downTimer != null)
                {
                    downTimer.cancel();
                }
              
                finish();

                    return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed()
    {
        // The default back handling runs before the interstitial is requested, and the callback
        // then cancels the timers and opens Fic_HomeActivity.
        super.onBackPressed();
        AppManage.getInstance(Fic_Details.this).showInterstitialAd(Fic_Details.this, new AppManage.MyCallback()
        {
            @Override
            public void callbackCall()
            {

                impression = false;
                if (Fic_Share.timer != null)
                {
                    Fic_Share.timer.cancel();
                }
                if (downtimer != null)
                {
                    downtimer.cancel();
                }
                if (downTimer != null)
                {
                    downTimer.cancel();
                }
                if (countDownTimer != null)
                {
                    countDownTimer.cancel();
                }

                Intent intent = new Intent(Fic_Details.this, Fic_HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
