/*
 * Pairs an id and a name read from JSON by Gson.
 */
package com.privinex.sdk.offer;

public class IdName {

    @com.google.gson.annotations.SerializedName("id")
    public String id;

    @com.google.gson.annotations.SerializedName("name")
    public String name;

    /**
     * Sets only name, so id stays null unless Gson fills it.
     */
    public IdName(String name) {
        this.name = name;
    }
}
