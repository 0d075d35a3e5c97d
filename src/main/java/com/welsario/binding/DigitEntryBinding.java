/*
 * Declares the binding for a layout holding one EditText, with two bindable variables: a
 * ChiliDigitEntry and an ObservableField of String. The two abstract setters take those same
 * types, and a concrete subclass must implement them.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;

import com.welsario.view.util.components.ChiliDigitEntry;

public abstract class DigitEntryBinding extends ViewDataBinding {
    public final EditText editText;
    @Bindable
    protected ChiliDigitEntry mDigitEntry;
    @Bindable
    protected ObservableField<String> mText;

    /**
     * The concrete subclass passes in the view reference, which is then fixed as a final field.
     */
    protected DigitEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                EditText editText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }

    public abstract void setHandler(ChiliDigitEntry digitEntry);

    public abstract void setField(ObservableField<String> text);
}
