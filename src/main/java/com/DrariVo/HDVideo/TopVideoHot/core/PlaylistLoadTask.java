package com.DrariVo.HDVideo.TopVideoHot.core;

import android.os.AsyncTask;
import android.util.Pair;

import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.PlaylistItem;
import com.google.api.services.youtube.model.PlaylistItemListResponse;
import com.google.api.services.youtube.model.Video;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Run with (playlistId, pageToken): loads that page of the playlist's items, then those videos.
 * The result is a Pair of the next page token and the videos, or null when a call fails.
 */
public class PlaylistLoadTask extends AsyncTask<String, Void, Object> {
    private static final long PAGE_SIZE = 10;
    private final YouTube youTube;

    public PlaylistLoadTask(YouTube youTube) {
        this.youTube = youTube;
    }

    @Override
    protected Object doInBackground(String... params) {
        try {
            PlaylistItemListResponse page = youTube.playlistItems().list(Arrays.asList("contentDetails"))
                    .setPlaylistId(params[0]).setPageToken(params[1]).setMaxResults(PAGE_SIZE).execute();
            List<String> ids = new ArrayList<>();
            for (PlaylistItem item : page.getItems()) ids.add(item.getContentDetails().getVideoId());
            List<Video> videos = youTube.videos().list(Arrays.asList("snippet", "contentDetails")).setId(ids).execute().getItems();
            return new Pair<>(page.getNextPageToken(), videos);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
