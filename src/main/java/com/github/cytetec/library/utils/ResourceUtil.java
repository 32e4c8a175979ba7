/*
 * Returns a string-array resource as a new ArrayList, which can grow or shrink, unlike the
 * fixed-size view from Arrays.asList.
 */
package com.github.cytetec.library.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResourceUtil {

    public static List<String> stringArrayToList(Context context, int arrayId) {
        return new ArrayList<>(Arrays.asList(context.getResources().getStringArray(arrayId)));
    }
}
