/*
 * Binds the forgot-password layout to a fragment, a message field, a loading flag and a view
 * model. setFormState, setErrorMessage, setLoading and setForgotPasswordViewModel each store their
 * value, set a bit in mDirtyFlags and request a rebind. The message field and loading flag, once
 * registered, set the same bits through onFieldChange when they change. executeBindings then takes
 * and clears the bits under the lock and refreshes only the views whose mask matches; bit 0x40,
 * set by invalidateAll, matches every mask. Email edits flow back into the view model through an
 * inverse listener, and the submit button reaches the view model through onItemClick.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.app.Fragment;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.listener.ClickListener;
import com.welsario.navigation.auth.ForgotPasswordFragment;
import com.welsario.view.util.FontUtils;
import com.welsario.view.util.buttonbar.providers.BackStackButtonProvider;
import com.welsario.view.util.components.ChiliEditText;
import com.welsario.viewmodel.authentication.ForgotPasswordViewModel;

import ir.ma7.peach2.R;
import ir.ma7.peach2.data.MVariableValidator;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Acts as its own click callback: mCallback1 routes clicks, tagged with source id 1, to
 * onItemClick.
 */
public class ForgotPasswordBindingImpl extends ForgotPasswordBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten binding slots: slot 8 holds the included progress-bar layout inside the root at slot
        // 0, and slot 9 is the logo located by its view id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"include_transparent_progress_bar"}, new int[]{8}, new int[]{R.layout.include_transparent_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logoImageView, 9);
    }

    private final TextView mboundView1;
    private final FancyButton mboundView4;
    private final FancyButton mboundView5;
    private final TextView mboundView7;
    /**
     * Submit-button listener, attached once per full rebind in executeBindings.
     */
    private final View.OnClickListener mCallback1;

    private final RelativeLayout mboundView0;
    /**
     * Attached to emailInput during a full rebind. It reads mForgotPasswordViewModel at change
     * time, so a model set later still receives edits, while edits made with no model set are
     * dropped.
     */
    private InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the edited email back into the view model
            String forgotPasswordViewModelEmail = emailInput.getText();
            ForgotPasswordViewModel forgotPasswordViewModel = mForgotPasswordViewModel;
            boolean forgotPasswordViewModelJavaLangObjectNull = (forgotPasswordViewModel) != (null);


            if (forgotPasswordViewModelJavaLangObjectNull) {
                forgotPasswordViewModel.setEmail(forgotPasswordViewModelEmail);
            }
        }
    };
    /**
     * Pending-change bits: 0x1 message field, 0x2 loading flag, 0x4 included progress bar, 0x8
     * fragment, 0x20 view model, 0x40 full rebind. Starting at all ones keeps a pass pending until
     * the constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public ForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching the ids 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (ImageView) bindings[9]
                , (LoadingBinding) bindings[8]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[6]
                , (ChiliEditText) bindings[3]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Binding tags are needed only while mapBindings locates the views, so they are cleared
        // afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (FancyButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (FancyButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.formLayout.setTag(null);
        this.successLayout.setTag(null);
        this.emailInput.setTag(null);
        setRootTag(root);
        // The 1 comes back to onItemClick as sourceId.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setFormState(ForgotPasswordFragment formState) {
        this.mFormState = formState;
        synchronized (this) {
            // Bit 0x8 makes the next pass rebuild the back-button listener from the fragment's
            // activity.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Fragment formState = mFormState;
        ObservableField<String> input = mInput;
        ObservableBoolean loading = mLoading;
        ForgotPasswordViewModel forgotPasswordViewModel = mForgotPasswordViewModel;
        View.OnClickListener backClickListener = null;
        String inputValue = null;
        String titleText = null;
        int successVisibility = 0;
        int formVisibility = 0;
        String forgotPasswordViewModelEmail = null;

        // Mask 0x48 means the fragment changed or a full rebind is due. With no fragment, a null
        // activity is passed to the provider.
        if ((dirtyFlags & 0x48L) != 0) {
            backClickListener = BackStackButtonProvider.createBackClickListener(formState != null ? formState.getActivity() : null);
        }
        // Mask 0x41 means the message field changed or a full rebind is due. When the field itself
        // is null, inputValue stays null and that null is still passed to the validator.
        if ((dirtyFlags & 0x41L) != 0) {


            if (input != null) {
                inputValue = input.get();
            }
            boolean inputValid = MVariableValidator.isValid(inputValue);
            if ((dirtyFlags & 0x41L) != 0) {
                if (inputValid) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
            }

            // Example: a message the validator accepts yields the sent title, the success layout
            // visible and the form gone; a rejected one yields the plain title and the form
            // visible.
            titleText = mboundView1.getResources().getString(inputValid ? R.string.forgot_password_sent_title : R.string.forgot_password_title);
            // The success part is shown once a valid message is present, the form part otherwise
            successVisibility = inputValid ? View.VISIBLE : View.GONE;
            formVisibility = inputValid ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x42L) != 0) {


            if (loading != null) {
                loading.get();
            }
        }
        // Mask 0x60 means the view model changed or a full rebind is due. With no model the email
        // stays null.
        if ((dirtyFlags & 0x60L) != 0) {


            if (forgotPasswordViewModel != null) {
                forgotPasswordViewModelEmail = forgotPasswordViewModel.getEmail();
            }
        }

        if ((dirtyFlags & 0x42L) != 0) {

            // Hands the included layout the observable itself rather than its current value.
            this.includedToolbar.setIsLoading(loading);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, titleText);
            // The message text is shown as is, so a null field leaves this view with null text.
            TextViewBindingAdapter.setText(this.mboundView7, inputValue);
            this.formLayout.setVisibility(formVisibility);
            this.successLayout.setVisibility(successVisibility);
        }
        // Work needed only on a full rebind: fonts, the submit listener and the text watcher that
        // drives emailInputandroidTextAttrChanged.
        if ((dirtyFlags & 0x40L) != 0) {

            FontUtils.applyFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.bold_font));
            this.mboundView5.setOnClickListener(mCallback1);
            FontUtils.applyFont(this.emailInput, this.emailInput.getResources().getString(R.string.icon_font));
            ChiliEditText.bindTextWatcher(this.emailInput, null, null, null, emailInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x48L) != 0) {


            this.mboundView4.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.emailInput.setText(forgotPasswordViewModelEmail);
        }
        // Lets the included layout apply its own pending changes within this same pass.
        executeBindingsOn(includedToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts too, because executeBindings runs it through
        // executeBindingsOn.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them in; 0x40 on its own matches every mask in
            // executeBindings.
            mDirtyFlags = 0x40L;
        }
        // The included layout is invalidated as well so it also rebinds fully.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each handler returns true only for
        // fieldId 0, the whole-object change, and returns false otherwise.
        switch (localFieldId) {
            case 0:
                return onInputChange((ObservableField<String>) object, fieldId);
            case 1:
                return onLoadingChange((ObservableBoolean) object, fieldId);
            case 2:
                return onProgressBarChange((LoadingBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches on generated variable ids and returns false for any other id. Each cast
        // throws ClassCastException if the value has the wrong type.
        switch (variableId) {
            case 113:
                setFormState((ForgotPasswordFragment) variable);
                break;
            case 23:
                setErrorMessage((ObservableField<String>) variable);
                break;
            case 72:
                setLoading((ObservableBoolean) variable);
                break;
            case 50:
                setFlag((Boolean) variable);
                break;
            case 83:
                setForgotPasswordViewModel((ForgotPasswordViewModel) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void setErrorMessage(ObservableField<String> input) {
        // Registering in slot 0 routes later changes of this field to onInputChange; a new field
        // replaces the previous registration.
        updateRegistration(0, input);
        this.mInput = input;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.successMessage);
        super.requestRebind();
    }

    @Override
    public void setLoading(ObservableBoolean loading) {
        // Slot 1 routes later changes of the flag to onLoadingChange.
        updateRegistration(1, loading);
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isTransparentLoading);
        super.requestRebind();
    }

    /**
     * Accepts the value without storing it or touching mDirtyFlags, so calling it never causes a
     * rebind.
     */
    public void setFlag(Boolean flag) {

    }

    @Override
    public void setForgotPasswordViewModel(ForgotPasswordViewModel forgotPasswordViewModel) {
        // Only bit 0x20 is set here, and the model is not registered in any observable slot.
        this.mForgotPasswordViewModel = forgotPasswordViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private boolean onInputChange(ObservableField<String> InputObservableField, int fieldId) {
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

    private boolean onLoadingChange(ObservableBoolean LoadingObservableBoolean, int fieldId) {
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

    private boolean onProgressBarChange(LoadingBinding ProgressBar, int fieldId) {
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

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId
            , View callbackArg_0) {
        // Reads the model at click time, so a click while no model is set does nothing. sourceId
        // goes unchecked because mCallback1 is the only listener created with this callback.
        ForgotPasswordViewModel forgotPasswordViewModel = mForgotPasswordViewModel;
        boolean forgotPasswordViewModelJavaLangObjectNull = (forgotPasswordViewModel) != (null);


        if (forgotPasswordViewModelJavaLangObjectNull) {
            forgotPasswordViewModel.submit(callbackArg_0);
        }
    }
}
