/*
 * Drives the ad layer through the launcher and playlist screens under Robolectric: the top-app
 * list, the interstitial pair with its switching unit ids and the choice of network by the stored
 * ad type. It also covers the exit dialog, the top-app screen, and the loading screen with its
 * robot toast. The helpers read AdManager's private static interstitials by reflection, switch the
 * active network on and off, and read toasts from their custom view. Each test starts from
 * startApp, which waits until the top apps have loaded, so later checks see the three stored apps.
 */
package com.DrariVo.HDVideo.TopVideoHot;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.DrariVo.HDVideo.TopVideoHot.ads.AdManager;
import com.DrariVo.HDVideo.TopVideoHot.gui.HDVideosActivity;
import com.DrariVo.HDVideo.TopVideoHot.gui.SecondaryActivity;
import com.RenmeLix.HotVideo.adfox.ads.AdPreferences;
import com.RenmeLix.HotVideo.adfox.ads.AdUtils;
import com.RenmeLix.HotVideo.adfox.ads.ExitAdDialog;
import com.RenmeLix.HotVideo.adfox.ads.topapp.screentop.AdScreen;
import com.RenmeLix.HotVideo.adfox.ads.topapp.screentop.AdStore;
import com.RenmeLix.HotVideo.adfox.ads.topapp.screentop.ToastHelper;
import com.RenmeLix.HotVideo.adfox.ads.topapp.screentop.TopAppLoading;
import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GetInstallerPackageNameMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GetInstallerPackageNameMode(GetInstallerPackageNameMode.Mode.REALISTIC)
public class AdLibraryTest {

    /**
     * Reads a private static field; get(null) works only because the field is static.
     */
    private static Object adManagerField(String name) throws Exception {
        Field field = AdManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static InterstitialAd adMob() throws Exception {
        return (InterstitialAd) adManagerField("adMobInterstitial");
    }

    private static com.facebook.ads.InterstitialAd facebook() throws Exception {
        return (com.facebook.ads.InterstitialAd) adManagerField("facebookInterstitial");
    }

    /**
     * The events recorded by the AppsFlyer instance, which the tests clear and inspect.
     */
    private static List<String> events() {
        return AppsFlyerLib.getInstance().getTrackedEvents();
    }

    private static HDVideosActivity startApp() throws Exception {
        Host.start();
        HDVideosActivity activity = Robolectric.setupActivity(HDVideosActivity.class);
        // Returns only once AdStore reports its apps loaded, so every test sees the list in place.
        Host.idleUntil(() -> AdStore.loaded);
        return activity;
    }

    /**
     * Sets the network that the connectivity shadow reports as active, with null meaning offline.
     * Returns the previous network so a test can restore it.
     */
    private static NetworkInfo setNetwork(Context context, NetworkInfo network) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo before = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        return before;
    }

    private static String toastText() {
        // The toasts use a custom layout, so the text is read from its tv_tos_content view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_tos_content)).getText().toString();
    }

    @Test
    public void theStartLoadsTheTopAppsAndTheAdsAndAClosedAdSwitchesUnitPairs() throws Exception {
        startApp();
        // The app's own entry is installed: it is left out and its ad type stored.
        assertEquals(3, AdStore.ads.size());
        for (Object ad : AdStore.ads) assertFalse(ad.toString().contains("com.DrariVo"));
        assertEquals("3", AdPreferences.getInstance().getAdType());

        // The first pair of unit ids is loaded at start.
        assertEquals("ADMOB_INTERSTITIAL_ID_1", adMob().getAdUnitId());
        assertEquals("FB_INTERSTITIAL_ID_1", facebook().getPlacementId());
        assertTrue(adMob().isLoaded() && AdManager.adMobLoaded && facebook().isAdLoaded());
        // Closing the AdMob interstitial moves both networks to the second pair of unit ids.
        adMob().getAdListener().onAdClosed();
        assertEquals("ADMOB_INTERSTITIAL_ID_2", adMob().getAdUnitId());
        assertEquals("FB_INTERSTITIAL_ID_2", facebook().getPlacementId());
        // Dismissing the Facebook one moves them back to the first pair.
        facebook().getAdListener().onInterstitialDismissed(facebook());
        assertEquals("ADMOB_INTERSTITIAL_ID_1", adMob().getAdUnitId());
        facebook().getAdListener().onAdClicked(facebook());
        // A click on the Facebook ad is logged as an AppsFlyer event.
        assertTrue(events().contains(AdUtils.FB_CLICK_EVENT));
    }

