/*
 * Abstract binding over an MRadioGroup with three RadioButtons; it exposes each view and one
 * bindable checked flag, which a concrete subclass applies through setChecked.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RadioButton;

import com.welsario.view.util.components.MRadioGroup;

public abstract class RadioGroupBinding extends ViewDataBinding {
    // views
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final RadioButton thirdRadio;
    public final MRadioGroup radioGroup;
    // values
    @Bindable
    protected boolean mChecked;

    /**
     * The three buttons and their group arrive as separate views; the buttons are not read out of
     * the group here.
     */
    protected RadioGroupBinding(final Object bindingComponent, final View root, final int localFieldCount
                                , final RadioButton firstRadio
                                , final RadioButton secondRadio
                                , final RadioButton thirdRadio
                                , final MRadioGroup radioGroup) {
        super(bindingComponent, root, localFieldCount);
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.radioGroup = radioGroup;
    }

    public abstract void setChecked(final boolean checked);
}
