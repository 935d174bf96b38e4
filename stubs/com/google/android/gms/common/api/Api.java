// Stand-in for Google Play services' Api: the name of an API that a client adds.
package com.google.android.gms.common.api;

public final class Api<O> {
    final String name;

    public Api(String name) {
        this.name = name;
    }
}
