/*
 * Binds a user-transactions screen: a SwipeRefreshLayout holding a RecyclerView, plus three
 * included layouts for empty content, an error state and progress. Inputs are two
 * ObservableBooleans, an OnErrorAction and a view model whose message, isError and isLoading
 * LiveData are observed. Each input or observed value owns one bit of mDirtyFlags, from 0x1 to
 * 0x100, and 0x200 marks a full rebind. Setters and change callbacks only set bits and request a
 * rebind; executeBindings then recomputes just what those bits touch, pushes values into the
 * included bindings and finally runs their bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach all three included bindings.
 */
package com.welsario.binding;

import com.welsario.BR;

import com.welsario.R;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welsario.model.view.OnErrorAction;

import ir.ma7.peach2.viewmodel.MViewModel;

public class UserTransactionsBindingImpl extends com.welsario.binding.UserTransactionsBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are seven binding slots. The includes are registered under slot 2, the
        // RelativeLayout, and take slots 4, 5 and 6 in the order empty content, error, progress.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        // layout resources of the included empty, error and progress bindings
        sIncludes.setIncludes(2, new String[]{"empty_content", "include_error", "include_progress_bar"}, new int[]{4, 5, 6},
                new int[]{R.layout.empty_content,
                        R.layout.include_error,
                        R.layout.include_progress_bar});
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    /**
     * The empty-content include is kept in this class. The error and progress includes are passed
     * to the base constructor and used here as emptyState and loadingState.
     */
    @NonNull
    private final EmptyContentBinding emptyContent;
    // one bit per observed field or variable; all bits set until the first bind
    private long mDirtyFlags = -1L;

    public UserTransactionsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private UserTransactionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable registration slots and matches the seven cases in
        // onFieldChange. Array slots used here: 1 is the swipe refresh, 3 the recycler view, 5 the
        // error include and 6 the progress include.
        super(bindingComponent, root, 7,
                (com.welsario.binding.ErrorButtonBinding3) bindings[5],
                (com.welsario.binding.LottieBinding) bindings[6],
                (android.support.v7.widget.RecyclerView) bindings[3],
                (android.support.v4.widget.SwipeRefreshLayout) bindings[1]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.emptyContent = (EmptyContentBinding) bindings[4];
        // Makes this binding the container of the empty-content binding, so that binding's rebind
        // requests go through this one.
        setContainedBinding(this.emptyContent);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x200 is inside every mask executeBindings tests, so every view and include
            // value is recomputed. The included bindings are invalidated as well, so their own
            // views refresh when they are executed at the end of the pass.
            mDirtyFlags = 0x200L;
        }
        emptyContent.invalidateAll();
        emptyState.invalidateAll();
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts, since executeBindings runs all three.
        if (emptyContent.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.isEmpty is routed to setIsLoading and BR.isLazyLoad to setIsRefreshing. Ids not
        // listed return false.
        if (BR.isEmpty == variableId) {
            setIsLoading((ObservableBoolean) variable);
        } else if (BR.action == variableId) {
            setErrorAction((OnErrorAction) variable);
        } else if (BR.isLazyLoad == variableId) {
            setIsRefreshing((ObservableBoolean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.welsario.viewmodel.user.UserTransactionsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsLoading(@Nullable ObservableBoolean IsLoading) {
        // Registration slot 2 pairs with onEmptyChanged, which sets the same bit 0x4 as this
        // setter.
        updateRegistration(2, IsLoading);
        this.isLoading = IsLoading;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }

    @Override
    public void setIsRefreshing(@Nullable ObservableBoolean IsRefreshing) {
        // Slot 5 pairs with onRefreshingChanged; both set bit 0x20.
        updateRegistration(5, IsRefreshing);
        this.isRefreshing = IsRefreshing;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isLazyLoad);
        super.requestRebind();
    }

    @Override
    public void setErrorAction(@Nullable OnErrorAction ErrorAction) {
        this.errorAction = ErrorAction;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.action);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.welsario.viewmodel.user.UserTransactionsViewModel ViewModel) {
        // The view model itself is not observed. Its LiveData are registered inside
        // executeBindings, and bit 0x100 makes that registration happen again for the new
        // instance.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included bindings use the same lifecycle owner as this binding for
        // anything they observe.
        super.setLifecycleOwner(lifecycleOwner);
        emptyContent.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from the updateRegistration and updateLiveDataRegistration calls. Each
        // handler turns a fieldId-0 change into one dirty bit, 1 shifted left by the slot number;
        // for example, slot 6 sets 0x40 and slot 0 sets 0x1.
        switch (localFieldId) {
            case 0:
                return onMessageChanged((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onProgressChanged((com.welsario.binding.LottieBinding) object, fieldId);
            case 2:
                return onEmptyChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onErrorChanged((com.welsario.binding.ErrorButtonBinding3) object, fieldId);
            case 4:
                return onIsErrorChanged((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onRefreshingChanged((ObservableBoolean) object, fieldId);
            case 6:
                return onIsLoadingChanged((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onMessageChanged(android.arch.lifecycle.MutableLiveData<java.lang.String> Message, int fieldId) {
        // Any other field id is ignored and returns false, as in every handler below.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onProgressChanged(com.welsario.binding.LottieBinding Progress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onEmptyChanged(ObservableBoolean Empty, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onErrorChanged(com.welsario.binding.ErrorButtonBinding3 Error, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onIsErrorChanged(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> IsError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onRefreshingChanged(ObservableBoolean Refreshing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onIsLoadingChanged(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> IsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a change that arrives while views are being updated
        // sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean isLoading = this.isLoading;
        OnErrorAction errorAction = this.errorAction;
        java.lang.String viewModelMessage = null;
        ObservableBoolean isRefreshing = this.isRefreshing;
        android.arch.lifecycle.LiveData viewModelMessage2 = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsError = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingGet = null;
        MViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelIsErrorGet = null;
        int isLoadingEmptyIsLoadingGetVisibilityGone = 0;
        boolean isRefreshingGet = false;
        boolean booleanUnboxViewModelIsLoadingGetIsRefreshing = false;
        int isLoadingEmptyIsLoadingGetVisibilityGone1 = 0;
        boolean isRefreshingEmptyIsRefreshing = false;
        boolean isLoadingGet = false;

        // 0x204 is the isLoading bit 0x4 or a full rebind. A null isLoading keeps isLoadingGet
        // false, which shows the list and hides the empty content.
        if ((dirtyFlags & 0x204L) != 0) {
            if (isLoading != null) {
                isLoadingGet = isLoading.get();
            }
            if ((dirtyFlags & 0x204L) != 0) {
                if (isLoadingGet) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }
            }

            // the empty content and the list are never shown together
            isLoadingEmptyIsLoadingGetVisibilityGone1 = (isLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            isLoadingEmptyIsLoadingGetVisibilityGone = (isLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // This read covers the 0x220 case; it is overwritten below when the view model reports
        // loading.
        if ((dirtyFlags & 0x220L) != 0) {
            if (isRefreshing != null) {
                isRefreshingGet = isRefreshing.get();
            }
        }
        // 0x371 gathers every bit that feeds a view-model value, so the view model's getters run
        // only when one of those bits is set.
        if ((dirtyFlags & 0x371L) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                // Registering on each pass keeps slot 0 on whatever LiveData the current view
                // model returns; later changes to it arrive as bit 0x1.
                viewModelMessage2 = (viewModel != null) ? viewModel.getMessage() : null;
                updateLiveDataRegistration(0, viewModelMessage2);

                if (viewModelMessage2 != null) {
                    viewModelMessage = (java.lang.String) viewModelMessage2.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                viewModelIsError = (viewModel != null) ? viewModel.getIsError() : null;
                // Slot 4 pairs with onIsErrorChanged and bit 0x10.
                updateLiveDataRegistration(4, viewModelIsError);

                if (viewModelIsError != null) {
                    viewModelIsErrorGet = viewModelIsError.getValue();
                }
            }
            if ((dirtyFlags & 0x360L) != 0) {
                viewModelIsLoading = (viewModel != null) ? viewModel.getIsLoading() : null;
                // Slot 6 pairs with onIsLoadingChanged and bit 0x40.
                updateLiveDataRegistration(6, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGet = viewModelIsLoading.getValue();
                }

                // safeUnbox turns a null Boolean into false, for example when there is no view
                // model or the LiveData holds no value.
                booleanUnboxViewModelIsLoadingGetIsRefreshing = android.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGet);
                if ((dirtyFlags & 0x360L) != 0) {
                    if (booleanUnboxViewModelIsLoadingGetIsRefreshing) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
        }
        // Bit 0x8000 is set above only when the view model reports loading, so isRefreshing is
        // read again in exactly that case. A null ObservableBoolean counts as false.
        if ((dirtyFlags & 0x8000L) != 0) {
            isRefreshingEmptyIsRefreshing = (isRefreshing != null) ? isRefreshing.get() : false;
            isRefreshingGet = isRefreshingEmptyIsRefreshing;
        }
        // Example: loading true and isRefreshing true give true; loading false gives false
        // whatever isRefreshing holds.
        if ((dirtyFlags & 0x360L) != 0) {
            // the refresh indicator is only shown while the view model is loading
            isRefreshingEmptyIsRefreshing = booleanUnboxViewModelIsLoadingGetIsRefreshing ? isRefreshingGet : false;
        }
        // 0x280 means the action changed or a full rebind is running.
        if ((dirtyFlags & 0x280L) != 0) {
            this.emptyState.setErrorAction(errorAction);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // The isError LiveData object itself, not its current value, goes to the error
            // include.
            this.emptyState.setLiveLoading(viewModelIsError);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The view model's message text becomes the error include's button text. It is null
            // when there is no view model or no message.
            this.emptyState.setButtonText(viewModelMessage);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.loadingState.setLoading(isRefreshing);
        }
        // 0x340 leaves out the refresh bit 0x20, unlike the 0x360 block that fetched
        // viewModelIsLoading, so a refresh change alone does not resend it.
        if ((dirtyFlags & 0x340L) != 0) {
            this.loadingState.setLiveLoading(viewModelIsLoading);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.emptyContent.getRoot().setVisibility(isLoadingEmptyIsLoadingGetVisibilityGone1);
            this.recyclerView.setVisibility(isLoadingEmptyIsLoadingGetVisibilityGone);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Fixed resource values, so they are set only on a full rebind.
            this.emptyContent.setTitle(getRoot().getResources().getString(R.string.empty_user_transactions));
            this.emptyContent.setIconResId(java.lang.Integer.valueOf(R.drawable.ic_empty_list));
        }
        if ((dirtyFlags & 0x360L) != 0) {
            // 0x360 covers a refresh change, a loading change or a new view model, so any of them
            // re-evaluates the refresh indicator.
            this.swipeRefresh.setRefreshing(isRefreshingEmptyIsRefreshing);
        }
        // The included bindings run last, so the values pushed into them above reach their views
        // in this same pass.
        android.databinding.ViewDataBinding.executeBindingsOn(emptyContent);
        android.databinding.ViewDataBinding.executeBindingsOn(emptyState);
        android.databinding.ViewDataBinding.executeBindingsOn(loadingState);
    }
}
