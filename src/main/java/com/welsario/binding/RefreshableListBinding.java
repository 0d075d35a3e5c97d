/*
 * Binds a pull-to-refresh comment list with an empty-content view included inside a scroll view,
 * switching between the list and the scroll view from an observable flag. Two observable flags,
 * set through setEmptyState and setLoadingMoreState, and the view model's isLoading LiveData are
 * registered as local fields 0 to 2 so their changes set dirty bits. executeBindings takes and
 * clears the bits, derives the visibilities and the refreshing state, sets the include's title and
 * icon on full invalidation and then runs it. setLifecycleOwner passes the owner on to the include
 * so LiveData there is observed with the same lifecycle.
 */
package com.welsario.binding;

import com.welsario.BR;

import com.welsario.R;

import android.arch.lifecycle.LifecycleOwner;
import android.view.View;

import ir.ma7.peach2.viewmodel.MAndroidViewModel;

public class RefreshableListBinding extends RestaurantCommentsBinding {

    // Included layouts
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // Five slots: the empty-content include hangs off slot 3, the scroll view, and lands in
        // slot 4; viewIdMap is null because every other view is found by its binding tag.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(
                3,
                new String[]{"empty_content"},
                new int[]{4},
                new int[]{R.layout.empty_content});
        viewIdMap = null;
    }

    // views
    private final android.widget.FrameLayout rootLayout;
    private final android.support.v4.widget.NestedScrollView scrollView;
    private final com.welsario.binding.EmptyContentBinding emptyContent;

    /**
     * Bits: 0x1 empty flag, 0x2 refreshing flag, 0x4 isLoading LiveData, 0x8 view model, 0x10 full
     * invalidation; executeBindings adds higher bits to its local copy only.
     */
    private long dirtyFlags = -1;

    public RefreshableListBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, android.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, viewIdMap));
    }

    private RefreshableListBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 3
                , (android.support.v7.widget.RecyclerView) bindings[2], (android.support.v4.widget.SwipeRefreshLayout) bindings[1]);

        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[3];
        this.scrollView.setTag(null);
        this.emptyContent = (com.welsario.binding.EmptyContentBinding) bindings[4];
        // Marks the include as contained by this binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.emptyContent);
        this.commentsList.setTag(null);
        this.swipeRefreshLayout.setTag(null);

        setRootTag(view);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        emptyContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.isLazyLoad sets the empty flag, BR.isEmpty the refreshing flag and BR.viewModel the
        // view model; any other id returns false.
        if (BR.isLazyLoad == variableId) {
            setEmptyState((android.databinding.ObservableBoolean) variable);
        } else if (BR.isEmpty == variableId) {
            setLoadingMoreState((android.databinding.ObservableBoolean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.welsario.viewmodel.restaurant.RestaurantCommentsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the field ids used by setEmptyState (0), setLoadingMoreState (1) and
        // updateLiveDataRegistration (2); returning true schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onEmptyChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onRefreshingChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onLoadingChanged((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onLoadingChanged(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onEmptyChanged(android.databinding.ObservableBoolean Empty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onRefreshingChanged(android.databinding.ObservableBoolean Refreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableBoolean empty = this.empty;
        android.databinding.ObservableBoolean refreshing = this.refreshing;
        MAndroidViewModel viewModel = this.viewModel;
        int viewModelRefreshingGetValueViewGONEViewVISIBLE = 0;
        int viewModelRefreshingGetValueViewGONEViewVISIBLE1 = 0;
        boolean viewModelRefreshingGetValueEmpty1 = false;
        boolean viewModelRefreshingGetValueEmptyEmptyGet2 = false;
        android.arch.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        boolean viewModelIsLoadingGetValue = false;
        boolean emptyGet = false;

        // 0x12 covers a new or changed refreshing flag (0x2) and full invalidation (0x10); a null
        // flag reads as false.
        if ((dirtyFlags & 0x12) != 0) {

            if (refreshing != null) {
                // read refreshing.get()
                viewModelRefreshingGetValueEmpty1 = refreshing.get();
            }
            if ((dirtyFlags & 0x12) != 0) {
                if (viewModelRefreshingGetValueEmpty1) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }

            // read viewModelRefreshingGetValueEmpty1 ? View.GONE : View.VISIBLE
            viewModelRefreshingGetValueViewGONEViewVISIBLE = ((viewModelRefreshingGetValueEmpty1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            // read viewModelRefreshingGetValueEmpty1 ? View.VISIBLE : View.GONE
            viewModelRefreshingGetValueViewGONEViewVISIBLE1 = ((viewModelRefreshingGetValueEmpty1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x1d is 0x10, 0x8, 0x4 and 0x1, so the refreshing state is recomputed on full
        // invalidation, a new view model, an isLoading change or an empty-flag change.
        if ((dirtyFlags & 0x1d) != 0) {

            if (viewModel != null) {
                // read viewModel.getIsLoading()
                viewModelIsLoading = viewModel.getIsLoading();
            }
            // Field 2 follows the current view model's isLoading LiveData, so its changes call
            // onLoadingChanged and set 0x4.
            updateLiveDataRegistration(2, viewModelIsLoading);

            // read viewModel.getIsLoading().getValue(), null counts as false
            viewModelIsLoadingGetValue = android.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);

            if ((dirtyFlags & 0x1d) != 0) {
                // The local bit 0x400 records that isLoading is true; it gates the next block, so
                // the empty flag is read only when it can change the result.
                if (viewModelIsLoadingGetValue) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }

        if ((dirtyFlags & 0x400) != 0) {

            if (empty != null) {
                // read empty.get()
                emptyGet = empty.get();
            }
        }

        // The spinner shows only when isLoading and the empty flag are both true. Example: both
        // true give 0x400, emptyGet true and setRefreshing(true); isLoading false skips the read
        // and leaves false; a null view model or LiveData unboxes to false, so
        // setRefreshing(false).
        if ((dirtyFlags & 0x1d) != 0) {

            if (viewModelIsLoadingGetValue) {
                viewModelRefreshingGetValueEmptyEmptyGet2 = emptyGet;
            }
        }

        if ((dirtyFlags & 0x12) != 0) {
            // Refreshing true shows the scroll view holding the empty content and hides the list;
            // false gives the scroll view GONE and the list VISIBLE.
            this.scrollView.setVisibility(viewModelRefreshingGetValueViewGONEViewVISIBLE1);
            this.commentsList.setVisibility(viewModelRefreshingGetValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x10) != 0) {
            // Title and icon are constant resources, so they are set only on full invalidation.
            this.emptyContent.setTitle(getRoot().getResources().getString(R.string.empty_list_message));
            this.emptyContent.setIconResId(java.lang.Integer.valueOf(R.drawable.ic_empty_list));
        }
        if ((dirtyFlags & 0x1d) != 0) {
            this.swipeRefreshLayout.setRefreshing(viewModelRefreshingGetValueEmptyEmptyGet2);
        }
        // The include runs after its title and icon are set.
        android.databinding.ViewDataBinding.executeBindingsOn(emptyContent);
    }

    @Override
    public void setEmptyState(android.databinding.ObservableBoolean Empty) {
        // Registered as field 0 before storing, so changes return through onEmptyChanged with the
        // same 0x1 bit; BR.isLazyLoad is notified, matching setVariable's routing.
        updateRegistration(0, Empty);
        this.empty = Empty;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLazyLoad);
        super.requestRebind();
    }

    @Override
    public void setLoadingMoreState(android.databinding.ObservableBoolean Refreshing) {
        // Registered as field 1 and stored in refreshing, so changes return through
        // onRefreshingChanged with bit 0x2; BR.isEmpty is notified, matching setVariable.
        updateRegistration(1, Refreshing);
        this.refreshing = Refreshing;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.welsario.viewmodel.restaurant.RestaurantCommentsViewModel ViewModel) {
        // The view model itself is not registered; bit 0x8 makes executeBindings re-read and
        // re-register its isLoading LiveData.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
