/*
 * Behaves as the support SwipeRefreshLayout; the two-argument constructor lets layout inflation
 * create it.
 */
package com.DrariVo.HDVideo.TopVideoHot.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {
    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
