/*
 * Callback interface for readiness, errors with a code and message, size changes and dismissal.
 */
package com.privinex.sdk.network;

public interface ActionListener {
    void onReady();
    void onError(int errorCode, String errorMessage);

    void onSizeChanged(int width, int height);
    void onDismiss();
}
