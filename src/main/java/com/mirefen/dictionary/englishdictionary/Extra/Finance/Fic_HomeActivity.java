/*
 * Home screen of the financial dictionary, hosting Fic_HomeFragment. On creation it resets the
 * daily click count when the saved day differs from today, and records the number of installed
 * apps as the baseline for install counting. On each resume it reloads that baseline and today's
 * task for this package, in the same way as Fic_Details. It then credits a download to the task
 * when more apps are installed than the baseline. Back leaves this screen for the voice
 * HomeActivity.
 */
package com.mirefen.dictionary.englishdictionary.Extra.Finance;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.activity.HomeActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Fic_HomeActivity extends AppCompatActivity{

    Fragment fragment;
    CountDownTimer countDownTimer;

    String date;
    /**
     * Parallel lists rebuilt by getData, one entry per task row, with the date, package name and
     * parsed task at the same index.
     */
    ArrayList<String> dates = new ArrayList<String>();

    ArrayList<String> list = new ArrayList<String>();
    ArrayList<Fic_MyTask> myTasks = new ArrayList<Fic_MyTask>();
    Fic_MyTask task;
    Cursor cursor;
    boolean impression = true;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fic_activity_home);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        TextView title = findViewById(R.id.title);
        title.setText("Financial Dictionary");


        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The default "0" never equals a day string, so the first launch always takes the reset
        // branch below.
        String savedDate = Fic_Share.getPreferenceString(Fic_HomeActivity.this, "date", "0");
        System.out.println("Task Testing==" + savedDate);


        // The baseline is taken fresh on every creation, so apps installed before the screen
        // opened are not counted toward a task.
        Fic_Share.number_install_app = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).size();
        Fic_Share.setPreferenceInterger(Fic_HomeActivity.this, "install_app", Fic_Share.number_install_app);


        // On a new day the date is stored and the click count is zeroed, so the count kept under
        // "click_count" covers a single day.
        if (!date.equals(savedDate))
        {
            Fic_Share.setPreferenceString(Fic_HomeActivity.this, "date", date);
            Fic_Share.setPreferenceInterger(Fic_HomeActivity.this, "click_count", 0);
            
        }


        fragment = new Fic_HomeFragment();
        if (fragment != null)
        {
            // replace removes any fragment already in content_frame, so a recreated activity shows
            // one home fragment.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.content_frame, fragment);
            ft.commit();
        }

        // Loads today's task. onResume, which the lifecycle calls next, runs getData again.
        getData();

    }

    @Override
    public void onPause()
    {
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
        }
        impression = false;
        
        // The shared timer is cancelled here as well as in onResume, so it does not run while this
        // screen is in the background.
        if (Fic_Share.timer != null)
        {
            Fic_Share.timer.cancel();
        }
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
        }
        if (Fic_Share.timer != null)
        {
            Fic_Share.timer.cancel();
        }
        impression = false;
        super.onDestroy();
        System.out.println("===========onDestroy");
    }

    public void setDownloadLogic()
    {

        int number_install_app = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).size();
        System.out.println(" number_install_app when onresume=======" + number_install_app);
        // Unlike Fic_Details there is no zero-baseline case, because onCreate always saves a count
        // first. Example: baseline 120, now 122, remain "3". If remain() is positive, "4" is
        // written, giving one credit however many apps were added, and the baseline becomes 122.
        if (Fic_Share.number_install_app < number_install_app)
        {
            
            int download_count = Fic_Utility.remain(task.getTotal_download(), task.getRemain_download());

            System.out.println(" number_install_app when onresume download_count=======" + download_count);

            if (download_count > 0)
            {
                int remain_download = Integer.parseInt(task.getRemain_download()) + 1;
                if (download_count > 0)
                {
                    Fic_Utility.updateTask(Fic_HomeActivity.this, Fic_Utility.REMAIN_DOWNLOAD, remain_download + "", task.getId());
                }
            }
            Fic_Share.number_install_app = number_install_app;
            Fic_Share.setPreferenceInterger(Fic_HomeActivity.this, "install_app", Fic_Share.number_install_app);
            
        }

    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the voice HomeActivity is started and this
        // one is finished.
        super.onBackPressed();
    
            Intent intent = new Intent(Fic_HomeActivity.this, HomeActivity.class);
            startActivity(intent);
            finish();
    }

    public void getData()
    {
        cursor = Fic_Utility.getMyTaskList(Fic_HomeActivity.this);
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
            cursor.close();
        }
        else
        {
            System.out.println("app install== task not create");
        }

        // Recomputed so a screen open across midnight matches the new day. The loop takes the
        // first row with today's date and this package's name.
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int p = -1;
        for (int i = 0; i < list.size() && p < 0; i++)
        {
            if (date.equals(dates.get(i)) && getPackageName().equals(list.get(i))) p = i;
        }
        if (p >= 0)
        {
            System.out.println("Task Position==" + p);
            Fic_Utility.task = myTasks.get(p);
            task = Fic_Utility.task;
        }
        else
        {
            // No match clears the shared task, so onResume does not call setDownloadLogic, which
            // needs a matched task.
            Fic_Utility.task = null;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        
        // Read before getData so that setDownloadLogic compares against the count last saved by
        // onCreate or by a credit on either screen.
        Fic_Share.number_install_app = Fic_Share.getPreferenceInterger(Fic_HomeActivity.this, "install_app", 0);
        getData();
        if (Fic_Share.timer != null)
        {
            Fic_Share.timer.cancel();
        }
        if (Fic_Utility.task != null)
        {
            setDownloadLogic();

        }
    }
}
