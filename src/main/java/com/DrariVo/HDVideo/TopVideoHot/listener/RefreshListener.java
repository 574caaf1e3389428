/*
 * Single-method callback invoked to request a refresh.
 */
package com.DrariVo.HDVideo.TopVideoHot.listener;

public interface RefreshListener {
    void onRefresh2();
}
