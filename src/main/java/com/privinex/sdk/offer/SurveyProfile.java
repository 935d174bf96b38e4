/*
 * Stores one user's survey profile in public fields, where -1, false or an empty string means
 * unanswered, and turns it into a JSON object. countFilledAnswers adds one for each answered item
 * or group, and toJson maps each stored index to an id from a matching Android resource array.
 * Every index kept here must therefore be a valid position in its resource array, and the array
 * order must match the order in which answers were chosen. toJson catches its own errors and
 * returns whatever it had built before the failure.
 */
package com.privinex.sdk.offer;

import android.content.Context;
import android.util.Log;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import com.privinex.sdk.Resources.Ids;
import com.privinex.sdk.util.Utils;

/**
 * Class for storing answers about specified user by keys. Supports conversion to Json.
 */
public class SurveyProfile {

    private final String tag = Utils.makeLogTag(getClass().getSimpleName());

    public Date birthDate;
    public Date childBirthDate;
    public String gender;

    /**
     * Returns 0 at once when gender is null, whatever index is passed; otherwise it returns index
     * plus up to 17, one for each answered item or group.
     */
    public int countFilledAnswers(int index) {
        if (gender!=null) {
            // gender is known to be non-null in this branch, so this always adds one; for example,
            // countFilledAnswers(0) with only gender and birthDate set returns 2.
            if (gender != null) index++;
            if (birthDate != null) index++;
            if (maritalStatus != -1) index++;
            if (childrenCount != -1) index++;
            if (hispanicOrigin != -1) index++;
            if (ethnicity != -1) index++;
            // Adds at most one, however many pets are marked.
            for (int i = 0; i < petOwnership.length; i++ ) {
                if (petOwnership[i]) {
                    index++;
                    break;
                }
            }
            if (employment != -1) index++;
            if (education != -1) index++;
            if (pretaxIncome != -1) index++;
            if (residence != -1) index++;
            if (occupation != -1) index++;
            // Any non-negative slot counts, and all of them together add only one.
            for (int i = 0; i < deviceTargets.length; i++ ) {
                if (deviceTargets[i] >= 0) {
                    index++;
                    break;
                }
            }
            // Counts once, and only when address1, city and zip are all non-blank; these strings
            // must not be null or trim throws.
            if (address1.trim().length()>0 && city.trim().length()>0 && zip.trim().length()>0) {
                index++;
            }
            if (countryIndex >= 0) {
                index++;
            }

            // First and last name add one together, and only when both are non-blank.
            if (firstName.trim().length() > 0 && lastName.trim().length() > 0) {
                index++;
            }
            if (email.trim().length() > 0) {
                index++;
            }
            Log.d(tag, "last filled index: "+index);
            return index;
        }
        return 0;
    }

    /**
     * Each of these int answers holds -1 for unanswered, or an index into the resource id array
     * that toJson reads for it.
     */
    public int maritalStatus = -1;
    public int childrenCount = -1;
    public int hispanicOrigin = -1;
    public int ethnicity = -1;
    /**
     * Nine flags whose positions must match pet_ids in toJson, since position i maps to
     * pet_ids[i].
     */
    public boolean[] petOwnership = {false, false, false, false, false, false, false, false, false};
    public int employment = -1;
    public int education = -1;
    public int pretaxIncome = -1;
    public int residence = -1;
    public int occupation = -1;
    /**
     * Four slots whose positions map to device_ids; only the sign matters, so any value of 0 or
     * more means selected.
     */
    public int[] deviceTargets = {-1, -1, -1, -1};
    /**
     * The string fields default to "" instead of null because countFilledAnswers calls trim on
     * several of them.
     */
    public String address1 = "";
    public String address2 = "";
    public String city = "";
    public String state = "";
    public String zip = "";
    /**
     * -1 means no country was picked; otherwise it indexes the country codes array.
     */
    public int countryIndex = -1;
    public String email = "";
    public String firstName = "";
    public String lastName = "";

