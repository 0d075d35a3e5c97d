/*
 * Binds a header bar. On a full refresh it applies the bold font string resource to the title
 * text. Whenever the fragment or everything changes, it gives the button at slot 2 a back-click
 * listener built from that fragment's activity. setFragment and invalidateAll record bits 0x1 and
 * 0x2 in mDirtyFlags and request a rebind, which executeBindings consumes. No observable fields
 * are registered, so values change only through the setters.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.model.order.PaymentItem;
import com.welsario.view.util.FontUtils;
import com.welsario.view.util.buttonbar.providers.BackStackButtonProvider;
import com.welsario.view.util.components.ChiliRainbowLinearLayout;

import ir.ma7.peach2.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class FragmentButtonBinding extends com.welsario.binding.RainbowButtonBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray SPARSE_VIEW_IDS;
  static {
    // Views with these ids are placed at array slots 3 to 5 by mapBindings; slots 0 to 2 are
    // tagged views kept as the private mboundView fields.
    SPARSE_VIEW_IDS = new SparseIntArray();
    SPARSE_VIEW_IDS.put(R.id.back_button, 3);
    SPARSE_VIEW_IDS.put(R.id.title, 4);
    SPARSE_VIEW_IDS.put(R.id.action_button, 5);
  }
  private final RelativeLayout mboundView0;
  private final TextView mboundView1;
  private final FancyButton mboundView2;

  public FragmentButtonBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, SPARSE_VIEW_IDS));
  }
  private FragmentButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0, matching onFieldChange, which never has anything to react to.
    super(bindingComponent, root, 0
      , (ChiliRainbowLinearLayout) bindings[3]
      , (FancyButton) bindings[5]
      , (ImageView) bindings[4]
      );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clearing the tags removes the markers the layout used to locate these views.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (FancyButton) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    super.requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (BR.fragment == variableId) {
            setFragment((PaymentItem) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setFragment(PaymentItem fragment) {
    this.mFragment = fragment;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Fragment fragment = mFragment;
    View.OnClickListener fragmentAndroidViewViewOnClickListenerNull = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // With no fragment the provider receives a null activity; mask 0x3 covers a new fragment
        // as well as a full refresh.
        fragmentAndroidViewViewOnClickListenerNull = BackStackButtonProvider.createBackClickListener(fragment != null ? fragment.getActivity() : null);
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // The font name is read from resources through the view itself, so no context has to be
        // stored.
        FontUtils.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.bold_font));
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.mboundView2.setOnClickListener(fragmentAndroidViewViewOnClickListenerNull);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
