/*
 * Checks form input and shows a toast with the reason whenever a check fails, so callers only need
 * to test the boolean. Four of the checks return true for valid input; checkPasswordIsSame is the
 * exception and returns true when the check fails.
 */
package com.example.administrator.huaxinsiproject.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;

import com.github.cytetec.library.utils.ToastUtils;

public class CheckUtil {
    /**
     * 检验手机正确性
     */
    public static boolean checkMobile(Context context, String mobile) {
        boolean isCorrect = false;
        // Emptiness is tested before the format, so an empty number shows only the first message.
        if (StringUtils.isEmpty(mobile)) {
            ToastUtils.toast(context, "手机号码不能为空");
        } else if (!StringUtils.isPhoneNumber(mobile)) {
            ToastUtils.toast(context, "请输入正确的手机号码");
        } else {
            isCorrect = true;
        }
        return isCorrect;
    }

    /**
     * 校验密码
     */
    public static boolean checkPassword(Context context, String password){
        boolean isCorrect = false;
        if (StringUtils.isEmpty(password)) {
            ToastUtils.toast(context, "密码不能为空");
        } else if (password.length() < 6 || password.length() > 20) {
            ToastUtils.toast(context, "密码必须在6-20之间");
        } else {
            isCorrect = true;
        }
        return isCorrect;
    }

    /**
     * 校验验证码
     */
    public static boolean checkCode(Context context,String code){
        // Only presence is checked, not the content or length of the code.
        if (code == null || code.length() == 0) {
            ToastUtils.toast(context, "请先获取验证码");
            return false;
        }
        return true;
    }


    /**
     * 校验两次密码是否一致
     */
    public static boolean checkPasswordIsSame(Context context,String password,String passwordMore){
        // The result is inverted: true means an error (an empty input or a mismatch), and it is
        // false only when both values are non-empty and equal, for example "abc123" and "abc123".
        boolean passwordsNotMatchError = true;
        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(passwordMore)) {
            if (!password.equals(passwordMore)) {
                ToastUtils.toast(context, "两次的密码输入不一致");
            } else {
                passwordsNotMatchError = false;
            }
        } else {
            ToastUtils.toast(context, "密码不能为空");
        }
        return passwordsNotMatchError;
    }

    /**
     * 检验是否同意服务声明
     */
    public static boolean checkAgreeProtocol(Context context, CheckBox checkBox) {
        boolean isAgreed = false;
        // An unchecked box yields false and a toast; the box itself must be non-null.
        if (!checkBox.isChecked()) {
            ToastUtils.toast(context, "请勾选同意服务条款");
        } else {
            isAgreed = true;
        }
        return isAgreed;
    }




}