    /**
     * Each index is used directly as an array position, so an answer still at -1 throws
     * ArrayIndexOutOfBoundsException; the catch prints it, and the keys added before the failure
     * are returned while "answers" and everything after it are missing.
     */
    public JSONObject toJson(Context context) {
        JSONObject userProfile = new JSONObject();
        JSONObject answers = new JSONObject();
        try {

            userProfile.put("gender", gender);
            userProfile.put("dob", Utils.formatDate("yyyy-MM-dd", birthDate));

                // dob_child is always present and is an empty string when no child birth date is
                // set.
                if (childBirthDate != null)
                    userProfile.put("dob_child", Utils.formatDate("yyyy-MM-dd", childBirthDate));
               else
                    userProfile.put("dob_child", "");


            int[] marital_status_ids = context.getResources().getIntArray(Ids.survey_profile_marital_ids);
            int marital_status_id = marital_status_ids[maritalStatus];
            // Each single-choice answer is written as a one-element array under a fixed string
            // key.
            answers.put("1", new JSONArray().put(marital_status_id));

            int[] children_ids = context.getResources().getIntArray(Ids.survey_profile_children_ids);
            int children_id = children_ids[childrenCount];
            answers.put("9", new JSONArray().put(children_id));

            int[] hispanic_ids = context.getResources().getIntArray(Ids.survey_profile_hispanic_ids);
            int hispanic_id = hispanic_ids[hispanicOrigin];
            answers.put("7", new JSONArray().put(hispanic_id));

            int[] ethnicity_ids = context.getResources().getIntArray(Ids.survey_profile_ethnic_ids);
            int ethnicity_id = ethnicity_ids[ethnicity];
            answers.put("11", new JSONArray().put(ethnicity_id));

            // Pets are multiple choice, so the array holds one id for each true flag and is empty
            // when none is set.
            int[] pet_ids = context.getResources().getIntArray(Ids.survey_profile_pet_ids);
            JSONArray pets = new JSONArray();
            for (int i = 0; i < petOwnership.length; i++ ) {
                if (petOwnership[i]) {
                    pets.put(pet_ids[i]);
                }
            }
            answers.put("8", pets);

            int[] employment_ids = context.getResources().getIntArray(Ids.survey_profile_current_employment_ids);
            int employment_id = employment_ids[employment];
            answers.put("5", new JSONArray().put(employment_id));

            int[] education_ids = context.getResources().getIntArray(Ids.survey_profile_highest_education_ids);
            int education_id = education_ids[education];
            answers.put("2", new JSONArray().put(education_id));

            int[] pretax_income_ids = context.getResources().getIntArray(Ids.survey_profile_pretax_income_ids);
            int pretax_income_id = pretax_income_ids[pretaxIncome];
            answers.put("3", new JSONArray().put(pretax_income_id));

            int[] residence_ids = context.getResources().getIntArray(Ids.survey_profile_residence_ids);
            int residence_id = residence_ids[residence];
            answers.put("4", new JSONArray().put(residence_id));

            int[] occupation_ids = context.getResources().getIntArray(Ids.survey_primary_occupation_ids);
            int occupation_id = occupation_ids[occupation];
            answers.put("6", new JSONArray().put(occupation_id));

            // Attached only after every answer lookup has succeeded.
            userProfile.put("answers", answers);

            int[] device_ids = context.getResources().getIntArray(Ids.survey_profile_device_ids);
            JSONArray device_targets = new JSONArray();
            for (int i = 0; i < deviceTargets.length; i++ ) {
                if (deviceTargets[i] >= 0) {
                    // Device ids are written as strings, not numbers.
                    device_targets.put(""+device_ids[i]);
                }
            }

            // Adds fixed extra entries: {0,0,-1,-1} gives [device_ids[0], device_ids[1], "50"],
            // and {0,0,0,-1} also appends device_ids[2] and then "30".
            if (deviceTargets[0] >= 0 && deviceTargets[1] >= 0) {
                device_targets.put("50");
                if (deviceTargets[2] >= 0) {
                    device_targets.put("30");
                }
            }
            userProfile.put("target_system_selected", device_targets);

            userProfile.put("address1", address1);
            userProfile.put("address2", address2);
            userProfile.put("city", city);
            userProfile.put("state", state);
            userProfile.put("zip", zip);

            String[] countries = context.getResources().getStringArray(Ids.survey_profile_countries_codes);
            // Throws when countryIndex is -1, so no address or name fields are added.
            String country = countries[countryIndex];
            userProfile.put("country", country);

            userProfile.put("first_name", firstName);
            userProfile.put("last_name", lastName);
            userProfile.put("email", email);

            Log.d(tag, userProfile.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returned in every case, complete or partial, and never null.
        return userProfile;
    }
}
