/*
 * Binds a form screen that embeds two included bindings, a message toolbar and a progress view,
 * and forwards values into them. Setters for the full-screen message, the loading
 * ObservableBoolean and the SmsLoginFragment form state each set a dirty bit and request a rebind.
 * executeBindings passes the message and the loading state down, wires the submit button on a full
 * refresh, then runs each included binding's own pass. A submit click reaches onItemClick, which
 * reads the form state at click time. Invalidation, pending checks and the lifecycle owner are
 * forwarded to both included bindings.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.welsario.view.util.FontUtils;

import ir.ma7.peach2.R;

public class FullScreenFormBinding extends FullScreenMessageBinding implements com.welsario.listener.ClickListener.ClickCallback {

    /**
     * Nine slots: the root lists two included layouts at slots 4 and 5, and three views found only
     * by id sit at slots 6, 7 and 8.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, 
            new String[] {"include_full_screen_message", "include_no_background_progress_bar"},
            new int[] {4, 5},
            new int[] {R.layout.include_full_screen_message, R.layout.include_no_background_progress_bar});
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.scroll_layout, 7);
        sViewsWithIds.put(R.id.subtitle_view, 8);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final mehdi.sakout.fancybuttons.FancyButton mboundView3;
    // listeners
    private final android.view.View.OnClickListener mSubmitCallback;

    public FullScreenFormBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FullScreenFormBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 and 1 for the two included bindings and 2 for the loading state.
        // Slots 4 and 5 become toolbarBinding and progressBinding in the parent.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[6]
            , (FullScreenMessageBinding2) bindings[4]
            , (LottieLoadingBinding) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.welsario.view.util.components.ChiliEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (mehdi.sakout.fancybuttons.FancyButton) bindings[3];
        this.mboundView3.setTag(null);
        this.titleText.setTag(null);
        this.inputField.setTag(null);
        setRootTag(root);
        // listeners
        mSubmitCallback = new com.welsario.listener.ClickListener(this, 1);
        invalidateAll();
    }

    public void setFullScreenMessage(com.welsario.model.view.FullScreenMessage message) {
        this.message = message;
        synchronized(this) {
                // Bit 0x10 is the message. The 0x30 mask in executeBindings pushes it to the
                // toolbar binding.
                mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fullScreenMessage);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. The included bindings are invalidated as well so
                // their next pass is complete too.
                mDirtyFlags = 0x20L;
        }
        toolbarBinding.invalidateAll();
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFormState((com.welsario.otp.SmsLoginFragment) variable);
        }
        else if (BR.fullScreenMessage == variableId) {
            setFullScreenMessage((com.welsario.model.view.FullScreenMessage) variable);
        }
        else if (BR.isTransparentLoading == variableId) {
            // The isTransparentLoading variable sets the loading observable, and the fragment
            // variable sets the form state.
            setLoading((android.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFormState(com.welsario.otp.SmsLoginFragment FormState) {
        this.mFormState = FormState;
        synchronized(this) {
            // No block in executeBindings tests bit 0x8, because onItemClick reads mFormState
            // directly when a click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLoading(android.databinding.ObservableBoolean LoadingState) {
        // Observation slot 2 now follows this observable, so its changes set bit 0x4 and reach
        // progressBinding on the next pass.
        updateRegistration(2, LoadingState);
        this.loadingState = LoadingState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isTransparentLoading);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the included bindings observe LiveData with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFullscreen(((FullScreenMessageBinding2) object), fieldId);
            case 1 :
                return onChangeProgbar(((LottieLoadingBinding) object), fieldId);
            case 2 :
                return onChangeLoading(((android.databinding.ObservableBoolean) object), fieldId);
        }
        return false;
    }
    private boolean onChangeFullscreen(FullScreenMessageBinding2 Fullscreen, int fieldId) {
        // This handler and the next set bits 0x1 and 0x2, which no block tests alone. The rebind
        // they request still reaches the executeBindingsOn calls at the end.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgbar(LottieLoadingBinding Progbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(android.databinding.ObservableBoolean Loading, int fieldId) {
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
        com.welsario.model.view.FullScreenMessage message = this.message;
        android.databinding.ObservableBoolean loadingState = this.loadingState;

        if ((dirtyFlags & 0x24L) != 0) {

                if (loadingState != null) {
                    // read loadingState.get()
                    loadingState.get();
                }
        }
        // 0x30 is the message bit 0x10 plus 0x20. A null message is passed through unchanged.
        if ((dirtyFlags & 0x30L) != 0) {

                this.toolbarBinding.setMessage(message);
        }
        // 0x24 is the loading bit 0x4 plus 0x20.
        if ((dirtyFlags & 0x24L) != 0) {

                this.progressBinding.setLoading(loadingState);
        }
        // The listener and fonts are set only on a full refresh, since neither depends on a
        // variable.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView3.setOnClickListener(mSubmitCallback);
            FontUtils.applyFont(this.titleText, titleText.getResources().getString(R.string.bold_font));
            FontUtils.applyFont(this.inputField, inputField.getResources().getString(R.string.icon_font));
        }
        // The included bindings run after their setters above, so the new message and loading
        // state take effect in this same pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(progressBinding);
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        boolean formStateJavaLangObjectNull = false;
        com.welsario.otp.SmsLoginFragment formState = mFormState;

        formStateJavaLangObjectNull = (formState) != (null);
        // With no form state set, a click does nothing.
        if (formStateJavaLangObjectNull) {

            formState.submit(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
