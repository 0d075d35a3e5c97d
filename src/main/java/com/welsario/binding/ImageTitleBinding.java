/*
 * Binds an image with a bindable title and subtitle, both plain Strings set through abstract
 * setters that a concrete subclass implements.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageTitleBinding extends ViewDataBinding {

    @Bindable
    protected String mSubtitle;
    @Bindable
    protected String mTitle;
    public final ImageView imageView;
    protected ImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setTitle(String titleText);
    public abstract void setSubtitle(String subtitleText);
}
