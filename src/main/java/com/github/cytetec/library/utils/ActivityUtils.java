/*
 * Starts an activity by class from any context, with no extras.
 */
package com.github.cytetec.library.utils;

import android.content.Context;
import android.content.Intent;

public class ActivityUtils {

    public static void startActivity(Context context, Class<?> clazz) {
        context.startActivity(new Intent(context, clazz));
    }
}
