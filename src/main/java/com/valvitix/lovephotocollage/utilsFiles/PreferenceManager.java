package com.valvitix.lovephotocollage.utilsFiles;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved choices, in its SharedPreferences. The application calls init once at start.
 */
public class PreferenceManager {
    private static final String PREFERENCES = "settings";
    private static final String TEXTURE_POSITION = "texturePosition";

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void setTexturePosition(String position) {
        preferences.edit().putString(TEXTURE_POSITION, position).apply();
    }
}
