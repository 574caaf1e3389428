/*
 * Wraps one private SharedPreferences file that holds the ad type and a first-launch flag, reached
 * through a lazily created singleton. init must run with a Context before any getter or setter,
 * because preferences stays null until then. Writes use commit, so each setter blocks until the
 * value is stored.
 */
package com.RenmeLix.HotVideo.adfox.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPreferences {
    /**
     * Created on the first getInstance call and shared by every caller after that.
     */
    private static AdPreferences instance;
    private SharedPreferences preferences;
    private String appRateKey = String.valueOf(new char[]{'K', 'E', 'Y', '_', 'A', 'P', 'P', '_', 'R', 'A', 'T', 'E'});
    private String appFirstKey = String.valueOf(new char[]{'K', 'E', 'Y', '_', 'A', 'P', 'P', '_', 'F', 'I', 'R', 'S', 'T'});
    private String timeFirstKey = String.valueOf(new char[]{'K', 'E', 'Y', '_', 'T', 'I', 'M', 'E', '_', 'F', 'I', 'R', 'S', 'T'});
    private String adTypeKey = String.valueOf(new char[]{'K', 'E', 'Y', '_', 'A', 'P', 'P', '_', 'M', 'M', 'O'});
    private String preferencesFileName = String.valueOf(new char[]{'K', 'E', 'Y', '_', 'A', 'P', 'P', '_', 'P', 'R', 'E', 'F', 'E', 'R', 'E', 'N', 'C', 'E'});


    public static AdPreferences getInstance() {
        if (instance == null) {
            instance = new AdPreferences();
        }
        return instance;
    }

    public final String getAdType() {
        // When nothing is stored yet, AdUtils.DIGIT_2 is returned, so callers treat that as the
        // default ad type.
        return preferences.getString(adTypeKey, AdUtils.DIGIT_2);
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences(preferencesFileName, Context.MODE_PRIVATE);
    }

    public final void setAdType(String value) {
        preferences.edit().putString(adTypeKey, value).commit();
    }

    public final void setAppFirst(boolean value) {
        preferences.edit().putBoolean(appFirstKey, value).commit();
    }

}