    @Test
    public void theStoredAdTypePicksTheInterstitialAndTheExitDialogsAd() throws Exception {
        HDVideosActivity activity = startApp();
        AdPreferences.getInstance().setAdType(AdUtils.DIGIT_2);
        // Reloads after the type change, and idling lets the load finish.
        AdManager.loadAds(1);
        shadowOf(Looper.getMainLooper()).idle();

        // Offline nothing is shown.
        NetworkInfo online = setNetwork(activity, null);
        AdManager.showInterstitial();
        // Still loaded, which shows that no interstitial was shown while offline.
        assertTrue(adMob().isLoaded());
        // Restores the saved network so the later steps run online.
        setNetwork(activity, online);

        // 2: AdMob, when the user comes back from the player to the playlist; its first start shows none.
        events().clear();
        ActivityController<SecondaryActivity> playlist = PlaylistFragmentTest.openCategory(0);
        final RecyclerView cards = (RecyclerView) playlist.get().findViewById(R.id.hdvideos_youtube_recycler_view);
        // Waits for the first page of ten cards.
        Host.idleUntil(() -> cards.getAdapter().getItemCount() == 10);
        assertTrue(adMob().isLoaded());
        // A tap plays the video: the service is started and SecondaryActivity hides the playlist.
        cards.getLayoutManager().findViewByPosition(0).performClick();
        Host.deliverStartedServices();
        shadowOf(Looper.getMainLooper()).idle();
        // Stopping with saved state and starting again stands for leaving to the player and coming
        // back. onStart then shows the hidden playlist, which asks for the interstitial.
        playlist.pause().stop().saveInstanceState(new Bundle());
        playlist.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The AdMob ad has been used, and its opening was logged.
        assertFalse(adMob().isLoaded());
        assertTrue(events().contains(AdUtils.ADMOB_OPEN_EVENT));
        Fragment fragment = playlist.get().getSupportFragmentManager().findFragmentById(R.id.hdvideos_fragment_placeholder);
        assertTrue(fragment.isVisible() && cards.isShown());
        // Coming back neither reloads nor duplicates the first page.
        assertEquals(10, cards.getAdapter().getItemCount());

        // 0: Facebook.
        AdPreferences.getInstance().setAdType(AdUtils.DIGIT_0);
        AdManager.showInterstitial();
        // Type 0 shows the Facebook interstitial, which is then no longer loaded.
        assertTrue(AdManager.interstitialDisplayed);
        assertFalse(facebook().isAdLoaded());

        // 3: either network, by a coin toss; here AdMob.
        AdPreferences.getInstance().setAdType(AdUtils.DIGIT_3);
        // After the dismissal and idling, a Facebook ad is loaded again, as the check after the
        // toss shows.
        facebook().getAdListener().onInterstitialDismissed(facebook());
        shadowOf(Looper.getMainLooper()).idle();
        // nextInt always returning 0 makes the toss deterministic.
        AdManager.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        };
        assertTrue(adMob().isLoaded());
        AdManager.showInterstitial();
        assertFalse(adMob().isLoaded());
        // Only the chosen network's ad is used, and the Facebook ad stays loaded.
        assertTrue(facebook().isAdLoaded());

