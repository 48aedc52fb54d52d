/*
 * Holds two static counters and an ad switch whose isEnabled always returns false.
 */
package com.mivorio.dev316284.app303238;

public final class AdFlags {

    public static int requestCount = 0;

    public static int adCount = 0;

    public static boolean isEnabled() {
        return false;
    }

}
