/*
 * Shows a full-screen screen that passes a layout slot and ad id constants to AppManage for a
 * small native ad, loads an interstitial, and fills a three-column grid with app entries. Pressing
 * back shows the interstitial and, in its callback, opens S_ThankYouActivity.
 */
package com.mirefen.dictionary.englishdictionary.Tokandata.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.Tokandata.Adapter.AppList_Adapter_splash1;
import com.mirefen.dictionary.englishdictionary.Tokandata.Adapter.Common;
import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.MoreApp_Data;

import java.util.List;

public class Back_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AppManage.getInstance(this).showNativeSmall(findViewById(R.id.relative), AppManage.ADMOB_N1,"");
        AppManage.getInstance(this).loadInterstitialAd(this, AppManage.ADMOB_I1,AppManage.FACEBOOK_I1);

        initView();
    }

    private void initView() {
        RecyclerView rvStart = findViewById(R.id.rvStart);
        rvStart.setLayoutManager(new GridLayoutManager(this, 3));

        // This freshly fetched list is only logged; the grid itself is built from Common.moredata.
        List<MoreApp_Data> list = AppManage.getInstance(this).get_MoreAppData();

        // Common.moredata is filled by StartActivity, which opens this screen.
        if (Common.moredata.size() != 0) {
            // The grid gets an adapter only when both Common.moredata and list are non-empty; each
            // pass sets a new adapter on the same grid, so the last one stays.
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
        // super.onBackPressed runs first, then the interstitial is requested; S_ThankYouActivity
        // starts from its callback, not directly.
        super.onBackPressed();
        AppManage.getInstance(this).showInterstitialAd(this, new AppManage.MyCallback() {
            @Override
            public void callbackCall() {
                startActivity(new Intent(Back_Activity.this,S_ThankYouActivity.class));
            }
        });
    }
}
