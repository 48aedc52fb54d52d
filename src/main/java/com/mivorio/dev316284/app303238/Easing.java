package com.mivorio.dev316284.app303238;

/**
 * Utility class for easing functions.
 */
public final class Easing {
    /**
     * Cubic ease-out.
     * @param currentTime	Time elapsed since the start of the tween; range= 0.. duration
     * @param distance 		Distance to travel
     * @param duration		Duration of the tween.
     * @return current tween value.
     */
    public final static float easeOutCubic(float currentTime, float distance, float duration) {
        // Maps t into -1..0. Example: halfway gives -0.5, so -0.125 + 1 = 0.875, which is 87.5% of
        // distance.
        currentTime = currentTime / duration - 1;
        return distance * ((currentTime * currentTime * currentTime) + 1);
    }
}
