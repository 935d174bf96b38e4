/*
 * Callback that receives the decoded image from a bitmap load.
 */
package com.privinex.sdk.network;

import android.graphics.Bitmap;

/**
 * Bitmap listener.
 */

public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
