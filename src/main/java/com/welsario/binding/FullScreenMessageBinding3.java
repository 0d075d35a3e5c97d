/*
 * Shows a FullScreenMessage as an icon plus a text line inside a ConstraintLayout. setMessage
 * stores the model, raises dirty bit 0x1 and requests a rebind, while invalidateAll raises bit
 * 0x2. executeBindings takes a locked snapshot of the flags and, when either bit is set, reads the
 * image and text from the model and writes them to the icon and message views. A null message
 * leaves image at 0 and text at null, and both views are still written with those defaults.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welsario.model.view.FullScreenMessage;
import com.welsario.view.util.FontUtils;

public class FullScreenMessageBinding3 extends FullScreenMessageBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;

    public FullScreenMessageBinding3(DataBindingComponent bindingComponent, View root) {
        // Three tagged views are mapped: index 0 the root, 1 the icon, 2 the message text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FullScreenMessageBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[2]);
        this.root.setTag(null);
        this.iconView.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMessage(@Nullable FullScreenMessage message) {
        this.message = message;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the fullScreenMessage property changed, separately
        // from the rebind requested next.
        notifyPropertyChanged(BR.fullScreenMessage);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int image = 0;
        FullScreenMessage message = this.message;
        String text = null;

        // 0x3 covers both the setMessage bit 0x1 and the invalidateAll bit 0x2; for example, flags
        // of 0x2 right after construction still read the model.
        long dirtyFlagsForAll = dirtyFlags & 0x3;
        if (dirtyFlagsForAll != 0) {
            if (message != null) {
                image = message.getImage();
                text = message.getMessage();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // image is boxed because setIcon takes an Integer; with no message it receives 0.
            FontUtils.setIcon(this.iconView, Integer.valueOf(image));
            TextViewBindingAdapter.setText(this.messageView, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced, but 0x2 alone already drives
            // the same reads and writes.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows this binding did not take the variable.
        if (BR.fullScreenMessage == variableId) {
            setMessage((FullScreenMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
