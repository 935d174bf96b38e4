// Stand-in for the Evlara SDK's entry point (an ad service, not rebuilt): keeps the app's keys.
package net.evlara.android;

import android.content.Context;

public class a_2 {
    private static a_2 instance;

    String appId;
    String appSecret;

    public static a_2 a(Context context) {
        if (instance == null) instance = new a_2();
        return instance;
    }

    public void a(String id, String secret) {
        appId = id;
        appSecret = secret;
    }
}
