/*
 * Checks that buying a gift card charges CoinStore only when the balance covers the card, and that
 * each outcome's alert leads to the right next screen.
 */
package com.dorsanor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.dorsanor.prefs.CoinStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AmazonActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Presets the balance, opens AmazonActivity and clicks the given gift view; the click must
     * start AlertActivity, which is then built from that very intent so its extras reach the
     * alert.
     */
    private AlertActivity buy(int balance, int gift) {
        new CoinStore(app).setBalance(balance);
        Robolectric.buildActivity(AmazonActivity.class).setup().get().findViewById(gift).performClick();
        Intent alert = shadowOf(app).getNextStartedActivity();
        assertEquals(AlertActivity.class.getName(), alert.getComponent().getClassName());
        return Robolectric.buildActivity(AlertActivity.class, alert).setup().get();
    }

    /**
     * Reads the alert's headline, which tells a purchase from a refusal.
     */
    private String title(AlertActivity alert) {
        return ((TextView) alert.findViewById(R.id.titleAlert)).getText().toString();
    }

    @Test
    public void enoughCoinsBuysTheCardAndOkReturnsToGiftCards() {
        AlertActivity alert = buy(250, R.id.gift_1);
        // 250 minus the 51 left means gift_1 costs 199 coins.
        assertEquals(51, new CoinStore(app).getBalance());
        assertEquals("Congratulations!", title(alert));
        // After a purchase the OK button goes back to the gift-card list.
        alert.findViewById(R.id.btnAlert).performClick();
        assertEquals(AmazonActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tooFewCoinsChargesNothingAndLeadsToEarning() {
        // With 498 coins gift_3 is refused, so it costs more than 498, and the balance is left as
        // it was.
        AlertActivity alert = buy(498, R.id.gift_3);
        assertEquals(498, new CoinStore(app).getBalance());
        assertEquals("Not enough coins", title(alert));
        alert.findViewById(R.id.btnAlert).performClick();
        // After a refusal OK leads to EarnActivity instead.
        assertEquals(EarnActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
