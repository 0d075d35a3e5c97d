/*
 * Abstract binding base for a screen with a TabLayout above an AdvanceViewPager; it only holds
 * those two views, passed in once through the constructor, and declares no bindable variables.
 */
package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.welsario.view.util.AdvanceViewPager;

public abstract class TabbedPagerBindingBase extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final AdvanceViewPager viewPager;

    protected TabbedPagerBindingBase(Object bindingComponent, View root, int localFieldId, TabLayout tabLayout, AdvanceViewPager viewPager) {
        super(bindingComponent, root, localFieldId);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
