/*
 * Binds each video of a Playlist into a data-bound grid card: a watch-address MediaWrapper, the
 * duration, the definition and a thumbnail loaded by Glide. A tap on the card or on its more
 * button goes through AdIds.playVideo to the playback service. Binding the last card asks the
 * listener for the next page, once per token, with the current size as the offset.
 */
package com.DrariVo.HDVideo.TopVideoHot.gui.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.DrariVo.HDVideo.TopVideoHot.MediaWrapper;
import com.DrariVo.HDVideo.TopVideoHot.bean.Playlist;
import com.DrariVo.HDVideo.TopVideoHot.databinding.HdvideosVideoGridCardBinding;
import com.DrariVo.HDVideo.TopVideoHot.gui.fragment.PlaylistFragment.OnLoadMoreListener;
import com.DrariVo.HDVideo.TopVideoHot.gui.video.VideoListAdapter;
import com.DrariVo.HDVideo.TopVideoHot.util.AdIds;
import com.bumptech.glide.Glide;
import com.google.api.services.youtube.model.Video;

/**
 * A video card per video of the playlist; a tap or the card's more button plays the video, and
 * binding the last card asks once for the next page while the playlist has a next page token.
 */
public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.ViewHolder> {
    private final Activity activity;
    private final Playlist playlist;
    private final OnLoadMoreListener loadMoreListener;
    /**
     * The page token last passed to the listener; it is null until the first request.
     */
    private String requestedPageToken;

    public PlaylistAdapter(Activity activity, Playlist playlist, OnLoadMoreListener loadMoreListener) {
        this.activity = activity;
        this.playlist = playlist;
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(HdvideosVideoGridCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Video video = playlist.get(position);
        VideoListAdapter.ClickHandler play = new VideoListAdapter.ClickHandler() {
            @Override
            public void onMoreClick(View v) {
                AdIds.playVideo(activity, video.getId());
            }
        };
        // The title is the video title, and the subtitle is its channel title.
        holder.binding.setMedia(new MediaWrapper(Uri.parse(AdIds.WATCH_URL + video.getId()),
                video.getSnippet().getTitle(), video.getSnippet().getChannelTitle()));
        // An ISO 8601 duration such as PT4M13S is shown as 4m13s.
        holder.binding.setTime(video.getContentDetails().getDuration().replace("PT", "").toLowerCase());
        // A definition of "hd" is shown as "HD".
        holder.binding.setResolution(video.getContentDetails().getDefinition().toUpperCase());
        holder.binding.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.binding.setHandler(play);
        holder.binding.executePendingBindings();
        // The medium thumbnail goes straight into the card's image view, outside the binding.
        Glide.with(activity).load(video.getSnippet().getThumbnails().getMedium().getUrl()).into(holder.binding.hdvideosMlItemThumbnail);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdIds.playVideo(activity, video.getId());
            }
        });
        String nextPageToken = playlist.getNextPageToken();
        // With 10 videos and token "T", binding position 9 calls onLoadMore(10, "T"). Binding it
        // again while the token is still "T" does nothing, and a new token arriving with the next
        // page makes position 19 ask again. A null token means there is no further page.
        if (position == playlist.size() - 1 && nextPageToken != null && !nextPageToken.equals(requestedPageToken)) {
            requestedPageToken = nextPageToken;
            loadMoreListener.onLoadMore(playlist.size(), nextPageToken);
        }
    }

    @Override
    public int getItemCount() {
        return playlist.size();
    }

    /**
     * Holds the card's binding, so each rebind sets values on it without looking views up.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final HdvideosVideoGridCardBinding binding;

        ViewHolder(HdvideosVideoGridCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
