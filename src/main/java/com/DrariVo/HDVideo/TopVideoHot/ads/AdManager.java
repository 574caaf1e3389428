/*
 * Keeps one static pair of interstitial ads, one from AdMob and one from the Facebook ad SDK, and
 * decides which of them to show. initialize stores the context and calls loadAds(1). loadAds
 * builds both ads for one of two unit-id sets, attaches the Facebook listener and starts loading.
 * Closing either ad calls loadAds again with the other set, so the two sets alternate.
 * showInterstitial picks a network from the ad type in AdPreferences and can fall back to the
 * other network when the chosen one is not ready. All state is static and shared by every caller.
 */
package com.DrariVo.HDVideo.TopVideoHot.ads;

import android.content.Context;

import com.RenmeLix.HotVideo.adfox.ads.AdPreferences;
import com.RenmeLix.HotVideo.adfox.ads.AdUtils;
import com.DrariVo.HDVideo.TopVideoHot.util.AdIds;
import com.appsflyer.AppsFlyerLib;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class AdManager {

    /**
     * Set while a Facebook interstitial is on screen; loadFacebookAd does not load while it is
     * true.
     */
    public static boolean interstitialDisplayed = false;
    /**
     * Wall-clock millis when the current Facebook ad finished loading. While it is 0 (before the
     * first load), showFacebookInterstitial goes to AdMob instead.
     */
    public static long facebookLoadTime;
    public static long lastLoadTime;
    /**
     * Set by initialize; loadAds and loadAdMobAd return early while it is null.
     */
    private static Context context;
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    private static InterstitialAd adMobInterstitial;
    /**
     * True from AdMob onAdLoaded until the ad is opened, closed or a load fails.
     */
    public static boolean adMobLoaded;
    private static AdManager instance;
    /**
     * Unit-id set (1 or 2) that the next loadAds after a close will use; loadAds flips it on each
     * call.
     */
    private static int nextAdType = 1;
    public static int adMobClicks, facebookClicks;
    /**
     * Created by initialize and used for the even choice between networks under ad type DIGIT_3.
     */
    public static Random random;
    public static int retryCount = 4;
    public static int maxRetries = 12;

    /**
     * Lazily creates the shared instance on first call; the ad state itself lives in static
     * fields.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Must run before the other methods: it stores the context, creates the Random, initialises
     * the Mobile Ads SDK with the app id and loads unit-id set 1.
     */
    public static void initialize(Context context) {
        AdManager.context = context;
        random = new Random();
        MobileAds.initialize(AdManager.context, AdIds.APP_ID);
        loadAds(1);
    }

    public static void loadAds(final int adId) {
        if (context == null) {
            return;
        }

        // Example: loadAds(1) sets nextAdType to 2, so the next close loads set 2, which sets it
        // back to 1.
        switch (adId) {
            case 1:
                nextAdType = 2;
                adMobInterstitial = new InterstitialAd(context);
                adMobInterstitial.setAdUnitId(AdIds.ADMOB_INTERSTITIAL_ID_1);
                facebookInterstitial = new com.facebook.ads.InterstitialAd(context, AdIds.FB_INTERSTITIAL_ID_1);
                break;
            case 2:
                nextAdType = 1;
                adMobInterstitial = new InterstitialAd(context);
                adMobInterstitial.setAdUnitId(AdIds.ADMOB_INTERSTITIAL_ID_2);
                facebookInterstitial = new com.facebook.ads.InterstitialAd(context, AdIds.FB_INTERSTITIAL_ID_2);
                break;
        }

        facebookInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                interstitialDisplayed = true;
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialDisplayed = false;
                // Rebuilds both ads with the alternate unit-id set once the user closes this one.
                loadAds(nextAdType);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                interstitialDisplayed = false;
                if (context == null) {
                    return;
                }
                // A Facebook load error starts an AdMob load if none is pending or ready, so
                // something may still be available to show.
                if (adMobInterstitial != null && !adMobInterstitial.isLoading() && !adMobInterstitial.isLoaded()) {
                    adMobInterstitial.loadAd(AdUtils.buildAdRequest(context));
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Starts the freshness window checked in showFacebookInterstitial.
                facebookLoadTime = System.currentTimeMillis();
            }

            @Override
            public void onAdClicked(Ad ad) {
                if (context == null) {
                    return;
                }
                Map<String, Object> eventValue = new HashMap<String, Object>();
                eventValue.put(AdUtils.FB_CLICK_EVENT, 1);
                // Reports each Facebook ad click to AppsFlyer as an event with value 1.
                AppsFlyerLib.getInstance().trackEvent(context, AdUtils.FB_CLICK_EVENT, eventValue);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        // Starts the AdMob and Facebook loads for the ads just created.
        loadInterstitials();
    }

    public static void loadInterstitials() {
        // The AdMob load is requested first, then its listener is attached; the load result
        // arrives later through that listener.
        setupAdMobListener();
        loadFacebookAd();
    }

    private static void loadFacebookAd() {
        // Loads only when no ad is already loaded and none is on screen.
        if (facebookInterstitial != null && !facebookInterstitial.isAdLoaded() && !interstitialDisplayed) {
            facebookInterstitial.loadAd();
        }
    }

    public static void showAdMobInterstitial() {
        if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
            adMobInterstitial.show();
        }
    }

    public static void showFacebookInterstitial() {
        try {
            // With no Facebook ad object nothing is shown at all, not even AdMob.
            if (facebookInterstitial != null) {
                // A loaded Facebook ad is only shown for nine minutes, then AdMob is used instead
                if (facebookInterstitial.isAdLoaded() && facebookLoadTime > 0) {
                    // 9 * 60 * 1000 = 540000 ms: an ad loaded at time t is shown until t + 540000,
                    // after which AdMob is tried.
                    if (System.currentTimeMillis() - facebookLoadTime < 9 * 60 * 1000) {
                        facebookInterstitial.show();
                    } else {
                        showAdMobInterstitial();
                    }
                } else {
                    showAdMobInterstitial();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void setupAdMobListener() {
        loadAdMobAd();
        adMobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // After a close, the flag is cleared and both ads are rebuilt with the alternate
                // unit-id set.
                adMobLoaded = false;
                loadAds(nextAdType);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                adMobLoaded = false;
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // Opening marks the ad as used and reports the open to AppsFlyer.
                adMobLoaded = false;
                if (context == null) {
                    return;
                }
                Map<String, Object> eventValue = new HashMap<>();
                eventValue.put(AdUtils.ADMOB_OPEN_EVENT, 1);
                AppsFlyerLib.getInstance().trackEvent(context, AdUtils.ADMOB_OPEN_EVENT, eventValue);
            }

            @Override
            public void onAdLoaded() {
                adMobLoaded = true;
                super.onAdLoaded();
            }
        });
    }

    private static void loadAdMobAd() {

        if (context == null) {
            return;
        }

        // AdMob loads only for ad types DIGIT_2 and DIGIT_3; other types rely on Facebook alone.
        if (AdPreferences.getInstance().getAdType().equals(AdUtils.DIGIT_2) || AdPreferences.getInstance().getAdType().equals(AdUtils.DIGIT_3)) {
            // Skips when a request is in flight or an ad is ready, so repeated calls do not start
            // duplicate loads.
            if (adMobInterstitial != null && !adMobInterstitial.isLoading() && !adMobInterstitial.isLoaded()) {
                adMobInterstitial.loadAd(AdUtils.buildAdRequest(context));
            }
        }
    }

    public static void showInterstitial() {
        // Nothing is shown without a context or a network connection.
        if (context != null && AdUtils.isNetworkConnected(context)) {
            // Type DIGIT_2 prefers AdMob and falls back to Facebook, which in turn falls back to
            // AdMob if Facebook is stale or not loaded.
            if (AdPreferences.getInstance().getAdType().equals(AdUtils.DIGIT_2) && adMobInterstitial != null) {
                if (adMobInterstitial.isLoaded()) {
                    adMobInterstitial.show();
                } else {
                    showFacebookInterstitial();
                }
            } else if (AdPreferences.getInstance().getAdType().equals(AdUtils.DIGIT_0) && facebookInterstitial != null) {
                showFacebookInterstitial();
            } else if (AdPreferences.getInstance().getAdType().equals(AdUtils.DIGIT_3)) {
                try {
                    if (random.nextInt(2) == 1) {
                        showFacebookInterstitial();
                    } else {
                        if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
                            adMobInterstitial.show();
                        } else {
                            showFacebookInterstitial();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Releases the Facebook ad; the field keeps the destroyed object until the next loadAds
     * replaces it.
     */
    public static void destroyFacebookAd() {
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }
    }
}
