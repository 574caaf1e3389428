/*
 * Checks the screen HDVideosActivity opens on. After Host.start and a wait for the grid's adapter,
 * the action bar title must be Video clips and the grid must list the three categories in server
 * order.
 */
package com.DrariVo.HDVideo.TopVideoHot;

import android.widget.GridView;

import com.DrariVo.HDVideo.TopVideoHot.bean.CategoryBean;
import com.DrariVo.HDVideo.TopVideoHot.gui.HDVideosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GetInstallerPackageNameMode;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@GetInstallerPackageNameMode(GetInstallerPackageNameMode.Mode.REALISTIC)
public class HDVideosActivityTest {

    @Test
    public void startsOnTheCategoryScreen() throws Exception {
        Host.start();
        HDVideosActivity activity = Robolectric.setupActivity(HDVideosActivity.class);
        final GridView grid = (GridView) activity.findViewById(R.id.hdvideos_grid_cat);
        Host.idleUntil(() -> grid.getAdapter() != null);
        assertEquals("Video clips", activity.getSupportActionBar().getTitle());
        // Builds a one-line text picture of the screen: the title, then each category title in
        // brackets. It is printed to the test log and compared whole, so one assertion covers the
        // title, the count and the order.
        StringBuilder screen = new StringBuilder(activity.getSupportActionBar().getTitle() + ":");
        for (int i = 0; i < grid.getAdapter().getCount(); i++)
            screen.append(" [").append(((CategoryBean) grid.getAdapter().getItem(i)).getCatTitle()).append(']');
        System.out.println(screen);
        assertEquals("Video clips: [Funny clips] [Cute cats] [Sports]", screen.toString());
    }
}
