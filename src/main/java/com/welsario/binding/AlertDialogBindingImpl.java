/*
 * Binds an alert dialog layout to six values: a title, a message span, positive and negative
 * button text, an icon object and an observable loading flag. Each setter stores its value, ORs
 * one bit into mDirtyFlags under the object lock and requests a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose bits were set. Only the loading
 * flag is observed: setLoading registers it as local field 0, so later changes to its value arrive
 * through onFieldChange and mark it dirty again. A full invalidation also applies the icon and
 * bold fonts, which no single setter triggers.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.welsario.model.view.ChiliAlertDialogIcon;
import com.welsario.view.util.FontUtils;

import ir.ma7.peach2.R;
import ir.ma7.peach2.data.MVariableValidator;

public class AlertDialogBindingImpl extends AlertDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the alert_parent view is located by id, into slot 8 of the bindings array; the other
     * slots are filled from the tags the layout gives its bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alert_parent, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView iconView;

    public AlertDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a nine-slot array, indices 0 to 8; the private
        // constructor then casts each slot to the view type expected at that position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AlertDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class to reserve one observable local field, which setLoading uses
        // as field 0.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tag on each bound view removes the marker the layout placed there for
        // mapBindings.
        this.progressBar.setTag(null);
        this.footerContainer.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.TextView) bindings[2];
        this.iconView.setTag(null);
        this.messageTextView.setTag(null);
        this.negativeTextView.setTag(null);
        this.positiveTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so it replaces the all-ones initial value; every mask
                // tested in executeBindings contains 0x40, so this one bit makes the next pass
                // refresh every view and apply the fonts.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, an observed change or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a BR id to its setter and returns false for ids this layout does not use; a value
        // of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.negativeButtonText == variableId) {
            setNegativeText((String) variable);
        }
        else if (BR.displayProgressBar == variableId) {
            setLoading((ObservableBoolean) variable);
        }
        else if (BR.icon == variableId) {
            setAlertIcon((ChiliAlertDialogIcon) variable);
        }
        else if (BR.positiveButtonText == variableId) {
            setPositiveText((String) variable);
        }
        else if (BR.message == variableId) {
            setMessageSpan((android.text.SpannableString) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setLoading(@Nullable ObservableBoolean loading) {
        // Moves the observer for local field 0 to the new ObservableBoolean, so changes on it, and
        // not on a previously set one, reach onFieldChange.
        updateRegistration(0, loading);
        this.mLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.displayProgressBar);
        super.requestRebind();
    }
    @Override
    public void setAlertIcon(@Nullable ChiliAlertDialogIcon alertIcon) {
        this.mAlertIcon = alertIcon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    @Override
    public void setPositiveText(@Nullable String positiveText) {
        this.mPositiveText = positiveText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.positiveButtonText);
        super.requestRebind();
    }
    @Override
    public void setMessageSpan(@Nullable android.text.SpannableString messageSpan) {
        this.mMessageSpan = messageSpan;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    @Override
    public void setNegativeText(@Nullable String negativeText) {
        this.mNegativeText = negativeText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.negativeButtonText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the loading flag, is registered, so any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableBoolean loading, int fieldId) {
        switch (fieldId) {
            // A change reported with field id 0 marks the loading bit and returns true so the base
            // class schedules a rebind; other field ids are ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits in mDirtyFlags: 0x1 loading, 0x2 negative text, 0x4 icon, 0x8 positive text, 0x10
        // message, 0x20 title, 0x40 full invalidation; each section below runs when its own bit or
        // 0x40 is set.
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter called while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String negativeText = mNegativeText;
        ObservableBoolean loading = mLoading;
        ChiliAlertDialogIcon alertIcon = mAlertIcon;
        java.lang.String positiveText = mPositiveText;
        android.text.SpannableString messageSpan = mMessageSpan;
        java.lang.String title = mTitle;
        int negativeTextVisibility = 0;
        int progressBarVisibility = 0;
        int footerContainerVisibility = 0;
        int iconViewVisibility = 0;
        int alertIconColor = 0;
        java.lang.String alertIconIconChar = null;
        int positiveTextVisibility = 0;
        int titleTextViewVisibility = 0;

        if ((dirtyFlags & 0x42L) != 0) {
            boolean negativeTextValid = MVariableValidator.isValid(negativeText);
            if ((dirtyFlags & 0x42L) != 0) {
                dirtyFlags |= negativeTextValid ? 0x400L : 0x200L;
            }
            // The negative button is VISIBLE only when MVariableValidator.isValid accepts its
            // text, otherwise GONE.
            negativeTextVisibility = negativeTextValid ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x41L) != 0) {
            boolean loadingValue = false;
            // A null ObservableBoolean counts as not loading, giving a VISIBLE footer and a GONE
            // progress bar; when get() returns true the two are swapped.
            if (loading != null) {
                loadingValue = loading.get();
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if (loadingValue) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
            }
            footerContainerVisibility = loadingValue ? View.GONE : View.VISIBLE;
            progressBarVisibility = loadingValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x44L) != 0) {
            boolean hasAlertIcon = (alertIcon) != (null);
            if ((dirtyFlags & 0x44L) != 0) {
                dirtyFlags |= hasAlertIcon ? 0x4000L : 0x2000L;
            }
            // With no icon the colour stays 0 and the glyph null, so the icon view's text is
            // cleared and the view hidden; with an icon, its glyph and colour are shown.
            if (alertIcon != null) {
                alertIconColor = alertIcon.getColor();
                alertIconIconChar = alertIcon.getIconChar();
            }
            iconViewVisibility = hasAlertIcon ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x48L) != 0) {
            boolean positiveTextValid = MVariableValidator.isValid(positiveText);
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= positiveTextValid ? 0x40000L : 0x20000L;
            }
            positiveTextVisibility = positiveTextValid ? View.VISIBLE : View.GONE;
        }
        // For example, after setTitle alone the flags are 0x20, so only this block and the
        // matching title write below run, and every other view keeps its current state.
        if ((dirtyFlags & 0x60L) != 0) {
            boolean titleValid = MVariableValidator.isValid(title);
            if ((dirtyFlags & 0x60L) != 0) {
                dirtyFlags |= titleValid ? 0x100L : 0x80L;
            }
            titleTextViewVisibility = titleValid ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
            this.footerContainer.setVisibility(footerContainerVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.iconView, alertIconIconChar);
            this.iconView.setTextColor(alertIconColor);
            this.iconView.setVisibility(iconViewVisibility);
        }
        // The icon and bold fonts are set only on a full invalidation, which the constructor
        // requests, so they are applied once per invalidateAll rather than on every value change.
        if ((dirtyFlags & 0x40L) != 0) {
            FontUtils.applyFont(this.iconView, this.iconView.getResources().getString(R.string.icon_font));
            FontUtils.applyFont(this.titleTextView, this.titleTextView.getResources().getString(R.string.bold_font));
        }
        // The message span has no visibility rule; null is passed straight to the text view.
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.messageTextView, messageSpan);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.negativeTextView, negativeText);
            this.negativeTextView.setVisibility(negativeTextVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.positiveTextView, positiveText);
            this.positiveTextView.setVisibility(positiveTextVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, title);
            this.titleTextView.setVisibility(titleTextViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
