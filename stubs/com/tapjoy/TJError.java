// Stand-in for the Tapjoy SDK's error report.
package com.tapjoy;

public class TJError {
}
