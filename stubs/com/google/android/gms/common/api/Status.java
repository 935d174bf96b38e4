// Stand-in for Google Play services' Status: the success of a call that returns nothing else.
package com.google.android.gms.common.api;

public class Status implements Result {
}
