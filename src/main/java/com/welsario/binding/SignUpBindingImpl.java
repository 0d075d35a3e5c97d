/*
 * Binds a sign-up form: four ChiliEditText inputs bound both ways to a SignUpInfo, a terms text
 * and a submit button that forward clicks, and an included transparent progress layout fed by a
 * loading boolean. Setters store variables, set dirty bits and request a rebind; executeBindings
 * copies SignUpInfo values into the inputs and, on a full invalidation, applies fonts and attaches
 * text watchers and click listeners. Typing fires an InverseBindingListener that writes the
 * input's text back into whichever SignUpInfo is current. Clicks come back through ClickListener
 * into onItemClick, which picks the fragment or the view model by callback id.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.listener.ClickListener;
import com.welsario.model.request.body.SignUpInfo;
import com.welsario.navigation.auth.SignUpFragment;
import com.welsario.view.util.FontUtils;
import com.welsario.view.util.components.ChiliEditText;
import com.welsario.viewmodel.authentication.SignUpViewModel;

import ir.ma7.peach2.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class SignUpBindingImpl extends SignUpBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root at index 0 includes one layout whose binding fills slot 7 of the 8-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
                0,
                new String[]{"include_transparent_progress_bar"},
                new int[]{7},
                new int[]{R.layout.include_transparent_progress_bar});
        sViewsWithIds = null;
    }

    /**
     * mCallback1 carries callback id 2 and serves the submit button; mCallback2 carries id 1 and
     * serves the terms text.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final TextView mboundView4;
    private final FancyButton mboundView5;
    /**
     * Writes the email input's text into SignUpInfo.userEmail; when no SignUpInfo has been set the
     * text is not stored anywhere.
     */
    private InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of emailInput.getText()
            String api = emailInput.getText();
            // localize variables for thread safety
            // signUpInfo != null
            boolean api_signUpInfoJavaLangObjectNull = false;
            // signUpInfo
            SignUpInfo signUpInfo = SignUpBindingImpl.this.signUpInfo;


            api_signUpInfoJavaLangObjectNull = (signUpInfo) != (null);
            // signUpInfo.setUserEmail(java.lang.String)
            if (api_signUpInfoJavaLangObjectNull) {
                signUpInfo.setUserEmail(api);
            }
        }
    };
    /**
     * phoneInput writes to setFullName, the same property executeBindings reads back into
     * phoneInput, so both directions stay paired.
     */
    private InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of phoneInput.getText()
            String api = phoneInput.getText();
            // localize variables for thread safety
            // signUpInfo != null
            boolean api_signUpInfoJavaLangObjectNull = false;
            // signUpInfo
            SignUpInfo signUpInfo = SignUpBindingImpl.this.signUpInfo;


            api_signUpInfoJavaLangObjectNull = (signUpInfo) != (null);
            // signUpInfo.setFullName(java.lang.String)
            if (api_signUpInfoJavaLangObjectNull) {
                signUpInfo.setFullName(api);
            }
        }
    };
    /**
     * passwordInput writes to setMobileNumber, matching executeBindings, which fills passwordInput
     * from getMobileNumber.
     */
    private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of passwordInput.getText()
            String api = passwordInput.getText();
            // localize variables for thread safety
            // signUpInfo != null
            boolean api_signUpInfoJavaLangObjectNull = false;
            // signUpInfo
            SignUpInfo signUpInfo = SignUpBindingImpl.this.signUpInfo;


            api_signUpInfoJavaLangObjectNull = (signUpInfo) != (null);
            // signUpInfo.setMobileNumber(java.lang.String)
            if (api_signUpInfoJavaLangObjectNull) {
                signUpInfo.setMobileNumber(api);
            }
        }
    };
    /**
     * nameInput writes to setPassword, matching executeBindings, which fills nameInput from
     * getPassword.
     */
    private InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of nameInput.getText()
            String api = nameInput.getText();
            // localize variables for thread safety
            // signUpInfo != null
            boolean api_signUpInfoJavaLangObjectNull = false;
            // signUpInfo
            SignUpInfo signUpInfo = SignUpBindingImpl.this.signUpInfo;


            api_signUpInfoJavaLangObjectNull = (signUpInfo) != (null);
            // signUpInfo.setPassword(java.lang.String)
            if (api_signUpInfoJavaLangObjectNull) {
                signUpInfo.setPassword(api);
            }
        }
    };
    /**
     * Bits: 0x1 loading, 0x2 progress include, 0x4 fragment, 0x8 SignUpInfo, 0x10 view model, 0x20
     * full invalidation.
     */
    private long mDirtyFlags = -1L;

    public SignUpBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local observable ids: 0 for the loading boolean and 1 for the
        // progress include.
        super(bindingComponent, root, 2,
                (RelativeLayout) bindings[0],
                (ChiliEditText) bindings[3],
                (ChiliEditText) bindings[1],
                (LoadingBinding) bindings[7],
                (ChiliEditText) bindings[2],
                (ChiliEditText) bindings[4]
        );
        this.container.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.mboundView4 = (TextView) bindings[5];
        this.mboundView4.setTag(null);
        this.mboundView5 = (FancyButton) bindings[6];
        this.mboundView5.setTag(null);
        this.passwordInput.setTag(null);
        this.nameInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 2);
        mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * The fragment is only read when the terms text is clicked, so bit 0x4 triggers no view
     * update.
     */
    @Override
    public void setValidation(SignUpFragment Validation) {
        this.validation = Validation;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * Registered at local id 0, so toggling the boolean sets 0x1 and the next pass passes it to
     * the progress include.
     */
    @Override
    public void setLoading(ObservableBoolean loading) {
        updateRegistration(0, loading);
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isTransparentLoading);
        super.requestRebind();
    }

    /**
     * SignUpInfo is not registered as an observable here, so later changes to its properties reach
     * the inputs only after this setter or invalidateAll runs again.
     */
    @Override
    public void setSignUpInfo(SignUpInfo signUpInfo) {
        this.signUpInfo = signUpInfo;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.signUp);
        super.requestRebind();
    }

    /**
     * The view model is used only when submit is clicked, so bit 0x10 triggers no view update.
     */
    @Override
    public void setSignUpViewModel(SignUpViewModel signUpViewModel) {
        this.signUpViewModel = signUpViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 0x20 is part of masks 0x21, 0x28 and 0x20, so a full invalidation rewrites text, fonts,
     * listeners and the include.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        includedFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setValidation((SignUpFragment) variable);
        } else if (BR.isTransparentLoading == variableId) {
            setLoading((ObservableBoolean) variable);
        } else if (BR.signUp == variableId) {
            setSignUpInfo((SignUpInfo) variable);
        } else if (BR.viewModel == variableId) {
            setSignUpViewModel((SignUpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedFooter.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only field id 0 on a registered object sets a bit and asks for a rebind; other ids return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onProgressBarChanged((LoadingBinding) object, fieldId);
        }
        return false;
    }

    private boolean onLoadingChanged(ObservableBoolean Loading, int fieldId) {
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

    private boolean onProgressBarChanged(LoadingBinding ProgressBar, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock so bits set while this pass runs schedule
        // another one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignUpInfo signUpInfo = this.signUpInfo;
        ObservableBoolean loading = this.loading;
        // localize variables for thread safety
        // signUpInfo != null
        boolean signUpInfoJavaLangObjectNull = false;
        // signUpInfo.getMobileNumber()
        String signUpInfoMobileNumber = null;
        // signUpInfo.getFullName()
        String signUpInfoFullName = null;
        // signUpInfo != null
        boolean signUpInfoJavaLangObjectNull1 = false;
        // signUpInfo.getUserEmail()
        String signUpInfoUserEmail = null;
        // signUpInfo.getPassword()
        String signUpInfoPassword = null;
        // signUpInfo
        SignUpInfo signUpInfo1 = null;

        if ((dirtyFlags & 0x21L) != 0) {
            if (loading != null) {
                // read loading.get()
                loading.get();
            }
        }
        // With a null SignUpInfo both null checks stay false and all four strings stay null, so
        // the inputs are set to null text.
        if ((dirtyFlags & 0x28L) != 0) {


            // read signUpInfo
            signUpInfo1 = signUpInfo;


            if ((dirtyFlags & 0x28L) != 0) {
                // read signUpInfo != null
                signUpInfoJavaLangObjectNull = (signUpInfo1) != (null);
                if ((dirtyFlags & 0x28L) != 0) {
                    if (signUpInfoJavaLangObjectNull) {
                        // read signUpInfo.getMobileNumber()
                        signUpInfoMobileNumber = signUpInfo1.getMobileNumber();
                    }
                }
            }
        }
        // This check runs only after the first one succeeded, so both null flags end up equal to
        // signUpInfo != null.
        if ((dirtyFlags & 0x28L) != 0) {
            if (signUpInfoJavaLangObjectNull) {
                // read signUpInfo != null
                signUpInfoJavaLangObjectNull1 = (signUpInfo1) != (null);
                if ((dirtyFlags & 0x28L) != 0) {
                    if (signUpInfoJavaLangObjectNull1) {
                        // read signUpInfo.getFullName()
                        signUpInfoFullName = signUpInfo1.getFullName();
                    }
                }
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            if (signUpInfoJavaLangObjectNull1) {
                // read signUpInfo.getUserEmail()
                signUpInfoUserEmail = signUpInfo1.getUserEmail();
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            if (signUpInfoJavaLangObjectNull) {
                // read signUpInfo.getPassword()
                signUpInfoPassword = signUpInfo1.getPassword();
            }
        }
        // Pairing: email gets userEmail, phone gets fullName, password gets mobileNumber, name
        // gets password, the same as the inverse listeners.
        if ((dirtyFlags & 0x28L) != 0) {
            this.emailInput.setText(signUpInfoUserEmail);
            this.phoneInput.setText(signUpInfoFullName);
            this.passwordInput.setText(signUpInfoMobileNumber);
            this.nameInput.setText(signUpInfoPassword);
        }
        // Fonts, watchers and click listeners are set up only on a full invalidation; the font
        // name comes from the icon_font string resource.
        if ((dirtyFlags & 0x20L) != 0) {
            FontUtils.applyFont(this.emailInput, this.emailInput.getResources().getString(R.string.icon_font));
            ChiliEditText.bindTextWatcher(this.emailInput, null, null, null, emailInputandroidTextAttrChanged);
            FontUtils.applyFont(this.phoneInput, this.phoneInput.getResources().getString(R.string.icon_font));
            ChiliEditText.bindTextWatcher(this.phoneInput, null, null, null, phoneInputandroidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback2);
            // Colours the terms text with the text_accent colour resource.
            FontUtils.applyColoredText(this.mboundView4, this.mboundView4.getResources().getString(R.string.sign_up_terms), getColorFromResource(this.mboundView4, R.color.text_accent));
            this.mboundView5.setOnClickListener(mCallback1);
            FontUtils.applyFont(this.passwordInput, this.passwordInput.getResources().getString(R.string.icon_font));
            ChiliEditText.bindTextWatcher(this.passwordInput, null, null, null, passwordInputandroidTextAttrChanged);
            FontUtils.applyFont(this.nameInput, this.nameInput.getResources().getString(R.string.icon_font));
            ChiliEditText.bindTextWatcher(this.nameInput, null, null, null, nameInputandroidTextAttrChanged);
        }
        // The include receives the ObservableBoolean itself rather than the value read above.
        if ((dirtyFlags & 0x21L) != 0) {
            this.includedFooter.setIsLoading(loading);
        }
        // Runs the include's pending bindings in this same pass.
        executeBindingsOn(includedFooter);
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackId, View view) {
        // Id 1 comes from the terms text and calls trackScreen on the fragment; id 2 comes from
        // the submit button and calls onSubmitClicked with the clicked view. A null target makes
        // the click do nothing, and an unknown id is ignored.
        switch (callbackId) {
            case 1: {
                // validation != null
                boolean validationJavaLangObjectNull = false;
                SignUpFragment validation = this.validation;

                validationJavaLangObjectNull = (validation) != (null);
                if (validationJavaLangObjectNull) {
                    validation.trackScreen();
                }
                break;
            }
            case 2: {
                // signUpViewModel != null
                boolean signUpViewModelJavaLangObjectNull = false;
                SignUpViewModel signUpViewModel = this.signUpViewModel;

                signUpViewModelJavaLangObjectNull = (signUpViewModel) != (null);
                if (signUpViewModelJavaLangObjectNull) {
                    signUpViewModel.onSubmitClicked(view);
                }
                break;
            }
        }
    }
}
