/*
 * Final full-screen screen: it shows a banner and a large native ad through AppManage, wires exit,
 * rate and home icons, and fills a three-column app grid. It also stores the fetched app list in
 * Common.moredata, the shared static that Back_Activity reads.
 */
package com.mirefen.dictionary.englishdictionary.Tokandata.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.Tokandata.Adapter.AppList_Adapter_splash1;
import com.mirefen.dictionary.englishdictionary.Tokandata.Adapter.Common;
import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.MoreApp_Data;

import java.util.List;

public class S_ThankYouActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s__thank_you);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AppManage.getInstance(this).showBanner(findViewById(R.id.nativead), AppManage.ADMOB_B1,AppManage.FACEBOOK_B1);
        AppManage.getInstance(this).showNativeLarge(findViewById(R.id.relative), AppManage.ADMOB_N1,"");

        initView();
    }

    private void initView() {
        findViewById(R.id.ivExit).setOnClickListener(view ->
        {
            // Routes the exit icon through onBackPressed, so it closes the same activities as the
            // back key.
            onBackPressed();
        });

        findViewById(R.id.ivRate).setOnClickListener(view -> {
            // The market: scheme with this app's package name opens its store listing; when no app
            // handles it, startActivity throws ActivityNotFoundException and a toast is shown
            // instead.
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            try {
                startActivity(rateIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, R.string.home_no_store_app, Toast.LENGTH_SHORT).show();
            }
        });

        findViewById(R.id.ivHome).setOnClickListener(view -> {
            // Opens a new StartActivity without finishing this screen.
            startActivity(new Intent(this, StartActivity.class));
        });

        RecyclerView rvStart = findViewById(R.id.rvStart);
        rvStart.setLayoutManager(new GridLayoutManager(this, 3));
        List<MoreApp_Data> list = AppManage.getInstance(this).get_MoreAppData();
        // Overwrites the shared list before the size check, so Back_Activity later sees this same
        // list.
        Common.moredata = list;
        if (Common.moredata.size() != 0) {
            for (int i=0 ; i<list.size() ; i++){
                Log.e("mylog", "onCreate: "+  list.get(i).getApp_id() +"    "
                        + list.get(i).getApp_logo() + "    "
                        + list.get(i).getApp_name() + "    "
                        + list.get(i).getApp_packageName() + "     "
                        + list.get(i).getApp_status());
                rvStart.setAdapter(new AppList_Adapter_splash1(this, Common.moredata));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and every activity below it in the current task that
        // shares its affinity, instead of returning to the previous screen.
        finishAffinity();
    }
}
