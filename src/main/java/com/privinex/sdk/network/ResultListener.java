/*
 * Listener for a coded result and for progress with a downloaded-page count.
 */
package com.privinex.sdk.network;

/**
 * Listener for API interactions.
 */
public interface ResultListener {
    void onResponse(int code, Object result);

    void onProgress(int progressCode, Object info, int totalDownloadedPages);
}
