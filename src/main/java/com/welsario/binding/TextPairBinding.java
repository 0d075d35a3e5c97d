/*
 * Binds a pair of text views separated by a divider, with three bindable variables: two ints and a
 * SearchSuggestionAdapter. Its three abstract setters take the same types. The int variables are
 * primitives, so they read as zero until set.
 */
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
    public final TextView titleText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView labelView;
    // variables
    @Bindable
    protected int mNumber;
    @Bindable
    protected SearchSuggestionAdapter mCounterModel;
    @Bindable
    protected int mMode;


    /**
     * firstText is stored as titleText and secondText as labelView, so swapping the argument order
     * swaps which view each field refers to.
     */
    protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView firstText
            , View divider
            , TextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = firstText;
        this.dividerView = divider;
        this.labelView = secondText;
    }

    public abstract void setPosition(int firstValue);
    public abstract void setAdapter(SearchSuggestionAdapter searchSuggestionAdapter);

    public abstract void setViewType(int secondValue);

}
