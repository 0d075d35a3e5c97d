/*
 * Binds the mobile verification screen: a digit entry, a verify area, a timer text and a resend
 * button, plus three included layouts for an error button, a transparent progress bar and a
 * banner. Setters and observed fields each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits, re-reads only the values whose masks match, and
 * pushes them into the views and included bindings. Clicks are routed through two ClickListener
 * instances whose source ids select a view-model action in onItemClick.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.view.View;

import ir.ma7.peach2.R;

public class MobileVerificationBindingImpl extends MobileVerificationBinding implements com.welsario.listener.ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewIds;
    static {
        // Ten slots: 0 to 4 are tagged views, 5 to 7 are the included bindings and 8 to 9 are
        // views found by id.
        includes = new ViewDataBinding.IncludedLayouts(10);
        // Includes attached under the root, slot 0, land in slots 6 and 7. The banner include sits
        // under slot 1 and lands in slot 5.
        includes.setIncludes(0, new String[]{"include_error", "include_transparent_progress_bar"}, new int[]{6, 7}, new int[]{R.layout.include_error, R.layout.include_transparent_progress_bar});
        includes.setIncludes(1, new String[]{"include_verify_mobile_banner"}, new int[]{5}, new int[]{R.layout.include_verify_mobile_banner});
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.digit_entry, 8);
        viewIds.put(R.id.verification_layout, 9);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.TextView mboundView3;
    private final mehdi.sakout.fancybuttons.FancyButton mboundView4;
    // variables
    private long mDirtyFlags = -1L;

    // listeners
    private final android.view.View.OnClickListener mVerifyClickListener;
    private final android.view.View.OnClickListener mResendClickListener;

    public MobileVerificationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIds));
    }

    private MobileVerificationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local observed fields, matching ids 0 through 7 handled in onFieldChange.
        super(bindingComponent, root, 8
                , (com.welsario.view.util.components.ChiliDigitEntry) bindings[8]
                , (com.welsario.binding.ErrorButtonBinding3) bindings[6]
                , (com.welsario.binding.LoadingBinding) bindings[7]
                , (com.welsario.binding.BannerBinding2) bindings[5]
                , (android.widget.LinearLayout) bindings[9]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags only served to locate each view while mapping bindings, so they are cleared once
        // references are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (mehdi.sakout.fancybuttons.FancyButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        this.mVerifyClickListener = new com.welsario.listener.ClickListener(this, 1);
        this.mResendClickListener = new com.welsario.listener.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings includes 0x800, so this single bit forces a
            // full pass. The included bindings are invalidated too, because their own flags are
            // separate from these.
            mDirtyFlags = 0x800L;
        }
        errorBinding.invalidateAll();
        loadingBinding.invalidateAll();
        banner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings keep their own flags, so a pending change in any of them also
        // counts as pending here.
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        if (banner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids this layout does not declare return false so the caller can tell the variable was
        // not applied.
        if (BR.banner == variableId) {
            setBanner((com.welsario.model.view.Banner<com.welsario.model.response.BannerResponse.VerifyMobileData>) variable);
        } else if (BR.isTransparentLoading == variableId) {
            setLoading((android.databinding.ObservableBoolean) variable);
        } else if (BR.action == variableId) {
            setErrorAction((com.welsario.model.view.OnErrorAction) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.welsario.viewmodel.authentication.MobileVerificationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner to each included binding lets any LiveData they bind be observed
        // against the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        // Set lifecycle owner to included bindings
        banner.setLifecycleOwner(lifecycleOwner);
        errorBinding.setLifecycleOwner(lifecycleOwner);
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setBanner(com.welsario.model.view.Banner<com.welsario.model.response.BannerResponse.VerifyMobileData> Banner) {
        this.mBanner = Banner;
        synchronized(this) {
            // Flag 8; executeBindings forwards the banner to the included banner binding when
            // 0x100 or 0x800 is set.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.banner);
        super.requestRebind();
    }

    @Override
    public void setLoading(android.databinding.ObservableBoolean Loading) {
        // Registers the observable under local id 3, replacing any earlier one. Its later changes
        // come back through onFieldChange case 3 and set the same 0x8 bit as this setter.
        updateRegistration(3, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isTransparentLoading);
        super.requestRebind();
    }

    @Override
    public void setErrorAction(com.welsario.model.view.OnErrorAction ErrorAction) {
        this.mErrorAction = ErrorAction;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.action);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.welsario.viewmodel.authentication.MobileVerificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 10 is part of every mask that re-reads a view-model field, so replacing the
            // view model refreshes the message, resend state, timer text and error state together.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id n maps to dirty bit 1 << n. For example, id 2, the timer text field, sets
        // 0x4.
        switch (localFieldId) {
            case 0 :
                return onMessageChanged((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onResendEnabledChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onPhoneChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onLoadingStateChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onErrorLayoutChanged((com.welsario.binding.ErrorButtonBinding3) object, fieldId);
            case 5 :
                return onProgressLayoutChanged((com.welsario.binding.LoadingBinding) object, fieldId);
            case 6 :
                return onErrorStateChanged((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onBannerLayoutChanged((com.welsario.binding.BannerBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onMessageChanged(android.arch.lifecycle.MutableLiveData<java.lang.String> MutableLiveData, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty. Returning false for other
        // field ids tells the caller no rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onResendEnabledChanged(android.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneChanged(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingStateChanged(android.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorLayoutChanged(com.welsario.binding.ErrorButtonBinding3 ErrorButtonBinding3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onProgressLayoutChanged(com.welsario.binding.LoadingBinding LoadingBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorStateChanged(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onBannerLayoutChanged(com.welsario.binding.BannerBinding2 BannerBinding2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so changes that arrive during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welsario.model.view.Banner<com.welsario.model.response.BannerResponse.VerifyMobileData> banner = mBanner;
        android.databinding.ObservableBoolean loading = mLoading;
        boolean loadingIsLoading = false;
        java.lang.Boolean viewModelIsErrorValue = null;
        com.welsario.model.view.OnErrorAction errorAction = mErrorAction;
        java.lang.String viewModelMessageGetValue = null;
        boolean resendEnabled = false;
        int resendVisibility = 0;
        java.lang.String phoneText = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelMessage = null;
        com.welsario.viewmodel.authentication.MobileVerificationViewModel viewModel = mViewModel;
        android.databinding.ObservableBoolean resendEnabledField = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsError = null;
        android.databinding.ObservableField<java.lang.String> phoneField = null;

        // 0xc01 covers the message bit, the view-model bit and invalidate-all. For example,
        // setViewModel sets 0x400, and 0x400 & 0xc01 is nonzero, so the message is re-read, while
        // 0x400 & 0x808 is zero, so loading is left alone.
        if ((dirtyFlags & 0xc01L) != 0) {

                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
                // Registration is redone on every matching pass so observation follows a replaced
                // view model's LiveData. With a null view model it is given null and the message
                // value stays null.
                updateLiveDataRegistration(0, viewModelMessage);

                if (viewModelMessage != null) {
                    // read viewModel.message.getValue()
                    viewModelMessageGetValue = viewModelMessage.getValue();
                }
        }
        if ((dirtyFlags & 0xc02L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getResendEnabled()
                    resendEnabledField = viewModel.getCanResend();
                }
                // Local id 1 observes the can-resend flag, so toggling it re-enters this block
                // through bit 0x2.
                updateRegistration(1, resendEnabledField);

                if (resendEnabledField != null) {
                    // read viewModel.getResendEnabled().get()
                    resendEnabled = resendEnabledField.get();
                }
            if((dirtyFlags & 0xc02L) != 0) {
                if(resendEnabled) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // the resend button is only shown while resending is enabled
                resendVisibility = ((resendEnabled) ? 0 : 0x8);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getPhone()
                    phoneField = viewModel.getTimerText();
                }
                // Local id 2 observes the field returned by getTimerText(), so the text view
                // follows it.
                updateRegistration(2, phoneField);

                if (phoneField != null) {
                    // read viewModel.getPhone().get()
                    phoneText = phoneField.get();
                }

                // read MStringHelper.convertNumbersToPersian(viewModel.getPhone().get())
                phoneText = ir.ma7.peach2.util.text.MStringHelper.convertNumbersToPersian(phoneText);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getIsError()
                    viewModelIsError = viewModel.getIsError();
                }
                // Local id 6 follows the error LiveData. The LiveData object itself, not its
                // current value, is what goes to the error binding.
                updateLiveDataRegistration(6, viewModelIsError);

                if (viewModelIsError != null) {
                    // read viewModel.getIsError().getValue()
                    viewModelIsErrorValue = viewModelIsError.getValue();
                }
        }
        // The loading value is read only when the observable is present. 0x808 covers the loading
        // bit and invalidate-all.
        if ((dirtyFlags & 0x808L) != 0 && loading != null) {

                // read loading.get()
                loadingIsLoading = loading.get();
        }
        // 0xa00 is the error-action bit or invalidate-all.
        if ((dirtyFlags & 0xa00L) != 0) {
            this.errorBinding.setErrorAction(errorAction);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.errorBinding.setLiveLoading(viewModelIsError);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // The error button label is the view model's current message value, null when there is
            // no view model or message.
            this.errorBinding.setButtonText(viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            // The included progress layout receives the ObservableBoolean itself and reacts to its
            // changes on its own.
            this.loadingBinding.setIsLoading(loading);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            this.banner.setBanner(banner);
        }
        // Listeners and the bold font do not depend on any variable, so they are applied only on a
        // full invalidate.
        if ((dirtyFlags & 0x800L) != 0) {
            this.mboundView2.setOnClickListener(mVerifyClickListener);
            com.welsario.view.util.FontUtils.setFont(this.mboundView3, this.mboundView3.getResources().getString(R.string.bold_font));
            this.mboundView4.setOnClickListener(mResendClickListener);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, phoneText);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.mboundView4.setVisibility(resendVisibility);
        }
        // The included bindings run after their inputs were set above, so they show this pass's
        // values now rather than on a later frame.
        executeBindingsOn(this.banner);
        executeBindingsOn(errorBinding);
        executeBindingsOn(loadingBinding);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View view) {

        switch(sourceId) {
            // Source id 1 comes from the verify click listener attached to mboundView2.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.welsario.viewmodel.authentication.MobileVerificationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showVerifyDialog();
                }
                break;
            }
            // Source id 2 comes from the resend listener on the FancyButton mboundView4.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.welsario.viewmodel.authentication.MobileVerificationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Reached only when the view model is non-null. The button is visible only
                    // while getCanResend() was true at the last pass.
                    viewModel.resendCode();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): viewModel.getResendEnabled()
        flag 2 (0x4L): viewModel.getPhone()
        flag 3 (0x8L): loading
        flag 4 (0x10L): errorLayout
        flag 5 (0x20L): progressLayout
        flag 6 (0x40L): viewModel.isError
        flag 7 (0x80L): bannerLayout
        flag 8 (0x100L): banner
        flag 9 (0x200L): errorAction
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): invalidate all
        flag 12 (0x1000L): resend button hidden
        flag 13 (0x2000L): resend button visible
    flag mapping end*/
}
