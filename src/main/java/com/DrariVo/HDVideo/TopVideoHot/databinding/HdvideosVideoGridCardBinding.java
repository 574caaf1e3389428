/*
 * Binds one video grid card: nine cached values (group flag, resolution, cover, click handler,
 * scale type, time, media, progress max and progress) are written onto the card's thumbnail,
 * title, time and resolution labels, progress bar and "more" button. Each setter stores its value,
 * sets its own bit in the shared dirtyFlags mask under the object lock, notifies its property id
 * and requests a rebind. executeBindings later takes and clears that mask and writes only the
 * views whose bits are set. The constructor looks up the views from the inflated root and then
 * invalidates everything, so the first pass fills every view.
 */
package com.DrariVo.HDVideo.TopVideoHot.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.DrariVo.HDVideo.TopVideoHot.MediaWrapper;
import com.DrariVo.HDVideo.TopVideoHot.R;
import com.DrariVo.HDVideo.TopVideoHot.gui.video.VideoListAdapter;

public class HdvideosVideoGridCardBinding extends ViewDataBinding {

    /**
     * No included layouts, so the lookup below gets null for them.
     */
    private static final IncludedLayouts includes;
    /**
     * Maps a view id to its slot in the bindings array for views found by id rather than by a
     * binding tag.
     */
    private static final SparseIntArray viewsWithIds;
    public final CardView hdvideosCardView;
    public final ImageView hdvideosItemMore;
    private boolean group;
    private String resolution;
    private BitmapDrawable cover;
    private VideoListAdapter.ClickHandler handler;
    private ImageView.ScaleType scaleType;
    private String time;
    private MediaWrapper media;
    private int max;
    private int progress;
    // One bit per variable (0x1..0x100); 0x200 requests a full rebind.
    private long dirtyFlags;
    private OnClickListenerImpl clickListener;
    public final RelativeLayout hdvideosLayoutItem;
    public final ProgressBar hdvideosMlItemProgress;
    public final TextView hdvideosMlItemResolution;
    public final ImageView hdvideosMlItemThumbnail;
    public final TextView hdvideosMlItemTime;
    public final TextView hdvideosMlItemTitle;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The item layout has no binding expressions, so it is looked up by id into slot 7, after
        // the tagged views in slots 0 to 6.
        HdvideosVideoGridCardBinding.viewsWithIds.put(R.id.hdvideos_layout_item, 7);
    }

    public HdvideosVideoGridCardBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // All bits are set while the views are being mapped; invalidateAll at the end replaces
        // this with the single full-rebind bit.
        this.dirtyFlags = -1L;
        // Returns 8 slots, one per tagged or id-listed view; the casts below depend on the
        // layout's tag numbering (0 card, 1 thumbnail, 2 title, 3 more, 4 time, 5 resolution, 6
        // progress).
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, HdvideosVideoGridCardBinding.includes, HdvideosVideoGridCardBinding.viewsWithIds);
        this.hdvideosCardView = (CardView) bindings[0];
        // Each tagged view has its binding tag cleared once found; hdvideosLayoutItem is skipped
        // because it was found by id.
        this.hdvideosCardView.setTag((Object) null);
        this.hdvideosItemMore = (ImageView) bindings[3];
        this.hdvideosItemMore.setTag((Object) null);
        this.hdvideosLayoutItem = (RelativeLayout) bindings[7];
        this.hdvideosMlItemProgress = (ProgressBar) bindings[6];
        this.hdvideosMlItemProgress.setTag((Object) null);
        this.hdvideosMlItemResolution = (TextView) bindings[5];
        this.hdvideosMlItemResolution.setTag((Object) null);
        this.hdvideosMlItemThumbnail = (ImageView) bindings[1];
        this.hdvideosMlItemThumbnail.setTag((Object) null);
        this.hdvideosMlItemTime = (TextView) bindings[4];
        this.hdvideosMlItemTime.setTag((Object) null);
        this.hdvideosMlItemTitle = (TextView) bindings[2];
        this.hdvideosMlItemTitle.setTag((Object) null);
        // Links the root view to this binding before the first rebind is scheduled.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 512 is 0x200, and every mask tested in executeBindings includes 0x200, so the next
            // pass rewrites every view no matter which variables were set.
            this.dirtyFlags = 512L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any variable bit or the full-rebind bit is still waiting for
            // executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Routes a value by its variable id to the matching setter; the same id is passed to
     * notifyPropertyChanged there. Returns false for an unknown id. A value of the wrong type
     * throws ClassCastException, and a null for group, max or progress throws NullPointerException
     * when unboxed.
     */
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            this.setGroup((boolean) variable);
        } else if (13 == variableId) {
            this.setResolution((String) variable);
        } else if (4 == variableId) {
            this.setCover((BitmapDrawable) variable);
        } else if (7 == variableId) {
            this.setHandler((VideoListAdapter.ClickHandler) variable);
        } else if (14 == variableId) {
            this.setScaleType((ImageView.ScaleType) variable);
        } else if (16 == variableId) {
            this.setTime((String) variable);
        } else if (11 == variableId) {
            this.setMedia((MediaWrapper) variable);
        } else if (10 == variableId) {
            this.setMax((int) variable);
        } else if (12 == variableId) {
            this.setProgress((int) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1; a later executeBindings uses it to update only the "more" button's visibility.
     */
    public void setGroup(final boolean group) {
        this.group = group;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    public boolean getGroup() {
        return this.group;
    }

    /**
     * Bit 0x2; drives only the resolution label.
     */
    public void setResolution(final String resolution) {
        this.resolution = resolution;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    public String getResolution() {
        return this.resolution;
    }

    /**
     * Bit 0x4; drives only the thumbnail drawable.
     */
    public void setCover(final BitmapDrawable cover) {
        this.cover = cover;
        synchronized (this) {
            this.dirtyFlags |= 0x4;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    public BitmapDrawable getCover() {
        return this.cover;
    }

    /**
     * Bit 0x8; drives only the "more" button's click listener.
     */
    public void setHandler(final VideoListAdapter.ClickHandler handler) {
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 0x8;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    public VideoListAdapter.ClickHandler getHandler() {
        return this.handler;
    }

    /**
     * Bit 0x10; drives only the thumbnail scale type, separate from the cover bit, so changing one
     * does not reapply the other.
     */
    public void setScaleType(final ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        synchronized (this) {
            this.dirtyFlags |= 0x10;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    public ImageView.ScaleType getScaleType() {
        return this.scaleType;
    }

    public void setTime(final String time) {
        this.time = time;
        synchronized (this) {
            this.dirtyFlags |= 0x20;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    public String getTime() {
        return this.time;
    }

    /**
     * Bit 0x40; the title label shows media.getTitle(), read again each time this bit or a full
     * rebind is pending.
     */
    public void setMedia(final MediaWrapper media) {
        this.media = media;
        synchronized (this) {
            this.dirtyFlags |= 0x40;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    public MediaWrapper getMedia() {
        return this.media;
    }

    /**
     * Bit 0x80; drives both the progress bar's max and its visibility.
     */
    public void setMax(final int max) {
        this.max = max;
        synchronized (this) {
            this.dirtyFlags |= 0x80;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    public int getMax() {
        return this.max;
    }

    /**
     * Bit 0x100; drives only the progress bar's current value.
     */
    public void setProgress(final int progress) {
        this.progress = progress;
        synchronized (this) {
            this.dirtyFlags |= 0x100;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    public int getProgress() {
        return this.progress;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No bound variable is an observable field, so no field change can ask for a rebind.
        return false;
    }

    /**
     * Copies and clears the mask in one locked step, so a setter running during this pass sets a
     * fresh bit and its own rebind request instead of being lost. Every field is read once into a
     * local so the views get one consistent set of values.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final boolean group = this.group;
        final String resolution = this.resolution;
        final BitmapDrawable cover = this.cover;
        final VideoListAdapter.ClickHandler handler = this.handler;
        final ImageView.ScaleType scaleType = this.scaleType;
        final String time = this.time;
        final MediaWrapper media = this.media;
        final int max = this.max;
        final int progress = this.progress;
        int groupViewVISIBLEGONE = 0;
        long jComp1;
        long jComp2;
        OnClickListenerImpl clickListenerimplHandler = null;
        String mediaTitle = null;
        int maxViewVISIBLEGONE = 0;
        // Runs when group changed (0x1) or on a full rebind (0x200).
        if ((dirtyFlags & 0x201L) != 0L) {
            if ((dirtyFlags & 0x201L) != 0L) {
                if (group) {
                    jComp1 = dirtyFlags;
                    jComp2 = 2048L;
                } else {
                    jComp1 = dirtyFlags;
                    jComp2 = 1024L;
                }
                dirtyFlags = (jComp1 | jComp2);
            }
            // 4 is View.INVISIBLE and 0 is View.VISIBLE: for a group card (group true) the "more"
            // button is hidden but keeps its space; otherwise it shows.
            groupViewVISIBLEGONE = (group ? 4 : 0);
        }
        // One OnClickListenerImpl is reused for every rebind and only retargeted. With a null
        // handler no listener is built, so the null set at the listener step below removes the
        // button's click listener.
        if ((dirtyFlags & 0x208L) != 0L && handler != null) {
            OnClickListenerImpl temp = this.clickListener;
            if (temp == null) {
                temp = new OnClickListenerImpl();
                this.clickListener = temp;
            }
            clickListenerimplHandler = temp.setValue(handler);
        }
        // With null media the title stays null and null is passed to the title label.
        if ((dirtyFlags & 0x240L) != 0L && media != null) {
            mediaTitle = media.getTitle();
        }
        // Example: max 0 gives visibility 4 (invisible), so an item with no duration hides its
        // progress bar; max 120 gives 0 and the bar shows.
        if ((dirtyFlags & 0x280L) != 0L) {
            boolean maxEqualsZero = max == 0;
            if ((dirtyFlags & 0x280L) != 0L) {
                if (maxEqualsZero) {
                    jComp1 = dirtyFlags;
                    jComp2 = 8192L;
                } else {
                    jComp1 = dirtyFlags;
                    jComp2 = 4096L;
                }
                dirtyFlags = (jComp1 | jComp2);
            }
            maxViewVISIBLEGONE = (maxEqualsZero ? 4 : 0);
        }
        if ((dirtyFlags & 0x208L) != 0L) {
            this.hdvideosItemMore.setOnClickListener((View.OnClickListener) clickListenerimplHandler);
        }
        if ((dirtyFlags & 0x201L) != 0L) {
            this.hdvideosItemMore.setVisibility(groupViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x280L) != 0L) {
            // setMax runs before the setProgress step below in the same pass, so the new progress
            // is checked against the new max, not the old one.
            this.hdvideosMlItemProgress.setMax(max);
            this.hdvideosMlItemProgress.setVisibility(maxViewVISIBLEGONE);
        }
        // 0x300 means progress changed (0x100) or full rebind (0x200).
        if ((dirtyFlags & 0x300L) != 0L) {
            this.hdvideosMlItemProgress.setProgress(progress);
        }
        if ((dirtyFlags & 0x202L) != 0L) {
            TextViewBindingAdapter.setText(this.hdvideosMlItemResolution, resolution);
        }
        if ((dirtyFlags & 0x204L) != 0L) {
            // The cover and the scale type have separate bits, so each can change alone.
            ImageViewBindingAdapter.setImageDrawable(this.hdvideosMlItemThumbnail, cover);
        }
        if ((dirtyFlags & 0x210L) != 0L) {
            this.hdvideosMlItemThumbnail.setScaleType(scaleType);
        }
        if ((dirtyFlags & 0x220L) != 0L) {
            TextViewBindingAdapter.setText(this.hdvideosMlItemTime, time);
        }
        if ((dirtyFlags & 0x240L) != 0L) {
            TextViewBindingAdapter.setText(this.hdvideosMlItemTitle, mediaTitle);
        }
    }

    /**
     * Uses the app-wide default binding component.
     */
    public static HdvideosVideoGridCardBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates through DataBindingUtil, which builds the binding for this layout; the cast relies
     * on that layout being hdvideos_video_grid_card.
     */
    public static HdvideosVideoGridCardBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return (HdvideosVideoGridCardBinding) DataBindingUtil.inflate(inflater, R.layout.hdvideos_video_grid_card, root, attachToRoot, bindingComponent);
    }

    public static HdvideosVideoGridCardBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and unattached, then binds the resulting root.
     */
    public static HdvideosVideoGridCardBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.hdvideos_video_grid_card, (ViewGroup) null, false), bindingComponent);
    }

    public static HdvideosVideoGridCardBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root view carrying this layout's binding tag is accepted; any other view, including
     * one with no tag, throws RuntimeException naming the tag it found.
     */
    public static HdvideosVideoGridCardBinding bind(final View view, final DataBindingComponent bindingComponent) {
        if (!"layout/hdvideos_video_grid_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HdvideosVideoGridCardBinding(bindingComponent, view);
    }

    /**
     * Forwards the "more" button's clicks to the current ClickHandler, which can be swapped on
     * rebind without making a new listener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private VideoListAdapter.ClickHandler handler;

        /**
         * Returns null for a null handler so the caller gets no listener to attach. This is why
         * onClick can only run with a non-null handler.
         */
        public OnClickListenerImpl setValue(final VideoListAdapter.ClickHandler handler) {
            this.handler = handler;
            return (handler == null) ? null : this;
        }

        public void onClick(final View view) {
            this.handler.onMoreClick(view);
        }
    }
}
