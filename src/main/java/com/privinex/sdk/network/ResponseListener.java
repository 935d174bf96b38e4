package com.privinex.sdk.network;

/**
 * Listener for post and get requests.
 */
public interface ResponseListener {
    /**
     * Callbacks are posted to the main looper by ApiClient; a code of 0 means the request threw
     * before completing.
     */
    void onSuccess(int code, Object body);
    void onFailure(int code, Object errorMessage);
}
