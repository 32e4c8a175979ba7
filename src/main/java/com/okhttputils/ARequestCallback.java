package com.okhttputils;

/**
 * Outcome of a request, told by its flag.
 */
public interface ARequestCallback {

    /**
     * flag tells which request answered, so one callback can serve several requests.
     */
    void onSuccess(int flag, Object result);

    void onFail(int flag, String message);

    void onError(int flag, String code);
}
