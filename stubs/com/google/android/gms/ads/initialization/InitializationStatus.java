/*
 * Stand-in for the AdMob SDK (Google Mobile Ads), which no registry here serves: it serves no ads.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
