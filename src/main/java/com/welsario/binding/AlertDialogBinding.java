/*
 * Holds the view references and bindable variables for an alert dialog layout: a title, a styled
 * message, positive and negative button labels, an icon and a loading flag. A concrete subclass
 * implements the abstract setters that fill the protected @Bindable fields. The constructor
 * receives the views already located and keeps them in final fields, so they stay fixed for the
 * binding's life.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welsario.model.view.ChiliAlertDialogIcon;

public abstract class AlertDialogBinding extends ViewDataBinding {

    @Bindable
    protected String mPositiveText;
    /**
     * An ObservableBoolean can signal later flips of its value after the object itself has been
     * assigned.
     */
    @Bindable
    protected ObservableBoolean mLoading;
    @Bindable
    protected ChiliAlertDialogIcon mAlertIcon;
    @Bindable
    protected String mTitle;
    public final ProgressBar progressBar;

    public final LinearLayout buttonsContainer;
    public final LinearLayout footerContainer;
    public final TextView titleTextView;
    public final Button positiveTextView;
    public abstract void setPositiveText(String positiveText);

    public final Button negativeTextView;
    public abstract void setAlertIcon(ChiliAlertDialogIcon alertIcon);

    public final TextView messageTextView;
    public abstract void setTitle(String titleText);

    /**
     * Kept as a SpannableString, not a plain String like the title, so styling spans in the
     * message text are preserved.
     */
    @Bindable
    protected SpannableString mMessageSpan;
    public abstract void setMessageSpan(SpannableString messageText);

    @Bindable
    protected String mNegativeText;
    public abstract void setNegativeText(String negativeText);

    protected AlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressBar progressBar, LinearLayout buttonsContainer, LinearLayout footerContainer
            , TextView headerView, Button positiveButton, Button negativeButton
            , TextView bodyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.buttonsContainer = buttonsContainer;
        this.footerContainer = footerContainer;
        // Views map by position: headerView becomes titleTextView, positiveButton and
        // negativeButton the two Buttons, bodyView messageTextView.
        this.titleTextView = headerView;
        this.positiveTextView = positiveButton;
        this.negativeTextView = negativeButton;
        this.messageTextView = bodyView;
    }

}
