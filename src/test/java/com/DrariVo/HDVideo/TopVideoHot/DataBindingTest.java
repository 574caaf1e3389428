/*
 * Inflates four generated data-binding classes with the application's LayoutInflater and checks
 * the rules their layouts apply. These cover which of Media and BrowserItem supplies the text, and
 * when the subtitle, cover, footer, more button and progress bar show. They also check that each
 * handler receives the clicked view itself, and that bind rejects a view from another layout. One
 * list of clicked views is shared by both handlers, so the item's click lands at index 0 and the
 * card's at index 1.
 */
package com.DrariVo.HDVideo.TopVideoHot;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.DrariVo.HDVideo.TopVideoHot.databinding.HdvideosAudioBrowserItemBinding;
import com.DrariVo.HDVideo.TopVideoHot.databinding.HdvideosAudioBrowserSeparatorBinding;
import com.DrariVo.HDVideo.TopVideoHot.databinding.HdvideosBrowserItemSeparatorBinding;
import com.DrariVo.HDVideo.TopVideoHot.databinding.HdvideosVideoGridCardBinding;
import com.DrariVo.HDVideo.TopVideoHot.gui.audio.AudioBrowserItems.BrowserItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void bindingsInflateFromTheirLayoutsAndFollowTheirBindingRules() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // One URI serves every MediaWrapper, and only the titles and subtitles change between
        // steps.
        Uri uri = Uri.parse("https://www.youtube.com/watch?v=cat1");
        final List<View> clicked = new ArrayList<>();

        // Audio browser item, through DataBindingUtil: Media wins, the Item is the fallback.
        HdvideosAudioBrowserItemBinding item = HdvideosAudioBrowserItemBinding.inflate(inflater, null, false);
        // Setters only schedule binding. executePendingBindings applies it at once, which is why
        // each block of assertions follows such a call.
        item.setItem(new BrowserItem("Item title", "Item description"));
        // With a null title and subtitle on the Media, the item's title and description are shown
        // instead.
        item.setMedia(new MediaWrapper(uri, null, null));
        item.executePendingBindings();
        assertEquals("Item title", item.hdvideosTitle.getText().toString());
        assertEquals("Item description", item.hdvideosSubtitle.getText().toString());
        item.setMedia(new MediaWrapper(uri, "Media title", "Media subtitle"));
        item.executePendingBindings();
        assertEquals("Media title", item.hdvideosTitle.getText().toString());
        assertEquals("Media subtitle", item.hdvideosSubtitle.getText().toString());
        assertEquals(View.VISIBLE, item.hdvideosSubtitle.getVisibility());
        // With both the item description and the media subtitle empty, the subtitle is hidden, so
        // an empty string counts as no subtitle.
        item.setItem(new BrowserItem("Item title", ""));
        item.setMedia(new MediaWrapper(uri, "Media title", ""));
        item.executePendingBindings();
        assertEquals(View.GONE, item.hdvideosSubtitle.getVisibility());
        // No cover, no footer and not clickable: all three are gone.
        assertEquals(View.GONE, item.hdvideosCover.getVisibility());
        assertEquals(View.GONE, item.hdvideosFooter.getVisibility());
        assertEquals(View.GONE, item.hdvideosItemMore.getVisibility());
        // The handler is a method reference that appends whatever view it is given to the shared
        // list.
        item.setClickable(true);
        item.setFooter(true);
        item.setHandler(clicked::add);
        item.executePendingBindings();
        assertEquals(View.VISIBLE, item.hdvideosItemMore.getVisibility());
        assertEquals(View.VISIBLE, item.hdvideosFooter.getVisibility());
        // The more button passes itself to the handler, so it becomes clicked.get(0).
        item.hdvideosItemMore.performClick();
        assertEquals(item.hdvideosItemMore, clicked.get(0));

        // The separators, through bind on an inflated view.
        HdvideosAudioBrowserSeparatorBinding audioSeparator = HdvideosAudioBrowserSeparatorBinding.inflate(inflater);
        // The separator shows only the item's title, and a null description still binds.
        audioSeparator.setItem(new BrowserItem("Audio", null));
        audioSeparator.executePendingBindings();
        assertEquals("Audio", audioSeparator.hdvideosTitle.getText().toString());
        HdvideosBrowserItemSeparatorBinding separator = HdvideosBrowserItemSeparatorBinding.inflate(inflater, null, false);
        separator.setTitle("Browser");
        separator.executePendingBindings();
        assertEquals("Browser", separator.hdvideosSeparatorTitle.getText().toString());

        // The video grid card: a group hides the more button, a max of 0 the progress bar.
        HdvideosVideoGridCardBinding card = HdvideosVideoGridCardBinding.inflate(inflater);
        // A null subtitle still binds the card, which shows title, time and resolution.
        card.setMedia(new MediaWrapper(uri, "Card title", null));
        card.setTime("4m13s");
        card.setResolution("HD");
        // With group true, the more button is INVISIBLE. The progress bar is also INVISIBLE
        // because max is still the int default of 0. INVISIBLE rather than GONE keeps the card's
        // layout size.
        card.setGroup(true);
        card.setScaleType(ImageView.ScaleType.CENTER_CROP);
        card.executePendingBindings();
        assertEquals("Card title", card.hdvideosMlItemTitle.getText().toString());
        assertEquals("4m13s", card.hdvideosMlItemTime.getText().toString());
        assertEquals("HD", card.hdvideosMlItemResolution.getText().toString());
        assertEquals(View.INVISIBLE, card.hdvideosItemMore.getVisibility());
        assertEquals(View.INVISIBLE, card.hdvideosMlItemProgress.getVisibility());
        card.setGroup(false);
        // With max 200 and progress 150, the bar shows three quarters full. getProgress returns
        // the raw 150, not a percentage.
        card.setMax(200);
        card.setProgress(150);
        card.setHandler(clicked::add);
        card.executePendingBindings();
        assertEquals(View.VISIBLE, card.hdvideosItemMore.getVisibility());
        assertEquals(View.VISIBLE, card.hdvideosMlItemProgress.getVisibility());
        assertEquals(150, card.hdvideosMlItemProgress.getProgress());
        card.hdvideosItemMore.performClick();
        // The card's click is the second one recorded in the shared list, so it is at index 1.
        assertEquals(card.hdvideosItemMore, clicked.get(1));

        // bind refuses a view of another layout.
        try {
            // The generated bind checks the root view's tag against its own layout. A separator
            // root carries layout/hdvideos_browser_item_separator_0, so bind throws.
            HdvideosVideoGridCardBinding.bind(inflater.inflate(R.layout.hdvideos_browser_item_separator, null));
            // fail throws an AssertionError, which the RuntimeException catch below does not
            // swallow, so the test fails if bind returns normally.
            fail();
        } catch (RuntimeException expected) {
            assertEquals("view tag isn't correct on view:layout/hdvideos_browser_item_separator_0", expected.getMessage());
        }
    }
}
