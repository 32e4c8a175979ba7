package com.github.cytetec.library.utils;

import android.content.Context;
import android.text.TextUtils;

import com.example.administrator.huaxinsiproject.utils.CheckUtil;

/**
 * Input checks: each returns true when the input passes and otherwise shows why in a toast.
 * The mobile and code checks are the app's CheckUtil ones.
 */
public class CheckUtils {

    public static boolean checkString(Context context, String value, String tip) {
        // Null or "" fails, but a whitespace-only value passes.
        if (TextUtils.isEmpty(value)) {
            ToastUtils.toast(context, tip);
            return false;
        }
        return true;
    }

    public static boolean checkMobile(Context context, String mobile) {
        return CheckUtil.checkMobile(context, mobile);
    }

    public static boolean checkCode(Context context, String code) {
        return CheckUtil.checkCode(context, code);
    }
}
