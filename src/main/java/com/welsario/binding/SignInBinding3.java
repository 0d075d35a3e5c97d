/*
 * Binds a sign-in form. Two ChiliEditText fields are kept in step with a SignInInfo in both
 * directions, four clickable views dispatch through ClickListener callback ids to SignInViewModel
 * methods, and an ObservableBoolean drives an included transparent progress-bar binding. Setters
 * set a dirty bit (0x2 loading, 0x4 sign-in info, 0x8 view model) and request a rebind.
 * executeBindings pushes model text into the fields and the flag into the progress binding, and on
 * a full pass (0x10) it attaches listeners, fonts and text watchers. The view model is never
 * pushed to views; onItemClick reads it at click time.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welsario.listener.ClickListener;
import com.welsario.model.request.body.SignInInfo;
import com.welsario.view.util.FontUtils;
import com.welsario.view.util.components.ChiliEditText;
import com.welsario.viewmodel.authentication.SignInViewModel;

import ir.ma7.peach2.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class SignInBinding3 extends SignInBinding2 implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root layout includes the transparent progress bar, whose binding lands in slot 7 of
        // the nine mapped slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"include_transparent_progress_bar"}, new int[]{7}, new int[]{R.layout.include_transparent_progress_bar});
        sViewsWithIds = new SparseIntArray();
        // The container is found by id into slot 8.
        sViewsWithIds.put(R.id.container, 8);
    }

    private final RelativeLayout rootLayout;
    private final LinearLayout contentLayout;
    private final FancyButton signInButton;
    private final FancyButton registerButton;
    private final FancyButton forgotButton;
    private final View.OnClickListener signInClickListener;
    private final View.OnClickListener registerClickListener;
    private final View.OnClickListener forgotClickListener;
    private final View.OnClickListener helpClickListener;
    /**
     * Inverse binding for the password field: on each edit the text is copied into whatever
     * SignInInfo is set at that moment, and it is dropped when none is set.
     */
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = passwordInputLayout.getText();
            SignInInfo signInInfo = SignInBinding3.this.signInInfo;
            if (signInInfo != null) {
                signInInfo.setPassword(text);
            }
        }
    };
    /**
     * Works like the password listener, but for the username field and setUsername.
     */
    private InverseBindingListener usernameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = loginInputLayout.getText();
            SignInInfo signInInfo = SignInBinding3.this.signInInfo;
            if (signInInfo != null) {
                signInInfo.setUsername(text);
            }
        }
    };
    // Each bit marks a variable or observed field that needs rebinding; 0x10 forces a full rebind.
    private long mDirtyFlags = -1L;

    public SignInBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void setSignInInfo(SignInInfo SignInInfo) {
        // Bit 0x4 makes the next pass copy the info's password and username into the two fields.
        this.signInInfo = SignInInfo;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.signIn);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableBoolean loading = this.loading;
        String signInInfoPassword = null;
        SignInInfo signInInfo = this.signInInfo;
        String signInInfoUsername = null;

        // Mask 0x14 is a new SignInInfo or a full rebind; with no info, both strings stay null and
        // the fields are given null.
        if ((dirtyFlags & 0x14L) != 0 && signInInfo != null) {
            signInInfoPassword = signInInfo.getPassword();
            signInInfoUsername = signInInfo.getUsername();
        }
        if ((dirtyFlags & 0x12L) != 0 && loading != null) {
            loading.get();
        }
        // Mask 0x12 is a loading change or a full rebind; the ObservableBoolean itself goes to the
        // included binding.
        if ((dirtyFlags & 0x12L) != 0) {
            this.loadingBinding.setIsLoading(loading);
        }
        // Listeners, fonts and text watchers are attached only on a full rebind, which the
        // constructor's invalidateAll triggers.
        if ((dirtyFlags & 0x10L) != 0) {
            // Callback ids go by view: content layout 1, sign-in button 2, register button 3,
            // forgot button 4; onItemClick maps each id to a view model call.
            this.contentLayout.setOnClickListener(signInClickListener);
            this.signInButton.setOnClickListener(forgotClickListener);
            this.registerButton.setOnClickListener(registerClickListener);
            FontUtils.setFont(this.registerButton, this.registerButton.getResources().getString(R.string.icon_font));
            this.forgotButton.setOnClickListener(helpClickListener);
            FontUtils.setFont(this.forgotButton, this.forgotButton.getResources().getString(R.string.icon_font));
            FontUtils.setFont(this.passwordInputLayout, this.passwordInputLayout.getResources().getString(R.string.icon_font));
            // The inverse listener is the last argument, so edits flow back into SignInInfo
            // through passwordListener.
            ChiliEditText.bindTextWatcher(this.passwordInputLayout, null, null, null, passwordListener);
            FontUtils.setFont(this.loginInputLayout, this.loginInputLayout.getResources().getString(R.string.icon_font));
            ChiliEditText.bindTextWatcher(this.loginInputLayout, null, null, null, usernameListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.passwordInputLayout.setText(signInInfoPassword);
            this.loginInputLayout.setText(signInInfoUsername);
        }
        // The progress binding runs after setIsLoading, so it shows the new flag in this same
        // pass.
        executeBindingsOn(this.loadingBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone selects every block, since the masks 0x14, 0x12 and 0x10 all include it.
            this.mDirtyFlags = 0x10L;
        }
        this.loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the included progress binding and 1 is the ObservableBoolean registered by
        // setLoading; other ids return false.
        switch (localFieldId) {
            case 0:
                return onProgressBarChanged((LoadingBinding) object, fieldId);
            case 1:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onProgressBarChanged(LoadingBinding loading, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; returning true schedules a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(ObservableBoolean loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the progress binding observes under the same lifecycle.
        this.loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.isTransparentLoading routes to setLoading; unknown ids return false.
        if (BR.signIn == variableId) {
            setSignInInfo((SignInInfo) variable);
        } else if (BR.viewModel == variableId) {
            setSignInViewModel((SignInViewModel) variable);
        } else if (BR.isTransparentLoading == variableId) {
            setLoading((ObservableBoolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private SignInBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the count of local field ids that onFieldChange handles.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[8]
                , (LoadingBinding) bindings[7]
                , (ChiliEditText) bindings[2]
                , (ChiliEditText) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.signInButton = (FancyButton) bindings[4];
        this.signInButton.setTag(null);
        this.registerButton = (FancyButton) bindings[5];
        this.registerButton.setTag(null);
        this.forgotButton = (FancyButton) bindings[6];
        this.forgotButton.setTag(null);
        this.passwordInputLayout.setTag(null);
        this.loginInputLayout.setTag(null);
        setRootTag(root);
        // The listeners are built before invalidateAll, so they exist when the first full pass
        // attaches them.
        this.signInClickListener = new ClickListener(this, 1);
        this.registerClickListener = new ClickListener(this, 3);
        this.forgotClickListener = new ClickListener(this, 2);
        this.helpClickListener = new ClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void setSignInViewModel(SignInViewModel viewModel) {
        // Only stored and flagged; no block of executeBindings reads bit 0x8, because the view
        // model is used only inside onItemClick.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLoading(ObservableBoolean Loading) {
        // Registering under local id 1 first lets later toggles reach onLoadingChanged and set bit
        // 0x2.
        updateRegistration(1, Loading);
        this.loading = Loading;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isTransparentLoading);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int callbackId, View callbackArg) {
        // Each case reads the view model at click time and does nothing if none is set; id 2
        // passes the clicked view to onSubmitClicked, and ids outside 1 to 4 are ignored.
        switch (callbackId) {
            case 1:
                SignInViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.navigateToHome();
                }
                break;
            case 2:
                SignInViewModel viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    viewModel1.onSubmitClicked(callbackArg);
                }
                break;
            case 3:
                SignInViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.navigateToSignUp();
                }
                break;
            case 4:
                SignInViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    viewModel3.requestGoogleAccount();
                }
                break;
        }
    }
}
