/*
 * Binds the OTP registration screen. A RegisterOtpFragment handles the terms and submit clicks,
 * and a BOtpRegister supplies the email, recipient and name for three ChiliEditText fields and
 * receives edits back through inverse listeners. Two included layouts show a full-screen message
 * and a loading indicator. Setters set bits 0x8 (viewModel), 0x2 (loading), 0x10 (otpRegister) and
 * 0x20 (message), 0x40 marks a full rebind, and observed changes set 0x1, 0x2 or 0x4.
 * executeBindings applies the pending bits, hands message and loading to the included bindings,
 * then runs those bindings in the same pass.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.listener.ClickListener;
import com.welsario.model.request.body.BOtpRegister;
import com.welsario.model.view.FullScreenMessage;
import com.welsario.otp.RegisterOtpFragment;
import com.welsario.view.util.FontUtils;
import com.welsario.view.util.components.ChiliEditText;

import ir.ma7.peach2.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class OtpRegisterBindingImpl extends OtpRegisterBinding implements ClickListener.ClickCallback {

    /**
     * Thirteen slots, two of which the static block fills with included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);
    private static final SparseIntArray viewIdsMap;
    private final TextView titleView;
    private final TextView actionView;
    private final FancyButton submitButton;

    static {
        // Attaches the two named include layouts to the root (slot 0) and places their bindings in
        // slots 8 and 9. The constructor casts those slots to FullScreenMessageBinding2 and
        // LottieLoadingBinding.
        includedLayouts.setIncludes(0,
                new String[]{"include_full_screen_message", "include_no_background_progress_bar"},
                new int[]{8, 9},
                new int[]{R.layout.include_full_screen_message,
                        R.layout.include_no_background_progress_bar});
        // Three views that have no binding expressions are found by id and placed in slots 10 to
        // 12.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.regularName, 10);
        viewIdsMap.put(R.id.seperator1, 11);
        viewIdsMap.put(R.id.seperator2, 12);
    }
    private final View.OnClickListener actionClickListener;
    private final View.OnClickListener submitClickListener;
    private long dirtyFlags = -1L;

    public OtpRegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 13, includedLayouts, viewIdsMap));
    }

    private OtpRegisterBindingImpl(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // The 3 is the count of local observable ids, 0 to 2, that onFieldChange dispatches on.
        super(bindingComponent, root, 3
                , (RelativeLayout) bindings[0]
                , (ChiliEditText) bindings[4]
                , (FullScreenMessageBinding2) bindings[8]
                , (LottieLoadingBinding) bindings[9]
                , (ChiliEditText) bindings[1]
                , (ChiliEditText) bindings[3]
                , (ChiliEditText) bindings[5]
                , (SwitchCompat) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
        );
        this.container.setTag(null);
        this.firstInput.setTag(null);
        // Holds the title, action text and submit button here, because the base class does not
        // expose them.
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.actionView = (TextView) bindings[6];
        this.actionView.setTag(null);
        this.submitButton = (FancyButton) bindings[7];
        this.submitButton.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.fourthInput.setTag(null);
        setRootTag(root);
        // listeners
        this.actionClickListener = new ClickListener(this, 1);
        this.submitClickListener = new ClickListener(this, 2);
        // Besides setting 0x40, this also forces both includes to rebind fully.
        invalidateAll();
    }

    /**
     * Notifies under BR.fragment. Bit 0x8 appears in no mask of executeBindings, because the
     * fragment is read only when a click arrives.
     */
    @Override
    public void setViewModel(RegisterOtpFragment viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLoading(android.databinding.ObservableBoolean Value) {
        // Observes the new ObservableBoolean as local field 1, so its later changes reach
        // onFieldChange and set bit 0x2.
        updateRegistration(1, Value);
        this.loading = Value;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isTransparentLoading);
        super.requestRebind();
    }

    /**
     * Bit 0x10 refreshes the three input texts. The object itself is not observed, so changes made
     * to it elsewhere show only after another set or invalidateAll.
     */
    @Override
    public void setOtpRegister(BOtpRegister Value) {
        this.otpRegister = Value;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.otpRegisterBody);
        super.requestRebind();
    }

    /**
     * Bit 0x20 passes the message to the header include on the next rebind.
     */
    @Override
    public void setMessage(FullScreenMessage Value) {
        this.message = Value;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fullScreenMessage);
        super.requestRebind();
    }

    /**
     * Trace: setOtpRegister alone leaves 0x10, so only the 0x50 blocks run and the fields get the
     * new texts. A full rebind (0x40) also runs the one-time setup and hands the message and
     * loading to the includes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableBoolean loading = this.loading;
        BOtpRegister otpRegister = this.otpRegister;
        String emailValue3 = null;
        String recipientValue3 = null;
        String nameValue3 = null;
        FullScreenMessage message = this.message;

        if ((dirtyFlags & 0x42L) != 0) {
            if (loading != null) {
                // read loading.get()
                loading.get();
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // A null otpRegister leaves all three texts null, and those nulls are then set on the
            // fields.
            if (otpRegister != null) {
                // read otpRegister.getName()
                nameValue3 = otpRegister.getName();
                // read otpRegister.getEmail()
                emailValue3 = otpRegister.getEmail();
                // read otpRegister.getRecipient()
                recipientValue3 = otpRegister.getRecipient();
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Email goes to firstInput, recipient to secondInput and name to thirdInput.
            // fourthInput gets no text from this binding.
            this.firstInput.setText(emailValue3);
            this.secondInput.setText(recipientValue3);
            this.thirdInput.setText(nameValue3);
        }
        // Runs once per full rebind. It sets the fonts, the click listeners, the terms text's
        // colour and the text watchers that feed edits back to otpRegister through the inverse
        // listeners.
        if ((dirtyFlags & 0x40L) != 0) {
            FontUtils.setFont(this.firstInput, this.firstInput.getResources().getString(R.string.icon_font));
            ChiliEditText.bindTextWatcher(this.firstInput, null, null, null, emailListener);
            FontUtils.setFont(this.titleView, this.titleView.getResources().getString(R.string.icon_font));
            this.actionView.setOnClickListener(actionClickListener);
            FontUtils.setFontAndColor(this.actionView, this.actionView.getResources().getString(R.string.sign_up_terms), getColorFromResource(this.actionView, R.color.text_accent));
            this.submitButton.setOnClickListener(submitClickListener);
            ChiliEditText.bindTextWatcher(this.secondInput, null, null, null, recipientListener);
            FontUtils.setFont(this.thirdInput, this.thirdInput.getResources().getString(R.string.icon_font));
            ChiliEditText.bindTextWatcher(this.thirdInput, null, null, null, nameListener);
            FontUtils.setFont(this.fourthInput, this.fourthInput.getResources().getString(R.string.icon_font));
        }
        // The header receives the message when the message changes or on a full rebind.
        if ((dirtyFlags & 0x60L) != 0) {
            this.header.setMessage(message);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // The footer receives the observable itself, not its current value, so it can follow
            // later changes.
            this.footer.setLoading(loading);
        }
        // Runs the included bindings now, so their pending changes, including the values just set,
        // are applied in this same pass.
        executeBindingsOn(header);
        executeBindingsOn(footer);
    }

    /**
     * Also returns true when either include has pending work, so anyone waiting for a settled
     * screen waits for the includes too.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x40L;
        }
        this.header.invalidateAll();
        this.footer.invalidateAll();
        requestRebind();
    }

    /**
     * Routes four BR ids to their setters and returns false for any other id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setViewModel((RegisterOtpFragment) variable);
        } else if (BR.isTransparentLoading == variableId) {
            setLoading((android.databinding.ObservableBoolean) variable);
        } else if (BR.otpRegisterBody == variableId) {
            setOtpRegister((BOtpRegister) variable);
        } else if (BR.fullScreenMessage == variableId) {
            setMessage((FullScreenMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Dispatches by local observable id. Returning true tells the base class the change needs a
     * rebind, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFullScreenChange((FullScreenMessageBinding2) object, fieldId);
            case 1:
                return onInProgressChange((android.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onProgressBarChange((LottieLoadingBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Handles only field id 0, which sets bit 0x1. Any other field id returns false and asks for
     * no rebind.
     */
    private boolean onFullScreenChange(FullScreenMessageBinding2 header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 0 arrives when the ObservableBoolean's value changes. Bit 0x2 makes the next pass
     * hand loading to the footer again.
     */
    private boolean onInProgressChange(android.databinding.ObservableBoolean loading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles only field id 0, which sets bit 0x4. Any other field id returns false.
     */
    private boolean onProgressBarChange(LottieLoadingBinding progressBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Passes the same owner to both includes, so their lifecycle-aware bindings follow this
     * screen's owner.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Id 1 (the action text) calls onTermsClick, and id 2 (the submit button) calls onSubmitClick
     * with the clicked view. If no fragment is set, clicks do nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                RegisterOtpFragment viewModel = this.viewModel;
                boolean viewModelBoolean = (viewModel) != (null);
                if (viewModelBoolean) {
                    viewModel.onTermsClick();
                }
                break;
            }
            case 2: {
                RegisterOtpFragment viewModel = this.viewModel;
                boolean viewModelBoolean = (viewModel) != (null);
                if (viewModelBoolean) {
                    viewModel.onSubmitClick(view);
                }
                break;
            }
        }
    }

    /**
     * Each inverse listener reads its field's current text and writes it into the current
     * otpRegister. When no otpRegister is set it skips the write, and the typed text stays only in
     * the view. The write sets no dirty bit, so it never pushes the text back into the field.
     */
    private InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of otpRegister.email
            //         is otpRegister.setEmail((java.lang.String) callbackArg_0)
            String callbackArg_0 = firstInput.getText();
            BOtpRegister otpRegister = OtpRegisterBindingImpl.this.otpRegister;
            boolean otpRegisterJavaLangObjectNull = (otpRegister) != (null);

            if (otpRegisterJavaLangObjectNull) {
                otpRegister.setEmail(callbackArg_0);
            }
        }
    };
    /**
     * Uses the same pattern to write secondInput's text into the recipient.
     */
    private InverseBindingListener recipientListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of otpRegister.recipient
            //         is otpRegister.setRecipient((java.lang.String) callbackArg_0)
            String callbackArg_0 = secondInput.getText();
            BOtpRegister otpRegister = OtpRegisterBindingImpl.this.otpRegister;
            boolean otpRegisterJavaLangObjectNull = (otpRegister) != (null);

            if (otpRegisterJavaLangObjectNull) {
                otpRegister.setRecipient(callbackArg_0);
            }
        }
    };
    /**
     * Uses the same pattern to write thirdInput's text into the name.
     */
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of otpRegister.name
            //         is otpRegister.setName((java.lang.String) callbackArg_0)
            String callbackArg_0 = thirdInput.getText();
            BOtpRegister otpRegister = OtpRegisterBindingImpl.this.otpRegister;
            boolean otpRegisterJavaLangObjectNull = (otpRegister) != (null);

            if (otpRegisterJavaLangObjectNull) {
                otpRegister.setName(callbackArg_0);
            }
        }
    };
}
