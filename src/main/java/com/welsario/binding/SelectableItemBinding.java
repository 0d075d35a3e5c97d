/*
 * Binds a selectable list row made of a root layout and a checkbox. It has five bindable
 * variables: a label, a subtitle, the owning DisabilityAdapter, the row index and the selected
 * state. Each variable has one abstract setter for the concrete subclass to implement.
 */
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
    public final LinearLayout itemLayout;
    @NonNull
    public final CheckBox checkBox;
    // variables
    @Bindable
    protected String mLabel;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected DisabilityAdapter mItemViewModel;
    /**
     * These use boxed Integer and Boolean rather than primitives, so they stay null until a value
     * is assigned.
     */
    @Bindable
    protected Integer mIndex;
    @Bindable
    protected Boolean mSelected;


    protected SelectableItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout rootLayout
            , CheckBox checkBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = rootLayout;
        this.checkBox = checkBox;
    }

    public abstract void setTitle(String title);

    public abstract void setAdapter(DisabilityAdapter disabilityAdapter);

    public abstract void setPosition(Integer position);

    public abstract void setKey(String subtitle);

    public abstract void setChecked(Boolean selected);

}
