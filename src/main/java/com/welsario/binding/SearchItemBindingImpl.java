/*
 * Binds a search history row: the query text of a Search, plus the visibility of a separator
 * decided by the SearchAdapter for the row's position. Each of the three setters stores its value,
 * raises its own dirty bit (handler 0x1, search 0x2, position 0x4) and requests a rebind;
 * invalidateAll uses 0x8. executeBindings recomputes the separator's visibility when the handler,
 * position or invalidate bit is set, and re-reads the query when the search or invalidate bit is
 * set.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsario.data.local.db.to.Search;
import com.welsario.viewmodel.adapter.SearchAdapter;

public class SearchItemBindingImpl extends SearchItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;

    /**
     * Kept only in this class; the base receives the item layout and the query view.
     */
    private final View separator;

    public SearchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three tagged views: 0 the item layout, 1 the query text, 2 the separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]);
        this.separator = (View) bindings[2];
        this.separator.setTag(null);
        this.itemLayout.setTag(null);
        this.queryView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable SearchAdapter itemViewModel) {
        this.itemViewModel = itemViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setSearch(@Nullable Search search) {
        this.search = search;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.search);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SearchAdapter itemViewModel = this.itemViewModel;
        Search search = this.search;
        Integer position = this.position;
        String query = null;
        // Holds a View visibility constant: 0 is VISIBLE and 8 is GONE.
        int isSearchItemViewGone = 0;


        int andResult = 0;
        // 0xd is handler 0x1 plus position 0x4 plus invalidate 0x8, the inputs that decide the
        // separator's visibility.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                // safeUnbox turns a null position into 0, so a row with no position is checked as
                // position 0.
                andResult = ViewDataBinding.safeUnbox(position);
            }
            boolean viewModelIsSearchItemAndresult = false;
            // Without an adapter the result stays false and the separator ends up hidden.
            if (itemViewModel != null) {
                viewModelIsSearchItemAndresult = itemViewModel.isSearchItem(andResult);
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelIsSearchItemAndresult) {
                    // These bits mark the branch taken on the local snapshot only; the later masks
                    // 0xd and 0xa exclude them, so they do not change which views are written.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (viewModelIsSearchItemAndresult) {
                isSearchItemViewGone = 0;
            } else {
                // Example: isSearchItem(3) returning false gives 8 and the separator is GONE; true
                // gives 0 and it shows.
                isSearchItemViewGone = 8;
            }
        }


        // 0xa is search 0x2 plus invalidate 0x8; a null search writes null text to the query view.
        long dirtyFlagsForAll = dirtyFlags & 0xaL;
        if (dirtyFlagsForAll != 0) {
            if (search != null) {
                query = search.getQuery();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            this.separator.setVisibility(isSearchItemViewGone);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.queryView, query);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8, which falls inside both 0xd and 0xa, so one pass refreshes the
            // separator and the query.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setViewModel((SearchAdapter) variable);
        } else if (BR.search == variableId) {
            setSearch((Search) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
