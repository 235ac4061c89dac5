/*
 * Eases an animation as a damped cosine, 1 - e^(-t/amplitude)·cos(frequency·t). At t=0 it gives 0,
 * then swings past 1 and settles toward 1. A larger amplitude makes the wobble fade more slowly.
 */
package com.mirefen.dictionary.englishdictionary.Extra.puzzle.puzzl;

import android.view.animation.Interpolator;

public class ButtonBounceInterpolator implements Interpolator {

    double mAmplitude = 1;
    double mFrequency = 10;

    public ButtonBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) *
                Math.cos(mFrequency * time) + 1);
    }
}
