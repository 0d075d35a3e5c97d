/*
 * Binds a full-screen message layout with two nested bindings, one for the toolbar and one for a
 * Lottie loading view, plus a title, an input field and footer text. Its bindable variables are a
 * loading flag, a form state typed as SmsLoginFragment, and a FullScreenMessage. A concrete
 * subclass implements the two abstract setters. The constructor links both nested bindings as
 * children right after storing each one.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsario.model.view.FullScreenMessage;
import com.welsario.otp.SmsLoginFragment;
import com.welsario.view.util.components.ChiliEditText;

public abstract class FullScreenMessageBinding extends ViewDataBinding {

    public final FullScreenMessageBinding2 toolbarBinding;
    public final LottieLoadingBinding progressBinding;
    public final TextView titleText;

    @Bindable
    protected ObservableBoolean loadingState;
    /**
     * Backs the loadingState field; the setter name differs from the field name.
     */
    public abstract void setLoading(ObservableBoolean loadingState);
    public abstract void setFormState(SmsLoginFragment formState);
    public final ChiliEditText inputField;

    public final TextView footerText;
    @Bindable
    protected SmsLoginFragment mFormState;
    /**
     * No setter for the message is declared in this class.
     */
    @Bindable
    protected FullScreenMessage message;

    protected FullScreenMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconImage, FullScreenMessageBinding2 toolbarBinding, LottieLoadingBinding progressBinding
            , TextView titleText, ChiliEditText inputField, LinearLayout rootLayout
            , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        // Each included binding is registered as a child immediately after its field is assigned,
        // first the toolbar, then the loading view.
        setContainedBinding(this.toolbarBinding);
        this.progressBinding = progressBinding;
        setContainedBinding(this.progressBinding);
        this.titleText = titleText;
        this.inputField = inputField;
        this.footerText = footerText;
    }

}
