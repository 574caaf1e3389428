/*
 * Holds a browser row's title and description, both fixed when the row is made.
 */
package com.DrariVo.HDVideo.TopVideoHot.gui.audio;

public class AudioBrowserItems {
    public static class BrowserItem {
        public final String title;
        public final String description;

        public BrowserItem(String title, String description) {
            this.title = title;
            this.description = description;
        }
    }
}
