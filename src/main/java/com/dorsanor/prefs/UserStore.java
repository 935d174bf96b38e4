/*
 * Stores the user's email and id as strings in private shared preferences. Each setter commits
 * synchronously, and each getter returns null when its value was never set.
 */
package com.dorsanor.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class UserStore {

    private static String packageName;
    private static final String tag = UserStore.class.getSimpleName();
    private static final String prefsName = UserStore.class.getSimpleName()  + packageName;
    public static final String userEmailKey = "UserEmail" + packageName;
    public static final String userIdKey = "UserId" + packageName;

    private Context context;
    public SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public UserStore(Context context) {
        this.context = context;
        packageName = context.getPackageName();

        // Restore preferences
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public void setEmail(String email) {
        editor.putString(userEmailKey, email);
        // commit blocks until the write is done, so a read that follows sees the new value.
        editor.commit();
    }

    public void setUserId(String id) {
        editor.putString(userIdKey, id);
        editor.commit();
    }

    public String getEmail(){
        return prefs.getString(userEmailKey, null);
    }

    public String getUserId(){
        return prefs.getString(userIdKey, null);
    }
}
