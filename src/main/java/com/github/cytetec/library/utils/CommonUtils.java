/*
 * True for null or ""; a string of spaces counts as not empty.
 */
package com.github.cytetec.library.utils;

import android.text.TextUtils;

public class CommonUtils {

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }
}
