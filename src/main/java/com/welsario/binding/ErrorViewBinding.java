/*
 * Binds an error view made of an icon, a title and an action button from three values: an error
 * action, an icon resource id and a title string. Each setter stores its value, ORs a bit into
 * dirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits and
 * updates only the matching views. The button takes the error's message as its text and the
 * error's click listener, and is hidden when no error action is set. No observable fields are
 * registered, so updates arrive only through the setters or setVariable.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.model.view.OnErrorAction;
import com.welsario.view.util.FontUtils;

import ir.ma7.peach2.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class ErrorViewBinding extends EmptyContentBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Only the content container is found by id, in slot 4; slots 0 to 3 hold the root, the icon,
     * the title and the button.
     */
    private static final SparseIntArray viewIdMap;
    // views
    private final RelativeLayout rootLayout;
    private final AppCompatImageView iconImage;
    private final TextView titleText;

    /**
     * Bits: 0x1 error action, 0x2 icon, 0x4 title, 0x8 full refresh. The constructor's
     * invalidateAll replaces the initial -1 with 0x8.
     */
    private long dirtyFlags = -1L;

    static {
        // This layout has no included layouts.
        includedLayouts = null;

        // maps view ids to their index in the bindings array
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.content_container, 4);
    }

    public ErrorViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    @Override
    public void setError(OnErrorAction error) {
        this.mError = error;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.action);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets setters called during binding
        // schedule another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnErrorAction error = this.mError;
        Integer iconResId = this.mIconResId;
        java.lang.String title = this.mTitle;

        java.lang.String subTitle = null;
        android.view.View.OnClickListener btnCallback = null;
        boolean errorNotNull = (error) != (null);
        // 0x9 means either the error action changed or a full refresh is pending; with a null
        // error, subtitle and callback stay null.
        if ((dirtyFlags & 0x9L) != 0) {
            dirtyFlags = dirtyFlags | (errorNotNull ? 0x20L : 0x10L);
            if (errorNotNull) {
                subTitle = error.getMessage();
                btnCallback = error.getOnClickListener();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.errorButton.setOnClickListener(btnCallback);
            this.errorButton.setText(subTitle);
            // For example, setError(null) sets 0x1, so the button gets a null listener and null
            // text and is set GONE. A non-null error makes it VISIBLE with the error's message.
            this.errorButton.setVisibility((errorNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xa passes on setIconResId or a full refresh, and 0xc below passes on setTitle or a full
        // refresh.
        if ((dirtyFlags & 0xaL) != 0) {
            FontUtils.setImage(this.iconImage, iconResId);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // The bold font depends on no variable, so it is applied only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            FontUtils.setFont(this.titleText, titleText.getResources().getString(R.string.bold_font));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Setting only 0x8 is enough because every mask in executeBindings includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * The switch has no cases, so this always returns false; this binding registers nothing for
     * observation.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Maps the action, vectorIcon and description ids to their setters and returns false for any
     * other id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.action == variableId) {
            setError((OnErrorAction) variable);
        } else if (BR.vectorIcon == variableId) {
            setIconResId((Integer) variable);
        } else if (BR.description == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    private ErrorViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Slot 3 is the button and slot 4 the
        // container found by id.
        super(bindingComponent, root, 0, (FancyButton) bindings[3], (LinearLayout) bindings[4]);
        this.errorButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (AppCompatImageView) bindings[1];
        this.iconImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 limits the next pass to the icon update, and the value is handed to
     * FontUtils.setImage as is, null included.
     */
    @Override
    public void setIconResId(Integer iconResId) {
        this.mIconResId = iconResId;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vectorIcon);
        super.requestRebind();
    }

    @Override
    public void setTitle(java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }
}
