/*
 * Binds the user comments screen: a swipe-refresh list with included empty-content, error and
 * progress layouts. It is driven by two ObservableBoolean flags, a title field, an error action
 * and a view model whose message, isError and isLoading LiveData are observed. Setters and
 * onFieldChange only set bits in mDirtyFlags under the lock, and the setters request a rebind.
 * executeBindings takes and clears the bits and reads only the inputs whose bits are set. It
 * pushes the results into the views and into the three child bindings, then runs the children's
 * own bindings. invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded to the
 * children as well.
 */
package com.welsario.binding;

import com.welsario.BR;

import com.welsario.R;

import android.view.View;

public class UserCommentsBindingImpl extends com.welsario.binding.UserCommentsBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The three included layouts sit inside slot 2, the RelativeLayout, and take slots 4, 5
        // and 6. No view is looked up by id, so the remaining slots come from binding tags.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2,
                new String[]{"empty_content", "include_error", "include_progress_bar"},
                new int[]{4, 5, 6},
                new int[]{R.layout.empty_content, R.layout.include_error, R.layout.include_progress_bar});
        sViewsWithIds = null;
    }

    private final android.widget.LinearLayout mboundView0;
    private final android.widget.RelativeLayout mboundView2;
    private final com.welsario.binding.EmptyContentBinding mboundView4;

    public UserCommentsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private UserCommentsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed here is the number of local field ids, 0 to 7, that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 8,
                (com.welsario.binding.ErrorButtonBinding3) bindings[5],
                (com.welsario.binding.LottieBinding) bindings[6],
                (android.support.v7.widget.RecyclerView) bindings[3],
                (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.welsario.binding.EmptyContentBinding) bindings[4];
        // Marks the empty-content child as contained in this binding, alongside the error and
        // progress children passed to the parent.
        setContainedBinding(this.mboundView4);
        this.recyclerView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x400 is the full-refresh bit. Every mask tested in executeBindings includes it,
            // so the next pass writes all views and child inputs.
            mDirtyFlags = 0x400L;
        }
        // Each child gets its own full refresh, and all three are executed at the end of
        // executeBindings through executeBindingsOn.
        mboundView4.invalidateAll();
        errorBinding.invalidateAll();
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with this binding's flags clear, pending work in any of the three children still
        // counts as pending.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids are matched as they stand: BR.isEmpty sets isLoading, BR.responseMessage sets the
        // title and BR.isLazyLoad sets isRefreshing. An unknown id returns false and changes
        // nothing.
        if (BR.isEmpty == variableId) {
            setIsLoading((android.databinding.ObservableBoolean) variable);
        } else if (BR.responseMessage == variableId) {
            setTitle((android.databinding.ObservableField<String>) variable);
        } else if (BR.action == variableId) {
            setOnErrorAction((com.welsario.model.view.OnErrorAction) variable);
        } else if (BR.isLazyLoad == variableId) {
            setIsRefreshing((android.databinding.ObservableBoolean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.welsario.viewmodel.user.UserCommentsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsLoading(android.databinding.ObservableBoolean isLoading) {
        // Registering under local field id 2 makes later changes of this ObservableBoolean arrive
        // in onFieldChange as case 2. That case sets the same bit 0x4 as this setter.
        updateRegistration(2, isLoading);
        this.mIsLoading = isLoading;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }

    @Override
    public void setIsRefreshing(android.databinding.ObservableBoolean isRefreshing) {
        updateRegistration(6, isRefreshing);
        this.mIsRefreshing = isRefreshing;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isLazyLoad);
        super.requestRebind();
    }

    @Override
    public void setTitle(android.databinding.ObservableField<String> title) {
        updateRegistration(3, title);
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.responseMessage);
        super.requestRebind();
    }

    @Override
    public void setOnErrorAction(com.welsario.model.view.OnErrorAction onErrorAction) {
        // The action is not registered as an observable, so only this setter marks bit 0x100.
        this.mOnErrorAction = onErrorAction;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.action);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.welsario.viewmodel.user.UserCommentsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x200 makes executeBindings re-read all three LiveData fields of the new view
            // model and move their registrations to it.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child receives the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        errorBinding.setLifecycleOwner(lifecycleOwner);
        progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps one local field id to one dirty bit: 0 message 0x1, 1 progressBinding
        // 0x2, 2 isLoading 0x4, 3 title 0x8, 4 errorBinding 0x10, 5 isError 0x20, 6 isRefreshing
        // 0x40, and 7 view model isLoading 0x80. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMessage((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeProgressBinding((com.welsario.binding.LottieBinding) object, fieldId);
            case 2:
                return onChangeIsLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 4:
                return onChangeErrorBinding((com.welsario.binding.ErrorButtonBinding3) object, fieldId);
            case 5:
                return onChangeViewModelIsError((android.arch.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeIsRefreshing((android.databinding.ObservableBoolean) object, fieldId);
            case 7:
                return onChangeViewModelIsLoading((android.arch.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelMessage(android.arch.lifecycle.MutableLiveData<String> viewModelMessage, int fieldId) {
        // Only a change reported as BR._all marks the bit. Any other field id returns false and
        // leaves the flags alone, as in every handler below.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeProgressBinding(com.welsario.binding.LottieBinding progressBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIsLoading(android.databinding.ObservableBoolean isLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitle(android.databinding.ObservableField<String> title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeErrorBinding(com.welsario.binding.ErrorButtonBinding3 errorBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsError(android.arch.lifecycle.MutableLiveData<Boolean> viewModelIsError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIsRefreshing(android.databinding.ObservableBoolean isRefreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(android.arch.lifecycle.MutableLiveData<Boolean> viewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change arriving during this pass sets
        // fresh bits and gets its own later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean isLoading = mIsLoading;
        android.databinding.ObservableField<String> title = mTitle;
        com.welsario.model.view.OnErrorAction onErrorAction = mOnErrorAction;
        android.databinding.ObservableBoolean isRefreshing = mIsRefreshing;
        ir.ma7.peach2.viewmodel.MViewModel viewModel = mViewModel;
        int recyclerViewVisibility = 0;
        int emptyContentVisibility = 0;
        java.lang.String titleGet = null;
        boolean isRefreshingGet = false;
        java.lang.String messageGet = null;
        android.arch.lifecycle.MutableLiveData<Boolean> viewModelIsError = null;
        android.arch.lifecycle.MutableLiveData<Boolean> viewModelIsLoading = null;
        boolean viewModelIsLoadingValue = false;

        // Mask 0x404 is isLoading or a full refresh, and a null isLoading counts as false. For
        // example, isLoading true gives the list GONE and the empty content VISIBLE, and false
        // gives the reverse. The bits 0x800 to 0x4000 record which branch was taken.
        if ((dirtyFlags & 0x404L) != 0) {
            boolean isLoadingGet = isLoading != null ? isLoading.get() : false;
            if ((dirtyFlags & 0x404L) != 0) {
                if (isLoadingGet) {
                    dirtyFlags |= 0x1000L | 0x4000L;
                } else {
                    dirtyFlags |= 0x800L | 0x2000L;
                }
            }
            // the empty content takes the place of the list while the flag is set
            recyclerViewVisibility = isLoadingGet ? View.GONE : View.VISIBLE;
            emptyContentVisibility = isLoadingGet ? View.VISIBLE : View.GONE;
        }
        // The title and isRefreshing are read only when their own bit or the full-refresh bit is
        // set. A null field leaves the value null or false.
        if ((dirtyFlags & 0x408L) != 0 && title != null) {
            titleGet = title.get();
        }
        if ((dirtyFlags & 0x440L) != 0 && isRefreshing != null) {
            isRefreshingGet = isRefreshing.get();
        }

        // Mask 0x6e1 combines the view model bit, the full-refresh bit and bits 0x1, 0x20, 0x40
        // and 0x80. Each inner block re-reads one LiveData when its own bit, the view model bit or
        // the full-refresh bit is set.
        if ((dirtyFlags & 0x6e1L) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                // read viewModel.message
                android.arch.lifecycle.LiveData viewModelMessage = viewModel != null ? viewModel.getMessage() : null;
                // Re-registering under id 0 moves the observation to the current view model's
                // LiveData, or clears it when there is none.
                updateLiveDataRegistration(0, viewModelMessage);
                // read viewModel.message.getValue()
                messageGet = viewModelMessage != null ? (java.lang.String) viewModelMessage.getValue() : null;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                // read viewModel.isError
                viewModelIsError = viewModel != null ? viewModel.getIsError() : null;
                updateLiveDataRegistration(5, viewModelIsError);
                if (viewModelIsError != null) {
                    viewModelIsError.getValue();
                }
            }
            if ((dirtyFlags & 0x6c0L) != 0) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel != null ? viewModel.getIsLoading() : null;
                updateLiveDataRegistration(7, viewModelIsLoading);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value counts as not loading. The 0x10000 bit set for true lets isRefreshing be
                // read again below.
                viewModelIsLoadingValue = android.databinding.ViewDataBinding.safeUnbox(
                        viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                if ((dirtyFlags & 0x6c0L) != 0) {
                    if (viewModelIsLoadingValue) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            }
        }

        // If the view model is loading (bit 0x10000) and isRefreshing is set, its current value is
        // read; otherwise the value read under mask 0x440 is used, which is false when that read
        // was skipped. For example, view model loading true with isRefreshing true gives true.
        // View model loading false gives false whatever isRefreshing holds.
        boolean isRefreshingWhileLoading = (dirtyFlags & 0x10000L) != 0 && isRefreshing != null
                ? isRefreshing.get()
                : isRefreshingGet;
        // the swipe layout only shows refreshing while the view model is loading
        boolean swipeRefreshing = (dirtyFlags & 0x6c0L) != 0
                ? (viewModelIsLoadingValue ? isRefreshingWhileLoading : false)
                : false;

        // Child inputs are pushed only when their source bits are set: 0x500 for the error action,
        // 0x620 for isError, and 0x601 for the message shown as the error button text.
        if ((dirtyFlags & 0x500L) != 0) {
            this.errorBinding.setErrorAction(onErrorAction);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.errorBinding.setLiveLoading(viewModelIsError);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.errorBinding.setButtonText(messageGet);
        }
        // The progress child receives the isRefreshing observable and the view model's isLoading
        // LiveData as two separate inputs.
        if ((dirtyFlags & 0x440L) != 0) {
            this.progressBinding.setLoading(isRefreshing);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.progressBinding.setLiveLoading(viewModelIsLoading);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // On a title change, the title string goes to FontUtils.applyFont together with the
            // root layout. A null title field passes null.
            com.welsario.view.util.FontUtils.applyFont(this.mboundView0, titleGet);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.mboundView4.getRoot().setVisibility(emptyContentVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        // The empty-state text and icon are constant, so they are set only on a full refresh.
        if ((dirtyFlags & 0x400L) != 0) {
            this.mboundView4.setTitle(getRoot().getResources().getString(R.string.empty_user_comments));
            this.mboundView4.setIconResId(R.drawable.ic_empty_list);
        }
        if ((dirtyFlags & 0x6c0L) != 0) {
            this.swipeRefreshLayout.setRefreshing(swipeRefreshing);
        }
        // The children are executed last so the inputs just set on them are applied in this same
        // pass.
        executeBindingsOn(mboundView4);
        executeBindingsOn(errorBinding);
        executeBindingsOn(progressBinding);
    }

    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces it with 0x400.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
