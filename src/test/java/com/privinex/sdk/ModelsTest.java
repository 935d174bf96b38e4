/*
 * Checks that Gson fills the offer, app config and contact message models from JSON. The offer is
 * read from snake_case keys, with a nested rewarded video and its star rating. The config is read
 * with its nested customization theme. The contact message is checked through its text form.
 */
package com.privinex.sdk;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.privinex.sdk.customization.AppConfig;
import com.privinex.sdk.feedback.ContactMessage;
import com.privinex.sdk.offer.Offer;

import org.junit.Test;

public class ModelsTest {
    private final Gson gson = new Gson();

    @Test
    public void offerIsParsedUnderItsKeysWithItsRewardedVideo() {
        Offer offer = gson.fromJson("{\"offer_id\":\"o1\",\"title\":\"Play\",\"currency_count\":\"40\",\"is_watch\":true,"
                + "\"rewarded_video\":{\"video_url\":\"http://v\",\"rating\":{\"stars\":\"4\",\"count\":\"12\"}}}", Offer.class);
        assertEquals("o1", offer.getOfferId());
        assertEquals("Play", offer.getTitle());
        assertEquals("40", offer.getCurrencyCount());
        assertTrue(offer.isWatch());
        assertEquals("http://v", offer.getRewardedVideo().videoUrl);
        assertEquals("4", offer.getRewardedVideo().getRating().getStars());
    }

    @Test
    public void appConfigIsParsedWithItsTheme() {
        AppConfig config = gson.fromJson("{\"currencyName\":\"Gems\",\"isProfileSurveys\":true,"
                + "\"customization\":{\"header_text_color\":\"#fff\"}}", AppConfig.class);
        assertEquals("Gems", config.currencyName);
        // The JSON key is isProfileSurveys, so this passes only if that key reaches the
        // profileSurveysEnabled field.
        assertTrue(config.profileSurveysEnabled);
        // No showCurrency key is given, so this checks the value the field keeps when its key is
        // left out.
        assertFalse(config.showCurrency);
        assertEquals("#fff", config.customization.headerTextColor);
    }

    @Test
    public void contactMessageToString() {
        ContactMessage message = gson.fromJson("{\"name\":\"Ann\",\"email\":\"a@b.c\",\"message\":\"hi\"}", ContactMessage.class);
        // Subject, completion time and offer name are absent from the JSON, so toString prints
        // each of them as null.
        assertEquals("Name: Ann email: a@b.c subject: null completed at: null offer name: null message: hi", message.toString());
    }
}
