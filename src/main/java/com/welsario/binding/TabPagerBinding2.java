/*
 * Abstract data-binding base for a layout with a TabLayout and a WrapContentViewPager, exposing
 * both as final fields for callers to wire together.
 */
package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.view.View;

import com.welsario.view.util.components.WrapContentViewPager;

public abstract class TabPagerBinding2 extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final WrapContentViewPager viewPager;

    /**
     * The CardView argument is accepted but not kept, so no field exposes it.
     */
    protected TabPagerBinding2(Object bindingComponent, View root, int localFieldCount, TabLayout tabLayout, WrapContentViewPager wrapContentViewPager, CardView cardView) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = wrapContentViewPager;
    }
}
