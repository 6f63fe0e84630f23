package com.allelia.bemtc.util;

import android.view.animation.Interpolator;

public class MyBounceInterpolator implements Interpolator{
    double mAmplitude = 1;
    double mFrequency = 10;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    // Damped cosine: 1 - e^(-t/amplitude) * cos(frequency * t)
    public float getInterpolation(float time) {
        // Worked example with amplitude 0.2 and frequency 20: at t=1, e^-5 is about 0.0067, so the
        // result stays within 0.01 of 1.
        // An amplitude of 0 divides by zero; the exponent becomes negative infinity for t>0,
        // giving exactly 1.
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) * Math.cos(mFrequency * time) + 1);
    }
}
