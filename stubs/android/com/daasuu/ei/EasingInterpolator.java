/*
 * Stand-in for com.daasuu:EasingInterpolator, which ShineButton needs and no registry here serves:
 * the interpolator that ShineButton builds for its animations.
 */
package com.daasuu.ei;

import android.view.animation.Interpolator;

public class EasingInterpolator implements Interpolator {

    public EasingInterpolator(Ease ease) {
    }

    @Override
    public float getInterpolation(float input) {
        // QUART_OUT, the only curve there is: fast start, slow finish.
        float rest = 1f - input;
        return 1f - rest * rest * rest * rest;
    }
}
