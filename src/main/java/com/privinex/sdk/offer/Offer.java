/*
 * Models one offer that Gson reads from JSON, including an optional nested RewardedVideo and flags
 * for video association and watch state. Apart from setWatch, which lets callers change the watch
 * state after parsing, the getters return field values unchanged.
 */
package com.privinex.sdk.offer;

public class Offer implements OfferItem {
    @com.google.gson.annotations.SerializedName("offer_id")
    public String offerId;
    /**
     * title and description carry no annotation, so their JSON keys are the field names
     * themselves.
     */
    public String title;
    public String description;
    /**
     * Kept as a string, so callers must parse it themselves before doing any arithmetic.
     */
    @com.google.gson.annotations.SerializedName("currency_count")
    public String currencyCount;
    @com.google.gson.annotations.SerializedName("image_url")
    public String imageUrl;
    @com.google.gson.annotations.SerializedName("click_url")
    public String clickUrl;
    @com.google.gson.annotations.SerializedName("rewarded_video")
    public RewardedVideo rewardedVideo;
    /**
     * The key is camelCase, unlike the snake_case keys around it.
     */
    @com.google.gson.annotations.SerializedName("videoAssociatedOffer")
    public boolean videoAssociatedOffer;
    /**
     * Read from "is_watch" and changeable later through setWatch.
     */
    @com.google.gson.annotations.SerializedName("is_watch")
    public boolean watch;

    public boolean isWatch() {
        return watch;
    }

    public void setWatch(boolean watch) {
        this.watch = watch;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getTitle() {
        return title;
    }

    public String getCurrencyCount() {
        return currencyCount;
    }

    public RewardedVideo getRewardedVideo() {
        return rewardedVideo;
    }

    public boolean isVideoAssociatedOffer() {
        return videoAssociatedOffer;
    }
}
