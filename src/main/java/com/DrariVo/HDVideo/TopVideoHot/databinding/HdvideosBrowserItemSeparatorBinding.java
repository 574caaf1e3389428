/*
 * Binds a browser separator row whose only variable is a plain String title, which is written
 * straight into the separator TextView. setTitle stores the string, sets dirty bit 0x1 and
 * requests a rebind. executeBindings copies and clears the bits under the lock and sets the text
 * when bit 0x1 or the full-invalidate bit 0x2 is set. The root LinearLayout is kept privately and
 * is never bound to a value.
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

public class HdvideosBrowserItemSeparatorBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final TextView hdvideosSeparatorTitle;
    /**
     * The root view is held only so that its tag can be cleared after mapping.
     */
    private final LinearLayout mboundView0;
    // variables
    private String mTitle;
    /**
     * Starting at -1 sets every bit, so the first pass always writes the title.
     */
    private long mDirtyFlags = -1L;

    public HdvideosBrowserItemSeparatorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two views are mapped by position: index 0 is the root and index 1 is the separator
        // title.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.hdvideosSeparatorTitle = (TextView) bindings[1];
        this.hdvideosSeparatorTitle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 requests a full rebind, and mask 0x3 treats it the same as a title change.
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
        // 17 matches the id that setTitle passes to notifyPropertyChanged. A value that is not a
        // String throws ClassCastException, and any other id returns false.
        if (17 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        // The title is stored before its bit is set, so a rebind that sees the bit also sees the
        // new text.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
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
            // Copying and clearing under one lock keeps a setTitle call made during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            final String Title = mTitle;
        if ((dirtyFlags & 0x3L) != 0) {
            // The title goes to the adapter exactly as stored, with no null check or formatting
            // here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hdvideosSeparatorTitle, Title);
        }
    }
    public static HdvideosBrowserItemSeparatorBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HdvideosBrowserItemSeparatorBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HdvideosBrowserItemSeparatorBinding)DataBindingUtil.inflate(inflater, R.layout.hdvideos_browser_item_separator, root, attachToRoot, bindingComponent);
    }
    public static HdvideosBrowserItemSeparatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HdvideosBrowserItemSeparatorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, then bind checks that the root carries this
        // layout's tag.
        return bind(inflater.inflate(R.layout.hdvideos_browser_item_separator, null, false), bindingComponent);
    }
    public static HdvideosBrowserItemSeparatorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HdvideosBrowserItemSeparatorBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from any other layout, or one with no tag, throws RuntimeException instead of
        // being bound.
        if (!"layout/hdvideos_browser_item_separator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HdvideosBrowserItemSeparatorBinding(bindingComponent, view);
    }
}
