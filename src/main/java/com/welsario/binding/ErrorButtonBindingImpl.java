/*
 * Binds an error row (an icon, a label and an action button inside a ConstraintLayout) to three
 * inputs: an OnErrorAction, a title string and an ObservableBoolean. Each setter stores its value,
 * sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the object's lock and refreshes only the views whose inputs changed. The
 * ObservableBoolean is observed through registration slot 0, so a change to its value marks bit
 * 0x1 through onFieldChange. Bit 0x8 marks a full rebind, which also applies the label's font.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welsario.model.view.OnErrorAction;

import ir.ma7.peach2.R;

public class ErrorButtonBindingImpl extends com.welsario.binding.ErrorButtonBinding {

    /**
     * Both stay null, so mapBindings gets no included layouts and no id-only views to collect.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // one bit per observed field or variable; all bits set until the first bind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a four-slot array from the tagged views under root. The private
     * constructor reads slot 0 as the root layout, 1 as the icon, 2 as the label and 3 as the
     * action button.
     */
    public ErrorButtonBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ErrorButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class this binding owns one observable registration slot, the one
        // setIsEnabled uses for its ObservableBoolean.
        super(bindingComponent, root, 1,
                (mehdi.sakout.fancybuttons.FancyButton) bindings[3],
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[2]);
        this.actionButton.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Schedules the first bind; without it no view shows the initial values until some setter
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR. Bit 0x8 is part of every mask executeBindings tests (0xa, 0xc,
            // 0x9, 0x8), so this bit alone makes all four views rebind. For example, 0x8 & 0xa =
            // 0x8, which is nonzero, so the button is rebound.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Maps variable ids to setters: BR.message reaches setTitle and BR.noConnection reaches
        // setIsEnabled. Any other id returns false, so the caller can tell nothing was set.
        if (BR.action == variableId) {
            setErrorAction((OnErrorAction) variable);
        } else if (BR.message == variableId) {
            setTitle((String) variable);
        } else if (BR.noConnection == variableId) {
            setIsEnabled((ObservableBoolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setErrorAction(@Nullable OnErrorAction ErrorAction) {
        this.errorAction = ErrorAction;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.action);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    public void setIsEnabled(@Nullable ObservableBoolean IsEnabled) {
        // Moves observation under slot 0 from any earlier ObservableBoolean to this one, so later
        // flips of its value arrive in onFieldChange.
        updateRegistration(0, IsEnabled);
        this.isEnabled = IsEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.noConnection);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onVisibleChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onVisibleChanged(ObservableBoolean IsEnabled, int fieldId) {
        // fieldId 0 is a change of the observable as a whole. Other ids return false and mark
        // nothing.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the bits under the lock, so a setter that runs during binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnErrorAction errorAction = this.errorAction;
        android.view.View.OnClickListener errorActionOnClickListener = null;
        java.lang.String title = this.title;
        int errorActionVisibilityGone = 0;
        ObservableBoolean isEnabled = this.isEnabled;
        boolean titleMatches = false;
        int isEnabledGetVisibilityGone = 0;
        boolean booleanBindingListenerClass = false;
        android.graphics.drawable.Drawable iconDrawable = null;
        boolean isEnabledGet = false;

        // 0xa is the action bit 0x2 plus the full-rebind bit 0x8. A null action leaves the click
        // listener null and the button GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            booleanBindingListenerClass = errorAction != null;
            if ((dirtyFlags & 0xaL) != 0) {
                if (booleanBindingListenerClass) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            if (booleanBindingListenerClass) {
                errorActionOnClickListener = errorAction.getOnClickListener();
            }

            // the button is only shown when there is an action to run
            errorActionVisibilityGone = (booleanBindingListenerClass) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The result picks one of two drawables: true gives ic_connection_error and false
            // gives ic_error. A null title is passed on unchanged.
            titleMatches = com.welsario.view.util.ResourceStringChecker.matches(this.icon, title);
            if ((dirtyFlags & 0xcL) != 0) {
                if (titleMatches) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            iconDrawable = (titleMatches) ? (android.databinding.ViewDataBinding.getDrawableFromResource(icon, R.drawable.ic_connection_error)) : (android.databinding.ViewDataBinding.getDrawableFromResource(icon, R.drawable.ic_error));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null ObservableBoolean reads as false, which sets the whole root layout to GONE.
            isEnabledGet = ((isEnabled != null) ? isEnabled.get() : false);
            if ((dirtyFlags & 0x9L) != 0) {
                if (isEnabledGet) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            isEnabledGetVisibilityGone = ((isEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.actionButton.setOnClickListener(errorActionOnClickListener);
            this.actionButton.setVisibility(errorActionVisibilityGone);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.rootLayout.setVisibility(isEnabledGetVisibilityGone);
        }
        // Runs only on a full rebind, because the font name comes from a string resource and does
        // not depend on any input.
        if ((dirtyFlags & 0x8L) != 0) {
            com.welsario.view.util.FontUtils.setFont(this.label, this.label.getResources().getString(R.string.bold_font));
        }
    }
}
