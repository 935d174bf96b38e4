package com.veldavex.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One survey question, parsed by Gson, with the options a user picks from.
 */
public class Question implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("type")
    public String type;
    @SerializedName("text")
    public String text;
    @SerializedName("options")
    public List<Option> options;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    /**
     * This is null when the JSON has no options field.
     */
    public List<Option> getOptions() {
        return options;
    }

    /**
     * An option's shown text and the value sent as its answer.
     */
    public static class Option implements Serializable {
        /**
         * Serializing a Question also writes each Option, so Option must stay Serializable or
         * writing fails with NotSerializableException.
         */
        @SerializedName("text")
        public String text;
        @SerializedName("value")
        public String value;

        public String getText() {
            return text;
        }

        public String getValue() {
            return value;
        }
    }
}
