/*
 * Drives an error panel from three inputs: an OnErrorAction, a text that ResourceStringChecker
 * tests, and a LiveData loading flag. Each setter stores its value, sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of the bits, clears
 * them and runs only the view updates whose mask includes a set bit. Bit 0x1 stands for the
 * loading flag, 0x2 for the action, 0x4 for the text and 0x8 for a full refresh. Every mask
 * includes 0x8, and 0x8 alone triggers the one-time font setup. The bits are only read and written
 * under the object's lock.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.welsario.view.util.FontUtils;
import com.welsario.view.util.ResourceStringChecker;

import ir.ma7.peach2.R;

public class ErrorMessageBinding extends ErrorButtonBinding3 {

    /**
     * Both tables are null, so mapBindings fills the six-slot array only from views tagged in the
     * layout itself, with no included layouts or id lookups.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * This view only ever receives a font, during a full refresh.
     */
    private final android.widget.TextView mboundView4;

    public ErrorMessageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ErrorMessageBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed slots, and slot 0 is the loading LiveData. Array slots 5,
        // 1, 2 and 3 become actionButton, iconView, labelView and rootLayout in the parent.
        super(bindingComponent, root, 1
            , (mehdi.sakout.fancybuttons.FancyButton) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Tags are cleared once mapBindings has used them to find the views.
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.labelView.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes every view and applies the fonts.
        invalidateAll();
    }

    @Override
    public void setErrorAction(com.welsario.model.view.OnErrorAction errorAction) {
        this.errorAction = errorAction;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        // Fires before the rebind request, so property listeners learn of the change before the
        // views are updated.
        notifyPropertyChanged(BR.action);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because 0x8 is in every mask, any pending bits it
                // overwrites would run anyway.
                mDirtyFlags = 0x8L;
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
        if (BR.action == variableId) {
            setErrorAction((com.welsario.model.view.OnErrorAction) variable);
        }
        else if (BR.message == variableId) {
            setButtonText((java.lang.String) variable);
        }
        else if (BR.isError == variableId) {
            setLiveLoading((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonText(java.lang.String ButtonText) {
        this.buttonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    public void setLiveLoading(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> LiveLoading) {
        // Moves observation slot 0 to the new LiveData, so its later value changes arrive in
        // onFieldChange as local field 0.
        updateLiveDataRegistration(0, LiveLoading);
        this.liveLoading = LiveLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isError);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveLoading(((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeLiveLoading(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> LiveLoading, int fieldId) {
        // Only a whole-object change marks the loading bit. Any other field id is ignored and
        // reports that no rebind is needed.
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
        // Reading and clearing under the lock means a setter that runs during this pass sets bits
        // for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welsario.model.view.OnErrorAction errorAction = this.errorAction;
        java.lang.String buttonText = this.buttonText;
        android.arch.lifecycle.LiveData<java.lang.Boolean> liveLoading = this.liveLoading;
        java.lang.String errorActionMessage = null;
        android.view.View.OnClickListener errorActionOnSettingsClickListener = null;
        android.view.View.OnClickListener errorActionOnClickListener = null;
        int errorActionViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable iconDrawable = null;
        int buttonTextViewVISIBLEViewGONE = 0;
        int liveLoadingViewVISIBLEViewGONE = 0;

        // 0xa is the action bit 0x2 plus the full-refresh bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

                // read errorAction != null
                boolean hasErrorAction = (errorAction) != (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(hasErrorAction) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // A null action leaves the message and both listeners null, so the button text and
                // both click listeners are cleared.
                if (errorAction != null) {
                    errorActionMessage = errorAction.getMessage();
                    errorActionOnSettingsClickListener = errorAction.getOnSettingsClickListener();
                    errorActionOnClickListener = errorAction.getOnClickListener();
                }

                // read errorAction != null ? View.VISIBLE : View.GONE
                errorActionViewVISIBLEViewGONE = ((hasErrorAction) ? (0x0) : (0x8));
        }
        // 0xc is the text bit 0x4 plus 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

                boolean buttonTextMatches = ResourceStringChecker.matches(iconView, buttonText);
            if((dirtyFlags & 0xcL) != 0) {
                if(buttonTextMatches) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }

                // A match picks ic_connection_error and shows rootLayout. No match picks ic_error
                // and hides rootLayout.
                iconDrawable = ((buttonTextMatches) ? (ViewDataBinding.getDrawableFromResource(iconView, R.drawable.ic_connection_error)) : (ViewDataBinding.getDrawableFromResource(iconView, R.drawable.ic_error)));
                buttonTextViewVISIBLEViewGONE = ((buttonTextMatches) ? (0x0) : (0x8));
        }
        // 0x9 is the loading bit 0x1 plus 0x8.
        if ((dirtyFlags & 0x9L) != 0) {

                java.lang.Boolean liveLoadingGetValue = null;
                if (liveLoading != null) {
                    // read liveLoading.getValue()
                    liveLoadingGetValue = liveLoading.getValue();
                }
                // safeUnbox turns a null value into false. With no LiveData or no value yet, the
                // panel root stays hidden until a true value arrives.
                boolean isLoading = ViewDataBinding.safeUnbox(liveLoadingGetValue);
            if((dirtyFlags & 0x9L) != 0) {
                if(isLoading) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                liveLoadingViewVISIBLEViewGONE = ((isLoading) ? (0x0) : (0x8));
        }
        if ((dirtyFlags & 0xaL) != 0) {

                this.actionButton.setOnClickListener(errorActionOnClickListener);
                this.actionButton.setText(errorActionMessage);
                this.actionButton.setVisibility(errorActionViewVISIBLEViewGONE);
                // rootLayout takes its click listener from the action, but its visibility comes
                // from the text block below, so the two are refreshed by different bits.
                this.rootLayout.setOnClickListener(errorActionOnSettingsClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable);
            // The label shows the raw text whether or not it matched.
            TextViewBindingAdapter.setText(this.labelView, buttonText);
            this.rootLayout.setVisibility(buttonTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView0.setVisibility(liveLoadingViewVISIBLEViewGONE);
        }
        // Fonts are applied only on a full refresh, never on ordinary variable changes.
        if ((dirtyFlags & 0x8L) != 0) {

            FontUtils.applyFont(this.mboundView4, mboundView4.getResources().getString(R.string.icon_font));
            FontUtils.applyFont(this.labelView, labelView.getResources().getString(R.string.bold_font));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
