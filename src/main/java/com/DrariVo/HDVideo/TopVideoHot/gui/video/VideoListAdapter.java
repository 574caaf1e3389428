/*
 * Only hosts ClickHandler, the callback a card's more button calls.
 */
package com.DrariVo.HDVideo.TopVideoHot.gui.video;

import android.view.View;

public class VideoListAdapter {
    public interface ClickHandler {
        void onMoreClick(View v);
    }
}
