/*
 * Callback for a click on a "more" view, receiving the clicked View.
 */
package com.DrariVo.HDVideo.TopVideoHot.listener;

import android.view.View;

public interface OnMoreClickListener {
    void onMoreClick(View v);
}
