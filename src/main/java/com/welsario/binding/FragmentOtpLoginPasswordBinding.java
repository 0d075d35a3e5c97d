/*
 * Binds the password sign-in form: two ChiliEditText fields are two-way bound to a SignInInfo,
 * three buttons forward to a PasswordLoginFragment, and two included layouts show a full-screen
 * message and a loading indicator. Setters mark 0x8 for the view model, 0x10 for sign-in info, 0x4
 * for loading and 0x20 for the message. 0x80 is the full invalidation that also attaches listeners
 * and text watchers. The loading ObservableBoolean is observed as local field 2, so its own
 * changes return through onFieldChange and set 0x4. executeBindings pushes values down, then runs
 * both child bindings.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welsario.R;
import com.welsario.listener.ClickListener;
import com.welsario.model.request.body.SignInInfo;
import com.welsario.model.view.FullScreenMessage;
import com.welsario.otp.PasswordLoginFragment;
import com.welsario.view.util.components.ChiliEditText;

import mehdi.sakout.fancybuttons.FancyButton;

public class FragmentOtpLoginPasswordBinding extends SignInBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: root 0, the form LinearLayout 1, the fields 2 and 3, the buttons 4 to 6, and
        // the includes 7 and 8 nested under the form at index 1. The inline fragment container is
        // found by id at slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
            new String[] {"include_full_screen_message", "include_no_background_progress_bar"},
            new int[] {7, 8},
            new int[] {R.layout.include_full_screen_message, R.layout.include_no_background_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inlineFragmentContainer, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final FancyButton submitButton;
    @NonNull
    private final FancyButton smsButton;
    @NonNull
    private final FancyButton cancelButton;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private InverseBindingListener passwordFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // the identifier typed in passwordField goes to signInInfo.username
            String callbackArg_0 = passwordField.getText();
            SignInInfo signInInfo = mSignInInfo;
            // The text is read at change time. If no SignInInfo is set, the typed value is not
            // stored anywhere.
            if (signInInfo != null) {
                signInInfo.setUsername(callbackArg_0);
            }
        }
    };
    private InverseBindingListener emailFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // the password typed in emailField goes to signInInfo.password
            String callbackArg_0 = emailField.getText();
            SignInInfo signInInfo = mSignInInfo;
            // The same null rule applies: without a SignInInfo, the edit is dropped.
            if (signInInfo != null) {
                signInInfo.setPassword(callbackArg_0);
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOtpLoginPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOtpLoginPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable local fields handled by onFieldChange. bindings[7] and
        // bindings[8] are the child bindings for the two includes.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[1]
            , (FullScreenMessageBinding2) bindings[7]
            , (LottieLoadingBinding) bindings[8]
            , (ChiliEditText) bindings[3]
            , (ChiliEditText) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.passwordField.setTag(null);
        this.emailField.setTag(null);
        this.submitButton = (FancyButton) bindings[4];
        this.submitButton.setTag(null);
        this.smsButton = (FancyButton) bindings[5];
        this.smsButton.setTag(null);
        this.cancelButton = (FancyButton) bindings[6];
        this.cancelButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        // Runs after the views and callbacks exist, so the first full bind has everything it
        // touches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask in executeBindings (0x90, 0xa0 and 0x84), so the first
                // pass sets listeners, texts, message and loading.
                mDirtyFlags = 0x80L;
        }
        // Each child keeps its own dirty bits, so both must be invalidated for a complete rebind.
        fullScreenBinding.invalidateAll();
        formBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fullScreenBinding.hasPendingBindings()) {
            return true;
        }
        if (formBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PasswordLoginFragment) variable);
        }
        else if (BR.signIn == variableId) {
            setSignInInfo((SignInInfo) variable);
        }
        else if (BR.isTransparentLoading == variableId) {
            // BR.isTransparentLoading maps to setLoading. Wrong types fail at the cast, and
            // unknown ids return false.
            setLoading((ObservableBoolean) variable);
        }
        else if (BR.fullScreenMessage == variableId) {
            setFullScreenMessage((FullScreenMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PasswordLoginFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setSignInInfo(@Nullable SignInInfo SignInInfo) {
        this.mSignInInfo = SignInInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.signIn);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable ObservableBoolean Loading) {
        // Moves observation in local slot 2 from the previous ObservableBoolean to this one. Later
        // flips of the new object come back through onFieldChange case 2.
        updateRegistration(2, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isTransparentLoading);
        super.requestRebind();
    }
    @Override
    public void setFullScreenMessage(@Nullable FullScreenMessage FullScreenMessage) {
        this.mFullScreenMessage = FullScreenMessage;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fullScreenMessage);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        fullScreenBinding.setLifecycleOwner(lifecycleOwner);
        formBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 set their own bit (1L << localFieldId, so 0x1 or 0x2), but only when the
        // whole object changes.
        switch (localFieldId) {
            case 0 :
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 1L << localFieldId;
                    }
                    return true;
                }
                return false;
            case 2 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        // Only a whole-object change (BR._all) marks 0x4. Returning true makes the framework
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean loading = mLoading;
        SignInInfo signInInfo = mSignInInfo;
        FullScreenMessage fullScreenMessage = mFullScreenMessage;
        String signInInfoUsername = null;
        String signInInfoPassword = null;

        // Example: setSignInInfo gives flags 0x10. 0x90 matches, so both field texts are set,
        // while 0x80, 0xa0 and 0x84 do not. A null SignInInfo sets both texts to null.
        if ((dirtyFlags & 0x90L) != 0) {
                if (signInInfo != null) {
                    // read signInInfo.username, signInInfo.password
                    signInInfoUsername = signInInfo.getUsername();
                    signInInfoPassword = signInInfo.getPassword();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.submitButton.setOnClickListener(mCallback1);
            this.smsButton.setOnClickListener(mCallback2);
            this.cancelButton.setOnClickListener(mCallback3);
            // The watchers are attached only on a full invalidation. Each later edit runs the
            // matching InverseBindingListener, which copies the text back into the SignInInfo.
            ChiliEditText.bindTextWatcher(this.passwordField, null, null, null, passwordFieldandroidTextAttrChanged);
            ChiliEditText.bindTextWatcher(this.emailField, null, null, null, emailFieldandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // api target 1

            this.passwordField.setText(signInInfoUsername);
            this.emailField.setText(signInInfoPassword);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // api target 1

            this.fullScreenBinding.setMessage(fullScreenMessage);
        }
        // The ObservableBoolean object itself, not its current value, is handed to the form's
        // loading child.
        if ((dirtyFlags & 0x84L) != 0) {
            // api target 1

            this.formBinding.setLoading(loading);
        }
        // The children run after this binding has pushed the message and loading into them, so
        // they see the new values in this same pass.
        executeBindingsOn(fullScreenBinding);
        executeBindingsOn(formBinding);
    }
    // Listener Stub Implementations
    // callback impls
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // With no view model set, all three buttons do nothing.
        PasswordLoginFragment viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            // Ids 1 to 3 match the submit, SMS and cancel buttons wired in executeBindings. The
            // clicked view is passed through unchanged.
            case 1: {
                viewModel.submitLogin(callbackArg_0);
                break;
            }
            case 2: {
                viewModel.openSmsLogin(callbackArg_0);
                break;
            }
            case 3: {
                viewModel.cancelAndGoBack(callbackArg_0);
                break;
            }
        }
    }
}
