/*
 * Opens the about screen from the launcher's menu. Checks the action bar title, the two tabs and
 * the revision line, and that the licence page has its revision filled in.
 */
package com.DrariVo.HDVideo.TopVideoHot;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.webkit.WebView;
import android.widget.TextView;

import com.DrariVo.HDVideo.TopVideoHot.gui.HDVideosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GetInstallerPackageNameMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GetInstallerPackageNameMode(GetInstallerPackageNameMode.Mode.REALISTIC)
public class AboutFragmentTest {

    @Test
    public void showsTheAboutAndLicenceTabsWithTheRevision() throws Exception {
        Host.start();
        HDVideosActivity activity = Robolectric.setupActivity(HDVideosActivity.class);
        // The item id is the string id that the menu item was added with.
        shadowOf(activity).clickMenuItem(R.string.about);
        // Runs the queued fragment transaction so the about screen is in place.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("HDVideosVideo 3.6.9", activity.getSupportActionBar().getTitle());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.hdvideos_sliding_tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("About", tabs.getTabAt(0).getText().toString());
        assertEquals("Licence", tabs.getTabAt(1).getText().toString());

        String revision = activity.getString(R.string.build_revision);
        assertEquals("Revision " + revision + " (" + activity.getString(R.string.build_time) + ")",
                ((TextView) activity.findViewById(R.id.hdvideos_main_revision)).getText().toString());
        // The licence HTML as last loaded into the web view.
        String licence = shadowOf((WebView) activity.findViewById(R.id.hdvideos_webview)).getLastLoadData().data;
        assertTrue(licence.contains("revision " + revision + "."));
        // The revision placeholder must have been replaced, not left beside the revision.
        assertFalse(licence.contains("!COMMITID!"));

        // A tap on the logo must start an animation on it.
        activity.findViewById(R.id.hdvideos_logo).performClick();
        assertNotNull(activity.findViewById(R.id.hdvideos_logo).getAnimation());
    }
}
