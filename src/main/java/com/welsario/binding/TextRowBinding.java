/*
 * Abstract binding for a text row layout that exposes its icon, title, subtitle, panels and
 * container as final view fields, each set once by the constructor. The static inflate methods
 * build an instance through the data-binding library without attaching it to a parent.
 */
package com.welsario.binding;

import com.welsario.R;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class TextRowBinding extends ViewDataBinding {
    public final TextView primaryIcon;
    public final RelativeLayout rootLayout;
    public final LinearLayout linearContainer;
    public final TextView titleText;
    public final RelativeLayout leftPanel;
    public final RelativeLayout rightPanel;
    public final TextView subtitleText;

    protected TextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             TextView primaryIcon, RelativeLayout rootLayout, LinearLayout linearContainer, TextView titleText,
                             RelativeLayout leftPanel, RelativeLayout rightPanel, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryIcon = primaryIcon;
        this.rootLayout = rootLayout;
        this.linearContainer = linearContainer;
        this.titleText = titleText;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.subtitleText = subtitleText;
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static TextRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextRowBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // Inflates with no parent and attachToParent false, so the caller must add the root view
        // itself. The cast throws if the generated binding for this layout is not a
        // TextRowBinding.
        return (TextRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chili_edit_count_view, null, false, _bindingComponent);
    }
}
