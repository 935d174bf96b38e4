/*
 * Gson model of a rewarded video: the app icon, the video and click URLs, a postback URL for
 * watches, and a nested rating. Rating keeps stars and count as package-private strings that are
 * exposed only through getters, so its values are not parsed into numbers.
 */
package com.privinex.sdk.offer;

/**
 * Model class for rewarded video.
 */
public class RewardedVideo {
    @com.google.gson.annotations.SerializedName("app_icon_url")
    public String appIconUrl;
    @com.google.gson.annotations.SerializedName("video_url")
    public String videoUrl;
    @com.google.gson.annotations.SerializedName("app_click_url")
    public String appClickUrl;
    /**
     * The JSON key begins with "get_", which the field name leaves out.
     */
    @com.google.gson.annotations.SerializedName("get_video_watch_postback_url")
    public String videoWatchPostbackUrl;
    @com.google.gson.annotations.SerializedName("rating")
    public Rating rating;

    public Rating getRating() {
        return rating;
    }

    /**
     * A non-static inner class whose stars and count are strings, unlike CampaignInfo.StarRating.
     */
    public class Rating {
        @com.google.gson.annotations.SerializedName("stars")
        String stars;
        @com.google.gson.annotations.SerializedName("count")
        String count;

        public String getStars() {
            return stars;
        }

        public String getCount() {
            return count;
        }
    }
}
