/*
 * Binds a view model's message, error and loading LiveData, an ObservableBoolean and two action
 * callbacks into a layout. The layout holds a RecyclerView and three included bindings: empty
 * content, an error button and a Lottie loader. Each setter stores its value, sets one bit in
 * mDirtyFlags, notifies and asks for a rebind. executeBindings later takes and clears those bits,
 * pushes only the values whose bits are set, and then runs the included bindings. onFieldChange
 * maps each observed object, by the local id it was registered under, to its bit, so a change in
 * that object follows the same path.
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
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.welsario.model.view.OnErrorAction;
import com.welsario.viewmodel.user.vip.CurrentVipPackViewModel;

import ir.ma7.peach2.viewmodel.MAndroidViewModel;

public class ErrorStateBinding extends VipPackBinding {

    /**
     * The root layout (index 0) includes three layouts whose bindings land in slots 2, 3 and 4 of
     * the mapped array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for the five binding slots that mapBindings fills for the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"empty_content", "include_error", "include_progress_bar"}, new int[]{2, 3, 4}, new int[]{R.layout.empty_content, R.layout.include_error, R.layout.include_progress_bar});
        // No extra views are looked up by id.
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    private final EmptyContentBinding emptyContentBinding;
    // Each bit marks a variable or observed field that needs rebinding; 0x200 forces a full rebind.
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated root into a five-slot array (0 root, 1 list, 2 to 4 included bindings) and
     * hands it to the private constructor.
     */
    public ErrorStateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setEmptyAction(OnErrorAction OnError) {
        // Stored in onError and pushed to the empty-content binding's setError under bit 0x40.
        this.onError = OnError;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.emptyAction);
        super.requestRebind();
    }

    @Override
    public void setErrorAction(OnErrorAction OnRetry) {
        // Stored in onRetry and pushed to the error binding's setErrorAction under bit 0x80.
        this.onRetry = OnRetry;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.errorAction);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnErrorAction onError = this.onError;
        OnErrorAction onRetry = this.onRetry;
        ObservableBoolean loading = this.loading;
        int loadingInt0 = 0;
        boolean loadingGet = false;
        int loadingInt1 = 0;
        String messageGetValue = null;
        MutableLiveData<Boolean> messageGetIsError = null;
        MutableLiveData<Boolean> messageGetIsLoading = null;
        MAndroidViewModel viewModel = this.viewModel;
        // Mask 0x208 is the empty flag (0x8) or a full rebind (0x200); every mask below includes
        // 0x200, so invalidateAll recomputes everything.
        if ((dirtyFlags & 0x208L) != 0) {
            if (loading != null) {
                loadingGet = loading.get();
            }
            if ((dirtyFlags & 0x208L) != 0) {
                if (loadingGet) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }
            }
            // A true flag shows the empty-content view and hides the list (VISIBLE and GONE);
            // false does the reverse, and a null ObservableBoolean leaves loadingGet false, so the
            // list shows.
            loadingInt0 = ((loadingGet) ? View.VISIBLE : View.GONE);
            loadingInt1 = ((loadingGet) ? View.GONE : View.VISIBLE);
        }
        // Mask 0x301 covers a message change, a new view model or a full rebind.
        if ((dirtyFlags & 0x301L) != 0) {

            LiveData message = (viewModel != null) ? viewModel.getMessage() : null;
            // Registering again on each pass moves the observer to the current view model's
            // LiveData, so later posts reach onMessageChanged through local id 0.
            updateLiveDataRegistration(0, message);


            if (message != null) {
                // The raw LiveData value is cast to String; with no view model the button text
                // stays null.
                messageGetValue = (String) message.getValue();
            }
        }
        // The error LiveData is registered under local id 1, and the LiveData itself, not its
        // value, goes to the error binding.
        if ((dirtyFlags & 0x302L) != 0) {
            messageGetIsError = (viewModel != null) ? viewModel.getIsError() : null;
            updateLiveDataRegistration(1, messageGetIsError);
            if (messageGetIsError != null) {
                Boolean isErrorGetValue = messageGetIsError.getValue();
            }
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // The loading LiveData is registered under local id 4 and handed whole to the Lottie
            // binding.
            messageGetIsLoading = (viewModel != null) ? viewModel.getIsLoading() : null;
            updateLiveDataRegistration(4, messageGetIsLoading);

            if (messageGetIsLoading != null) {
                Boolean isLoadingGetValue = messageGetIsLoading.getValue();
            }
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.errorBinding.setErrorAction(onRetry);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.errorBinding.setLiveLoading(messageGetIsError);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.errorBinding.setButtonText(messageGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.lottieBinding.setLiveLoading(messageGetIsLoading);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.emptyContentBinding.getRoot().setVisibility(loadingInt0);
            this.packList.setVisibility(loadingInt1);
        }
        // Title and icon are constant, so they are set only on a full rebind.
        if ((dirtyFlags & 0x200L) != 0) {
            this.emptyContentBinding.setTitle(getRoot().getResources().getString(R.string.empty_current_vip_pack));
            this.emptyContentBinding.setIconResId(Integer.valueOf(R.drawable.ic_empty_list));
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.emptyContentBinding.setError(onError);
        }
        // The included bindings run after their inputs are set, so they apply the new values in
        // this same pass.
        executeBindingsOn(this.emptyContentBinding);
        executeBindingsOn(this.errorBinding);
        executeBindingsOn(this.lottieBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or any of the three included bindings has
        // pending work.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyContentBinding.hasPendingBindings()) {
            return true;
        }
        if (this.errorBinding.hasPendingBindings()) {
            return true;
        }
        if (this.lottieBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, since 0x200 alone already selects every block of
            // executeBindings.
            this.mDirtyFlags = 0x200L;
        }
        this.emptyContentBinding.invalidateAll();
        this.errorBinding.invalidateAll();
        this.lottieBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registrations: 0 message, 1 error, 3 the empty flag, 4 loading, and
        // 2 and 5 the included bindings; unknown ids return false, so no rebind is asked for.
        switch (localFieldId) {
            case 0:
                return onMessageChanged((MutableLiveData<String>) object, fieldId);
            case 1:
                return onIsErrorChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onIncludeErrorChanged((LottieBinding) object, fieldId);
            case 3:
                return onLoadingFlagChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onIsLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onEmptyContentChanged((ErrorButtonBinding3) object, fieldId);
        }
        return false;
    }

    private boolean onMessageChanged(MutableLiveData<String> message, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; returning true lets the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onIsErrorChanged(MutableLiveData<Boolean> isError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onIncludeErrorChanged(LottieBinding lottieBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingFlagChanged(ObservableBoolean loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onIsLoadingChanged(MutableLiveData<Boolean> isLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onEmptyContentChanged(ErrorButtonBinding3 EmptyContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included bindings observe their LiveData under the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyContentBinding.setLifecycleOwner(lifecycleOwner);
        this.errorBinding.setLifecycleOwner(lifecycleOwner);
        this.lottieBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes each BR id to its typed setter; false tells the caller this layout has no such
        // variable.
        boolean variableSet = true;
        if (BR.emptyAction == variableId) {
            setEmptyAction((OnErrorAction) variable);
        } else if (BR.errorAction == variableId) {
            setErrorAction((OnErrorAction) variable);
        } else if (BR.isEmpty == variableId) {
            setEmpty((ObservableBoolean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((CurrentVipPackViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ErrorStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed up is the number of local field ids that onFieldChange handles (0 to 5).
        super(bindingComponent, root, 6
                , (ErrorButtonBinding3) bindings[3]
                , (LottieBinding) bindings[4]
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyContentBinding = (EmptyContentBinding) bindings[2];
        // Registers the empty-content binding as a child of this one.
        setContainedBinding(this.emptyContentBinding);
        this.packList.setTag(null);
        setRootTag(root);
        // Sets 0x200 so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void setEmpty(ObservableBoolean Loading) {
        // Registering under local id 3 before storing lets later toggles of the ObservableBoolean
        // reach onLoadingFlagChanged and set bit 0x8.
        updateRegistration(3, Loading);
        this.loading = Loading;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CurrentVipPackViewModel viewModel) {
        // The view model itself is not observed; bit 0x100 makes the next pass re-read and
        // re-register its three LiveData.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
