/*
 * Stand-in for the StartApp ad SDK, which no registry here serves: it shows nothing.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {

    public enum AdMode { FULLPAGE }

    public StartAppAd(Context context) {
    }

    public void loadAd(AdMode mode) {
    }

    public boolean showAd() {
        return false;
    }

    public static void showAd(Context context) {
    }
}
