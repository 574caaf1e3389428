/*
 * Builds the About screen from a single inflated layout. The license HTML is read from an asset,
 * the build revision is put in place of its placeholder, and the result is loaded into a WebView.
 * Text views get the HTML-formatted link, the build host and time, and the revision line. The logo
 * spins once each time it is tapped. The main view and the WebView then become the two pages of a
 * ViewPager, and a tab layout is tied to that pager.
 */
package com.DrariVo.HDVideo.TopVideoHot.gui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.DrariVo.HDVideo.TopVideoHot.R;
import com.DrariVo.HDVideo.TopVideoHot.gui.audio.ViewListPagerAdapter;
import com.DrariVo.HDVideo.TopVideoHot.util.AdIds;

import java.util.Arrays;
import java.util.List;

public class AboutFragment extends Fragment {
    /**
     * Set in onCreateView and not read by any other method in this class.
     */
    private ViewPager pager;
    private TabLayout tabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("HDVideosVideo 3.6.9");
        View v = inflater.inflate(R.layout.hdvideos_about, container, false);
        View main_view = v.findViewById(R.id.hdvideos_about_main);
        WebView webView = (WebView) v.findViewById(R.id.hdvideos_webview);
        String commitId = getString(R.string.build_revision);
        // Replaces every occurrence of the literal !COMMITID! with the build revision, so the
        // license page shows the same commit as the revision line below.
        String licence = AdIds.readAssetFile("licence.htm", "").replace("!COMMITID!", commitId);
        webView.loadData(licence, "text/html", "UTF8");
        TextView vlc_link = (TextView) v.findViewById(R.id.hdvideos_main_link);
        // The about_link resource is parsed as HTML, so markup inside it is shown as styled text
        // and not as raw tags.
        vlc_link.setText(Html.fromHtml(getString(R.string.about_link)));
        String build_time = getString(R.string.build_time);
        TextView compiled = (TextView) v.findViewById(R.id.hdvideos_main_compiled);
        String build_by = getString(R.string.build_host);
        // Produces "host (time)": a host "builder" with time "12:00" gives "builder (12:00)".
        compiled.setText(build_by + " (" + build_time + ")");
        TextView revision = (TextView) v.findViewById(R.id.hdvideos_main_revision);
        String revText = getResources().getString(R.string.revision);
        // Produces "<revision label> <commit> (<time>)", which uses the same commit id that was
        // put into the license HTML.
        revision.setText(revText + " " + commitId + " (" + build_time + ")");
        // Declared final so the anonymous click listener can capture it.
        final ImageView logo = (ImageView) v.findViewById(R.id.hdvideos_logo);
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationSet animSet = new AnimationSet(true);
                // Turns the view one full turn, 0 to 360 degrees, around its own center (0.5 of
                // its width and 0.5 of its height) over 800 ms.
                RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(800);
                rotateAnimation.setInterpolator(new DecelerateInterpolator());
                animSet.addAnimation(rotateAnimation);
                // A new set is built on each tap, so every tap starts a fresh spin.
                logo.startAnimation(animSet);
            }
        });
        // Page order matters: index 0 is the main view and index 1 is the license, matching the
        // titles at the same index in the array below.
        List<View> _pages = Arrays.asList(main_view,webView);
        String[] _titles = {getString(R.string.about), getString(R.string.licence)};

        pager = (ViewPager) v.findViewById(R.id.hdvideos_pager);
        // There are only two pages and the limit is 1, so the page that is not showing stays alive
        // and the WebView keeps its loaded content.
        pager.setOffscreenPageLimit(1);
        pager.setAdapter(new ViewListPagerAdapter(_pages, _titles));
        tabLayout = (TabLayout) v.findViewById(R.id.hdvideos_sliding_tabs);
        // Builds the tabs from the pager's adapter and keeps the selected tab and the current page
        // in step.
        tabLayout.setupWithViewPager(pager);
        return v;
    }
}
