/*
 * Binds a two-panel layout: a title TextView and top and bottom ConstraintLayout panels, each kept
 * in a final field set once by the constructor. It declares no bindable variables, so callers work
 * with these views directly.
 */
package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class TwoPanelBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ConstraintLayout topPanel;
    public final ConstraintLayout bottomPanel;

    protected TwoPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ImageView imageView11, ConstraintLayout topPanel, ConstraintLayout bottomPanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
    }

}
