/*
 * Stand-in for the StartApp ad SDK, which no registry here serves: it shows nothing.
 */
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

/** The banner that the screens add to their banner container; it stays empty. */
public class Banner extends FrameLayout {

    public Banner(Context context) {
        super(context);
    }
}
