// Stand-in for the Evlara SDK's reward counter: the user's reward total, which starts at zero.
package net.evlara.android.d;

import android.content.Context;

public class g {
    private static g instance;

    private int rewardTotal;

    public static g a(Context context) {
        if (instance == null) instance = new g();
        return instance;
    }

    public int a() {
        return rewardTotal;
    }

    /** The total as the Evlara server would hold it; set by a test or the start command only. */
    public void a(int total) {
        rewardTotal = total;
    }
}
