/*
 * Holds a plain mutable key/value pair of strings with no serialization mapping.
 */
package com.privinex.sdk.offer;

/**
 * Simple key/value pair.
 */
public class KeyValue {
    public String key;
    public String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
