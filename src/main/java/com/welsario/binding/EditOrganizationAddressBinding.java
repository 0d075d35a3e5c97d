/*
 * Binds an address form inside a frame that includes an error view, a progress view and a
 * transparent loading view, and forwards the submit button's click to the current AddressActions.
 * Four setters store the error action, view model, enabled flag and actions, each marking its own
 * dirty bit and requesting a rebind; observables and the view model's LiveData are registered
 * under local field ids so that their changes reach onFieldChange and set bits too.
 * executeBindings takes and clears the bits, re-reads only the LiveData whose masks match, pushes
 * values into the three includes, then runs them. setLifecycleOwner reaches the includes as well,
 * since LiveData there is observed through that owner.
 */
package com.welsario.binding;

import com.welsario.BR;

import com.welsario.R;

import android.arch.lifecycle.LifecycleOwner;
import android.view.View;

import com.welsario.listener.ClickListener;
import com.welsario.model.order.AddressActions;

import ir.ma7.peach2.viewmodel.MViewModel;

public class EditOrganizationAddressBinding extends EditAddressBinding implements ClickListener.ClickCallback {

    // Included layouts
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Sends the label, input layout and text input to slots 5 to 7; slots 0 and 1 come from
     * binding tags and slots 2 to 4 from the includes on the root.
     */
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // Eight slots in all; the three includes hang off slot 0, the root frame, and fill slots
        // 2, 3 and 4 in the order of the layout names.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(
                0,
                new String[]{"include_error", "include_progress_bar", "include_transparent_progress_bar"},
                new int[]{2, 3, 4},
                new int[]{R.layout.include_error, R.layout.include_progress_bar, R.layout.include_transparent_progress_bar});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.label, 5);
        viewIdMap.put(R.id.input_layout, 6);
        viewIdMap.put(R.id.input, 7);
    }

    /**
     * ClickListener with id 1; it calls back into onItemClick and is attached to the submit button
     * on full invalidation.
     */
    private final View.OnClickListener clickListener;

    // views
    private final android.widget.FrameLayout frameRoot;
    private final mehdi.sakout.fancybuttons.FancyButton submitButton;

    @Override
    public final void onItemClick(int clickId, android.view.View clickObject) {
        // actions is read at click time, not during executeBindings, which is why setActions' bit
        // 0x80 is never tested there; a click before any actions are set does nothing, and with
        // one listener clickId needs no check.
        AddressActions addressActions = actions;
        boolean actionsJavaLangObjectNull0 = false;

        actionsJavaLangObjectNull0 = (addressActions) != (null);
        if (actionsJavaLangObjectNull0) {
            addressActions.onSubmitClick(clickObject);
        }
    }


    /**
     * Bits: 0x1 message, 0x2 progress include, 0x4 isError, 0x8 lottie include, 0x10 isLoading,
     * 0x20 enabled, 0x40 error-button include, 0x80 actions, 0x100 error action, 0x200 view model,
     * 0x400 full invalidation.
     */
    private long dirtyFlags = -1;

    public EditOrganizationAddressBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, android.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 8, includedLayouts, viewIdMap));
    }

    private EditOrganizationAddressBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 7 is the number of local field ids, matching onFieldChange's cases 0 to 6; includes come
        // from slots 2 to 4 and the form views from 5 to 7.
        super(bindingComponent, view, 7
                , (android.support.design.widget.TextInputLayout) bindings[6], (android.widget.EditText) bindings[7], (android.widget.TextView) bindings[5], (com.welsario.binding.ErrorButtonBinding3) bindings[2]
                , (com.welsario.binding.LottieBinding) bindings[3], (com.welsario.binding.LoadingBinding) bindings[4]);

        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.submitButton = (mehdi.sakout.fancybuttons.FancyButton) bindings[1];
        this.submitButton.setTag(null);

        setRootTag(view);

        // Must exist before invalidateAll so the first bind can attach it to the submit button.
        this.clickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x400 alone selects every block in executeBindings, because
            // each mask there contains it.
            dirtyFlags = 0x400L;
        }
        errorInclude.invalidateAll();
        lottieInclude.invalidateAll();
        loadingInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending here, since this binding runs the includes
        // at the end of executeBindings.
        if (errorInclude.hasPendingBindings()) {
            return true;
        }
        if (lottieInclude.hasPendingBindings()) {
            return true;
        }
        if (loadingInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.fragment feeds the actions, BR.action the error action and BR.isTransparentLoading
        // the enabled flag; any other id returns false so the caller knows the variable is not
        // part of this layout.
        if (BR.fragment == variableId) {
            setActions((AddressActions) variable);
        } else if (BR.action == variableId) {
            setError((com.welsario.model.view.OnErrorAction) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.welsario.viewmodel.user.EditOrganizationAddressViewModel) variable);
        } else if (BR.isTransparentLoading == variableId) {
            setEnabled((android.databinding.ObservableBoolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorInclude.setLifecycleOwner(lifecycleOwner);
        lottieInclude.setLifecycleOwner(lifecycleOwner);
        loadingInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the local field ids given to updateLiveDataRegistration and
        // updateRegistration; returning true makes the base binding schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeMessage((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onProgressChanged((com.welsario.binding.LoadingBinding) object, fieldId);
            case 2:
                return onIsErrorChanged((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onLottieChanged((com.welsario.binding.LottieBinding) object, fieldId);
            case 4:
                return onChangeIsLoading((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onEnabledChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onErrorButtonChanged((com.welsario.binding.ErrorButtonBinding3) object, fieldId);
        }
        return false;
    }

    private boolean onProgressChanged(com.welsario.binding.LoadingBinding progress, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty; a single-property change
        // returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsLoading(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> IsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessage(android.arch.lifecycle.MutableLiveData<java.lang.String> Message, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onIsErrorChanged(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> isError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onLottieChanged(com.welsario.binding.LottieBinding Lottie, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(android.databinding.ObservableBoolean Enabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onErrorButtonChanged(com.welsario.binding.ErrorButtonBinding3 ErrorButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so changes that arrive during this pass set new bits
        // for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.welsario.model.view.OnErrorAction Error = this.error;
        MViewModel viewModel = this.viewModel;
        android.databinding.ObservableBoolean enabled = this.enabled;
        java.lang.String viewModelMessageGetValue = null;
        android.arch.lifecycle.LiveData<java.lang.String> viewModelMessage = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsError = null;
        java.lang.Boolean viewModelIsErrorGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;

        // Each block runs when its own bit, the view model bit or full invalidation is set.
        // Example: setViewModel marks 0x200, which matches 0x601, 0x604 and 0x610, so message,
        // isError and isLoading are all re-read and re-registered, while 0x420 and 0x500 miss and
        // the loading include and error action are left alone.
        if ((dirtyFlags & 0x601) != 0) {

            if (viewModel != null) {
                // read viewModel.getMessage()
                viewModelMessage = viewModel.getMessage();
            }
            // Field 0 follows the current view model's message LiveData, so its later changes call
            // onChangeMessage and set 0x1; a null view model leaves the value null, which is what
            // reaches setButtonText.
            updateLiveDataRegistration(0, viewModelMessage);

            if (viewModelMessage != null) {
                // read viewModel.getMessage().getValue()
                viewModelMessageGetValue = viewModelMessage.getValue();
            }
        }
        if ((dirtyFlags & 0x604) != 0) {

            if (viewModel != null) {
                // read viewModel.getIsError()
                viewModelIsError = viewModel.getIsError();
            }
            // Field 2 ties isError changes to bit 0x4; the error include receives the LiveData
            // itself, not its value.
            updateLiveDataRegistration(2, viewModelIsError);

            if (viewModelIsError != null) {
                // read viewModel.getIsError().getValue()
                viewModelIsErrorGetValue = viewModelIsError.getValue();
            }
        }
        if ((dirtyFlags & 0x610) != 0) {

            if (viewModel != null) {
                // read viewModel.getIsLoading()
                viewModelIsLoading = viewModel.getIsLoading();
            }
            // Field 4 ties isLoading changes to bit 0x10; the lottie include receives the LiveData
            // itself.
            updateLiveDataRegistration(4, viewModelIsLoading);

            if (viewModelIsLoading != null) {
                // read viewModel.getIsLoading().getValue()
                viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
            }
        }

        if ((dirtyFlags & 0x420) != 0) {

            if (enabled != null) {
                // read enabled.get()
                boolean enabledGet = enabled.get();
            }
        }
        if ((dirtyFlags & 0x500) != 0) {
            this.errorInclude.setErrorAction(Error);
        }
        if ((dirtyFlags & 0x604) != 0) {
            this.errorInclude.setLiveLoading(viewModelIsError);
        }
        if ((dirtyFlags & 0x601) != 0) {
            this.errorInclude.setButtonText(viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0x610) != 0) {
            this.lottieInclude.setLiveLoading(viewModelIsLoading);
        }
        if ((dirtyFlags & 0x420) != 0) {
            // The observable itself, not a snapshot of its value, is passed to the loading
            // include.
            this.loadingInclude.setIsLoading(enabled);
        }
        if ((dirtyFlags & 0x400) != 0) {
            // Attached only on full invalidation; the listener object never changes, so no other
            // bit has to reattach it.
            this.submitButton.setOnClickListener(clickListener);
        }
        // Includes run last, after this pass has pushed their new inputs, so they bind against
        // current values.
        android.databinding.ViewDataBinding.executeBindingsOn(errorInclude);
        android.databinding.ViewDataBinding.executeBindingsOn(lottieInclude);
        android.databinding.ViewDataBinding.executeBindingsOn(loadingInclude);
    }

    /**
     * The error action is not registered as an observable, so only a new call to this setter marks
     * 0x100.
     */
    public void setError(com.welsario.model.view.OnErrorAction Error) {
        this.error = Error;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.action);
        super.requestRebind();
    }

    /**
     * The view model itself is not observed; its LiveData are registered in executeBindings, which
     * bit 0x200 forces to re-read.
     */
    public void setViewModel(com.welsario.viewmodel.user.EditOrganizationAddressViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setEnabled(android.databinding.ObservableBoolean Enabled) {
        // Registration under field 5 comes first, so later changes to the observable arrive
        // through onEnabledChanged with the same 0x20 bit this setter sets.
        updateRegistration(5, Enabled);
        this.enabled = Enabled;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isTransparentLoading);
        super.requestRebind();
    }

    @Override
    public void setActions(AddressActions Actions) {
        this.actions = Actions;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
}
