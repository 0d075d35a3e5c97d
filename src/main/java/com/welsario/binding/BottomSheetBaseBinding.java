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
    protected ObservableField<String> title;
    @Bindable
    protected ObservableBoolean loading;
    @Bindable
    protected MainViewModel viewModel;

    public final LinearLayout headerLayout;
    public final TextView titleText;
    public final LinearLayout footerLayout;
    protected BottomSheetBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout bottomSheet, LinearLayout headerLayout, TextView titleText, LinearLayout footerLayout, Guideline topGuide, Guideline bottomGuide, Guideline startGuide, Guideline endGuide, Guideline headerGuide, Guideline footerGuide, View topFooterDivider, View topHeaderDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
    }

    public abstract void setTitle(ObservableField<String> title);

    public abstract void setLoading(ObservableBoolean loading);

    public abstract void setViewModel(MainViewModel viewModel);

}
