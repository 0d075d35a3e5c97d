/*
 * Declares a binding for a single-text layout that keeps no view fields and no variables.
 */
package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class TextOnlyBinding extends ViewDataBinding {

    protected TextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView itemMessageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
