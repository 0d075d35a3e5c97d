/*
 * Drives the user orders screen: a swipe-to-refresh list of orders plus three included layouts for
 * empty content, an error with a button, and progress. Each observed value owns dirty bit 1<<slot,
 * errorAction owns 0x80, the view model 0x100 and invalidateAll 0x200. executeBindings reads the
 * view model's message, error and loading LiveData and re-registers them. It then pushes them and
 * the plain variables into the includes, sets list and empty visibility and the refresh spinner,
 * and finally runs the includes. The lifecycle owner, invalidation and pending checks are also
 * passed down to the includes.
 */
package com.welsario.binding;

import com.welsario.BR;

import com.welsario.R;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welsario.model.view.OnErrorAction;
import com.welsario.viewmodel.user.UserOrdersViewModel;

import ir.ma7.peach2.viewmodel.MViewModel;

public class UserOrdersFragmentBinding extends UserOrdersBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // Each bit marks a variable or observed field whose bindings must be re-executed.
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final RelativeLayout contentLayout;
    /**
     * This included binding is executed, invalidated, checked for pending work and given the
     * lifecycle owner together with the two includes held by the base class.
     */
    private final EmptyContentBinding emptyContentBinding;
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // There are seven binding slots. The view at index 2 hosts the three included layouts,
        // which take indices 4, 5 and 6 in the order listed.
        sIncludes.setIncludes(2, new String[] { "empty_content", "include_error", 
                "include_progress_bar" }, new int[] { 4, 5, 6 }, new int[] { R.layout.empty_content, R.layout.include_error, R.layout.include_progress_bar });
        // No view is looked up by id; every view is reached through a tag or an include.
        sViewsWithIds = null;
    }
    
    public UserOrdersFragmentBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, UserOrdersFragmentBinding.sIncludes, UserOrdersFragmentBinding.sViewsWithIds));
    }
    
    private UserOrdersFragmentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The 7 reserves seven observed slots, matching the seven cases in onFieldChange.
        super(bindingComponent, root, 7, (ErrorButtonBinding3)array[5], (LottieBinding)array[6], (RecyclerView)array[3], (SwipeRefreshLayout)array[1]);
        (this.rootLayout = (LinearLayout)array[0]).setTag((Object)null);
        (this.contentLayout = (RelativeLayout)array[2]).setTag((Object)null);
        // setContainedBinding attaches the empty-content binding as a child of this binding.
        this.setContainedBinding(this.emptyContentBinding = (EmptyContentBinding)array[4]);
        this.ordersList.setTag((Object)null);
        this.refreshLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    /**
     * Each on...Changed handler here accepts only property id 0 and sets the bit of its slot;
     * returning true lets the base class schedule a rebind.
     */
    private boolean onErrorFlagChanged(final MutableLiveData<Boolean> mutableLiveData, final int n) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                    return true;
                }
            }
        }
    }
    
    private boolean onIncludeErrorChanged(final LottieBinding basketObservable, final int n) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                    return true;
                }
            }
        }
    }
    
    private boolean onIncludeProgressChanged(final ErrorButtonBinding3 errorButtonBinding3, final int n) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                    return true;
                }
            }
        }
    }
    
    private boolean onIsLoadingChanged(final MutableLiveData<Boolean> mutableLiveData, final int n) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x40L;
                    return true;
                }
            }
        }
    }
    
    private boolean onLoadingFlagChanged(final ObservableBoolean observableBoolean, final int n) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                    return true;
                }
            }
        }
    }
    
    private boolean onMessageChanged(final MutableLiveData<String> mutableLiveData, final int n) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }
    
    private boolean onRefreshingChanged(final ObservableBoolean observableBoolean, final int n) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x20L;
                    return true;
                }
            }
        }
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so a setter or observer firing during
            // this pass keeps its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ObservableBoolean isLoading = super.isLoading;
        final OnErrorAction errorAction = super.errorAction;
        final ObservableBoolean isRefreshing = super.isRefreshing;
        final MViewModel viewModel = super.viewModel;
        // Mask 0x204 is non-zero when isLoading changed or invalidateAll ran.
        final long loadingFlags = dirtyFlags & 0x204L;
        int listVisibility;
        int emptyVisibility;
        if (loadingFlags != 0L) {
            boolean loading;
            if (isLoading != null) {
                loading = isLoading.get();
            }
            else {
                // A missing observable counts as false.
                loading = false;
            }
            if (loadingFlags != 0L) {
                if (loading) {
                    dirtyFlags = dirtyFlags | 0x800L | 0x2000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x400L | 0x1000L;
                }
            }
            // For example, loading true gives emptyVisibility 0 (VISIBLE) and listVisibility 8
            // (GONE), and false gives the reverse, so exactly one of the two shows.
            listVisibility = 8;
            emptyVisibility = (loading ? 0 : 8);
            if (!loading) {
                listVisibility = 0;
            }
        }
        else {
            // These defaults are never applied, because the visibility writes are gated by the
            // same 0x204 mask.
            listVisibility = 0;
            emptyVisibility = 0;
        }
        // isRefreshing is read only when it or invalidateAll is dirty; otherwise, or when the
        // observable is missing, the value is false.
        final boolean refreshing = (dirtyFlags & 0x220L) != 0L && isRefreshing != null ? isRefreshing.get() : false;
        String mMessage;
        MutableLiveData<Boolean> mIsError;
        MutableLiveData<Boolean> mIsLoading;
        boolean liveLoading;
        // Mask 0x371 groups every bit that needs a LiveData from the view model: message, error,
        // live loading, isRefreshing, view model and invalidateAll.
        if ((dirtyFlags & 0x371L) != 0L) {
            if ((dirtyFlags & 0x301L) != 0L) {
                LiveData mMessage2;
                if (viewModel != null) {
                    mMessage2 = viewModel.getMessage();
                }
                else {
                    mMessage2 = null;
                }
                // This moves slot 0's observer onto the current LiveData, or drops it when the
                // LiveData is null, so only the active view model's message triggers later passes.
                this.updateLiveDataRegistration(0, mMessage2);
                if (mMessage2 != null) {
                    mMessage = (String)mMessage2.getValue();
                }
                else {
                    mMessage = null;
                }
            }
            else {
                mMessage = null;
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                if (viewModel != null) {
                    mIsError = viewModel.getIsError();
                }
                else {
                    mIsError = null;
                }
                // Slot 4 now follows the current error LiveData, which is later passed as an
                // object to the include.
                this.updateLiveDataRegistration(4, mIsError);
                if (mIsError != null) {
                    final Boolean b2 = mIsError.getValue();
                }
            }
            else {
                mIsError = null;
            }
            final long liveLoadingFlags = dirtyFlags & 0x360L;
            if (liveLoadingFlags != 0L) {
                if (viewModel != null) {
                    mIsLoading = viewModel.getIsLoading();
                }
                else {
                    mIsLoading = null;
                }
                // Slot 6 now follows the view model's loading LiveData.
                this.updateLiveDataRegistration(6, mIsLoading);
                // The unboxing helper turns a missing LiveData or a null value into false.
                liveLoading = ViewDataBinding.safeUnbox(mIsLoading != null ? mIsLoading.getValue() : null);
                if (liveLoadingFlags != 0L) {
                    if (liveLoading) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
            else {
                mIsLoading = null;
                liveLoading = false;
            }
        }
        else {
            mIsLoading = null;
            mMessage = null;
            mIsError = null;
            liveLoading = false;
        }
        // Bit 0x8000 is set in this pass only when liveLoading is true; isRefreshing is then read
        // fresh, and otherwise the earlier value is kept.
        final boolean refreshingValue = (dirtyFlags & 0x8000L) != 0L && isRefreshing != null ? isRefreshing.get() : refreshing;
        final long refreshLayoutFlags = dirtyFlags & 0x360L;
        // The spinner shows only when both the view model's loading value and isRefreshing are
        // true. For example, true and true give setRefreshing(true), while liveLoading false gives
        // false whatever isRefreshing holds.
        final boolean showRefreshing = refreshLayoutFlags != 0L && liveLoading ? refreshingValue : false;
        // Each include setter runs only when one of its inputs is dirty. errorAction is a plain
        // object, so only setErrorAction or invalidateAll reaches this line.
        if ((dirtyFlags & 0x280L) != 0x0L) {
            this.headerInclude.setErrorAction(errorAction);
        }
        if ((dirtyFlags & 0x310L) != 0x0L) {
            // The includes receive the LiveData and ObservableBoolean objects themselves rather
            // than their current values.
            this.headerInclude.setLiveLoading(mIsError);
        }
        if ((dirtyFlags & 0x301L) != 0x0L) {
            this.headerInclude.setButtonText(mMessage);
        }
        if ((dirtyFlags & 0x220L) != 0x0L) {
            this.errorInclude.setLoading(isRefreshing);
        }
        if ((dirtyFlags & 0x340L) != 0x0L) {
            this.errorInclude.setLiveLoading(mIsLoading);
        }
        if ((dirtyFlags & 0x204L) != 0x0L) {
            this.emptyContentBinding.getRoot().setVisibility(emptyVisibility);
            this.ordersList.setVisibility(listVisibility);
        }
        // The title and icon are constants, so they are set only on invalidateAll.
        if ((dirtyFlags & 0x200L) != 0x0L) {
            this.emptyContentBinding.setTitle(this.getRoot().getResources().getString(R.string.empty_user_orders));
            this.emptyContentBinding.setIconResId(Integer.valueOf(R.drawable.ic_empty_list));
        }
        if (refreshLayoutFlags != 0L) {
            this.refreshLayout.setRefreshing(showRefreshing);
        }
        // The includes run last so that the values just handed to them appear in this same pass.
        ViewDataBinding.executeBindingsOn(this.emptyContentBinding);
        ViewDataBinding.executeBindingsOn(this.headerInclude);
        ViewDataBinding.executeBindingsOn(this.errorInclude);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The screen has pending work if its own bits or any include's bits are set.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.emptyContentBinding.hasPendingBindings()) {
            return true;
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        if (this.errorInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x200 alone passes every mask that contains it. The includes are invalidated
            // too, so they redraw completely.
            this.dirtyFlags = 512L;
        }
        this.emptyContentBinding.invalidateAll();
        this.headerInclude.invalidateAll();
        this.errorInclude.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onMessageChanged((MutableLiveData<String>)o, n2);
            }
            case 1: {
                return this.onIncludeErrorChanged((LottieBinding)o, n2);
            }
            case 2: {
                return this.onLoadingFlagChanged((ObservableBoolean)o, n2);
            }
            case 3: {
                return this.onIncludeProgressChanged((ErrorButtonBinding3)o, n2);
            }
            case 4: {
                return this.onErrorFlagChanged((MutableLiveData<Boolean>)o, n2);
            }
            case 5: {
                return this.onRefreshingChanged((ObservableBoolean)o, n2);
            }
            case 6: {
                return this.onIsLoadingChanged((MutableLiveData<Boolean>)o, n2);
            }
        }
    }
    
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // The base call gives this binding's LiveData registrations an owner; each include
        // receives the same owner for its own LiveData.
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyContentBinding.setLifecycleOwner(lifecycleOwner);
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
        this.errorInclude.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public void setErrorAction(final OnErrorAction errorAction) {
        // errorAction is not registered for observation; only this setter marks it dirty.
        super.errorAction = errorAction;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(BR.action);
        super.requestRebind();
    }
    
    @Override
    public void setIsLoading(final ObservableBoolean isLoading) {
        // Registering slot 2 first moves the listener from the previous observable to this one.
        this.updateRegistration(2, isLoading);
        super.isLoading = isLoading;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }
    
    @Override
    public void setIsRefreshing(final ObservableBoolean isRefreshing) {
        this.updateRegistration(5, isRefreshing);
        super.isRefreshing = isRefreshing;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(BR.isLazyLoad);
        super.requestRebind();
    }
    
    @Override
    public void setViewModel(final UserOrdersViewModel viewModel) {
        // The view model itself is not observed. Its LiveData are registered during
        // executeBindings, because bit 0x100 selects those reads.
        super.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // Four variable ids are handled; any other id returns false.
        if (105 == n) {
            this.setIsLoading((ObservableBoolean)o);
        }
        else if (15 == n) {
            this.setErrorAction((OnErrorAction)o);
        }
        else if (22 == n) {
            this.setIsRefreshing((ObservableBoolean)o);
        }
        else {
            if (83 != n) {
                return false;
            }
            this.setViewModel((UserOrdersViewModel)o);
        }
        return true;
    }
}
