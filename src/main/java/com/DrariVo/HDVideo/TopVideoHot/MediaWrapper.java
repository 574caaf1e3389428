package com.DrariVo.HDVideo.TopVideoHot;

import android.net.Uri;

/**
 * A playable media: its address and the title and subtitle that lists show for it.
 */
public class MediaWrapper {
    private final Uri uri;
    private final String title;
    private final String subtitle;

    public MediaWrapper(Uri uri, String title, String subtitle) {
        this.uri = uri;
        this.title = title;
        this.subtitle = subtitle;
    }

    public Uri getUri() {
        return uri;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
