package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stands in for ShareSDK's Platform, a third-party sign-in service. There is no WeChat client here, so an
 * action answers onError, unless a test has set testAccount: then that account goes to onComplete.
 */
public class Platform {
    /** ShareSDK's action code for showUser. */
    private static final int ACTION_USER_INFOR = 8;

    /** TEST HOOK, set only by a test: the account (openid, nickname, headimgurl) the next action hands over. */
    public static HashMap<String, Object> testAccount;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Nothing is stored for this stand-in to remove: it never signs in. */
    public void removeAccount(boolean removeCookie) {
    }

    /** Client sign-in or web sign-in: neither exists here. */
    public void SSOSetting(boolean disable) {
    }

    /**
     * Answers at once on the caller's thread; ShareSDK answers later, off the main thread.
     */
    public void showUser(String account) {
        HashMap<String, Object> res = testAccount;
        testAccount = null;
        if (res != null) {
            listener.onComplete(this, ACTION_USER_INFOR, res);
        } else {
            listener.onError(this, ACTION_USER_INFOR, new IllegalStateException(name + " client is not installed"));
        }
    }
}
