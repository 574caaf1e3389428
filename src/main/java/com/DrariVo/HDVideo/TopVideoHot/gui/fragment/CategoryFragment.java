/*
 * Loads the category list through CategoryLoader and shows it both in a grid and as slides in an
 * auto-cycling slider. A single categories list is shared by the grid adapter, the slider and the
 * floating button, which opens a random category. loadCategories switches the screen between three
 * states by setting the visibility of the retry button, the progress bar and the grid. It fetches
 * only when the list is empty or forceReload is set, and otherwise rebuilds the views from the
 * cached list. The slider's auto-cycle is restarted in onResume and stopped in onPause.
 */
package com.DrariVo.HDVideo.TopVideoHot.gui.fragment;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.RenmeLix.HotVideo.adfox.ads.AdLog;
import com.RenmeLix.HotVideo.adfox.ads.AdUtils;
import com.RenmeLix.HotVideo.adfox.ads.topapp.screentop.ToastHelper;
import com.DrariVo.HDVideo.TopVideoHot.R;
import com.DrariVo.HDVideo.TopVideoHot.network.model.CategoryResponse;
import com.DrariVo.HDVideo.TopVideoHot.network.service.client.CategoryLoader;
import com.DrariVo.HDVideo.TopVideoHot.bean.CategoryBean;
import com.DrariVo.HDVideo.TopVideoHot.gui.HDVideosActivity;
import com.DrariVo.HDVideo.TopVideoHot.gui.adapter.CategoryGridAdapter;
import com.DrariVo.HDVideo.TopVideoHot.gui.browser.BrowserFragment;
import com.DrariVo.HDVideo.TopVideoHot.util.AdIds;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the category grid and a slider built from the same list. This class is also the slider's
 * click target; see onSliderClick(...) at the bottom.
 */
public class CategoryFragment extends BrowserFragment implements BaseSliderView.OnSliderClickListener {
    /**
     * Captured in onCreate. It is used as the loader context, as the random source and as the
     * target of openCategory, so the host must be an HDVideosActivity.
     */
    private HDVideosActivity activity;
    private FloatingActionButton fab;
    /**
     * Starts empty, and an empty list means nothing has loaded yet. A successful response replaces
     * this list as a whole instead of appending to it.
     */
    private ArrayList<CategoryBean> categories = new ArrayList<>();
    private CategoryGridAdapter adapter;
    private GridView gridView;
    private Button retryButton;
    private ProgressBar progressBar;
    private SliderLayout slider;
    /**
     * Starts true, so the first load always goes to the network. The retry button sets it again,
     * and it is cleared just before each request is sent.
     */
    private boolean forceReload = true;

    @Override
    protected void trackDisplay() {
        AdLog.d2("HDVideosVideo/CagegoryFragment", "display");
    }

