/*
 * Binds one row of the audio browser list: it holds the row's six views and six bound variables
 * (item, clickable, cover, handler, footer, media) and pushes those variables into the views when
 * a rebind runs. Each setter stores its value, sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock, and it touches only
 * the views whose inputs changed. The title and subtitle come from the media when it has them, and
 * otherwise from the item's title and description. The inflate and bind helpers build an instance
 * from the row layout, and bind rejects any view whose tag does not name that layout.
 */
package com.DrariVo.HDVideo.TopVideoHot.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.DrariVo.HDVideo.TopVideoHot.MediaWrapper;
import com.DrariVo.HDVideo.TopVideoHot.R;
import com.DrariVo.HDVideo.TopVideoHot.gui.audio.AudioBrowserItems;
import com.DrariVo.HDVideo.TopVideoHot.listener.OnMoreClickListener;

public class HdvideosAudioBrowserItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final ImageView hdvideosCover;
    public final View hdvideosFooter;
    public final ImageView hdvideosItemMore;
    public final LinearLayout hdvideosLayoutItem;
    public final TextView hdvideosSubtitle;
    public final TextView hdvideosTitle;
    // variables
    private AudioBrowserItems.BrowserItem mItem;
    private boolean mClickable;
    private BitmapDrawable mCover;
    private OnMoreClickListener mHandler;
    private boolean mFooter;
    private MediaWrapper mMedia;
    private OnClickListenerImpl mHandlerOnMoreClickAndroidViewView;
    /**
     * Bits of pending change: 0x1 item, 0x2 clickable, 0x4 cover, 0x8 handler, 0x10 footer, 0x20
     * media and 0x40 full invalidate. Starting at -1 sets every bit, so hasPendingBindings is true
     * until the first pass has run.
     */
    private long mDirtyFlags = -1L;

    public HdvideosAudioBrowserItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six views are found by their position in the layout: index 0 is the root LinearLayout,
        // and indices 1 to 5 are the cover, title, subtitle, more button and footer, matching the
        // casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.hdvideosCover = (ImageView) bindings[1];
        this.hdvideosCover.setTag(null);
        this.hdvideosFooter = (View) bindings[5];
        this.hdvideosFooter.setTag(null);
        this.hdvideosItemMore = (ImageView) bindings[4];
        this.hdvideosItemMore.setTag(null);
        this.hdvideosLayoutItem = (LinearLayout) bindings[0];
        this.hdvideosLayoutItem.setTag(null);
        this.hdvideosSubtitle = (TextView) bindings[3];
        this.hdvideosSubtitle.setTag(null);
        this.hdvideosTitle = (TextView) bindings[2];
        this.hdvideosTitle.setTag(null);
        // Every found view's tag has been cleared. The root is then tagged so that the binding can
        // be looked up from the view.
        setRootTag(root);
        // Marks everything dirty so that the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x40 is part of every mask tested in executeBindings (0x61, 0x44, 0x50, 0x42,
                // 0x4a), so this one bit makes all the view sections run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false. A value of the wrong type throws ClassCastException, and a null Boolean
        // for clickable or footer fails when it is unboxed.
        if (9 == variableId) {
            setItem((AudioBrowserItems.BrowserItem) variable);
        }
        else if (3 == variableId) {
            setClickable((Boolean) variable);
        }
        else if (4 == variableId) {
            setCover((BitmapDrawable) variable);
        }
        else if (7 == variableId) {
            setHandler((OnMoreClickListener) variable);
        }
        else if (5 == variableId) {
            setFooter((Boolean) variable);
        }
        else if (11 == variableId) {
            setMedia((MediaWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before the bit is set, so a rebind that sees the bit also sees the
     * value. Bit 0x1 is in mask 0x61, which rebuilds the title and subtitle.
     */
    public void setItem(AudioBrowserItems.BrowserItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public AudioBrowserItems.BrowserItem getItem() {
        return mItem;
    }
    /**
     * Bit 0x2 is in masks 0x42 and 0x4a, so a change updates the more button's visibility and also
     * reattaches its click listener.
     */
    public void setClickable(boolean Clickable) {
        this.mClickable = Clickable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public boolean getClickable() {
        return mClickable;
    }
    /**
     * Bit 0x4 is in mask 0x44, which sets the cover image and its visibility together.
     */
    public void setCover(BitmapDrawable Cover) {
        this.mCover = Cover;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public BitmapDrawable getCover() {
        return mCover;
    }
    /**
     * Bit 0x8 reaches only mask 0x4a, which rebuilds the click listener of the more button.
     */
    public void setHandler(OnMoreClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public OnMoreClickListener getHandler() {
        return mHandler;
    }
    /**
     * Bit 0x10 is in mask 0x50, which only shows or hides the footer view.
     */
    public void setFooter(boolean Footer) {
        this.mFooter = Footer;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public boolean getFooter() {
        return mFooter;
    }
    /**
     * Bit 0x20 shares mask 0x61 with the item, because the media's title and subtitle take
     * priority over the item's in the same texts.
     */
    public void setMedia(MediaWrapper Media) {
        this.mMedia = Media;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public MediaWrapper getMedia() {
        return mMedia;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No bound variable is an observable field, so no field change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared together under the lock. A setter that runs during
            // this pass therefore adds its bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Each variable is read into a local once, so the whole pass works from one snapshot
            // even if a setter runs meanwhile.
            final AudioBrowserItems.BrowserItem Item = mItem;
            final boolean Clickable = mClickable;
            final BitmapDrawable Cover = mCover;
            OnClickListenerImpl HandlerOnMoreClickAndroidViewView = null;
            final OnMoreClickListener Handler = mHandler;
            final boolean Footer = mFooter;
            final MediaWrapper Media = mMedia;
            String mediaTitle = null;
            java.lang.String itemTitle = null;
            java.lang.String mediaSubtitle = null;
            java.lang.String itemDescription = null;
            java.lang.String titleText = null;
            java.lang.String subtitleText = null;
            boolean mediaTitleNull = false;
            boolean mediaSubtitleNull = false;
            boolean mediaSubtitleEmpty = false;
            boolean subtitleHidden = false;
            int moreVisibility = 0;
            int coverVisibility = 0;
            int footerVisibility = 0;
            int subtitleVisibility = 0;
            boolean itemDescriptionEmpty = false;
        // 0x61 is item, media or full invalidate: anything that can change the title or the
        // subtitle.
        if ((dirtyFlags & 0x61L) != 0) {
            if (Item != null) {
                // read Item.description
                itemDescription = Item.description;
            }
            if (Media != null) {
                // read Media.title
                mediaTitle = Media.getTitle();
                // read Media.subtitle
                mediaSubtitle = Media.getSubtitle();
            }


            // read Item.description is empty
            itemDescriptionEmpty = TextUtils.isEmpty(itemDescription);
            // read Media.title == null
            mediaTitleNull = mediaTitle == null;
            // read Media.subtitle == null
            mediaSubtitleNull = mediaSubtitle == null;
            // Of these branch bits, 0x100 (description empty) and 0x400 (media title null) are
            // tested further down to decide whether the fallback values are needed.
            if((dirtyFlags & 0x61L) != 0) {
                if(itemDescriptionEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x61L) != 0) {
                if(mediaTitleNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x61L) != 0) {
                if(mediaSubtitleNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            if((dirtyFlags & 0x44L) != 0) {
                // A null cover both clears the image and sets the view to GONE, so no empty slot
                // is left.
                if((Cover) != (null)) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read Cover != null
                coverVisibility = (Cover) != (null) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            if((dirtyFlags & 0x50L) != 0) {
                if(Footer) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // read Footer ? View.VISIBLE : View.GONE
                footerVisibility = (Footer) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Clickable decides whether the more button is shown at all. The same flag is passed
            // again when the listener is attached.
            if(Clickable) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }

                // read Clickable ? View.VISIBLE : View.GONE
                moreVisibility = (Clickable) ? View.VISIBLE : View.GONE;
        }
        // 0x4a is clickable, handler or full invalidate. A null handler gives a null listener.
        // Otherwise one OnClickListenerImpl is created on first use and reused afterwards, with
        // setValue swapping in the current handler.
        if ((dirtyFlags & 0x4aL) != 0) {

                // read Handler::onMoreClick
                HandlerOnMoreClickAndroidViewView = (((Handler) == (null)) ? null : ((mHandlerOnMoreClickAndroidViewView == null) ? (mHandlerOnMoreClickAndroidViewView = new OnClickListenerImpl()) : mHandlerOnMoreClickAndroidViewView).setValue(Handler));
        }
        // The media subtitle wins whenever it is non-null, even if it is empty. For example, a
        // null media subtitle with the description "Album" gives "Album", and the media subtitle
        // "Artist" gives "Artist" whatever the description is.
        if ((dirtyFlags & 0x61L) != 0) {

                // read Media.subtitle, else Item.description
                subtitleText = ((mediaSubtitleNull)?itemDescription:mediaSubtitle);
        }
        // read Item.title, only needed when Media.title is null
        itemTitle = ((dirtyFlags & 0x400L) != 0 && (Item) != (null)) ? Item.title : null;
        // Whether the media subtitle is empty matters only when the description is empty, so it is
        // checked only on that branch and otherwise stays false.
        if ((dirtyFlags & 0x100L) != 0) {

                // read Media.subtitle is empty, only needed when Item.description is empty
                mediaSubtitleEmpty = TextUtils.isEmpty(mediaSubtitle);
        }
        // For example, an empty description with a null media subtitle hides the subtitle, while
        // an empty description with the media subtitle "X" shows "X".
        if ((dirtyFlags & 0x61L) != 0) {

                // the subtitle is hidden when both Item.description and Media.subtitle are empty
                subtitleHidden = itemDescriptionEmpty && mediaSubtitleEmpty;
            // For example, a null media title with the item title "Songs" gives "Songs". itemTitle
            // was read only when bit 0x400 was set, which is exactly the case where the media
            // title is null.
            if((dirtyFlags & 0x61L) != 0) {

                        // read Media.title, else Item.title
                        titleText = ((mediaTitleNull)?itemTitle:mediaTitle);
            }
            if((dirtyFlags & 0x61L) != 0) {
                if(subtitleHidden) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x61L) != 0) {

                        // read (subtitleHidden ? View.GONE : View.VISIBLE)
                        subtitleVisibility = ((subtitleHidden)?View.GONE:View.VISIBLE);
            }
        }

        if ((dirtyFlags & 0x44L) != 0) {
            // The image and the visibility are written together so that a cleared cover is also
            // hidden.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.hdvideosCover, Cover);
            this.hdvideosCover.setVisibility(coverVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.hdvideosFooter.setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.hdvideosItemMore.setVisibility(moreVisibility);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // The adapter attaches the listener and also applies Clickable as the view's clickable
            // state, so a non-clickable row ignores taps even when a handler is set.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.hdvideosItemMore, HandlerOnMoreClickAndroidViewView, Clickable);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The title and subtitle views are rewritten whenever the item, the media or a full
            // invalidate is pending.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hdvideosSubtitle, subtitleText);
            this.hdvideosSubtitle.setVisibility(subtitleVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hdvideosTitle, titleText);
        }
    }
    /**
     * The overloads that take no component use DataBindingUtil's default one.
     */
    public static HdvideosAudioBrowserItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HdvideosAudioBrowserItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks this binding class by the layout id and may attach the view to
        // root.
        return (HdvideosAudioBrowserItemBinding)DataBindingUtil.inflate(inflater, R.layout.hdvideos_audio_browser_item, root, attachToRoot, bindingComponent);
    }
    public static HdvideosAudioBrowserItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HdvideosAudioBrowserItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so no parent layout params apply. bind then
        // checks the root tag.
        return bind(inflater.inflate(R.layout.hdvideos_audio_browser_item, null, false), bindingComponent);
    }
    public static HdvideosAudioBrowserItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HdvideosAudioBrowserItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag names the layout. A view from any other layout, or one with no tag, throws
        // RuntimeException instead of being mapped onto the wrong views.
        if (!"layout/hdvideos_audio_browser_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HdvideosAudioBrowserItemBinding(bindingComponent, view);
    }

    /**
     * Forwards the more button's clicks to the current handler. One instance is kept in
     * mHandlerOnMoreClickAndroidViewView, so a new handler does not create a new listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private OnMoreClickListener handler;

        @Override
        public void onClick(android.view.View arg0) {
            this.handler.onMoreClick(arg0);
        }

        public OnClickListenerImpl setValue(OnMoreClickListener handler) {
            this.handler = handler;
            // Returning null for a null handler lets the caller use the result directly as the
            // listener to set.
            return this.handler == null ? null : this;
        }
    }
}
