/*
 * Binds a separator row in the audio browser list, where the only variable is the browser item and
 * its title is written into a TextView. setItem stores the item, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then copies and clears the bits under the lock and rewrites the title
 * when bit 0x1 or the full-invalidate bit 0x2 is set. The inflate and bind helpers accept only a
 * view tagged with the separator layout.
 */
package com.DrariVo.HDVideo.TopVideoHot.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.DrariVo.HDVideo.TopVideoHot.R;
import com.DrariVo.HDVideo.TopVideoHot.gui.audio.AudioBrowserItems;

public class HdvideosAudioBrowserSeparatorBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final LinearLayout hdvideosLayoutItem;
    public final TextView hdvideosTitle;
    // variables
    private AudioBrowserItems.BrowserItem mItem;
    /**
     * Starting at -1 sets every bit, so the first pass always writes the title.
     */
    private long mDirtyFlags = -1L;

    public HdvideosAudioBrowserSeparatorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two views are mapped by position: index 0 is the root LinearLayout and index 1 is the
        // title.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.hdvideosLayoutItem = (LinearLayout) bindings[0];
        this.hdvideosLayoutItem.setTag(null);
        this.hdvideosTitle = (TextView) bindings[1];
        this.hdvideosTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 requests a full rebind. With only one bound view it has the same effect as
                // the item bit 0x1, and mask 0x3 tests both.
                mDirtyFlags = 0x2L;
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
        // 9 is the same id that setItem reports. Any other id returns false, and a value that is
        // not a BrowserItem throws ClassCastException.
        if (9 == variableId) {
            setItem((AudioBrowserItems.BrowserItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(AudioBrowserItems.BrowserItem Item) {
        this.mItem = Item;
        // The item is stored before its bit is set, so a rebind that sees the bit also sees the
        // new item.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public AudioBrowserItems.BrowserItem getItem() {
        return mItem;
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
            // The flags are copied and cleared under the lock, so a setItem running meanwhile is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            final AudioBrowserItems.BrowserItem Item = mItem;
            java.lang.String itemTitle = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // read Item != null
                itemTitle = ((Item) != (null)) ? Item.title : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hdvideosTitle, itemTitle);
        }
    }
    public static HdvideosAudioBrowserSeparatorBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HdvideosAudioBrowserSeparatorBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HdvideosAudioBrowserSeparatorBinding)DataBindingUtil.inflate(inflater, R.layout.hdvideos_audio_browser_separator, root, attachToRoot, bindingComponent);
    }
    public static HdvideosAudioBrowserSeparatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HdvideosAudioBrowserSeparatorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then passed through bind, which checks its
        // tag.
        return bind(inflater.inflate(R.layout.hdvideos_audio_browser_separator, null, false), bindingComponent);
    }
    public static HdvideosAudioBrowserSeparatorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HdvideosAudioBrowserSeparatorBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted. Any other tag, or none, throws
        // RuntimeException.
        if (!"layout/hdvideos_audio_browser_separator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HdvideosAudioBrowserSeparatorBinding(bindingComponent, view);
    }
}
