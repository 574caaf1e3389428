/*
 * The page object is the view itself, so lookups compare by identity and nothing is created or
 * torn down.
 */
package com.DrariVo.HDVideo.TopVideoHot.gui.audio;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages over views that already stand in the pager's layout, titled by index.
 */
public class ViewListPagerAdapter extends PagerAdapter {
    private final List<View> views;
    private final String[] titles;

    public ViewListPagerAdapter(List<View> views, String[] titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is returned without being added to the container, so it must already be a child
        // of the pager.
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs an entry for each view; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
