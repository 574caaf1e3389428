/*
 * Static helpers behind the app's own ad screen. loadAds fetches entries with AdRequester and
 * keeps, in the shared AdStore.ads list, only those for packages not installed on the device. For
 * an entry naming this app, it stores the ad type in AdPreferences instead. It then either
 * refreshes an open AdScreen or finishes it, and reports to the StateListener. The other helpers
 * open URLs and the store page, check installed packages, network state and the app's signing
 * certificate, and build an AdMob request.
 */
package com.RenmeLix.HotVideo.adfox.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.RenmeLix.HotVideo.adfox.R;
import com.RenmeLix.HotVideo.adfox.ads.topapp.b.AdRequester;
import com.RenmeLix.HotVideo.adfox.ads.topapp.a.StateListener;
import com.RenmeLix.HotVideo.adfox.ads.topapp.model.AdEntity;
import com.RenmeLix.HotVideo.adfox.ads.topapp.model.ResponseEntity;
import com.RenmeLix.HotVideo.adfox.ads.topapp.screentop.AdScreen;
import com.RenmeLix.HotVideo.adfox.ads.topapp.screentop.AdStore;
import com.RenmeLix.HotVideo.adfox.ads.topapp.screentop.ToastHelper;
import com.google.android.gms.ads.AdRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdUtils {

    public static final String PREFIX_EMPTY = (new String(new char[]{}));
    public static final String TEST_DEVICE_ID = String.valueOf(new char[]{});

    public static final String DIGIT_0 = (new String(new char[]{'0'}));
    public static final String DIGIT_1 = (new String(new char[]{'1'}));
    public static final String DIGIT_2 = (new String(new char[]{'2'}));
    public static final String DIGIT_3 = (new String(new char[]{'3'}));
    public static final String DIGIT_4 = (new String(new char[]{'4'}));
    public static final String PREFIX_NONE = (new String(new char[]{}));

    public static String valueI = new String(new char[]{});
    public static String valueJ = new String(new char[]{});
    public static String valueK = new String(new char[]{});
    public static String valueL = new String(new char[]{});
    public static String valueM = new String(new char[]{});
    public static String valueN = new String(new char[]{});
    public static String valueO = new String(new char[]{});
    public static String valueP = new String(new char[]{});
    public static String valueQ = new String(new char[]{});
    public static String valueR = new String(new char[]{});

    /**
     * Event names kept as string constants so callers share one spelling.
     */
    public static final String FB_CLICK_EVENT = "fb_interstitial_click";
    public static final String ADMOB_OPEN_EVENT = "admob_interstitial_open";
    public static final String EVENT_NATIVE_AD_CLICK = "native_ad_click";
    public static final String EVENT_MORE_APPS_CLICK = "more_apps_click";
    public static final String EVENT_BANNER_AD_OPEN = "banner_ad_open";

    private static String SIGNATURE_HASH = new String(new char[]{});

    /**
     * Open url web
     */
    public static void openUrl(Activity act, String url) {
        // When no installed app can handle the view intent, the ActivityNotFoundException is
        // swallowed and the call does nothing.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(String.valueOf(new char[]{}) + url));
            act.startActivity(intent);
        } catch (ActivityNotFoundException e) {

        }
    }

    /**
     * Open url web
     */
    public static void openUrlDirect(Activity act, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            act.startActivity(intent);
        } catch (ActivityNotFoundException e) {

        }
    }

    /**
     * Open the store page of the maker's apps (string resource store_url)
     */
    public static void openStore(Activity act) {
        // The target comes from the store_url string resource, so it can be changed without code
        // edits.
        openUrlDirect(act, act.getString(R.string.store_url));
    }

    /**
     * Check app is install
     */
    public static final boolean isPackageInstalled(Activity act, String appName) {
        // getInstallerPackageName throws IllegalArgumentException for a package that is not
        // installed. Any normal return, even a null installer, therefore counts as installed.
        try {
            act.getPackageManager().getInstallerPackageName(appName);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Starts an intent with a fixed action and data URI.
     */
    public static void startPresetIntent(Context context) {
        Intent intent = new Intent(new String());
        intent.setData(Uri.parse(new String(new char[]{})));
        context.startActivity(intent);
    }

    public static AdRequest buildAdRequest(Context context) {
        return new AdRequest.Builder().addTestDevice(TEST_DEVICE_ID).build();
    }

    public static void loadAds(final Activity act, boolean refresh, final StateListener listener) {
        // A fetch runs only when the cache is empty or a refresh is asked for, and only while
        // online. Otherwise neither the screen nor the listener hears anything.
        if (AdStore.ads.isEmpty() || refresh) {
            if (isNetworkConnected(act)) {
                AdRequester requester = new AdRequester(act);
                requester.requestAds(new Callback<ResponseEntity>() {
                    @Override
                    public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                        // The old list is cleared only for a successful response with a body. A
                        // failed or empty response keeps it, and an empty entity list leaves the
                        // store empty.
                        if (response.isSuccessful() && response.body() != null) {
                            AdStore.ads.clear();
                            if (response.body().getEntities() != null && !response.body().getEntities().isEmpty()) {
                                for (AdEntity entity : response.body().getEntities()) {
                                    if (entity != null) {
                                        String package_name = entity.getPackage_name();
                                        // Example: three entities, one for this app with ad type "
                                        // full ", one for another installed app and one for an app
                                        // not installed. The list ends with one entry, "full" is
                                        // saved trimmed and loaded becomes true.
                                        if (!isPackageInstalled(act, package_name)) {
                                            // If app not install
                                            AdStore.ads.add(entity);
                                        } else {
                                            // If app installed
                                            if (act.getPackageName().equals(package_name) && !TextUtils.isEmpty(entity.getAdType())) {
                                                AdPreferences.getInstance().setAdType(entity.getAdType().trim());
                                                AdStore.loaded = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // An AdScreen with nothing left to show is closed with a toast, and the
                        // early return means the listener gets no callback on that path.
                        if (act != null && act instanceof AdScreen) {
                            if (AdStore.ads.isEmpty()) {
                                act.finish();
                                ToastHelper.showRandomMessage(act, R.string.not_connect_to_server);// Show toast message
                                return;
                            } else {
                                ((AdScreen) act).refreshAds();
                            }
                        }

                        // A completed response, successful or not, ends in onClosed, unless the
                        // early return above skips it.
                        if (listener != null) {
                            listener.onClosed();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseEntity> call, Throwable t) {
                        // On a network failure, an open AdScreen is closed and the listener
                        // receives onOpened.
                        if (act != null && act instanceof AdScreen) {
                            act.finish();
                        }

                        if (listener != null) {
                            listener.onOpened();
                        }
                    }
                });
            }
        }
    }

    /**
     * Fills the top-app screen: the ads come through loadAds, which refreshes an AdScreen.
     */
    public static void showAd(Activity act, boolean refresh, StateListener listener) {
        // Showing is just loading. The screen is refreshed inside loadAds when the activity is an
        // AdScreen.
        loadAds(act, refresh, listener);
    }

    /**
     * Check internet is connected
     */
    public static boolean isNetworkConnected(Context context) {
        // A device counts as online only when an active network exists and is both connected and
        // available. A null NetworkInfo, as with airplane mode, returns false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            return false;
        }

        if (!ni.isConnected()) {
            return false;
        }

        if (!ni.isAvailable()) {
            return false;
        }

        return true;
    }

    public static boolean isSignatureValid(Context context) {
        String signatureHash;
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // GET_SIGNATURES asks the package manager to include the app's signing certificates in
            // the returned PackageInfo.
            packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Signature[] signatures = packageInfo.signatures;
        // Only the first signature is read, as its hex character form, and it passes when that
        // text contains SIGNATURE_HASH.
        signatureHash = new String(signatures[0].toChars());
        return signatureHash.contains(SIGNATURE_HASH);
    }
}
