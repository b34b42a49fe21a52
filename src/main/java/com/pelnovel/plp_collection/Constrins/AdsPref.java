package com.pelnovel.plp_collection.Constrins;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The name of the ad network that the screens show, "startapp" or "admob", kept in the app's
 * preferences. "startapp" is the answer while none is stored.
 */
public class AdsPref {

    private final SharedPreferences preferences;

    public AdsPref(Context context) {
        // The tests write "ads_name" into this same "ads_pref" file, so renaming either breaks
        // them.
        preferences = context.getSharedPreferences("ads_pref", Context.MODE_PRIVATE);
    }

    public String getString() {
        return preferences.getString("ads_name", "startapp");
    }
}
