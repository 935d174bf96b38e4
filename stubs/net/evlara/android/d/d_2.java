// Stand-in for the Evlara SDK's offer wall: a() loads it, b() shows it once loaded.
package net.evlara.android.d;

import android.content.Context;
import android.util.Log;

public class d_2 {
    private static d_2 instance;

    private boolean loaded;

    public static d_2 a(Context context) {
        if (instance == null) instance = new d_2();
        return instance;
    }

    public void a() {
        loaded = true;
    }

    public void b() {
        Log.i("Evlara", loaded ? "offer wall shown" : "offer wall not loaded");
    }
}