        // The exit dialog: 2 and 1 show the banner, 3 and 0 the native ad, anything else neither.
        String[][] cases = {{AdUtils.DIGIT_2, "banner"}, {AdUtils.DIGIT_1, "banner"}, {AdUtils.DIGIT_3, "native"},
                {AdUtils.DIGIT_0, "native"}, {AdUtils.DIGIT_4, "none"}};
        // Each case opens a new exit dialog and checks which ad container is visible. The native
        // container must also hold exactly one ad view.
        for (String[] c : cases) {
            AdPreferences.getInstance().setAdType(c[0]);
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ViewGroup nativeAd = (ViewGroup) dialog.findViewById(R.id.fbAdViewContainer);
            // The ad type is the assertion message, so a failure names the case.
            assertEquals(c[0], c[1].equals("banner"), dialog.findViewById(R.id.adView).getVisibility() == View.VISIBLE);
            assertEquals(c[0], c[1].equals("native"), nativeAd.getVisibility() == View.VISIBLE && nativeAd.getChildCount() == 1);
            // Dismissed so that the next case reads the dialog it opens itself.
            dialog.dismiss();
        }
    }

    @Test
    public void theExitDialogExitsCancelsAndOpensMoreApps() throws Exception {
        HDVideosActivity activity = startApp();
        // Back opens the exit dialog instead of finishing.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView moreApps = (RecyclerView) dialog.findViewById(R.id.rv_more_app);
        assertEquals(View.VISIBLE, moreApps.getVisibility());
        // One row per stored top app: the three left after start.
        assertEquals(3, moreApps.getAdapter().getItemCount());
        // Cancel closes the dialog and keeps the activity.
        dialog.findViewById(R.id.btn_cancel_dialog).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // With apps stored and a network up, More apps opens the store address and logs the click.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_more_app).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(activity.getString(R.string.store_url), store.getDataString());
        assertTrue(events().contains(AdUtils.EVENT_MORE_APPS_CLICK));

        // With no stored apps, More apps opens the top-app screen instead.
        AdStore.ads.clear();
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_more_app).performClick();
        assertEquals(AdScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Offline, More apps shows the lost-connection toast.
        setNetwork(activity, null);
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_more_app).performClick();
        assertEquals(activity.getString(R.string.lost_connect), toastText());

        activity.onBackPressed();
        // Exit finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit_app).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theTopAppScreenShowsTheAppsAndOpensTheirStorePages() throws Exception {
        startApp();
        // Emptied so the screen fills its grid by itself; the wait below ends when the grid holds
        // three apps.
        AdStore.ads.clear();
        AdScreen screen = Robolectric.setupActivity(AdScreen.class);
        final GridView grid = (GridView) screen.findViewById(R.id.grid_app);
        Host.idleUntil(() -> grid.getAdapter().getCount() == 3);
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("100% Photo Frames", ((TextView) first.findViewById(R.id.tv_app_name)).getText().toString());
        // The first app carries the top badge.
        assertEquals(View.VISIBLE, first.findViewById(R.id.img_app_top).getVisibility());
        AdPreferences.getInstance().setAdType(AdUtils.DIGIT_2);
        first.performClick();
        Intent app = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        // A tap opens the app's store page and shows a suggestion toast with its name.
        assertTrue(app.getDataString().endsWith("com.example.photoframes"));
        assertEquals(screen.getString(R.string.top_app_suggest, "100% Photo Frames"), toastText());

        // The bar above the grid: child 2 opens the store address, and child 0 closes the screen.
        ViewGroup bar = (ViewGroup) ((ViewGroup) grid.getParent()).getChildAt(0);
        bar.getChildAt(2).performClick();
        assertEquals(screen.getString(R.string.store_url), shadowOf(screen).getNextStartedActivity().getDataString());
        bar.getChildAt(0).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theLoadingScreenClosesItselfAndTheRobotToastShowsOnEitherSide() throws Exception {
        Activity activity = startApp();
        // Asks the loading screen to close itself after 500 ms; its intent is read back and the
        // activity is built from it.
        TopAppLoading.start(activity, 500);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        TopAppLoading loading = Robolectric.buildActivity(TopAppLoading.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Still open at 400 ms, and finishing by 500 ms.
        assertFalse(loading.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(loading.isFinishing());

        // Each row holds the toast side, the gravity the toast must end up with and the robot
        // drawable it must show. The CENTER passed below is replaced by the side's gravity.
        int[][] sides = {{ToastHelper.MESSAGE_LEFT, Gravity.BOTTOM | Gravity.LEFT, R.drawable.tos_coco_robo_left},
                {ToastHelper.MESSAGE_RIGHT, Gravity.BOTTOM | Gravity.RIGHT, R.drawable.tos_coco_robo_right}};
        for (int[] side : sides) {
            ToastHelper.showMessage(activity, R.string.sug_title, side[0], Gravity.CENTER);
            Toast toast = ShadowToast.getLatestToast();
            assertEquals(side[1], toast.getGravity());
            assertEquals(activity.getString(R.string.sug_title), toastText());
            ImageView body = (ImageView) toast.getView().findViewById(R.id.img_body);
            // The robot image must come from that side's drawable resource.
            assertEquals(side[2], shadowOf(body.getDrawable()).getCreatedFromResId());
        }
    }
}
