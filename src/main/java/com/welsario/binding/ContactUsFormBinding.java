/*
 * Abstract data-binding base for a contact-us form. It exposes the form's four ChiliEditText
 * inputs, a subject Spinner, a title icon and an included loading binding. It declares bindable
 * variables for an error message, a loading flag, the BContactUs request body and the owning
 * fragment. Concrete subclasses implement the four setters.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.welsario.model.request.body.BContactUs;
import com.welsario.view.controller.fragment.more.ContactUsFormFragment;
import com.welsario.view.util.components.ChiliEditText;

public abstract class ContactUsFormBinding extends ViewDataBinding {

    /**
     * ObservableField and ObservableBoolean values let a bound layout refresh when their content
     * changes, without the setter being called again.
     */
    @Bindable
    protected ObservableField<String> errorMessage;
    @Bindable
    protected ObservableBoolean loading;
    @Bindable
    protected BContactUs contactUs;
    @Bindable
    protected ContactUsFormFragment fragment;

    public final TextView titleIcon;
    public final ChiliEditText textInput;
    public final ChiliEditText emailInput;
    public final ChiliEditText titleInput;
    public final LoadingBinding includedEmpty;
    public final ChiliEditText phoneInput;
    public final Spinner subjectSpinner;
    protected ContactUsFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleIcon, RelativeLayout rootLayout, ChiliEditText textInput, ChiliEditText emailInput, ChiliEditText titleInput, LoadingBinding includedEmpty, ChiliEditText phoneInput, Spinner typeSpinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleIcon = titleIcon;
        this.textInput = textInput;
        this.emailInput = emailInput;
        this.titleInput = titleInput;
        this.includedEmpty = includedEmpty;
        // Registers the included loading layout as a child binding of this form.
        setContainedBinding(this.includedEmpty);
        this.phoneInput = phoneInput;
        // subjectSpinner holds the Spinner passed as typeSpinner.
        this.subjectSpinner = typeSpinner;
    }

    public abstract void setMessage(ObservableField<String> errorMessage);

    public abstract void setIsTransparentLoading(ObservableBoolean loading);

    public abstract void setContactUs(BContactUs contactUs);

    public abstract void setFragment(ContactUsFormFragment fragment);

}
