/*
 * Robolectric tests of the category screen of HDVideosActivity. Host.start clears the app's static
 * stores and brings up the local HTTP server and the playback service. The activity is then set
 * up, and the main looper is idled until the category grid has an adapter. The first test checks
 * that the three served categories reach both the grid and the image slider, and that a slide, a
 * cell and the floating button each start SecondaryActivity with a title and a playlist id. The
 * second test stops the server so loading fails, then checks the retry button while offline and
 * again after the server is back.
 */
package com.DrariVo.HDVideo.TopVideoHot;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.DrariVo.HDVideo.TopVideoHot.gui.HDVideosActivity;
import com.DrariVo.HDVideo.TopVideoHot.gui.SecondaryActivity;
import com.DrariVo.HDVideo.TopVideoHot.gui.fragment.CategoryFragment;
import com.daimajia.slider.library.SliderLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GetInstallerPackageNameMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * REALISTIC mode makes getInstallerPackageName report what Host.start sets for the app's own
 * package, as a device would.
 */
@RunWith(RobolectricTestRunner.class)
@GetInstallerPackageNameMode(GetInstallerPackageNameMode.Mode.REALISTIC)
public class CategoryFragmentTest {

    /**
     * Takes the next recorded activity start, so each call checks a different start. It asserts
     * that start targets SecondaryActivity and carries the given title and playlist id extras.
     */
    private static void assertOpened(HDVideosActivity activity, String title, String playlistId) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecondaryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra(SecondaryActivity.TITLE_KEY));
        assertEquals(playlistId, intent.getStringExtra(SecondaryActivity.ID_KEY));
    }

    @Test
    public void showsTheCategoriesInTheGridAndTheSliderAndOpensThem() throws Exception {
        // Must run before setupActivity, so the activity's first load finds the server and the
        // cleared stores.
        Host.start();
        HDVideosActivity activity = Robolectric.setupActivity(HDVideosActivity.class);
        final GridView grid = (GridView) activity.findViewById(R.id.hdvideos_grid_cat);
        // The load completes outside the test thread. idleUntil advances the main looper in 20 ms
        // steps, up to 500 times, until the adapter is set.
        Host.idleUntil(() -> grid.getAdapter() != null);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.hdvideos_progress_preload).getVisibility());

        SliderLayout slider = (SliderLayout) activity.findViewById(R.id.slider);
        CategoryFragment fragment = (CategoryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.hdvideos_fragment_placeholder);
        List<String> slides = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // With smooth set to false, the slider jumps straight to slide i, so descriptions are
            // read in slide order. The loop ends on slide 2, Sports.
            slider.setCurrentPosition(i, false);
            slides.add(slider.getCurrentSlider().getDescription());
        }
        assertEquals(Arrays.asList("Funny clips", "Cute cats", "Sports"), slides);
        // Calls the click handler directly with the slide the loop left current, index 2, hence
        // PLsports.
        fragment.onSliderClick(slider.getCurrentSlider());
        assertOpened(activity, "Sports", "PLsports");

        // A null convertView makes the adapter inflate a fresh cell for position 1, whose own
        // click must open the category.
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals("Cute cats", ((TextView) cell.findViewById(R.id.hdvideos_category_title)).getText().toString());
        cell.performClick();
        assertOpened(activity, "Cute cats", "PLcats");

        // The floating button picks a category at random, so the test only checks that the id is
        // one of the three.
        activity.findViewById(R.id.hdvideos_fab).performClick();
        Intent random = shadowOf(activity).getNextStartedActivity();
        assertTrue(Arrays.asList("PLfunny", "PLcats", "PLsports").contains(random.getStringExtra(SecondaryActivity.ID_KEY)));
    }

    @Test
    public void showsRetryWhenTheServerIsDownOrOfflineAndRetryLoadsAgain() throws Exception {
        Host.start();
        // Stopping the server right after start makes the first load fail, which must leave retry
        // visible.
        Host.stopServer();
        HDVideosActivity activity = Robolectric.setupActivity(HDVideosActivity.class);
        final View retry = activity.findViewById(R.id.hdvideos_btn_retry);
        final GridView grid = (GridView) activity.findViewById(R.id.hdvideos_grid_cat);
        Host.idleUntil(() -> retry.getVisibility() == View.VISIBLE);
        // While retry shows, the grid is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, grid.getVisibility());

        // Offline no request is made: retry stays and the robot toast tells of the lost connection.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be restored after the offline check.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network is how the shadowed ConnectivityManager reports being offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        retry.performClick();
        assertEquals(View.VISIBLE, retry.getVisibility());
        // The toast has a custom view, so its text is read from tv_tos_content.
        TextView toastText = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_tos_content);
        assertEquals(activity.getString(R.string.lost_connect), toastText.getText().toString());

        // Network and server are both restored before this click, so the retry should load three
        // categories and hide itself.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        Host.startServer();
        retry.performClick();
        Host.idleUntil(() -> grid.getAdapter() != null);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(View.GONE, retry.getVisibility());
    }
}
