/*
 * Binds one restaurant comment to rating views: a ChiliRateProgressView, separate food and service
 * ChiliRateViews, and the ConstraintLayout that holds them. The comment data arrives as a
 * RestaurantCommentResponse through the abstract setComment, which a concrete subclass implements
 * and which backs the protected @Bindable field.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;

import com.welsario.view.util.components.ChiliRateProgressView;
import com.welsario.view.util.components.ChiliRateView;
import com.welsario.web.api.response.RestaurantCommentResponse;

public abstract class RestaurantCommentBinding extends ViewDataBinding {
    @Bindable
    protected RestaurantCommentResponse mComment;

    public final ChiliRateProgressView progressRate;

    public final ChiliRateView serviceRate;

    public final ConstraintLayout rateContainer;


    public final ChiliRateView foodRate;
    /**
     * The two ChiliRateView arguments are told apart only by position, serviceRate before
     * foodRate, so callers must keep that order.
     */
    protected RestaurantCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ChiliRateProgressView progressRate, LinearLayout containerLayout, ChiliRateView serviceRate
            , ChiliRateView foodRate, ConstraintLayout rateContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressRate = progressRate;
        this.serviceRate = serviceRate;
        this.foodRate = foodRate;
        this.rateContainer = rateContainer;
    }

    /**
     * Backs mComment, which stays null until this setter is called.
     */
    public abstract void setComment(RestaurantCommentResponse comment);
}
