package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welsario.viewmodel.adapter.SearchSuggestionAdapter;

public abstract class TextPairBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView firstText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView secondText;
    // variables
    @Bindable
    protected int firstValue;
    @Bindable
    protected SearchSuggestionAdapter searchSuggestionAdapter;
    @Bindable
    protected int secondValue;


    protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView firstText
            , View divider
            , TextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.divider = divider;
        this.secondText = secondText;
    }

    public abstract void setFirstValue(int firstValue);
    public abstract void setSearchSuggestionAdapter(SearchSuggestionAdapter searchSuggestionAdapter);

    public abstract void setSecondValue(int secondValue);

}
