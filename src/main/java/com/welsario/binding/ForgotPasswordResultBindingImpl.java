/*
 * Shows one of two title and message pairs, the forgot_password success strings or the failure
 * strings, chosen by the view model's isSuccess ObservableBoolean. setViewModel stores the view
 * model and sets bit 0x2. executeBindings then fetches isSuccess and registers it in observation
 * slot 0, so later flips set bit 0x1 through onFieldChange. Both texts are rewritten whenever any
 * of the three bits is set. Bit 0x4 is the full refresh, which also applies fonts once.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.welsario.view.util.FontUtils;

import ir.ma7.peach2.R;
import ir.ma7.peach2.view.widget.IconTextView;

public class ForgotPasswordResultBindingImpl extends ForgotPasswordResultBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final IconTextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;

    public ForgotPasswordResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ForgotPasswordResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed slot, and it is filled during executeBindings with the view
        // model's isSuccess rather than in a setter.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (IconTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass loads both texts and the fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The handler variable carries the view model. Any other id returns false.
        if (BR.handler == variableId) {
            setViewModel((com.welsario.viewmodel.authentication.ForgotPasswordResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only the isSuccess observable is watched, not the view model itself, so other changes inside
     * the view model do not cause a rebind.
     */
    public void setViewModel(com.welsario.viewmodel.authentication.ForgotPasswordResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading(((android.databinding.ObservableBoolean) object), fieldId);
        }
        return false;
    }
    /**
     * Receives changes to the observable in slot 0. Only a whole-object change marks bit 0x1.
     */
    private boolean onChangeLoading(android.databinding.ObservableBoolean ResultLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing under the lock lets bits set by a setter during this
        // pass survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resultMessage = null;
        android.databinding.ObservableBoolean viewModelIsSuccess = null;
        java.lang.String resultTitle = null;
        com.welsario.viewmodel.authentication.ForgotPasswordResultViewModel viewModel = mViewModel;
        boolean isSuccess = false;

        // 0x7 covers all three bits, so a new view model, a flip of isSuccess or a full refresh
        // each rebuild both texts.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSuccess
                    viewModelIsSuccess = viewModel.getIsSuccess();
                }
                // Re-pointing slot 0 on every pass moves the listener to the current view model's
                // observable when the view model is replaced.
                updateRegistration(0, viewModelIsSuccess);

                // With no view model or no observable, isSuccess stays false and the failure
                // strings are shown.
                if (viewModelIsSuccess != null) {
                    // read viewModel.isSuccess.get()
                    isSuccess = viewModelIsSuccess.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(isSuccess) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // For example, isSuccess true yields forgot_password_success_message here and
                // forgot_password_success_title below, while false yields the two failure strings.
                resultMessage = ((isSuccess) ? (mboundView3.getResources().getString(R.string.forgot_password_success_message)) : (mboundView3.getResources().getString(R.string.forgot_password_failure_message)));
                resultTitle = ((isSuccess) ? (mboundView2.getResources().getString(R.string.forgot_password_success_title)) : (mboundView2.getResources().getString(R.string.forgot_password_failure_title)));
        }
        // Fonts are applied only on a full refresh, and both views get the font named by the
        // icon_font string.
        if ((dirtyFlags & 0x4L) != 0) {

            FontUtils.applyFont(this.mboundView1, mboundView1.getResources().getString(R.string.icon_font));
            FontUtils.applyFont(this.mboundView2, mboundView2.getResources().getString(R.string.icon_font));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, resultTitle);
            TextViewBindingAdapter.setText(this.mboundView3, resultMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
