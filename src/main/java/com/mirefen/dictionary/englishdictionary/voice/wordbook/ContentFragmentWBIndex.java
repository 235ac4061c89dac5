/*
 * Shows a full-screen grid of thirteen category tiles, each opening its own details screen.
 * onCreate looks up every tile and gives it a click listener that first asks AppManage to show an
 * interstitial ad. The next screen is started only inside the callback handed to AppManage, so
 * navigation happens when AppManage invokes callbackCall. Tile 1 opens CategoryWBDetailsActivity;
 * tile k for k from 2 to 13 opens CategoryWBDetailsActivity with suffix k − 1, so tile 5 opens
 * CategoryWBDetailsActivity4. Pressing back ends this screen and starts HomeActivity.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.activity.HomeActivity;
import com.pesonal.adsdk.AppManage;

public class ContentFragmentWBIndex extends AppCompatActivity {
    /**
     * One field per tile in the fragment_wb_index1 layout; each is assigned once in onCreate and
     * only used there to attach its click listener.
     */
    LinearLayout android_custom_gridview_layout1, android_custom_gridview_layout2, android_custom_gridview_layout3, android_custom_gridview_layout4, android_custom_gridview_layout5, android_custom_gridview_layout6, android_custom_gridview_layout7, android_custom_gridview_layout8, android_custom_gridview_layout9, android_custom_gridview_layout10, android_custom_gridview_layout11, android_custom_gridview_layout12,android_custom_gridview_layout13;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_wb_index1);
        // Hides the status bar so the grid fills the whole screen; set after setContentView on
        // this activity's window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // All thirteen lookups must succeed, since each result is dereferenced without a null
        // check when its listener is attached below.
        android_custom_gridview_layout1 = findViewById(R.id.android_custom_gridview_layout1);
        android_custom_gridview_layout2 = findViewById(R.id.android_custom_gridview_layout2);
        android_custom_gridview_layout3 = findViewById(R.id.android_custom_gridview_layout3);
        android_custom_gridview_layout4 = findViewById(R.id.android_custom_gridview_layout4);
        android_custom_gridview_layout5 = findViewById(R.id.android_custom_gridview_layout5);
        android_custom_gridview_layout6 = findViewById(R.id.android_custom_gridview_layout6);
        android_custom_gridview_layout7 = findViewById(R.id.android_custom_gridview_layout7);
        android_custom_gridview_layout8 = findViewById(R.id.android_custom_gridview_layout8);
        android_custom_gridview_layout9 = findViewById(R.id.android_custom_gridview_layout9);
        android_custom_gridview_layout10 = findViewById(R.id.android_custom_gridview_layout10);
        android_custom_gridview_layout11 = findViewById(R.id.android_custom_gridview_layout11);
        android_custom_gridview_layout12 = findViewById(R.id.android_custom_gridview_layout12);
        android_custom_gridview_layout13 = findViewById(R.id.android_custom_gridview_layout13);
        // Tile 1 is the only tile whose target class has no numeric suffix.
        android_custom_gridview_layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad request receives this activity and a callback; nothing below runs until
                // AppManage calls callbackCall, so the tap itself starts no screen.
                AppManage.getInstance(ContentFragmentWBIndex.this).showInterstitialAd(ContentFragmentWBIndex.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {

                        // The new screen is started on top of this one; this activity is not
                        // finished here.
                        Intent intent = new Intent(ContentFragmentWBIndex.this, CategoryWBDetailsActivity.class);
                        startActivity(intent);
                    }
                });

            }
        });
        // Tile 2 opens the details screen with suffix 1, the first of the offset-by-one pairs.
        android_custom_gridview_layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same ad-then-navigate pattern as tile 1; only the target class differs.
                AppManage.getInstance(ContentFragmentWBIndex.this).showInterstitialAd(ContentFragmentWBIndex.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {

                        Intent intent = new Intent(ContentFragmentWBIndex.this, CategoryWBDetailsActivity1.class);
                        startActivity(intent);
                    }
                });
            }
        });
        // Tile 3 leads to CategoryWBDetailsActivity2, following the rule that the suffix is the
        // tile number minus one.
        android_custom_gridview_layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppManage.getInstance(ContentFragmentWBIndex.this).showInterstitialAd(ContentFragmentWBIndex.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {

                        Intent intent = new Intent(ContentFragmentWBIndex.this, CategoryWBDetailsActivity2.class);
                        startActivity(intent);
                    }
                });
            }
        });
        // Tile 4 leads to CategoryWBDetailsActivity3.
        android_custom_gridview_layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppManage.getInstance(ContentFragmentWBIndex.this).showInterstitialAd(ContentFragmentWBIndex.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {

                        Intent intent = new Intent(ContentFragmentWBIndex.this, CategoryWBDetailsActivity3.class);
                        startActivity(intent);
                    }
                });
            }
        });
        // Tile 5 leads to CategoryWBDetailsActivity4.
        android_custom_gridview_layout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppManage.getInstance(ContentFragmentWBIndex.this).showInterstitialAd(ContentFragmentWBIndex.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {

                        Intent intent = new Intent(ContentFragmentWBIndex.this, CategoryWBDetailsActivity4.class);
                        startActivity(intent);
                    }
                });
            }
        });
        // Tile 6 leads to CategoryWBDetailsActivity5.
        android_custom_gridview_layout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppManage.getInstance(ContentFragmentWBIndex.this).showInterstitialAd(ContentFragmentWBIndex.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {

                        Intent intent = new Intent(ContentFragmentWBIndex.this, CategoryWBDetailsActivity5.class);
                        startActivity(intent);
                    }
                });
            }
        });
        // Tile 7 leads to CategoryWBDetailsActivity6.
        android_custom_gridview_layout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppManage.getInstance(ContentFragmentWBIndex.this).showInterstitialAd(ContentFragmentWBIndex.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {

                        Intent intent = new Intent(ContentFragmentWBIndex.this, CategoryWBDetailsActivity6.class);
                        startActivity(intent);
                    }
                });
            }
        });
        // Tile 8 leads to CategoryWBDetailsActivity7.
        android_custom_gridview_layout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppManage.getInstance(ContentFragmentWBIndex.this).showInterstitialAd(ContentFragmentWBIndex.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {

                        Intent intent = new Intent(ContentFragmentWBIndex.this, CategoryWBDetailsActivity7.class);
                        startActivity(intent);
                    }
                });
            }
        });
        // Tile 9 leads to CategoryWBDetailsActivity8.
        android_custom_gridview_layout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppManage.getInstance(ContentFragmentWBIndex.this).showInterstitialAd(ContentFragmentWBIndex.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {

                        Intent intent = new Intent(ContentFragmentWBIndex.this, CategoryWBDetailsActivity8.class);
                        startActivity(intent);
                    }
                });
            }
        });
        // Tile 10 leads to CategoryWBDetailsActivity9.
        android_custom_gridview_layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppManage.getInstance(ContentFragmentWBIndex.this).showInterstitialAd(ContentFragmentWBIndex.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {

                        Intent intent = new Intent(ContentFragmentWBIndex.this, CategoryWBDetailsActivity9.class);
                        startActivity(intent);
                    }
                });
            }
        });
        // Tile 11 leads to CategoryWBDetailsActivity10.
        android_custom_gridview_layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppManage.getInstance(ContentFragmentWBIndex.this).showInterstitialAd(ContentFragmentWBIndex.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {

                        Intent intent = new Intent(ContentFragmentWBIndex.this, CategoryWBDetailsActivity10.class);
                        startActivity(intent);
                    }
                });
            }
        });
        // Tile 12 leads to CategoryWBDetailsActivity11.
        android_custom_gridview_layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppManage.getInstance(ContentFragmentWBIndex.this).showInterstitialAd(ContentFragmentWBIndex.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {

                        Intent intent = new Intent(ContentFragmentWBIndex.this, CategoryWBDetailsActivity11.class);
                        startActivity(intent);
                    }
                });
            }
        });
        // Tile 13, the last, leads to CategoryWBDetailsActivity12; adding a tile means adding a
        // field, a lookup and a listener like these.
        android_custom_gridview_layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppManage.getInstance(ContentFragmentWBIndex.this).showInterstitialAd(ContentFragmentWBIndex.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {

                        Intent intent = new Intent(ContentFragmentWBIndex.this, CategoryWBDetailsActivity12.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /** Home closed itself when it opened this screen, so back starts it again. */
    @Override
    public void onBackPressed() {
        // The default back handling runs first and ends this screen; only then is the new Home
        // screen started.
        super.onBackPressed();
        startActivity(new Intent(this, HomeActivity.class));
    }
}
