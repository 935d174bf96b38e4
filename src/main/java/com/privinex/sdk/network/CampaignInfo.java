/*
 * Gson model of one campaign: its postback and click URLs, a name, creative asset URLs and a star
 * rating, with nested types for the last two.
 */
package com.privinex.sdk.network;

import com.google.gson.annotations.SerializedName;

/**
 * Model for parsing network responses.
 */
public class CampaignInfo {
    @SerializedName("postback_url")
    public String postbackUrl;
    @SerializedName("click_url")
    public String clickUrl;
    @SerializedName("name")
    public String name;
    @SerializedName("creative_urls")
    public CreativeUrls creativeUrls;
    @SerializedName("rating")
    public StarRating rating;

    /**
     * Unlike RewardedVideo.Rating, stars is read as an int and count as a long, so these JSON
     * values must be numbers.
     */
    public class StarRating {
        @SerializedName("stars") public int stars;
        @SerializedName("count") public long count;
    }

    /**
     * Holds the URLs of the background, icon and video assets as unparsed strings.
     */
    public class CreativeUrls {
        @SerializedName("background") public String background;
        @SerializedName("icon") public String icon;
        @SerializedName("video") public String video;
    }
}
