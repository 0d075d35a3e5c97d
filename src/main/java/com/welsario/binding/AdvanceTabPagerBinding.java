/*
 * Holds the tab bar and AdvanceViewPager found in an inflated layout so callers can reach them
 * directly; it declares no bound variables, so nothing needs setting before the views are used.
 */
package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.welsario.view.util.AdvanceViewPager;

public abstract class AdvanceTabPagerBinding extends ViewDataBinding {
    // views
    public final AdvanceViewPager advanceViewPager;
    public final TabLayout tabLayout;
    protected AdvanceTabPagerBinding(final Object bindingComponent, final View root, final int localFieldCount
                             , final TabLayout tabLayout
                             , final AdvanceViewPager advanceViewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.advanceViewPager = advanceViewPager;
    }
}
