/*
 * Callback pair that reports whether a load succeeded or failed.
 */
package com.RenmeLix.HotVideo.adfox.ads.topapp.a;

public interface LoadListener {
    void onLoaded();

    void onFailed();
}
