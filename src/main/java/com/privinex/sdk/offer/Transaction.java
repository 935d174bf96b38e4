/*
 * Serializable model of one transaction that Gson reads from snake_case keys. The timestamp and
 * currency adjustment stay unparsed strings and the notification value is an int, and only the
 * offer name and adjustment have getters.
 */
package com.privinex.sdk.offer;

import java.io.Serializable;

/**
 * Transaction model.
 */

public class Transaction implements Serializable {
    @com.google.gson.annotations.SerializedName("transaction_id")
    public String transactionId;
    @com.google.gson.annotations.SerializedName("offer_name")
    public String offerName;
    @com.google.gson.annotations.SerializedName("timestamp")
    public String timestamp;
    @com.google.gson.annotations.SerializedName("notification")
    public int notification;
    @com.google.gson.annotations.SerializedName("currency_adjustment")
    public String currencyAdjustment;

    public String getOfferName() {
        return offerName;
    }

    public String getCurrencyAdjustment() {
        return currencyAdjustment;
    }
}
