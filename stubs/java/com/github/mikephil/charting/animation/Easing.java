package com.github.mikephil.charting.animation;

/**
 * Stand-in for MPAndroidChart's Easing (com.github.PhilJay:MPAndroidChart, not served here): easing curves for
 * chart animations.
 */
public class Easing {
    private Easing() {
    }

    /** Maps the animation's elapsed fraction to its progress. */
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction EaseInOutQuad = input -> input < 0.5f
            ? 2 * input * input : 1 - (-2 * input + 2) * (-2 * input + 2) / 2;
}
