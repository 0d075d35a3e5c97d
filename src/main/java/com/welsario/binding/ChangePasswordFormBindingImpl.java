/*
 * Binds a password-change form to its data: three password inputs, a submit button, a cancel
 * button and an included loading overlay. Setters store a variable, set a bit in mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits and refreshes only the views
 * that depend on them. Edits typed into the inputs flow back into the current BChangePassword
 * through the three inverse listeners. A submit click reaches the view model through onItemClick,
 * and the cancel button gets a back listener built from the form state's activity.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welsario.listener.ClickListener;
import com.welsario.model.request.body.BChangePassword;
import com.welsario.model.order.PasswordFormState;
import com.welsario.view.util.FontUtils;
import com.welsario.view.util.buttonbar.providers.BackStackButtonProvider;
import com.welsario.view.util.components.ChiliEditText;
import com.welsario.viewmodel.user.ChangePasswordViewModel;

import ir.ma7.peach2.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class ChangePasswordFormBindingImpl extends ChangePasswordBinding
        implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    // views
    private final RelativeLayout formContainer;
    private final FancyButton cancelButton;
    private final FancyButton submitButton;
    // variables
    private final View.OnClickListener mCallback3;
    /**
     * Dirty bits: 0x1 loading state, 0x2 included progress binding, 0x4 form state, 0x8
     * changePassword, 0x10 view model, 0x20 full rebind; starting at -1 makes every bit pending
     * until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    // Inverse Binding Event Handlers
    private InverseBindingListener currentPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of changePassword.currentPassword

            String currentPasswordInputTextChangePasswordGetCurrentPasswordChangePasswordNull = null;
            boolean changePasswordJavaLangObjectNull = false;

            currentPasswordInputTextChangePasswordGetCurrentPasswordChangePasswordNull = currentPasswordInput.getText();

            BChangePassword changePassword = ChangePasswordFormBindingImpl.this.changePassword;
            changePasswordJavaLangObjectNull = (changePassword) != (null);

            if (changePasswordJavaLangObjectNull) {

                changePassword.setCurrentPassword(currentPasswordInputTextChangePasswordGetCurrentPasswordChangePasswordNull);
            }
        }
    };
    /**
     * Same write-back as above for the new-password input into changePassword.password.
     */
    private InverseBindingListener newPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of changePassword.password

            String newPasswordInputTextChangePasswordGetPasswordChangePasswordNull = null;
            boolean changePasswordJavaLangObjectNull = false;

            newPasswordInputTextChangePasswordGetPasswordChangePasswordNull = newPasswordInput.getText();

            BChangePassword changePassword = ChangePasswordFormBindingImpl.this.changePassword;
            changePasswordJavaLangObjectNull = (changePassword) != (null);

            if (changePasswordJavaLangObjectNull) {

                changePassword.setPassword(newPasswordInputTextChangePasswordGetPasswordChangePasswordNull);
            }
        }
    };
    /**
     * Same write-back for the confirm input into changePassword.confirmPassword.
     */
    private InverseBindingListener confirmPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of changePassword.confirmPassword

            String confirmPasswordInputTextChangePasswordGetConfirmPasswordChangePasswordNull = null;
            boolean changePasswordJavaLangObjectNull = false;

            confirmPasswordInputTextChangePasswordGetConfirmPasswordChangePasswordNull = confirmPasswordInput.getText();

            BChangePassword changePassword = ChangePasswordFormBindingImpl.this.changePassword;
            changePasswordJavaLangObjectNull = (changePassword) != (null);

            if (changePasswordJavaLangObjectNull) {

                changePassword.setConfirmPassword(confirmPasswordInputTextChangePasswordGetConfirmPasswordChangePasswordNull);
            }
        }
    };

    static {
        // Eight binding slots: 0 root container, 1 to 3 the inputs, 4 cancel, 5 submit, 6 the
        // included progress layout (declared under slot 0) and 7 the icon, found only by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_transparent_progress_bar"}, new int[]{6},
                new int[]{R.layout.include_transparent_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 7);
    }

    public ChangePasswordFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ChangePasswordFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: id 0 is the loading ObservableBoolean, id
        // 1 the included progress binding.
        super(bindingComponent, root, 2
                , (ChiliEditText) bindings[1]
                , (ImageView) bindings[7]
                , (LoadingBinding) bindings[6]
                , (ChiliEditText) bindings[2]
                , (ChiliEditText) bindings[3]
        );

        // Clearing each tag after mapping leaves the views free of the tags mapBindings used to
        // locate them.
        this.currentPasswordInput.setTag(null);
        this.formContainer = (RelativeLayout) bindings[0];
        this.formContainer.setTag(null);
        this.cancelButton = (FancyButton) bindings[4];
        this.cancelButton.setTag(null);
        this.submitButton = (FancyButton) bindings[5];
        this.submitButton.setTag(null);
        this.newPasswordInput.setTag(null);
        this.confirmPasswordInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: a full rebind covers every narrower pending bit, since each mask
            // below includes 0x20.
            mDirtyFlags = 0x20L;
        }
        // The included layout must be invalidated too, or its views would keep stale values after
        // a full rebind.
        progressBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the included loading layout also counts, because executeBindings runs
        // it.
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The BR.fragment id feeds the form-state setter, so layouts set this variable under the
        // name fragment.
        if (BR.fragment == variableId) {
            setPasswordFormState((PasswordFormState) variable);
        } else if (BR.changePassword == variableId) {
            setChangePassword((BChangePassword) variable);
        } else if (BR.isTransparentLoading == variableId) {
            setLoadingState((ObservableBoolean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ChangePasswordViewModel) variable);
        } else {
            // Returning false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChangePassword(BChangePassword changePassword) {
        this.changePassword = changePassword;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.changePassword);
        super.requestRebind();
    }

    @Override
    public void setLoadingState(ObservableBoolean loadingState) {
        // Registering under local id 0 makes later value changes arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, loadingState);
        this.loadingState = loadingState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isTransparentLoading);
        super.requestRebind();
    }

    @Override
    public void setPasswordFormState(PasswordFormState passwordFormState) {
        this.passwordFormState = passwordFormState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ChangePasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // No mask in executeBindings tests 0x10; the view model is read only when the submit
            // button is clicked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included loading layout observes the same lifecycle.
        progressBinding.setLifecycleOwner(lifecycleOwner);
    }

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

    /**
     * Only fieldId 0 marks the loading bit; returning true asks the framework to rebind, false
     * ignores the change.
     */
    private boolean onLoadingChanged(ObservableBoolean loadingState, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onProgressBarChanged(LoadingBinding progressBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means changes arriving during this pass
            // set fresh bits for the next one. Example: after only setChangePassword the snapshot
            // is 0x8, so just the 0x28 blocks run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Fragment passwordFormState = this.passwordFormState;
        BChangePassword changePassword = this.changePassword;
        ObservableBoolean loadingState = this.loadingState;

        String changePasswordCurrentPassword = null;
        String changePasswordConfirmPassword = null;
        String changePasswordPassword = null;
        View.OnClickListener backClickListener = null;

        if ((dirtyFlags & 0x24L) != 0) {
            // With no form state the helper receives a null activity.
            backClickListener = BackStackButtonProvider.createBackClickListener(
                    passwordFormState != null ? passwordFormState.getActivity() : null);
        }

        if ((dirtyFlags & 0x28L) != 0) {
            if (changePassword != null) {
                // read changePassword.currentPassword
                changePasswordCurrentPassword = changePassword.getCurrentPassword();
                // read changePassword.password
                changePasswordPassword = changePassword.getPassword();
                // read changePassword.confirmPassword
                changePasswordConfirmPassword = changePassword.getConfirmPassword();
            }
        }

        // The value read here is not kept; the loading state is passed whole to the included
        // binding below.
        if ((dirtyFlags & 0x21L) != 0) {
            if (loadingState != null) {
                // read loadingState.get()
                loadingState.get();
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Writing the text here can fire the text watchers, which write the same values back
            // into changePassword.
            this.currentPasswordInput.setText(changePasswordCurrentPassword);
            this.newPasswordInput.setText(changePasswordPassword);
            this.confirmPasswordInput.setText(changePasswordConfirmPassword);
        }
        // Fonts, text watchers and the submit listener are set only on a full rebind, so each
        // watcher is attached once per invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            FontUtils.applyIconFont(this.currentPasswordInput, this.currentPasswordInput.getResources().getString(R.string.icon_font));
            ChiliEditText.bindTextWatcher(this.currentPasswordInput, null, null, null, currentPasswordListener);
            this.submitButton.setOnClickListener(mCallback3);
            FontUtils.applyIconFont(this.newPasswordInput, this.newPasswordInput.getResources().getString(R.string.icon_font));
            ChiliEditText.bindTextWatcher(this.newPasswordInput, null, null, null, newPasswordListener);
            FontUtils.applyIconFont(this.confirmPasswordInput, this.confirmPasswordInput.getResources().getString(R.string.icon_font));
            ChiliEditText.bindTextWatcher(this.confirmPasswordInput, null, null, null, confirmPasswordListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.progressBinding.setIsLoading(loadingState);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.cancelButton.setOnClickListener(backClickListener);
        }
        // Runs the included layout's pending bindings after this binding's own views are updated.
        executeBindingsOn(progressBinding);
    }

    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        ChangePasswordViewModel viewModel = this.viewModel;

        // A click before setViewModel does nothing; the callback id argument is ignored.
        if (viewModel != null) {
            viewModel.onSubmitClick(callbackArg_1);
        }
    }
}
