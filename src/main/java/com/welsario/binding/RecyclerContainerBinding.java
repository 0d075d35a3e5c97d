/*
 * Binds a layout whose root RelativeLayout holds a RecyclerView, with no variables or observed
 * fields. The public constructor maps the view tree into a two-slot array, passes the RecyclerView
 * to the parent and keeps the root, then marks the binding dirty. One dirty flag, guarded by the
 * instance lock, is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings.
 */
package com.welsario.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import ir.ma7.peach2.R;

public class RecyclerContainerBinding extends SearchedFoodListBinding {

  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private final RelativeLayout rootLayout;

  static {
    // The recycler id maps to index 1; the root lands at index 0, matching the count of 2 given to
    // mapBindings.
    sViewsWithIds.put(R.id.recycler, 1);
  }

  /**
   * Starting at -1 sets every bit, so bindings count as pending even before invalidateAll runs.
   */
  private long mDirtyFlags = -1;

  public RecyclerContainerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, sViewsWithIds));
  }

  private RecyclerContainerBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
    super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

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
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is reported as set, though nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only the flag is cleared, since there are no values to push into views.
      mDirtyFlags = 0;
    }
  }
}
