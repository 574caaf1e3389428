/*
 * Feeds a grid with one cell per CategoryBean: the cell shows the title and loads the icon. A tap
 * hands the category's title and id to HDVideosActivity.openCategory, which opens the playlist
 * screen. The list is held as given, so changes to it appear once the grid is told to refresh.
 */
package com.DrariVo.HDVideo.TopVideoHot.gui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.DrariVo.HDVideo.TopVideoHot.R;
import com.DrariVo.HDVideo.TopVideoHot.bean.CategoryBean;
import com.DrariVo.HDVideo.TopVideoHot.gui.HDVideosActivity;
import com.RenmeLix.HotVideo.adfox.ads.topapp.screentop.AdImageLoader;

import java.util.List;

/**
 * A cell per category, its icon and title; a tap opens the category.
 */
public class CategoryGridAdapter extends BaseAdapter {
    private final HDVideosActivity activity;
    private final List<CategoryBean> categories;
    private final AdImageLoader imageLoader;

    public CategoryGridAdapter(HDVideosActivity activity, List<CategoryBean> categories) {
        this.activity = activity;
        this.categories = categories;
        imageLoader = new AdImageLoader(activity);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CategoryBean getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is, and every field below is set again, so no value from
        // its former category stays.
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.hdvideos_category_item, parent, false);
        final CategoryBean category = getItem(position);
        ((TextView) view.findViewById(R.id.hdvideos_category_title)).setText(category.getCatTitle());
        imageLoader.loadImage((ImageView) view.findViewById(R.id.hdvideos_category_icon), category.getCatIcon());
        // The listener is replaced on each bind, so a recycled cell opens its current category.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.openCategory("hot_video_clips", category.getCatTitle(), category.getCatId());
            }
        });
        return view;
    }
}
