/*
 * A BottomSheetBehavior subclass, plus a lookup that fetches it from a view's CoordinatorLayout
 * parameters and checks its type.
 */
package com.welsario.view.util.components;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * The bottom sheet of the main screen (the menu): the design library's behaviour, found on the sheet's view.
 */
public class MBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public MBottomSheetBehavior() {
        super();
    }

    /**
     * CoordinatorLayout builds a behaviour named in a layout through this (Context, AttributeSet)
     * constructor.
     */
    public MBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> MBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Fails fast with an exception when the view is not a CoordinatorLayout child, or when its
        // behaviour is of another type, rather than returning null.
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof MBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with MBottomSheetBehavior");
        }
        // The generic type cannot be checked at run time; the cast assumes the behaviour belongs
        // to this view's type.
        return (MBottomSheetBehavior<V>) behavior;
    }
}
