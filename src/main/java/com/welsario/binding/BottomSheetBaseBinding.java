/*
 * Abstract data-binding base for a bottom sheet whose bindable variables are a title label, an
 * expanded flag and a MainViewModel. Its constructor receives the sheet frame, header, title and
 * footer views, several Guidelines and two divider views, and exposes three of them as public
 * fields.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsario.viewmodel.MainViewModel;

public abstract class BottomSheetBaseBinding extends ViewDataBinding {

    @Bindable
    protected ObservableField<String> label;
    @Bindable
    protected ObservableBoolean expanded;
    @Bindable
    protected MainViewModel viewModel;

    public final LinearLayout bottomSheetLayout;
    public final TextView labelView;
    public final LinearLayout contentLayout;
    protected BottomSheetBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout bottomSheet, LinearLayout headerLayout, TextView titleText, LinearLayout footerLayout, Guideline topGuide, Guideline bottomGuide, Guideline startGuide, Guideline endGuide, Guideline headerGuide, Guideline footerGuide, View topFooterDivider, View topHeaderDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field names differ from the parameters: bottomSheetLayout holds headerLayout,
        // labelView holds titleText and contentLayout holds footerLayout.
        this.bottomSheetLayout = headerLayout;
        this.labelView = titleText;
        this.contentLayout = footerLayout;
    }

    public abstract void setTitle(ObservableField<String> title);

    public abstract void setExpanded(ObservableBoolean loading);

    public abstract void setViewModel(MainViewModel viewModel);

}
