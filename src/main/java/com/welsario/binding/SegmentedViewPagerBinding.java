/*
 * Binds a layout rooted at a ConstraintLayout that holds a FrameLayout, a SegmentedGroup with
 * three RadioButtons and a ViewPager, and hands those views to SegmentedTabsBinding. mapBindings
 * fills a seven-slot array at the indexes given by viewIdsMap, and the private constructor casts
 * each slot to its view type. The invalidateAll call in the constructor schedules one rebind. With
 * no variables or observed fields, dirtyFlags only records whether that rebind has run.
 */
package com.welsario.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import info.hoang8f.android.segmented.SegmentedGroup;

import ir.ma7.peach2.R;

public class SegmentedViewPagerBinding extends SegmentedTabsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.static_pager, 1);
        viewIdsMap.put(R.id.segmented, 2);
        viewIdsMap.put(R.id.first_radio, 3);
        viewIdsMap.put(R.id.second_radio, 4);
        viewIdsMap.put(R.id.third_radio, 5);
        // The six mapped ids take slots 1 to 6 and slot 0 holds the root, which gives the size 7
        // used in the constructor.
        viewIdsMap.put(R.id.visitPager, 6);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public SegmentedViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, includedLayouts, viewIdsMap));
    }

    private SegmentedViewPagerBinding(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // Slots are passed out of index order: slot 4 (second_radio), then 5 (third_radio), 3
        // (first_radio), 2 (segmented), 1 (static_pager) and 6 (visitPager). A view whose type
        // differs from its cast fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (RadioButton) bindings[4]
                , (RadioButton) bindings[5]
                , (RadioButton) bindings[3]
                , (SegmentedGroup) bindings[2]
                , (FrameLayout) bindings[1]
                , (ViewPager) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the layout tag from the root before setRootTag ties this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from construction until executeBindings runs, because invalidateAll
            // sets bit 0 and only executeBindings clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }
}
