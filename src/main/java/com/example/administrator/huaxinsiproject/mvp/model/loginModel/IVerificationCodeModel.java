/*
 * Declares two login-flow requests: fetching a verification code for a phone number, and logging
 * in.
 */
package com.example.administrator.huaxinsiproject.mvp.model.loginModel;

import android.content.Context;

public interface IVerificationCodeModel {
    void getVerificationCode(Context context,String phoneNum,String opt);
    void doLogin(Context context,String opt,String code,String phoneNum);
}
