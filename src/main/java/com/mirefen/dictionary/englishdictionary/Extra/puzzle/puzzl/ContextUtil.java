/*
 * Builds a Resources object whose locale comes from the saved language preference instead of the
 * device setting. It also plays a short scale animation on a view for button presses. The two
 * animations are meant to pair: buttonDown shrinks the view to 90% and leaves it there, and
 * buttonUp grows it from 90% back to full size.
 */
package com.mirefen.dictionary.englishdictionary.Extra.puzzle.puzzl;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.mirefen.dictionary.englishdictionary.R;

import java.util.Locale;

public class ContextUtil {
    public static Resources getCustomResources(Context context) {
        Resources res = context.getResources();
        AssetManager            assetManager = res.getAssets();
        DisplayMetrics          metrics      = res.getDisplayMetrics();
        // Copying the configuration leaves the context's shared Resources untouched, so only the
        // returned object sees the new locale.
        Configuration           config       = new Configuration(res.getConfiguration());
        // Falls back to "en" when no language has been saved.
        String lang = Settings.getStringValue(context, context.getResources().getString(R.string.pref_key_language), "en");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(new Locale(lang));
        } else
            config.locale = new Locale(lang);

        Resources result;

        // On API 17 and later the Resources come from a configuration context. Older versions
        // build one directly from the same assets and display metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            result = context.createConfigurationContext(config).getResources();
        }
        else {
            result = new Resources(assetManager, metrics, config);
        }
        return result;
    }
    public static void buttonDown(View view){
        ScaleAnimation btnScaleDown = new ScaleAnimation(1,.9f,1,.9f, Animation.RELATIVE_TO_SELF,.5f,Animation.RELATIVE_TO_SELF,.5f);
        btnScaleDown.setDuration(850);
        btnScaleDown.setInterpolator(new ButtonBounceInterpolator(0.2, 20));
        // Fill-after keeps the view at its final scale once the 850 ms run ends, so it stays
        // shrunk until buttonUp runs.
        btnScaleDown.setFillAfter(true);
        view.startAnimation(btnScaleDown);
    }
    public static void buttonUp(View view){
        ScaleAnimation btnScaleUp = new ScaleAnimation(.9f,1,.9f,1, Animation.RELATIVE_TO_SELF,.5f,Animation.RELATIVE_TO_SELF,.5f);
        btnScaleUp.setDuration(850);
        btnScaleUp.setInterpolator(new ButtonBounceInterpolator(0.2, 20));
        btnScaleUp.setFillAfter(true);
        view.startAnimation(btnScaleUp);

    }
}
