/*
 * Stand-in for AdMob's MobileAds (play-services-ads is not served here): no ad ever loads, so
 * initializing does nothing; the request configuration is kept as given.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static RequestConfiguration requestConfiguration;

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
