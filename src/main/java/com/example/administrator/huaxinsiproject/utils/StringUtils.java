package com.example.administrator.huaxinsiproject.utils;

public class StringUtils {

    public static boolean isEmpty(String s) {
        // Whitespace-only counts as empty here, unlike TextUtils.isEmpty.
        return s == null || s.trim().length() == 0;
    }

    /**
     * A mainland mobile number: 11 digits starting with 1[3-9].
     */
    public static boolean isPhoneNumber(String s) {
        // matches() needs the whole string: "13812345678" passes, but a leading +86 or spaces
        // fail.
        return s != null && s.matches("1[3-9]\\d{9}");
    }
}
