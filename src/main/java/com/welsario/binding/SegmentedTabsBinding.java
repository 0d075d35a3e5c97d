/*
 * Abstract base binding that gives subclasses public references to two radio buttons, a
 * SegmentedGroup and a ViewPager, taken from constructor arguments. It passes the observable slot
 * count on to ViewDataBinding.
 */
package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import info.hoang8f.android.segmented.SegmentedGroup;

public abstract class SegmentedTabsBinding extends ViewDataBinding {
    // views
    public final RadioButton secondRadio;
    public final RadioButton thirdRadio;
    public final SegmentedGroup segmentedGroup;
    public final ViewPager viewPager;
    protected SegmentedTabsBinding(final Object bindingComponent, final View root, final int localFieldCount
                                   , final RadioButton secondRadio
                                   , final RadioButton thirdRadio
                                   , final RadioButton firstRadio
                                   , final SegmentedGroup segmentedGroup
                                   , final FrameLayout container
                                   , final ViewPager viewPager) {
        // localFieldCount sets how many observable slots a subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.segmentedGroup = segmentedGroup;
        this.viewPager = viewPager;
    }
}
