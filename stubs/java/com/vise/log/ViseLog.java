package com.vise.log;

import android.util.Log;

/** Stands in for ViseLog (com.vise.log): logs through android.util.Log under the tag "ViseLog". */
public final class ViseLog {
    private static final String TAG = "ViseLog";

    public static void d(String... parts) {
        Log.d(TAG, String.join("", parts));
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
