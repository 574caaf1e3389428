// Stand-in for the AdMob SDK (com.google.android.gms.ads), which is not served: no network, no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
