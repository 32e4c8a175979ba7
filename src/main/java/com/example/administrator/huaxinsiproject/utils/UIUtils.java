package com.example.administrator.huaxinsiproject.utils;

import com.example.administrator.huaxinsiproject.login.UserController;

public class UIUtils {

    /**
     * True when no user is logged in; false guarantees a current user.
     */
    public static boolean isUserNull() {
        return UserController.getCurrentUserInfo() == null;
    }
}
