// Stand-in for Google Play services' OptionalPendingResult: never done at once, since the
// stand-in keeps no cached sign-in.
package com.google.android.gms.common.api;

public class OptionalPendingResult<R extends Result> extends PendingResult<R> {

    public OptionalPendingResult(R result) {
        super(result);
    }

    public boolean isDone() {
        return false;
    }

    public R get() {
        return result;
    }
}
