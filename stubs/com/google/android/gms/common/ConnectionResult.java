// Stand-in for Google Play services' ConnectionResult (a failed connection's report).
package com.google.android.gms.common;

public class ConnectionResult {
}
