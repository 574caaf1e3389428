/*
 * Robolectric tests that drive the video playlist screen: openCategory starts the main activity,
 * taps a category cell and builds SecondaryActivity from the Intent that tap started. Each test
 * calls Host.start() first, waits on Host.idleUntil conditions before checking the screen, and
 * calls Host.finishAsyncTasks before asserting that a count did not change. The cases are paging
 * to a playlist's end, reloading from saved state, keeping the loaded list over rotations, and a
 * failed load.
 */
package com.DrariVo.HDVideo.TopVideoHot;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.DrariVo.HDVideo.TopVideoHot.databinding.HdvideosVideoGridCardBinding;
import com.DrariVo.HDVideo.TopVideoHot.gui.HDVideosActivity;
import com.DrariVo.HDVideo.TopVideoHot.gui.SecondaryActivity;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GetInstallerPackageNameMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GetInstallerPackageNameMode(GetInstallerPackageNameMode.Mode.REALISTIC)
public class PlaylistFragmentTest {

    /** Opens a category from the app's start, as a tap on its grid cell does. */
    static ActivityController<SecondaryActivity> openCategory(int position) throws Exception {
        HDVideosActivity main = Robolectric.setupActivity(HDVideosActivity.class);
        final GridView grid = (GridView) main.findViewById(R.id.hdvideos_grid_cat);
        Host.idleUntil(() -> grid.getAdapter() != null);
        // getView builds a fresh cell for the position, and clicking it makes the main activity
        // start SecondaryActivity. Robolectric only records that start, so the shadow hands back
        // the Intent and the next line builds the activity from it.
        grid.getAdapter().getView(position, null, grid).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // setup() runs the new activity through create, start and resume, so its first page load
        // has already been asked for when this returns.
        return Robolectric.buildActivity(SecondaryActivity.class, intent).setup();
    }

    @Test
    public void loadsThePlaylistPageByPageUntilItsEnd() throws Exception {
        Host.start();
        ActivityController<SecondaryActivity> controller = openCategory(0);
        SecondaryActivity activity = controller.get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.hdvideos_youtube_recycler_view);
        // Ten rows mean the first page is in, and the title and rows must belong to category 0.
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("Funny clips", activity.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.list_progress_loadad).getVisibility());

        HdvideosVideoGridCardBinding card = card(list, 0);
        assertEquals("Funny video 1", card.hdvideosMlItemTitle.getText().toString());
        assertEquals("1m00s", card.hdvideosMlItemTime.getText().toString());
        assertEquals("HD", card.hdvideosMlItemResolution.getText().toString());

        // Scrolling to the last of the ten rows makes the list ask for the next page, and a count
        // of 12 shows that page brought two more rows.
        list.scrollToPosition(9);
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        // findViewByPosition gives null until row 11 is laid out, and card needs the laid-out
        // view.
        Host.idleUntil(() -> list.getLayoutManager().findViewByPosition(11) != null);
        assertEquals("Funny video 12", card(list, 11).hdvideosMlItemTitle.getText().toString());
        // The last page has no next page token: nothing more is asked for.
        Host.finishAsyncTasks();
        assertEquals(12, list.getAdapter().getItemCount());

        // The system makes the playlist again from the saved state of a process that is gone: it loads anew.
        Bundle saved = new Bundle();
        // setup(saved) hands the Bundle to a fresh activity built from the same Intent, not to the
        // old controller. Getting 10 rows rather than 12 shows the pages are fetched again, not
        // restored.
        controller.pause().stop().saveInstanceState(saved);
        SecondaryActivity restored = Robolectric.buildActivity(SecondaryActivity.class, activity.getIntent()).setup(saved).get();
        final RecyclerView restoredList = (RecyclerView) restored.findViewById(R.id.hdvideos_youtube_recycler_view);
        Host.idleUntil(() -> restoredList.getAdapter().getItemCount() == 10);
    }

    @Test
    public void aRotationShowsTheKeptPlaylistAndPlaysThroughTheNewScreen() throws Exception {
        Host.start();
        // The first page is held back (AsyncTasks run one after another) over a first rotation:
        // the progress bar stays until it arrives.
        CountDownLatch firstPage = new CountDownLatch(1);
        // This task holds the serial executor, so the first page's load, queued behind it, cannot
        // run until the latch is counted down.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try { firstPage.await(); } catch (InterruptedException e) { }
        });
        // The recreate happens while the load is held, so the new activity must show the progress
        // bar. After countDown, the rows arrive in that new activity's list.
        ActivityController<SecondaryActivity> controller = openCategory(0).recreate();
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.list_progress_loadad).getVisibility());
        firstPage.countDown();
        final RecyclerView before = (RecyclerView) controller.get().findViewById(R.id.hdvideos_youtube_recycler_view);
        Host.idleUntil(() -> before.getAdapter().getItemCount() == 10);
        // This second recreate comes after the page is in. Row 0 must show at once, and the count
        // staying at 10 after finishAsyncTasks means no page was asked for.
        SecondaryActivity activity = controller.recreate().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.hdvideos_youtube_recycler_view);
        Host.idleUntil(() -> list.getLayoutManager().findViewByPosition(0) != null);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.list_progress_loadad).getVisibility());
        assertEquals("Funny video 1", card(list, 0).hdvideosMlItemTitle.getText().toString());
        // No page is loaded again.
        Host.finishAsyncTasks();
        assertEquals(10, list.getAdapter().getItemCount());

        // Tapping the floating button and idling the main looper must hide the fragment in the
        // recreated activity's placeholder.
        activity.findViewById(R.id.hdvideos_fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.hdvideos_fragment_placeholder).isHidden());
    }

    @Test
    public void aFailedLoadLeavesTheListAsItWas() throws Exception {
        Host.start();
        // The playlist id has no playlist behind it, so the load fails and the adapter stays empty
        // while the progress bar stays shown.
        Intent intent = new Intent().putExtra(SecondaryActivity.ID_KEY, "PLunknown").putExtra(SecondaryActivity.TITLE_KEY, "Unknown");
        SecondaryActivity activity = Robolectric.buildActivity(SecondaryActivity.class, intent).setup().get();
        Host.finishAsyncTasks();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.hdvideos_youtube_recycler_view);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.list_progress_loadad).getVisibility());
    }

    static HdvideosVideoGridCardBinding card(RecyclerView list, int position) {
        // findViewByPosition gives null for a row that is not laid out, so tests wait for a far
        // row's layout before reading it.
        return DataBindingUtil.getBinding(list.getLayoutManager().findViewByPosition(position));
    }
}
