/*
 * Keeps a coin balance in private shared preferences and credits it from three offer sources, each
 * of which reports a running total. For each source the last total seen is stored, and only the
 * increase over it is added to the balance. Repeating the same total therefore credits nothing.
 * Every write is committed synchronously.
 */
package com.dorsanor.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class CoinStore {

    private static String packageName;
    private static final String tag = CoinStore.class.getSimpleName();
    private static final String currencyPrefsKey = "CurrencyData" + packageName;
    public static final String currencyBalanceKey = "CurrencyBalance" + packageName;
    private static final String veldaVexBalanceKey = "VeldaVexCoinsBalance" + packageName;
    private static final String tapjoyBalanceKey = "TapjoyCoinsBalance" + packageName;
    private static final String evlaraBalanceKey = "EVLARACoinsBalance" + packageName;

    private Context context;
    public SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public CoinStore(Context context) {
        this.context = context;
        packageName = context.getPackageName();

        // Restore preferences
        prefs = context.getSharedPreferences(currencyPrefsKey, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Adds to the stored balance, which counts as 0 when none is saved; a negative amount lowers
     * it.
     */
    public void addCoins(int amountToAdd) {
        editor.putInt(currencyBalanceKey, getBalance() + amountToAdd);
        editor.commit();
    }

    public void setBalance(int balance) {
        editor.putInt(currencyBalanceKey, balance);
        editor.commit();
    }

    /**
     * Returns 0 when no balance was ever saved.
     */
    public int getBalance() {
        return prefs.getInt(currencyBalanceKey, 0);
    }

    public void addVeldaVexCoins(int amount) {
        int veldaVexTotals = getVeldaVexCoins();
        // Credits only the gain. With a stored total of 30 and a reported 50, 20 coins are added
        // and 50 becomes the new total; a report of 50 or less changes nothing.
        if (amount > veldaVexTotals) {
            int offerCoins = amount - veldaVexTotals;
            editor.putInt(veldaVexBalanceKey, amount);
            // The source total put just above is pending on the same editor, so the commit inside
            // addCoins writes it together with the new balance.
            addCoins(offerCoins);
            editor.commit();
        }
    }

    private int getVeldaVexCoins() {
        return prefs.getInt(veldaVexBalanceKey, 0);
    }

    public void addTapjoyCoins(int amount) {
        int tapjoyTotals = getTapjoyCoins();
        // Same gain-only rule as the other sources, kept under this source's own total.
        if (amount > tapjoyTotals) {
            int tapjoyCoins = amount - tapjoyTotals;
            editor.putInt(tapjoyBalanceKey, amount);
            addCoins(tapjoyCoins);
            editor.commit();
        }
    }

    private int getTapjoyCoins() {
        return prefs.getInt(tapjoyBalanceKey, 0);
    }

    private int getEvlaraCoins() {
        return prefs.getInt(evlaraBalanceKey, 0);
    }

    public void addEvlaraCoins(int amount) {
        int evlaraTotals = getEvlaraCoins();
        // Same gain-only rule; a reported total below the stored one is ignored, not subtracted.
        if (amount > evlaraTotals) {
            int evlaraCoins = amount - evlaraTotals;
            editor.putInt(evlaraBalanceKey, amount);
            addCoins(evlaraCoins);
            editor.commit();
        }
    }
}
