/*
 * Holds the TabLayout and ViewPager found in an inflated tab layout and binds no variables; it
 * does not connect the tabs to the pager itself, so the caller does that through these fields.
 */
package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class TabPagerBinding extends ViewDataBinding {
    // views
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    protected TabPagerBinding(final Object bindingComponent, final View root, final int localFieldCount
                             , final TabLayout tabLayout
                             , final ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
