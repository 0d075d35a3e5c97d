/*
 * Binds a layout holding a ChiliRainbowLinearLayout and a FrameLayout, both stored in final fields
 * by the constructor; it declares no bindable variables or setters.
 */
package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welsario.view.util.components.ChiliRainbowLinearLayout;

public abstract class RainbowLayoutBinding extends ViewDataBinding {

    public final ChiliRainbowLinearLayout rainbowLayout;
    public final FrameLayout frame;

    protected RainbowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView infoButton, ChiliRainbowLinearLayout rainbowLayout, FrameLayout frame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rainbowLayout = rainbowLayout;
        this.frame = frame;
    }

}
