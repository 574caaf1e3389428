/*
 * Lists the history kept by HDVideosPlaybackService. The adapter holds that same static list, so
 * rows follow what has been played and removeItem deletes from the history itself. Each row is a
 * data-bound item whose more button opens the list's context menu on that row.
 */
package com.DrariVo.HDVideo.TopVideoHot.gui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.DrariVo.HDVideo.TopVideoHot.HDVideosPlaybackService;
import com.DrariVo.HDVideo.TopVideoHot.MediaWrapper;
import com.DrariVo.HDVideo.TopVideoHot.databinding.HdvideosAudioBrowserItemBinding;
import com.DrariVo.HDVideo.TopVideoHot.listener.OnMoreClickListener;

import java.util.List;

/**
 * The played media, as the playback service keeps them; each row's more button opens the list's
 * context menu for that row.
 */
public class HistoryAdapter extends BaseAdapter {
    private final Context context;
    private final List<MediaWrapper> mediaList = HDVideosPlaybackService.getMediaList();

    public HistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return mediaList.size();
    }

    @Override
    public MediaWrapper getItem(int position) {
        return mediaList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void removeItem(int position) {
        mediaList.remove(position);
        // Removing shifts the later rows up, and notifying redraws the list with the new
        // positions.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        // A new binding is inflated for every row, and convertView is not reused.
        HdvideosAudioBrowserItemBinding binding = HdvideosAudioBrowserItemBinding.inflate(LayoutInflater.from(context), parent, false);
        binding.setMedia(getItem(position));
        binding.setClickable(true);
        binding.setHandler(new OnMoreClickListener() {
            @Override
            public void onMoreClick(View v) {
                parent.showContextMenuForChild(v);
            }
        });
        // Applies the values now rather than at the next frame, so the returned row is complete.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
