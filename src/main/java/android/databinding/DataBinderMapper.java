/*
 * Maps layout resource ids and root-view tags to the generated binding classes of four layouts,
 * and binding-resource ids back to their names. getLayoutId turns a root tag into a layout id, and
 * getDataBinder then binds a view inflated from that layout. Both report a miss as 0 or null
 * rather than throwing.
 */
package android.databinding;

import android.view.View;

import com.DrariVo.HDVideo.TopVideoHot.R;
import com.DrariVo.HDVideo.TopVideoHot.databinding.HdvideosAudioBrowserItemBinding;
import com.DrariVo.HDVideo.TopVideoHot.databinding.HdvideosAudioBrowserSeparatorBinding;
import com.DrariVo.HDVideo.TopVideoHot.databinding.HdvideosBrowserItemSeparatorBinding;
import com.DrariVo.HDVideo.TopVideoHot.databinding.HdvideosVideoGridCardBinding;

/**
 * What the data binding compiler generates for the four binding layouts: DataBindingUtil finds
 * each layout's binding class here.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;
    /**
     * Indexed by binding-resource id: id 3 gives "clickable" and id 9 gives "item". The null
     * entries give null, just as an id out of range does.
     */
    private static final String[] BR_KEYS = {"_all", null, null, "clickable", "cover", "footer", "group",
            "handler", null, "item", "max", "media", "progress", "resolution", "scaleType", null, "time", "title"};

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.hdvideos_audio_browser_item)
            return HdvideosAudioBrowserItemBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.hdvideos_audio_browser_separator)
            return HdvideosAudioBrowserSeparatorBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.hdvideos_browser_item_separator)
            return HdvideosBrowserItemSeparatorBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.hdvideos_video_grid_card)
            return HdvideosVideoGridCardBinding.bind(view, bindingComponent);
        return null;
    }

    /**
     * Returns null for every layout, since none of the four is bound here from several root views.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        // A null tag and any unknown tag both give 0, which matches no layout id.
        if (tag == null) return 0;
        switch (tag) {
            case "layout/hdvideos_audio_browser_item_0": return R.layout.hdvideos_audio_browser_item;
            case "layout/hdvideos_audio_browser_separator_0": return R.layout.hdvideos_audio_browser_separator;
            case "layout/hdvideos_browser_item_separator_0": return R.layout.hdvideos_browser_item_separator;
            case "layout/hdvideos_video_grid_card_0": return R.layout.hdvideos_video_grid_card;
            default: return 0;
        }
    }

    String convertBrIdToString(int id) {
        // Ids below 0, or at or past the table length of 18, give null instead of throwing.
        return id >= 0 && id < BR_KEYS.length ? BR_KEYS[id] : null;
    }
}
