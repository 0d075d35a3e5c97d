/*
 * Exposes a titled container: a title text, a FrameLayout for content, a ConstraintLayout root and
 * an ImageView action button. It declares no bindable variables and no setters, so it only gives
 * callers typed access to these views.
 */
package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class TitledFrameBinding extends ViewDataBinding {
    public final TextView titleView;
    public final FrameLayout frame;
    public final ConstraintLayout rootLayout;
    public final ImageView actionButton;

    protected TitledFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView titleView, FrameLayout content, ImageView icon,
                                 ConstraintLayout rootLayout, View divider, TextView subtitle,
                                 ImageView extraData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.frame = content;
        this.rootLayout = rootLayout;
        // The parameter named icon is the view exposed as actionButton.
        this.actionButton = icon;
    }
}
