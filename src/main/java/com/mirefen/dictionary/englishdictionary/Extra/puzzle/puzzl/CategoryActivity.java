/*
 * Lists the puzzle categories and lets the player pick a game mode for the chosen one. Tapping a
 * category shows an interstitial. Its callback saves the name under "catName" and opens the mode
 * dialog. Choosing a mode saves "time_mode" and "escape_letters" through Settings and starts
 * GameActivity. Pressing back always goes to HomeActivity.
 */
package com.mirefen.dictionary.englishdictionary.Extra.puzzle.puzzl;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.activity.HomeActivity;
import com.pesonal.adsdk.AppManage;
import com.wang.avi.AVLoadingIndicatorView;

public class CategoryActivity extends BaseActivity {

    RecyclerView recyclerViewCategory;
    AVLoadingIndicatorView loading;
    private CategoryAdapter adapter;
    private Dialog modeDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calling BaseActivity first applies the saved locale before this layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        init();
        initModeDialog();


        // Preloads an interstitial for the category-tap flow, passing only the first ad id and an
        // empty string for the second.
        AppManage.getInstance(this).loadInterstitialAd(this, AppManage.ADMOB_I1, "");
        // This looks up a view inside modeDialog, so initModeDialog must already have run or
        // modeDialog would be null here.
        AppManage.getInstance(modeDialog.getContext()).showNativeSmall(modeDialog.findViewById(R.id.bannerad),AppManage.ADMOB_N1, "");


    }

    public void init() {
        loading = findViewById(R.id.loading);
        adapter = new CategoryAdapter(CategoryActivity.this);
        recyclerViewCategory = findViewById(R.id.recyclerViewCategory);
        recyclerViewCategory.setAdapter(adapter);
        adapter.setOnClickListner(new onClick() {
            @Override
            public void onClick(int pos, final String categoryName) {
                AppManage.getInstance(CategoryActivity.this).showInterstitialAd(CategoryActivity.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {
                        Settings.saveStringValue(CategoryActivity.this, "catName", categoryName);
                        // The check keeps a second callback from showing a dialog that is already
                        // open.
                        if (modeDialog != null && !modeDialog.isShowing()) {
                            modeDialog.show();
                        }
                    }
                });

            }
        });
    }

    public void initModeDialog() {
        View modeDialogView = getLayoutInflater().inflate(R.layout.dailog_mode, null);
        RelativeLayout timeattack = modeDialogView.findViewById(R.id.timeattack);
        RelativeLayout hiddenletter = modeDialogView.findViewById(R.id.hiddenletters);
        RelativeLayout classic = modeDialogView.findViewById(R.id.classic);
        hiddenletter.setOnClickListener(dialogClick);
        timeattack.setOnClickListener(dialogClick);
        classic.setOnClickListener(dialogClick);


        modeDialog = new Dialog(CategoryActivity.this);
        // requestFeature must come before setContentView on the dialog, or Android throws.
        modeDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        modeDialog.setContentView(modeDialogView);
        // The transparent window background lets the dialog layout's own shape show without the
        // default frame behind it.
        modeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(modeDialog.getWindow().getAttributes());


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        // The dialog takes four fifths of the screen width. For example, a 1080 px wide screen
        // gives 1080 - 216 = 864 px.
        layoutParams.width = width - (width / 5);
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        modeDialog.getWindow().setAttributes(layoutParams);
    }

    View.OnClickListener dialogClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A click from a view with none of the three ids saves nothing, and GameActivity still
            // starts with whatever mode was saved earlier.
            int id = view.getId();
            if (id == R.id.classic) {
                Settings.saveStringValue(CategoryActivity.this, "time_mode", "no_time_limit");
                Settings.saveBooleanValue(CategoryActivity.this, "escape_letters", false);
            } else if (id == R.id.hiddenletters) {
                Settings.saveStringValue(CategoryActivity.this, "time_mode", "missing_letter");
                Settings.saveBooleanValue(CategoryActivity.this, "escape_letters", true);
            } else if (id == R.id.timeattack) {
                Settings.saveStringValue(CategoryActivity.this, "time_mode", "time_limited");
                Settings.saveBooleanValue(CategoryActivity.this, "escape_letters", false);
            }

            startActivity(new Intent(CategoryActivity.this, GameActivity.class));
            modeDialog.dismiss();
        }
    };

    @Override
    public void onBackPressed() {
        // After the default back handling, HomeActivity is started explicitly. Back therefore
        // lands there no matter which screen opened this one.
        super.onBackPressed();
        startActivity(new Intent(CategoryActivity.this, HomeActivity.class));
        finish();
    }
}
