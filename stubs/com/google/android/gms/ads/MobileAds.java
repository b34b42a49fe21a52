/*
 * Stand-in for the AdMob SDK (Google Mobile Ads), which no registry here serves: it serves no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    /**
     * The listener is never called here, unlike AdMob's initialize.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
