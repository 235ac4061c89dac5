/*
 * Stand-in for the ad service's SDK (com.pesonal.adsdk), which is not served by any registry.
 * It shows no ads: an interstitial answers its callback at once, native and banner slots get a
 * plain placeholder, and the "more apps" list is read from more_apps.txt beside this file.
 */
package com.pesonal.adsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class AppManage {
    public static final String ADMOB_I1 = "admob_interstitial_1";
    public static final String ADMOB_N1 = "admob_native_1";
    public static final String ADMOB_B1 = "admob_banner_1";
    public static final String FACEBOOK_I1 = "facebook_interstitial_1";
    public static final String FACEBOOK_B1 = "facebook_banner_1";

    public interface MyCallback {
        void callbackCall();
    }

    private static AppManage instance;
    private final Context context;

    private AppManage(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AppManage getInstance(Context context) {
        if (instance == null) {
            instance = new AppManage(context);
        }
        return instance;
    }

    public void loadInterstitialAd(Context context, String admobId, String facebookId) {
    }

    /** No ad is shown: the callback runs at once. */
    public void showInterstitialAd(Context context, MyCallback callback) {
        callback.callbackCall();
    }

    public void showNativeSmall(ViewGroup container, String admobId, String facebookId) {
        showPlaceholder(container, 60);
    }

    public void showNativeLarge(ViewGroup container, String admobId, String facebookId) {
        showPlaceholder(container, 200);
    }

    public void showBanner(ViewGroup container, String admobId, String facebookId) {
        showPlaceholder(container, 50);
    }

    private void showPlaceholder(ViewGroup container, int heightDp) {
        TextView label = new TextView(container.getContext());
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.DKGRAY);
        label.setBackgroundColor(Color.LTGRAY);
        float density = container.getResources().getDisplayMetrics().density;
        container.removeAllViews();
        container.addView(label, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (heightDp * density)));
    }

    /** Other apps, one a line in more_apps.txt: id, name, package, logo URI, status (tab-separated). */
    public ArrayList<MoreApp_Data> get_MoreAppData() {
        ArrayList<MoreApp_Data> apps = new ArrayList<>();
        try (InputStream in = AppManage.class.getResourceAsStream("more_apps.txt")) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] f = line.split("\t");
                if (f.length == 5) {
                    apps.add(new MoreApp_Data(f[0], f[1], f[2], f[3], f[4]));
                }
            }
        } catch (IOException | NullPointerException e) {
            return apps;
        }
        return apps;
    }
}
