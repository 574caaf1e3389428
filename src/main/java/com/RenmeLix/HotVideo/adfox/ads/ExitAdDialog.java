/*
 * Shows a dialog in one of two modes. In exit mode it confirms leaving the app, with exit, cancel
 * and more-apps buttons and a horizontal strip of promoted apps from AdStore.ads. In suggestion
 * mode those controls are hidden. It also shows one ad, a banner or a native ad, which
 * showAppropriateAd picks from the ad type stored in AdPreferences. The two ads are fallbacks for
 * each other: when one fails, its flag is set and the other is loaded, unless that other one's
 * flag says it failed too. Button clicks are passed to DismissListener and to the optional
 * ExitDialogListener.
 */
package com.RenmeLix.HotVideo.adfox.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.RenmeLix.HotVideo.adfox.R;
import com.RenmeLix.HotVideo.adfox.ads.topapp.TopAppRecyclerAdapter;
import com.RenmeLix.HotVideo.adfox.ads.topapp.screentop.AdScreen;
import com.RenmeLix.HotVideo.adfox.ads.topapp.screentop.AdStore;
import com.RenmeLix.HotVideo.adfox.ads.topapp.screentop.ToastHelper;
import com.appsflyer.AppsFlyerLib;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;
import java.util.Map;

public class ExitAdDialog extends Dialog implements DialogInterface.OnDismissListener, View.OnClickListener {
    /**
     * Set by the banner failure callback in showAppropriateAd. Once it is true, a native-ad error
     * no longer falls back to the banner.
     */
    public boolean adFailed = false;
    /**
     * Set on a native-ad error. Once it is true, a banner failure no longer falls back to the
     * native ad. After both ads fail, neither listener requests the other again.
     */
    public boolean nativeAdFailed = false;
    private Activity activity;
    private DismissListener dismissListener;
    private RecyclerView moreAppList;
    private TopAppRecyclerAdapter adapter;
    private Button exitButton;
    private Button cancelButton;
    private TextView titleView;
    private boolean exitMode; // true: exit confirmation with buttons, false: suggestion only
    private Button moreButton;
    private AdView bannerAdView;
    private RelativeLayout nativeAdContainer;
    private NativeAd nativeAd;
    /**
     * True once either ad has loaded, or when showNativeAd finds the native ad already loaded.
     * showAppropriateAd resets it to false before it picks an ad.
     */
    private boolean nativeAdLoaded = false;
    private ExitAdDialog.ExitDialogListener listener;

