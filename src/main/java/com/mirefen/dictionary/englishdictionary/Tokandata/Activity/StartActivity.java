package com.mirefen.dictionary.englishdictionary.Tokandata.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.Tokandata.Adapter.AppList_Adapter_splash1;
import com.mirefen.dictionary.englishdictionary.Tokandata.Adapter.Common;
import com.mirefen.dictionary.englishdictionary.voice.activity.HomeActivity;
import com.pesonal.adsdk.AppManage;

/**
 * Screen between the launch screen and Home. It shows a native ad and the grid of other apps, and
 * keeps that list in Common.moredata for Back_Activity. Start opens Home after an interstitial;
 * back opens the exit flow (Back_Activity).
 */
public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AppManage.getInstance(this).loadInterstitialAd(this, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);
        AppManage.getInstance(this).showNativeSmall(findViewById(R.id.relative), AppManage.ADMOB_N1, "");

        initView();
    }

    private void initView() {
        findViewById(R.id.ivStart).setOnClickListener(view ->
                AppManage.getInstance(this).showInterstitialAd(this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {
                        // Home's back starts a new StartActivity, so this one closes here.
                        startActivity(new Intent(StartActivity.this, HomeActivity.class));
                        finish();
                    }
                }));

        RecyclerView rvStart = (RecyclerView) findViewById(R.id.rvStart);
        rvStart.setLayoutManager(new GridLayoutManager(this, 3));
        // Back_Activity reads this list, so it is filled before the exit flow can start.
        Common.moredata = AppManage.getInstance(this).get_MoreAppData();
        rvStart.setAdapter(new AppList_Adapter_splash1(this, Common.moredata));
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Back_Activity.class));
        finish();
    }
}
