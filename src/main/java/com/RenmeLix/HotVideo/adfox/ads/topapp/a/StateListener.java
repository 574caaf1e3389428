/*
 * Callback pair notified when something is opened or closed.
 */
package com.RenmeLix.HotVideo.adfox.ads.topapp.a;

public interface StateListener {
    void onClosed();
    void onOpened();
}