    @Override
    protected String getTitle() {
        return getString(R.string.video_clips);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdLog.d2("HDVideosVideo/CagegoryFragment", "onCreate");
        activity = (HDVideosActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.hdvideos_content_main, container, false);
        gridView = (GridView) rootView.findViewById(R.id.hdvideos_grid_cat);
        retryButton = (Button) rootView.findViewById(R.id.hdvideos_btn_retry);
        progressBar = (ProgressBar) rootView.findViewById(R.id.hdvideos_progress_preload);
        slider = (SliderLayout) rootView.findViewById(R.id.slider);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forcing the flag makes retry fetch again even when a list is already cached.
                forceReload = true;
                loadCategories();
            }
        });
        fab = (FloatingActionButton) rootView.findViewById(R.id.hdvideos_fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Random.nextInt(0) throws, so with no categories the tap does nothing.
                if (categories.isEmpty()) return;
                // nextInt(size) returns a number from 0 to size - 1: with 5 categories it picks an
                // index from 0 to 4.
                CategoryBean category = categories.get(activity.random.nextInt(categories.size()));
                String cat_id = category.getCatId().toString();
                String cat_title = category.getCatTitle().toString();
                activity.openCategory("hot_video_clips",cat_title,cat_id);
            }
        });

        AdLog.d2("HDVideosVideo/CagegoryFragment", "onCreateView");
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the views exist because loadCategories changes their visibility. When the
        // view is recreated, the cached list is shown again without a new request unless
        // forceReload is set.
        loadCategories();
    }

    private void loadCategories() {

        // When offline, no request is made: the retry button is shown and a message is displayed.
        if (AdUtils.isNetworkConnected(activity)) {
            if (categories.isEmpty() || forceReload) {
                // Cleared before the call. A failed request leaves the list empty, so the next
                // call still fetches.
                forceReload = false;
                retryButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // The grid stays visible while the progress bar shows, so a list from an earlier
                // load remains on screen during a retry.
                gridView.setVisibility(View.VISIBLE);
                new CategoryLoader(activity).loadCategories(new Callback<CategoryResponse>() {
                    @Override
                    public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                        // Success requires a 2xx status, a body, and a category list that is
                        // non-null and non-empty. Anything else is handled exactly like a network
                        // failure.
                        if (response.isSuccessful() && response.body() != null && response.body().getCategories() != null && !response.body().getCategories().isEmpty()) {
                            categories = response.body().getCategories();
                            showCategories();
                        } else {
                            retryButton.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            // INVISIBLE keeps the grid's layout space, unlike the GONE used in the
                            // empty branch of showCategories.
                            gridView.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<CategoryResponse> call, Throwable t) {
                        // Transport or conversion errors arrive here. The categories field is left
                        // unchanged.
                        retryButton.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        gridView.setVisibility(View.INVISIBLE);
                    }
                });
            }else {
                showCategories();
            }
        } else {
            retryButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            gridView.setVisibility(View.INVISIBLE);
            ToastHelper.showRandomMessage(activity,getString(R.string.lost_connect));
        }
    }
    @Override
    public void onCleanup() {
    }
    /**
     * Called after the slides are rebuilt and on every resume. Each call picks a new random
     * transformer and restarts cycling.
     */
    public void setupSlider(){
        slider.clearAnimation();
        // random preset transformer, never the first one
        slider.setPresetTransformer(SliderLayout.Transformer.values()[1 + activity.random.nextInt(SliderLayout.Transformer.values().length-1)]);
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        slider.setCustomAnimation(new DescriptionAnimation());
        // Each slide is shown for 4000 ms before the auto-cycle advances.
        slider.setDuration(4000);
        slider.startAutoCycle();
    }
    private void showCategories(){
        if (!categories.isEmpty()) {
            // A new adapter is built over the shared list on each call.
            adapter = new CategoryGridAdapter(activity, categories);
            gridView.setAdapter(adapter);
            retryButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            slider.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            // Clearing first stops slides from piling up, since this method runs again after each
            // retry and each view recreation.
            slider.removeAllSliders();
            for (CategoryBean category :
                    categories) {
                // Entries that are null or have an empty id are left out of the slider, but the
                // grid adapter still receives the whole list.
                if (category == null || TextUtils.isEmpty(category.getCatId())) continue;
                TextSliderView textSliderView = new TextSliderView(getActivity());
                textSliderView
                        .description(category.getCatTitle())
                        .image(category.getCatIcon())
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(CategoryFragment.this);
                // Attaches a fresh bundle so the id can be stored on this slide.
                textSliderView.bundle(new Bundle());
                // Stores the category id under the same key that onSliderClick(...) reads when a slide is
                // tapped.
                textSliderView.getBundle().putString(AdIds.CATEGORY_ID_KEY, category.getCatId());
                slider.addSlider(textSliderView);
            }
            setupSlider();
        } else {
            retryButton.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
            slider.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts auto-cycling, which onPause stopped.
        setupSlider();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops auto-advance while the fragment is not in the foreground.
        slider.stopAutoCycle();
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // The title comes from the slide's description and the id comes from the bundle entry
        // written in showCategories.
        activity.openCategory("hot_video_clips",slider.getDescription(), slider.getBundle().get(AdIds.CATEGORY_ID_KEY).toString());
    }
}
