/*
 * Binds a layout of rounded cards with rows of icons. The constructor receives thirteen views but
 * keeps only the first and second RoundRectView cards as fields, so those two are the only views
 * reachable through this binding. It declares no bindable variables.
 */
package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class RoundedCardsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RoundRectView firstCard;
    @NonNull
    public final RoundRectView secondCard;


    protected RoundedCardsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout firstLayout
            , RoundRectView firstCard
            , LinearLayout firstContent
            , ImageView firstIcon
            , TextView firstTitle
            , RoundRectView secondCard
            , ImageView secondIcon
            , LinearLayout secondLayout
            , ImageView thirdIcon
            , LinearLayout thirdLayout
            , ImageView fourthIcon
            , LinearLayout fourthLayout
            , ImageView fifthIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Argument order matters here: firstCard is the second view parameter and secondCard the
        // sixth.
        this.firstCard = firstCard;
        this.secondCard = secondCard;
    }
}
