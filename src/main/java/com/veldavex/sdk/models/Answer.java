package com.veldavex.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer to one survey question: a single value, or the values of a multi-select question.
 */
public class Answer {
    @SerializedName("id")
    public String id;
    @SerializedName("type")
    public String type;
    @SerializedName("value")
    public String value;
    @SerializedName("values")
    public List<String> values;
    /**
     * Without an annotation, Gson still writes this field under the name valid.
     */
    public boolean valid;

    /**
     * value and values stay null until set, and by default Gson leaves null fields out of the
     * JSON.
     */
    public Answer(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
