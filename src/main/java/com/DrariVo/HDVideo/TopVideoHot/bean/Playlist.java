/*
 * A list of YouTube API Video objects for one playlist. playlistId is fixed at construction, and
 * nextPageToken holds the token for requesting the following page; it is null until set.
 */
package com.DrariVo.HDVideo.TopVideoHot.bean;

import com.google.api.services.youtube.model.Video;

import java.util.ArrayList;

public class Playlist extends ArrayList<Video> {

    private String nextPageToken;
    public final String playlistId;

    public Playlist(String playlistId) {
        this.playlistId = playlistId;
    }

    public void setNextPageToken(String token) {
        nextPageToken = token;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }
}
