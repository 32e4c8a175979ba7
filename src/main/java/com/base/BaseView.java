package com.base;

/**
 * What every screen and fragment can show while it talks to the server.
 */
public interface BaseView {

    /**
     * showL and hideL take no message. BaseFragment maps showLoading and hideLoading onto them.
     */
    void showL();

    void hideL();

    void showLoading(String msg);

    void hideLoading();

    void showError(String msg);

    void showException(String msg);

    void showNetError();
}
