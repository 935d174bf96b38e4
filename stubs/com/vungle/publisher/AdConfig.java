// Stand-in for the Vungle SDK's ad configuration (no options are set by this app).
package com.vungle.publisher;

public class AdConfig {
}