    /**
     * Binds the views and applies exitMode before any ad is requested. The native ad is only
     * created here; it is loaded later, by showNativeAd.
     */
    public ExitAdDialog(Activity activity, boolean exitMode, DismissListener dismissListener) {
        super(activity, R.style.baner_dialog_style);
        setContentView(R.layout.banner_rect_show);
        this.activity = activity;
        this.exitMode = exitMode;
        this.dismissListener = dismissListener;
        findViewById(R.id.close_banner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        moreAppList = (RecyclerView) findViewById(R.id.rv_more_app);
        exitButton = (Button) findViewById(R.id.btn_exit_app);
        cancelButton = (Button) findViewById(R.id.btn_cancel_dialog);
        moreButton = (Button) findViewById(R.id.btn_more_app);
        titleView = (TextView) findViewById(R.id.title_dialog_exit);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        moreAppList.setLayoutManager(linearLayoutManager);
        moreAppList.setHasFixedSize(true);
        adapter = new TopAppRecyclerAdapter(this.activity);
        moreAppList.setAdapter(adapter);
        // In exit mode the app strip is shown only when AdStore.ads has entries. The adapter is
        // handed that same list object, not a copy.
        if (exitMode) {
            if (!AdStore.ads.isEmpty()) {
                moreAppList.setVisibility(View.VISIBLE);
                adapter.setItems(AdStore.ads);
            } else {
                moreAppList.setVisibility(View.GONE);
            }
            exitButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            titleView.setText(this.activity.getText(R.string.exit_app_title));
        } else {
            titleView.setText(this.activity.getText(R.string.sug_title));
            moreAppList.setVisibility(View.GONE);
            exitButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            moreButton.setVisibility(View.GONE);
        }


        bannerAdView = (AdView) findViewById(R.id.adView);
        // This listener dismisses the dialog when the banner opens. On the banner path,
        // showAppropriateAd replaces it with a listener that tracks the open and does not dismiss.
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                dismiss();
            }
        });


        nativeAdContainer = (RelativeLayout) findViewById(R.id.fbAdViewContainer);
        nativeAd = new NativeAd(this.activity, "FACEBOOK_NATIVE_PLACEMENT_ID");
        if (nativeAd != null) {
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Marks the native ad as failed, tries the banner unless the banner already
                    // failed, and hides the native container in either case.
                    nativeAdFailed = true;
                    if (!adFailed) {
                        loadBannerAd();
                    }
                    hideNativeAd();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    setNativeAdLoaded(true);
                    // Renders the ad with the SDK's HEIGHT_300 template and adds it to the
                    // container. The container's visibility is set by showNativeAd, not here.
                    View adView = NativeAdView.render(activity, nativeAd, NativeAdView.Type.HEIGHT_300);
                    if (nativeAdContainer != null && nativeAd != null) {
                        nativeAdContainer.addView(adView);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Map<String, Object> eventValue = new HashMap<>();
                    eventValue.put(AdUtils.EVENT_NATIVE_AD_CLICK, 1);
                    AppsFlyerLib.getInstance().trackEvent(activity, AdUtils.EVENT_NATIVE_AD_CLICK, eventValue);
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
        }


        exitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);

        this.setOnDismissListener(this);
    }

    public boolean getNativeAdLoaded() {
        return nativeAdLoaded;
    }

    public void setNativeAdLoaded(boolean nativeAdLoaded) {
        this.nativeAdLoaded = nativeAdLoaded;
    }

    public void setListener(ExitAdDialog.ExitDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Call this after AdStore.ads changes to refresh the strip. Unlike the constructor, it does
     * not check exitMode, so it can also show the strip in suggestion mode.
     */
    public void updateMoreApps() {
        if (!AdStore.ads.isEmpty()) {
            moreAppList.setVisibility(View.VISIBLE);
            adapter.setItems(AdStore.ads);
        } else {
            moreAppList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Exit dismisses the dialog, finishes the host activity and then tells the listener.
        // DismissListener is not called on this path.
        if (view.getId() == R.id.btn_exit_app) {
            dismiss();
            activity.finish();
            if (listener != null) {
                listener.onExitApp();
            }
        } else if (view.getId() == R.id.btn_cancel_dialog) {
            dismissListener.onDismissed();
            dismiss();
            if (listener != null) {
                listener.onCancelExit();
            }
        }
        // This is a separate if, not an else-if, but the ids differ, so only one branch runs per
        // click. When online, the store is opened if promoted apps are cached; otherwise AdScreen
        // is started. When offline, a lost-connection toast is shown.
        if (view.getId() == R.id.btn_more_app) {
            dismissListener.onDismissed();
            dismiss();
            if (listener != null) {
                listener.onMoreApps();
            }
            Map<String, Object> eventValue = new HashMap<>();
            eventValue.put(AdUtils.EVENT_MORE_APPS_CLICK, 1);
            AppsFlyerLib.getInstance().trackEvent(activity, AdUtils.EVENT_MORE_APPS_CLICK, eventValue);
            if (AdUtils.isNetworkConnected(activity)) {
                if (!AdStore.ads.isEmpty()) {
                    AdUtils.openStore(activity);
                } else {
                    activity.startActivity(new Intent(activity, AdScreen.class));
                }
            } else {
                ToastHelper.showRandomMessage(activity, activity.getString(R.string.lost_connect));
            }
        }
    }

    /**
     * Releases both ad objects. Neither dismiss nor onDismiss does this, so the owner must call it
     * when the dialog is no longer needed.
     */
    public void destroyAds() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    public void hideNativeAd() {
        if (nativeAdContainer != null && nativeAdContainer.getVisibility() != View.GONE) {
            nativeAdContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The container is shown at once. A request is sent only when the ad is not loaded yet and the
     * network is up, so an already loaded ad is reused, and counts as loaded. Exceptions are
     * printed and swallowed.
     */
    public void showNativeAd() {
        try {
            if (nativeAdContainer != null) {
                if (nativeAdContainer.getVisibility() != View.VISIBLE) {
                    nativeAdContainer.setVisibility(View.VISIBLE);
                }
                if (nativeAd != null && !nativeAd.isAdLoaded()) {
                    if (AdUtils.isNetworkConnected(activity)) {
                        nativeAd.loadAd();
                    }
                } else if (nativeAd != null) {
                    setNativeAdLoaded(true);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideBannerAd() {
        if (bannerAdView != null && bannerAdView.getVisibility() != View.GONE) {
            bannerAdView.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a banner request only when none is in flight and the network is up, but it makes the
     * banner view visible even when no request is sent.
     */
    public void loadBannerAd() {
        if (bannerAdView != null) {
            if (!bannerAdView.isLoading() && AdUtils.isNetworkConnected(activity)) {
                AdRequest adRequest = AdUtils.buildAdRequest(activity);
                bannerAdView.loadAd(adRequest);
            }
            if (bannerAdView.getVisibility() != View.VISIBLE) {
                bannerAdView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * After the default back handling, notifies dismissListener and then dismisses.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismissListener.onDismissed();
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    /**
     * Picks the ad from the stored type. DIGIT_2 or DIGIT_1 loads the banner, with the native ad
     * as fallback. DIGIT_3 or DIGIT_0 shows only the native ad, and any other value hides both.
     * For example, with nothing stored, getAdType returns DIGIT_2, so the banner path runs.
     */
    public void showAppropriateAd() {
        setNativeAdLoaded(false);
        if (AdPreferences.getInstance().getAdType().equals(AdUtils.DIGIT_2) || AdPreferences.getInstance().getAdType().equals(AdUtils.DIGIT_1)) {
            if (bannerAdView != null) {
                loadBannerAd();
                // Replaces the constructor's dismiss-on-open listener for the banner's later
                // callbacks.
                bannerAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                        super.onAdFailedToLoad(errorCode);
                        // Network errors are ignored here, so an offline banner stays visible and
                        // the native ad is not tried. Any other error marks the banner as failed,
                        // shows the native ad unless it also failed, and hides the banner.
                        if (errorCode != AdRequest.ERROR_CODE_NETWORK_ERROR) {
                            adFailed = true;
                            if (!nativeAdFailed) {
                                showNativeAd();
                            }
                            hideBannerAd();
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.
                        super.onAdLoaded();
                        // A loaded banner hides the native container, so only one ad is shown.
                        hideNativeAd();
                        setNativeAdLoaded(true);
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when an ad opens an overlay that
                        // covers the screen.
                        super.onAdOpened();
                        Map<String, Object> eventValue = new HashMap<>();
                        eventValue.put(AdUtils.EVENT_BANNER_AD_OPEN, 1);
                        AppsFlyerLib.getInstance().trackEvent(activity, AdUtils.EVENT_BANNER_AD_OPEN, eventValue);
                    }
                });
            }
        } else if (AdPreferences.getInstance().getAdType().equals(AdUtils.DIGIT_3) || AdPreferences.getInstance().getAdType().equals(AdUtils.DIGIT_0)) {
            showNativeAd();
            hideBannerAd();
        } else {
            hideNativeAd();
            hideBannerAd();
        }
    }

    /**
     * Notified on cancel, on more-apps and on back press.
     */
    public interface DismissListener {
        void onDismissed();
    }


    /**
     * Optional, set through setListener. It is told which button closed the dialog, after dismiss
     * has been called.
     */
    public interface ExitDialogListener {
        void onExitApp();

        void onCancelExit();

        void onMoreApps();
    }


}
