/*
 * Re-exports the R.array ids of the survey profile arrays as public constants in one class, so
 * other code names them through Ids instead of through R.
 */
package com.privinex.sdk.Resources;

import com.privinex.sdk.R;

/**
 * Resource ids of the survey profile's answer id arrays (res/values/arrays.xml).
 */
public class Ids {
    /**
     * Each value is the array's resource id, not its entries; pass it to Resources to read the
     * entries.
     */
    public static final int survey_profile_marital_ids = R.array.survey_profile_marital_ids;
    public static final int survey_profile_children_ids = R.array.survey_profile_children_ids;
    public static final int survey_profile_hispanic_ids = R.array.survey_profile_hispanic_ids;
    public static final int survey_profile_ethnic_ids = R.array.survey_profile_ethnic_ids;
    public static final int survey_profile_pet_ids = R.array.survey_profile_pet_ids;
    public static final int survey_profile_current_employment_ids = R.array.survey_profile_current_employment_ids;
    public static final int survey_profile_highest_education_ids = R.array.survey_profile_highest_education_ids;
    public static final int survey_profile_pretax_income_ids = R.array.survey_profile_pretax_income_ids;
    public static final int survey_profile_residence_ids = R.array.survey_profile_residence_ids;
    public static final int survey_primary_occupation_ids = R.array.survey_primary_occupation_ids;
    public static final int survey_profile_device_ids = R.array.survey_profile_device_ids;
    /**
     * Unlike the fields above, this one names an array of country codes rather than answer ids.
     */
    public static final int survey_profile_countries_codes = R.array.survey_profile_countries_codes;
}
