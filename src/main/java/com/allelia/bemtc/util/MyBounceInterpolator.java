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
        double negatedTime = (double)(-time);
        // An amplitude of 0 divides by zero; the exponent becomes negative infinity for t>0,
        // giving exactly 1.
        double amplitude = this.mAmplitude;
        double time1 = -1.0D * Math.pow(Math.E, negatedTime / amplitude) * Math.cos(this.mFrequency * (double)time) + 1.0D;
        return (float)time1;
    }
}
