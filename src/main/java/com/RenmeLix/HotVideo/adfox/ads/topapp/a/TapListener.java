/*
 * Single callback invoked when a tap occurs.
 */
package com.RenmeLix.HotVideo.adfox.ads.topapp.a;

public interface TapListener {
    void onTap();
}
