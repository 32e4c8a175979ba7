package com.yalantis.ucrop.util;

import android.os.SystemClock;

/** Stands in for uCrop's Utils (com.yalantis.ucrop.util): only the double-tap guard the app calls. */
public final class Utils {
    private static final long INTERVAL_MS = 800;
    private static long lastClick = -INTERVAL_MS;

    /** True for a tap that comes later than the previous accepted one, but within INTERVAL_MS of it. */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.uptimeMillis();
        if (now > lastClick && now - lastClick < INTERVAL_MS) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
