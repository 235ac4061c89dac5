package com.mirefen.dictionary.englishdictionary.voice.voicetransltor.utils;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import co.mobiwise.materialintro.animation.MaterialIntroListener;
import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.ShapeType;
import co.mobiwise.materialintro.view.MaterialIntroView;

/**
 * Shows a MaterialIntroView highlight over a single view. The context must be an AppCompatActivity
 * because it is cast to one.
 */
public class IntroView {
    private Context context;
    public IntroView(Context context) {
        this.context=context;
    }

    /***
     * Call this method where u want to add intro showcase
     */
    public void showIntro(View view, String text, String usageId, boolean dotAnimation, MaterialIntroListener listener) {
        // The dotAnimation flag turns the dot animation on or off, and the intro appears after a
        // 300 ms delay. usageId is what the library uses to remember intros that were already
        // shown.
        new MaterialIntroView.Builder((AppCompatActivity) context)
                .enableDotAnimation(dotAnimation)
                .enableIcon(false)
                .setFocusGravity(FocusGravity.CENTER)
                .setFocusType(Focus.MINIMUM)
                .setDelayMillis(300)
                .enableFadeAnimation(true)
                .performClick(true)
                .setInfoText(text)
                .setShape(ShapeType.RECTANGLE)
                .setTarget(view)
                .performClick(true)
                .setListener(listener)
                .setUsageId(usageId)
                .show();
    }
}
