/*
 * Runs under Robolectric because SurveyProfile.toJson takes an Android context. Checks how many
 * answers count as filled, and how toJson turns chosen indexes into answer ids, a country code and
 * an empty child birth date.
 */
package com.privinex.sdk;

import static org.junit.Assert.*;

import com.privinex.sdk.offer.SurveyProfile;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class SurveyProfileTest {

    /**
     * Sets every answer field to a chosen index, so a test can clear one field and see its effect
     * on toJson.
     */
    private SurveyProfile full() {
        SurveyProfile p = new SurveyProfile();
        p.gender = "f";
        p.birthDate = new Date(0);
        p.maritalStatus = 1;
        p.childrenCount = 0;
        p.hispanicOrigin = 1;
        p.ethnicity = 2;
        p.petOwnership[8] = true;
        p.employment = 0;
        p.education = 3;
        p.pretaxIncome = 2;
        p.residence = 1;
        p.occupation = 0;
        p.deviceTargets = new int[]{0, 0, 0, -1};
        p.countryIndex = 1;
        return p;
    }

    @Test
    public void countFilledAnswers() {
        SurveyProfile p = new SurveyProfile();
        p.birthDate = new Date();
        // A birth date alone gives zero, because the count stays at 0 while gender is null.
        assertEquals("nothing counts without a gender", 0, p.countFilledAnswers(3));
        p.gender = "m";
        p.email = "ann@example.com";
        assertEquals(6, p.countFilledAnswers(3));
    }

    @Test
    public void toJsonTurnsChoicesIntoAnswerIds() throws Exception {
        JSONObject json = full().toJson(RuntimeEnvironment.getApplication());
        JSONObject answers = json.getJSONObject("answers");
        // Expected answer ids are 102 under question key 1 and, under key 8, exactly one id, 809,
        // for the one pet index that is set.
        assertEquals(102, answers.getJSONArray("1").getInt(0));
        assertEquals(809, answers.getJSONArray("8").getInt(0));
        assertEquals(1, answers.getJSONArray("8").length());
        assertEquals("[\"10\",\"20\",\"40\",\"50\",\"30\"]", json.getJSONArray("target_system_selected").toString());
        // The country index 1 is expected to come out as the code GB.
        assertEquals("GB", json.getString("country"));
        // A children count of 0 is expected to give an empty dob_child string.
        assertEquals("", json.getString("dob_child"));
    }

    @Test
    public void unansweredFieldLeavesAnswersOut() {
        SurveyProfile p = full();
        // One unanswered field, marked -1, drops the whole answers object, while plain fields such
        // as gender are still written.
        p.occupation = -1;
        JSONObject json = p.toJson(RuntimeEnvironment.getApplication());
        assertFalse(json.has("answers"));
        assertEquals("f", json.optString("gender"));
    }
}
