/*
 * Wraps a single mutable string value.
 */
package com.privinex.sdk.offer;

public class Token {
    public String value;

    public Token(String val) {
        value = val;
    }
}
