/*
 * Binds the VIP pack history screen: a swipe-refresh container holding a pack list, plus three
 * included layouts for empty content, error and progress. Each setter stores its variable, sets
 * one bit in mDirtyFlags and requests a rebind, and changes to registered observables arrive
 * through onFieldChange, which sets the matching bit. executeBindings then takes and clears the
 * flags and writes only the views and included bindings whose bits are set. The view model's
 * message, error and loading LiveData are re-registered whenever the view model or a full
 * invalidation is pending, so replacing the view model moves the observers to the new LiveData
 * objects. The refreshing and empty booleans together decide which of the list, the empty content
 * and the refresh spinner are shown.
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
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.welsario.model.view.OnErrorAction;
import com.welsario.view.vip.HistoryVipPackFragment;
import com.welsario.viewmodel.user.vip.HistoryVipPackViewModel;

import ir.ma7.peach2.viewmodel.MAndroidViewModel;

public class HistoryVipPackBinding extends VipHistoryBinding {

    /**
     * Describes which layouts are included where: the RelativeLayout at slot 2 holds three
     * includes whose bindings fill slots 4, 5 and 6 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 7 must match the array size passed to mapBindings in the public constructor, because the
        // include slots 4 to 6 index into that array.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
                2,
                new String[]{"empty_content", "include_error", "include_progress_bar"},
                new int[]{4, 5, 6},
                new int[]{R.layout.empty_content, R.layout.include_error, R.layout.include_progress_bar});
        // No view is looked up by id alone; every bound view is found through its binding tag or
        // through the include table.
        sViewsWithIds = null;
    }

    private final EmptyContentBinding mboundView4;
    private final ConstraintLayout mboundView0;
    private final RelativeLayout mboundView2;
    /**
     * Bits: 0x1 message LiveData, 0x2 progress include, 0x4 refreshing, 0x8 error include, 0x10
     * isError LiveData, 0x20 empty, 0x40 isLoading LiveData, 0x100 errorAction, 0x200 view model,
     * 0x400 full invalidation. The constructor's invalidateAll replaces the starting -1 with 0x400
     * before the first binding pass.
     */
    private long mDirtyFlags = -1L;

    public HistoryVipPackBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and returns a 7-slot array of views and
        // included bindings, found through their binding tags and sIncludes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HistoryVipPackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 6, 3 and 1 become the superclass's error include, progress include, list and
        // swipe layout; 7 is the number of local observable ids, 0 to 6, that onFieldChange
        // handles.
        super(bindingComponent, root, 7,
                (ErrorButtonBinding3) bindings[5]
                ,
                (LottieBinding) bindings[6]
                ,
                (RecyclerView) bindings[3]
                ,
                (SwipeRefreshLayout) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the binding marker mapBindings used to find this view, leaving
        // the tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (EmptyContentBinding) bindings[4];
        // Registers the empty-content include as a child binding of this one, which it needs to
        // take part in this binding's passes and lifecycle.
        setContainedBinding(this.mboundView4);
        this.packList.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every view, including
        // the fixed title and icon.
        invalidateAll();
    }

    public void setEventListener(HistoryVipPackFragment eventListener) {
    }

    /**
     * Local id 2 moves its listener to the new boolean, so flipping it later reaches
     * onRefreshingChanged; bit 0x4 drives the empty-content and list visibility. The property id
     * notified is BR.isEmpty, the same id setVariable routes here.
     */
    @Override
    public void setHideEmpty(ObservableBoolean refreshing) {
        updateRegistration(2, refreshing);
        this.refreshing = refreshing;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }

    /**
     * errorAction is a plain value, not observed; bit 0x100 makes the next pass hand it to
     * includedLoading.
     */
    @Override
    public void setErrorAction(OnErrorAction errorAction) {
        this.errorAction = errorAction;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.action);
        super.requestRebind();
    }

    /**
     * Registered at local id 5; bit 0x20 feeds includedEmpty.setLoading and, through mask 0x660,
     * the swipe spinner. Notified as BR.isLazyLoad, the id setVariable routes to this setter.
     */
    @Override
    public void setEmptyState(ObservableBoolean empty) {
        updateRegistration(5, empty);
        this.empty = empty;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isLazyLoad);
        super.requestRebind();
    }

    /**
     * 0x200 is part of masks 0x601, 0x610 and 0x660, so a new view model makes the next pass
     * re-read and re-register all three of its LiveData.
     */
    @Override
    public void setViewModel(HistoryVipPackViewModel historyViewModel) {
        this.historyViewModel = historyViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * True if this binding has dirty bits or any of the three includes still has work; the own
     * flags are read under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (includedLoading.hasPendingBindings()) {
            return true;
        }
        if (includedEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs: 0x400 is contained in every mask executeBindings tests, so this one
     * bit forces a full rewrite, and the includes are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        mboundView4.invalidateAll();
        includedLoading.invalidateAll();
        includedEmpty.invalidateAll();
        requestRebind();
    }

    /**
     * Returns false for ids this binding does not handle; a variable of the wrong type for a known
     * id fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setEventListener((HistoryVipPackFragment) variable);
        } else if (BR.isEmpty == variableId) {
            setHideEmpty((ObservableBoolean) variable);
        } else if (BR.action == variableId) {
            setErrorAction((OnErrorAction) variable);
        } else if (BR.isLazyLoad == variableId) {
            setEmptyState((ObservableBoolean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((HistoryVipPackViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The includes get the same lifecycle owner so LiveData they observe follows the host's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView4.setLifecycleOwner(lifecycleOwner);
        this.includedLoading.setLifecycleOwner(lifecycleOwner);
        this.includedEmpty.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id passed to updateRegistration or updateLiveDataRegistration; ids 1 and
     * 3 are the progress and error includes. Returning true marks a change that needs a rebind;
     * unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onMessageChanged((MutableLiveData<String>) object, fieldId);
            case 1:
                return onProgressChanged((LottieBinding) object, fieldId);
            case 2:
                return onRefreshingChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onErrorChanged((ErrorButtonBinding3) object, fieldId);
            case 4:
                return onErrorFlagChanged((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onEmptyChanged((ObservableBoolean) object, fieldId);
            case 6:
                return onLoadingFlagChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0, a change of the whole object, sets the bit; any other field id of the same
     * object is ignored and returns false. The six handlers below follow the same rule for their
     * own bits.
     */
    private boolean onMessageChanged(MutableLiveData<String> Message, int fieldId) {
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

    private boolean onProgressChanged(LottieBinding Progress, int fieldId) {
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

    private boolean onRefreshingChanged(ObservableBoolean Refreshing, int fieldId) {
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

    private boolean onErrorChanged(ErrorButtonBinding3 Error, int fieldId) {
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

    private boolean onErrorFlagChanged(MutableLiveData<Boolean> ErrorFlag, int fieldId) {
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

    private boolean onEmptyChanged(ObservableBoolean Empty, int fieldId) {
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

    private boolean onLoadingFlagChanged(MutableLiveData<Boolean> LoadingFlag, int fieldId) {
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

    /**
     * Each mask selects the work for one set of inputs; for example 0x404 is the refreshing bit or
     * a full invalidation, and 0x601 is the message LiveData, the view model or a full
     * invalidation.
     */
    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means changes that arrive while this pass
        // runs set fresh bits and lead to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // refreshing
        ObservableBoolean refreshing = this.refreshing;
        // errorAction
        OnErrorAction errorAction = this.errorAction;
        // empty
        ObservableBoolean empty = this.empty;
        // historyViewModel
        MAndroidViewModel historyViewModel = this.historyViewModel;
        // refreshing.get()
        boolean refreshingGet = false;
        // visibility of the empty content
        int refreshingVisibilityViewLegacyOnSwipeRefreshViewLegacy = 0;
        // visibility of the pack list
        int refreshingVisibilityViewLegacyViewLegacy = 0;
        // empty.get()
        boolean emptyGet = false;
        // historyViewModel.getMessage()
        LiveData historyViewModelMessage = null;
        // historyViewModel.getMessage().getValue()
        String historyViewModelMessageGetValue = null;
        // historyViewModel.getIsError()
        MutableLiveData<Boolean> historyViewModelIsError = null;
        // historyViewModel.getIsError().getValue()
        Boolean historyViewModelIsErrorGetValue = null;
        // historyViewModel.getIsLoading()
        MutableLiveData<Boolean> historyViewModelIsLoading = null;
        // historyViewModel.getIsLoading().getValue()
        boolean isLoading = false;

        // A null refreshing reads as false, giving empty content GONE and the pack list VISIBLE;
        // true gives the reverse.
        if ((dirtyFlags & 0x404L) != 0) {
            if (refreshing != null) {
                // read refreshing.get()
                refreshingGet = refreshing.get();
            }
            if ((dirtyFlags & 0x404L) != 0) {
                if (refreshingGet) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
            }

            // read refreshing.get() ? View.VISIBLE : View.GONE
            refreshingVisibilityViewLegacyOnSwipeRefreshViewLegacy = ((refreshingGet) ? (View.VISIBLE) : (View.GONE));
            // read refreshing.get() ? View.GONE : View.VISIBLE
            refreshingVisibilityViewLegacyViewLegacy = ((refreshingGet) ? (View.GONE) : (View.VISIBLE));
        }
        // The empty value is read only when it or a full invalidation is pending; otherwise it
        // stays false unless the isLoading branch below reads it.
        if ((dirtyFlags & 0x420L) != 0) {
            if (empty != null) {
                // read empty.get()
                emptyGet = empty.get();
            }
        }
        if ((dirtyFlags & 0x671L) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {

                // read historyViewModel.getMessage()
                historyViewModelMessage = historyViewModel != null ? historyViewModel.getMessage() : null;
                // Moves local id 0's observer to the current message LiveData; with no view model
                // the value is null and the registration is dropped, so the error include's text
                // becomes null.
                updateLiveDataRegistration(0, historyViewModelMessage);
                // read historyViewModel.getMessage().getValue()
                historyViewModelMessageGetValue = historyViewModelMessage != null ? (String) historyViewModelMessage.getValue() : null;
            }
            if ((dirtyFlags & 0x610L) != 0) {

                // read historyViewModel.getIsError()
                historyViewModelIsError = historyViewModel != null ? historyViewModel.getIsError() : null;
                updateLiveDataRegistration(4, historyViewModelIsError);
                // read historyViewModel.getIsError().getValue()
                historyViewModelIsErrorGetValue = historyViewModelIsError != null ? historyViewModelIsError.getValue() : null;
            }
            // Mask 0x660 includes the empty bit 0x20 because the spinner state below combines
            // isLoading with empty, so a change in either re-reads both.
            if ((dirtyFlags & 0x660L) != 0) {

                // read historyViewModel.getIsLoading()
                historyViewModelIsLoading = historyViewModel != null ? historyViewModel.getIsLoading() : null;
                updateLiveDataRegistration(6, historyViewModelIsLoading);
                // read historyViewModel.getIsLoading().getValue()
                isLoading = ViewDataBinding.safeUnbox(historyViewModelIsLoading != null ? historyViewModelIsLoading.getValue() : null);
                // safeUnbox above turns a missing view model or a null LiveData value into false;
                // 0x10000 marks the true case for the re-read of empty below.
                if ((dirtyFlags & 0x660L) != 0) {
                    if (isLoading) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            }
        }

        // Re-reads empty when isLoading is true, since a pass triggered only by isLoading would
        // otherwise leave emptyGet at its default false.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (empty != null) {
                // read empty.get()
                emptyGet = empty.get();
            }
        }
        // Example: isLoading true and empty true give true and the spinner shows; isLoading false
        // gives false whatever empty holds.
        if ((dirtyFlags & 0x660L) != 0) {
            // read isLoading ? empty.get() : false
            emptyGet = (isLoading) && (emptyGet);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // includedLoading receives the error action, the isError LiveData object itself rather
            // than its value, and the message text.
            this.includedLoading.setErrorAction(errorAction);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.includedLoading.setLiveLoading(historyViewModelIsError);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.includedLoading.setButtonText(historyViewModelMessageGetValue);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.includedEmpty.setLoading(empty);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.includedEmpty.setLiveLoading(historyViewModelIsLoading);
        }
        // Both visibilities come from the same refreshing value, so exactly one of the empty
        // content and the pack list is VISIBLE at a time.
        if ((dirtyFlags & 0x404L) != 0) {
            this.mboundView4.getRoot().setVisibility(refreshingVisibilityViewLegacyOnSwipeRefreshViewLegacy);
            this.packList.setVisibility(refreshingVisibilityViewLegacyViewLegacy);
        }
        // Title and icon are fixed resources, so they are written only on a full invalidation.
        if ((dirtyFlags & 0x400L) != 0) {
            this.mboundView4.setTitle(getRoot().getResources().getString(R.string.empty_vip_pack_history));
            this.mboundView4.setIconResId(Integer.valueOf(R.drawable.ic_empty_list));
        }
        if ((dirtyFlags & 0x660L) != 0) {
            this.swipeRefresh.setRefreshing(emptyGet);
        }
        // Runs the includes' pending bindings in this same pass so the values just pushed into
        // them reach their views now.
        executeBindingsOn(mboundView4);
        executeBindingsOn(includedLoading);
        executeBindingsOn(includedEmpty);
    }
}
