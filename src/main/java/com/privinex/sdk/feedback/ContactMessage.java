/*
 * Holds the fields of a contact message, serialized under snake_case keys for subject_id,
 * offer_name and completed_at.
 */
package com.privinex.sdk.feedback;

import com.google.gson.annotations.SerializedName;

/**
 * Contact message body.
 */
public class ContactMessage {
    @SerializedName("name")
    public String name;
    @SerializedName("email")
    public String email;
    @SerializedName("message")
    public String message;
    @SerializedName("subject_id")
    public String subjectId;
    @SerializedName("offer_name")
    public String offerName;
    @SerializedName("completed_at")
    public String completedAt;

    /**
     * Builds a single readable line in an order different from the field order; null fields appear
     * as the text "null" through string concatenation.
     */
    @Override
    public String toString() {
        return "Name: "+ name
                +" email: "+ email
                +" subject: "+ subjectId
                +" completed at: "+ completedAt
                +" offer name: "+ offerName
                +" message: "+ message;
    }
}
