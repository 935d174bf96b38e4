/*
 * Lighter offer model with text, currency count and click URL.
 */
package com.privinex.sdk.offer;

public class OfferSummary implements OfferItem {
    public String title;
    public String description;
    @com.google.gson.annotations.SerializedName("currency_count")
    public String currencyCount;
    @com.google.gson.annotations.SerializedName("click_url")
    public String clickUrl;
}
