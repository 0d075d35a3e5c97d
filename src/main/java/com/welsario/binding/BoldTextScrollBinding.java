/*
 * Binds a scroll layout holding five text views, and on each full invalidation passes every one of
 * them, with the bold_font string resource, to FontUtils.setFont. The constructor maps the
 * inflated tree into a 19-slot array, hands slots 6 to 18 to the superclass as its cards, layouts,
 * icons and title, and keeps slots 0 to 5 for itself. invalidateAll marks bit 0x1 and requests a
 * rebind; executeBindings then takes and clears the flags under the lock and applies the fonts. No
 * variables or observables feed this binding, so invalidation is its only source of work.
 */
package com.welsario.binding;

import com.welsario.R;

import android.view.View;

public class BoldTextScrollBinding extends RoundedCardsBinding {

    // Included layouts
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to slots for views found by id rather than by a binding tag; slots 0 to 5 are
     * left to the tagged root and the five text views.
     */
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.first_title, 6);
        viewIdMap.put(R.id.second_card, 7);
        viewIdMap.put(R.id.second_icon, 8);
        viewIdMap.put(R.id.first_layout, 9);
        viewIdMap.put(R.id.first_card, 10);
        viewIdMap.put(R.id.fifth_icon, 11);
        viewIdMap.put(R.id.fourth_layout, 12);
        viewIdMap.put(R.id.third_icon, 13);
        viewIdMap.put(R.id.second_layout, 14);
        viewIdMap.put(R.id.first_icon, 15);
        viewIdMap.put(R.id.first_content, 16);
        viewIdMap.put(R.id.fourth_icon, 17);
        viewIdMap.put(R.id.third_layout, 18);
    }

    // views
    private final android.support.v4.widget.NestedScrollView scrollView;
    private final android.widget.TextView firstText;
    private final android.widget.TextView secondText;
    private final android.widget.TextView thirdText;
    private final android.widget.TextView fourthText;
    private final android.widget.TextView fifthText;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1; after
     * construction it is read and written only under synchronized(this).
     */
    private long dirtyFlags = -1;

    public BoldTextScrollBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, android.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 19, includedLayouts, viewIdMap));
    }

    private BoldTextScrollBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in the order the superclass constructor takes them; the 0 is the number
        // of observed local fields, so nothing here is registered and onFieldChange has no cases.
        super(bindingComponent, view, 0
                , (android.widget.LinearLayout) bindings[9], (com.github.florent37.shapeofview.shapes.RoundRectView) bindings[10]
                , (android.widget.LinearLayout) bindings[16], (android.widget.ImageView) bindings[15], (android.widget.TextView) bindings[6]
                , (com.github.florent37.shapeofview.shapes.RoundRectView) bindings[7], (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[14], (android.widget.ImageView) bindings[13], (android.widget.LinearLayout) bindings[18]
                , (android.widget.ImageView) bindings[17], (android.widget.LinearLayout) bindings[12], (android.widget.ImageView) bindings[11]);

        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clearing the tag drops the binding marker the layout put on the view, once mapBindings
        // has used it to place the view in its slot.
        this.scrollView.setTag(null);
        this.firstText = (android.widget.TextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (android.widget.TextView) bindings[2];
        this.secondText.setTag(null);
        this.thirdText = (android.widget.TextView) bindings[3];
        this.thirdText.setTag(null);
        this.fourthText = (android.widget.TextView) bindings[4];
        this.fourthText.setTag(null);
        this.fifthText = (android.widget.TextView) bindings[5];
        this.fifthText.setTag(null);

        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(view);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a rebind requested while this
        // pass runs sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only invalidateAll sets bit 0x1, so the fonts are re-applied once per invalidation.
        if ((dirtyFlags & 0x1) != 0) {
            com.welsario.view.util.FontUtils.setFont(this.firstText, this.firstText.getResources().getString(ir.ma7.peach2.R.string.bold_font));
            com.welsario.view.util.FontUtils.setFont(this.secondText, this.secondText.getResources().getString(ir.ma7.peach2.R.string.bold_font));
            com.welsario.view.util.FontUtils.setFont(this.thirdText, this.thirdText.getResources().getString(ir.ma7.peach2.R.string.bold_font));
            com.welsario.view.util.FontUtils.setFont(this.fourthText, this.fourthText.getResources().getString(ir.ma7.peach2.R.string.bold_font));
            com.welsario.view.util.FontUtils.setFont(this.fifthText, this.fifthText.getResources().getString(ir.ma7.peach2.R.string.bold_font));
        }
    }
}
