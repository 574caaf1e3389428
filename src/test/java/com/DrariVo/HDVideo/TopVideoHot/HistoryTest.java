/*
 * Tests the history screen. Videos are played from the playlist screen and through
 * AdIds.playVideo, and each play runs through the playback service into VideoPlayerActivity. The
 * history list then shows those entries, replays them and deletes them. played() is the shared
 * step: it delivers queued service intents, takes the next started activity and returns the URI
 * its VideoView was given. Each play needs its own played() call, in play order, since each call
 * consumes one started activity.
 */
package com.DrariVo.HDVideo.TopVideoHot;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.VideoView;

import com.DrariVo.HDVideo.TopVideoHot.databinding.HdvideosAudioBrowserItemBinding;
import com.DrariVo.HDVideo.TopVideoHot.gui.HDVideosActivity;
import com.DrariVo.HDVideo.TopVideoHot.gui.SecondaryActivity;
import com.DrariVo.HDVideo.TopVideoHot.gui.fragment.HistoryFragment;
import com.DrariVo.HDVideo.TopVideoHot.gui.video.VideoPlayerActivity;
import com.DrariVo.HDVideo.TopVideoHot.util.AdIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GetInstallerPackageNameMode;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GetInstallerPackageNameMode(GetInstallerPackageNameMode.Mode.REALISTIC)
public class HistoryTest {

    /** The player that the playback service started, and the address its VideoView plays. */
    private static String played() {
        // Robolectric only records service starts, so the intents are handed to the service here
        // before any player activity can be started.
        Host.deliverStartedServices();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The player is built from the recorded intent and taken through setup, so its content
        // view exists.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        // The VideoView must be the first child of the content frame, or this cast fails.
        VideoView video = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        return shadowOf(video).getVideoURIString();
    }

    private static HistoryFragment showHistory(HDVideosActivity activity) {
        // Opens history through the menu item whose id is R.string.history. Idling the looper then
        // lets the fragment transaction commit before the placeholder is read.
        shadowOf(activity).clickMenuItem(R.string.history);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (HistoryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.hdvideos_fragment_placeholder);
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter build a new row, independent of what the list has
        // laid out.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void playsVideosKeepsThemInTheHistoryAndReplaysThem() throws Exception {
        Host.start();
        SecondaryActivity playlist = PlaylistFragmentTest.openCategory(1).get();
        final RecyclerView cards = (RecyclerView) playlist.findViewById(R.id.hdvideos_youtube_recycler_view);
        // All three cards must be bound before any click.
        Host.idleUntil(() -> cards.getAdapter().getItemCount() == 3);
        // Tapping the first card plays it, and the address is AdIds.WATCH_URL followed by the
        // video id, cat1.
        cards.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals(AdIds.WATCH_URL + "cat1", played());
        // The second card's more button also plays its video, cat2.
        PlaylistFragmentTest.card(cards, 1).hdvideosItemMore.performClick();
        assertEquals(AdIds.WATCH_URL + "cat2", played());
        playlist.findViewById(R.id.hdvideos_fab).performClick();
        // The floating button plays a random card, so only the prefix is checked.
        assertTrue(played().startsWith(AdIds.WATCH_URL + "cat"));

        // A fresh HDVideosActivity reads the history the three plays left. Rows follow play order,
        // so row 0 is cat1 and row 1 is cat2.
        HDVideosActivity activity = Robolectric.setupActivity(HDVideosActivity.class);
        ListView list = (ListView) showHistory(activity).getView().findViewById(android.R.id.list);
        assertEquals(3, list.getAdapter().getCount());
        HdvideosAudioBrowserItemBinding first = DataBindingUtil.getBinding(row(list, 0));
        assertEquals("cat1", first.hdvideosTitle.getText().toString());
        // The subtitle shows only the URI's host, while the title shows the video id.
        assertEquals("www.youtube.com", first.hdvideosSubtitle.getText().toString());
        // Clicking position 1 replays the second entry, cat2.
        list.performItemClick(row(list, 1), 1, 1);
        assertEquals(AdIds.WATCH_URL + "cat2", played());
    }

    @Test
    public void deletesEntriesDownToTheEmptyView() throws Exception {
        Host.start();
        HDVideosActivity activity = Robolectric.setupActivity(HDVideosActivity.class);
        // playVideo starts playback without the playlist screen, and the two played() calls
        // consume one started player each.
        AdIds.playVideo(activity, "goal1");
        AdIds.playVideo(activity, "goal2");
        played();
        played();
        HistoryFragment history = showHistory(activity);
        ListView list = (ListView) history.getView().findViewById(android.R.id.list);
        View empty = activity.findViewById(R.id.hdvideos_empty_holder);
        assertEquals(View.GONE, empty.getVisibility());

        // Each pass deletes the top row: its more button opens a dialog, and the dialog item at
        // index 1 removes the entry, so the count goes from 2 to 1 to 0. Idling after each removal
        // lets the list update before the next getChildAt(0).
        for (int left = 2; left > 0; left--) {
            View row = list.getChildAt(0);
            ((HdvideosAudioBrowserItemBinding) DataBindingUtil.getBinding(row)).hdvideosItemMore.performClick();
            ShadowAlertDialog menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            menu.clickOnItem(1);
            assertEquals(left - 1, list.getAdapter().getCount());
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // The empty view is checked after onRefresh reloads the now empty history, and the list is
        // then INVISIBLE rather than GONE.
        history.onRefresh();
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.INVISIBLE, list.getVisibility());
    }
}
