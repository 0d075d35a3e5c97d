package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.welsario.viewmodel.adapter.DisabilityAdapter;

public abstract class SelectableItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CheckBox checkBox;
    // variables
    @Bindable
    protected String title;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected DisabilityAdapter disabilityAdapter;
    @Bindable
    protected Integer position;
    @Bindable
    protected Boolean mSelected;


    protected SelectableItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout rootLayout
            , CheckBox checkBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
    }

    public abstract void setTitle(String title);

    public abstract void setDisabilityAdapter(DisabilityAdapter disabilityAdapter);

    public abstract void setPosition(Integer position);

    public abstract void setSubtitle(String subtitle);

    public abstract void setSelected(Boolean selected);

}
