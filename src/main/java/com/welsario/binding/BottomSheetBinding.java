/*
 * Binds a bottom-sheet layout to three inputs: an ObservableBoolean that shows or hides the
 * content layout, an ObservableField<String> that supplies the label text, and a MainViewModel
 * whose collapseBottomSheet runs when the icon view is clicked. Setters and observable change
 * callbacks OR a bit into mDirtyFlags under the instance lock and then request a rebind.
 * executeBindings takes and clears those bits, then touches only the views whose bits are set. Bit
 * 0x1 means expanded changed, 0x2 label, 0x4 view model, and 0x8 a full invalidate, which also
 * runs the one-time font and listener setup.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.welsario.listener.ClickListener;

import ir.ma7.peach2.R;
import ir.ma7.peach2.view.widget.IconTextView;

public class BottomSheetBinding extends BottomSheetBaseBinding implements ClickListener.ClickCallback {
    /**
     * No included layouts, so mapBindings gets null for that argument.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding tag to their slots in the bindings array; slots 4 to
     * 12 come from here, while slots 0 to 3 are the tagged views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.zero_guideline, 5);
        sViewsWithIds.put(R.id.one_guideline, 6);
        sViewsWithIds.put(R.id.two_guideline, 7);
        sViewsWithIds.put(R.id.three_guideline, 8);
        sViewsWithIds.put(R.id.four_guideline, 9);
        sViewsWithIds.put(R.id.view2, 10);
        sViewsWithIds.put(R.id.view3, 11);
        sViewsWithIds.put(R.id.buttonShare, 12);
    }

    // views
    private final IconTextView iconTextView;
    /**
     * Shared listener with callback id 1; a click on the icon view comes back through onItemClick.
     */
    private final android.view.View.OnClickListener mCallback;
    /**
     * Starts as all bits set, but the constructor's invalidateAll replaces it with 0x8 before any
     * binding pass.
     */
    private long mDirtyFlags = -1L;

    public BottomSheetBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        // 13 is the slot count, covering indexes 0 to 12 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private BottomSheetBinding(final android.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 2 is the number of observable slots: slot 0 holds expanded and slot 1 holds label,
        // matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (android.support.constraint.Guideline) bindings[4]
                , (android.support.constraint.Guideline) bindings[5]
                , (android.support.constraint.Guideline) bindings[6]
                , (android.support.constraint.Guideline) bindings[7]
                , (android.support.constraint.Guideline) bindings[8]
                , (android.support.constraint.Guideline) bindings[9]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[10]);
        // The root layout is given a fixed string tag, while the other bound views have their
        // lookup tags cleared to null.
        this.bottomSheetLayout.setTag("bottomSheetLinearLayout");
        this.labelView.setTag(null);
        this.contentLayout.setTag(null);
        this.iconTextView = (IconTextView) bindings[2];
        this.iconTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // Sets 0x8, so the first executeBindings applies fonts, attaches the click listener, and
        // fills both the visibility and the label blocks.
        invalidateAll();
    }

    /**
     * Slot 0 registration makes later changes inside the observable reach onExpandedChanged; a
     * null value is stored and later read as false.
     */
    @Override
    public void setExpanded(final android.databinding.ObservableBoolean expanded) {
        updateRegistration(0, expanded);
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.displayToolbar);
        super.requestRebind();
    }

    /**
     * Flags are copied and zeroed under the lock, so a change that arrives during this pass sets
     * fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean expanded = this.expanded;
        boolean expandedGet = false;
        int expandedViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> label = this.label;
        java.lang.String labelGet = null;

        // Mask 0x9 is the expanded bit 0x1 or the full-invalidate bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {

            if (expanded != null) {
                // read expanded.get()
                expandedGet = expanded.get();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                // Marks 0x20 for true or 0x10 for false, but only in the local copy of the flags.
                dirtyFlags |= expandedGet ? 0x20L : 0x10L;
            }

            // read expanded ? View.VISIBLE : View.GONE
            expandedViewVISIBLEViewGONE = expandedGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Mask 0xa is the label bit 0x2 or the full-invalidate bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

            if (label != null) {
                // read label.get()
                labelGet = label.get();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // labelGet stays null when no label observable is set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, labelGet);
        }
        // Runs only after invalidateAll. The view model bit 0x4 drives no view here, because the
        // view model is read only when a click happens.
        if ((dirtyFlags & 0x8L) != 0) {

            com.welsario.view.util.FontUtils.applyFont(this.labelView, this.labelView.getResources().getString(R.string.bold_font));
            this.iconTextView.setOnClickListener(mCallback);
            com.welsario.view.util.FontUtils.applyFont(this.iconTextView, this.iconTextView.getResources().getString(R.string.icon_font));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.contentLayout.setVisibility(expandedViewVISIBLEViewGONE);
        }
    }

    /**
     * True while any dirty bit, including the initial all-ones value, has not been consumed by
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so pending partial bits are replaced; 0x8 alone still
            // covers every block.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot given to updateRegistration, so 0 means expanded and 1 means
        // label; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onExpandedChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onLabelChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // BR.displayToolbar, BR.handler and BR.title select setters; any other id returns false. A
        // value of the wrong type throws ClassCastException.
        if (BR.displayToolbar == variableId) {
            setExpanded((android.databinding.ObservableBoolean) variable);
        } else if (BR.handler == variableId) {
            setViewModel((com.welsario.viewmodel.MainViewModel) variable);
        } else if (BR.title == variableId) {
            setTitle((android.databinding.ObservableField<java.lang.String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final com.welsario.viewmodel.MainViewModel viewModel) {
        // Not registered as an observable, so later changes inside the view model do not trigger a
        // rebind.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setTitle(final android.databinding.ObservableField<java.lang.String> label) {
        // Slot 1 registration routes changes of the label's value to onLabelChanged.
        updateRegistration(1, label);
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    private boolean onExpandedChanged(android.databinding.ObservableBoolean expandedOject, int fieldId) {
        // Field id 0 marks the expanded bit and returns true so a rebind is scheduled; other field
        // ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onLabelChanged(android.databinding.ObservableField<java.lang.String> labelOject, int fieldId) {
        // Same rule as onExpandedChanged, but it sets the label bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    // Listener Stub Implementations

    @Override
    public final void onItemClick(final int index, final View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.welsario.viewmodel.MainViewModel viewModel = this.viewModel;

        // index and view are ignored. The current view model is read at click time, and a click
        // made before setViewModel, or after setting null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.collapseBottomSheet();
        }
    }
}
