/*
 * Keeps the logged-in user and the last position in static fields, backed by SharePreferenceUtil
 * under the USERINFO and POSITIONINFO keys. Saving writes both the field and storage. Reads return
 * the field and reload from storage only when it is null, so the state comes back after a process
 * restart for as long as storage holds it.
 */
package com.example.administrator.huaxinsiproject.login;

import android.util.Log;

import com.example.administrator.huaxinsiproject.contanst.Contansts;
import com.example.administrator.huaxinsiproject.location.PositionEntity;
import com.example.administrator.huaxinsiproject.mvp.bean.LoginBean;
import com.example.administrator.huaxinsiproject.utils.SharePreferenceUtil;

public class UserController {
    /**
     * Public, so assigning to it directly changes the cached user without writing storage.
     */
    public static LoginBean mUserInfo;
    private static PositionEntity mPositionEntity;

    public static void saveLoginInfo(LoginBean userInfo) {
        mUserInfo = userInfo;
        SharePreferenceUtil.setObject(Contansts.USERINFO, userInfo);
        // Calls toString on the argument, so a null userInfo throws here after the field and
        // storage are already set; clearLoginInfo is the way to log out.
        Log.e("保存登录信息：",userInfo.toString());
    }

    public static void clearLoginInfo() {
        mUserInfo = null;
        SharePreferenceUtil.setObject(Contansts.USERINFO, null);
    }

    /**
     * Besides answering, this loads the stored user into mUserInfo, so a later getCurrentUserInfo
     * needs no second read.
     */
    public static boolean isLogin() {
        if (mUserInfo != null)
            return true;
        else {
            mUserInfo = SharePreferenceUtil.getObject(Contansts.USERINFO, LoginBean.class);
            return mUserInfo != null;
        }
    }

    public static LoginBean getCurrentUserInfo() {
        if (mUserInfo != null)
            return mUserInfo;
        else {
            mUserInfo = SharePreferenceUtil.getObject(Contansts.USERINFO, LoginBean.class);
            if (mUserInfo != null)
                return mUserInfo;
            else
                return null;
        }
    }

    public static PositionEntity getPositionEntity() {
        if (mPositionEntity != null) {
            return mPositionEntity;
        } else {
            mPositionEntity = SharePreferenceUtil.getObject(Contansts.POSITIONINFO, PositionEntity.class);
            if (mPositionEntity != null)
                return mPositionEntity;
            else
                return null;
        }
    }

    public static void savePositionInfo(PositionEntity positionEntity) {
        mPositionEntity = positionEntity;
        SharePreferenceUtil.setObject(Contansts.POSITIONINFO, positionEntity);
    }

}
