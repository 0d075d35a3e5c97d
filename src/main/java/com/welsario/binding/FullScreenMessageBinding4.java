/*
 * Binds a phone-number screen layout to a PhoneNumberFragment controller, a FullScreenMessage and
 * an ObservableBoolean loading flag, and sends two button clicks back to the controller. Each
 * setter stores its value, ORs one bit into mDirtyFlags and requests a rebind, and observed
 * changes arriving through onFieldChange set bits the same way. executeBindings takes and clears
 * the flags under the lock, then pushes only the dirty values into the two included bindings; on a
 * full invalidation it also wires listeners and fonts. The included toolbarInclude and
 * loadingBinding are invalidated, checked for pending work, given the lifecycle owner and executed
 * together with this binding.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welsario.listener.ClickListener;
import com.welsario.model.view.FullScreenMessage;
import com.welsario.otp.PhoneNumberFragment;
import com.welsario.view.util.FontUtils;
import com.welsario.view.util.components.ChiliEditText;

import ir.ma7.peach2.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class FullScreenMessageBinding4 extends FullScreenBaseBinding implements ClickListener.ClickCallback {

  /**
   * Describes the layouts included inside this one; 8 is the total number of view slots
   * mapBindings fills.
   */
  private static final ViewDataBinding.IncludedLayouts INCLUDES =
      new ViewDataBinding.IncludedLayouts(8);

  static {
    // Layouts included under slot 0, the root, land in slots 4 and 5, which the constructor passes
    // on as the message and loading bindings.
    INCLUDES.setIncludes(0, new String[]{"include_full_screen_message",
        "include_no_background_progress_bar"}, new int[]{4, 5}, new int[]{R.layout.include_full_screen_message,
        R.layout.include_no_background_progress_bar});
  }

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private final RelativeLayout rootLayout;
  private final FancyButton positiveButton;
  private final FancyButton negativeButton;
  private final View.OnClickListener firstClickListener;
  private final View.OnClickListener secondClickListener;

  static {
    sViewsWithIds.put(R.id.container, 6);
    sViewsWithIds.put(R.id.smsLogoText, 7);
  }

  /**
   * Bits: 0x1 message include, 0x2 progress include, 0x4 loading, 0x8 fragment, 0x10 full screen
   * message, 0x20 full invalidation. It starts at -1 with every bit set, until invalidateAll in
   * the constructor narrows it to 0x20.
   */
  private long mDirtyFlags = -1;

  public FullScreenMessageBinding4(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated view tree once and returns the 8-slot array that the private
    // constructor reads by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, sViewsWithIds));
  }

  private FullScreenMessageBinding4(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
    // 3 is the number of observable slots, matching local field ids 0 to 2 in onFieldChange.
    super(bindingComponent, root, 3
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[7]
            , (FullScreenMessageBinding2) bindings[4]
            , (LottieLoadingBinding) bindings[5]
            , (ChiliEditText) bindings[1]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.positiveButton = (FancyButton) bindings[2];
    this.positiveButton.setTag(null);
    this.negativeButton = (FancyButton) bindings[3];
    this.negativeButton.setTag(null);
    this.phoneField.setTag(null);
    setRootTag(root);
    // listeners
    firstClickListener = new ClickListener(this, 1);
    secondClickListener = new ClickListener(this, 2);
    // Marks everything dirty so the first executeBindings sets listeners, the font and both
    // includes.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x20L;
    }
    // Included bindings keep their own dirty state, so they are invalidated separately.
    toolbarInclude.invalidateAll();
    loadingBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarInclude.hasPendingBindings()) {
      return true;
    }
    if (loadingBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarInclude.setLifecycleOwner(lifecycleOwner);
    loadingBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for a variable id this layout does not declare.
    boolean variableSet = true;
    if (BR.fragment == variableId) {
      setFragment((PhoneNumberFragment) variable);
    } else if (BR.fullScreenMessage == variableId) {
      setFullScreenMessage((FullScreenMessage) variable);
    } else if (BR.isTransparentLoading == variableId) {
      setLoading((ObservableBoolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(PhoneNumberFragment controller) {
    this.controller = controller;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  public void setFullScreenMessage(FullScreenMessage fullScreenMessage) {
    this.fullScreenMessage = fullScreenMessage;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.fullScreenMessage);
    super.requestRebind();
  }

  @Override
  public void setLoading(ObservableBoolean loading) {
    // Registers the new flag as local field 2, so its later changes reach onChangeLoading in place
    // of any earlier flag in that slot.
    updateRegistration(2, loading);
    this.loading = loading;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.isTransparentLoading);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids follow the registration slots; returning true tells the framework a rebind
    // is needed.
    switch (localFieldId) {
      case 0:
        return onChangeMessageInclude((FullScreenMessageBinding2) object, fieldId);
      case 1:
        return onChangeProgressInclude((LottieLoadingBinding) object, fieldId);
      case 2:
        return onChangeLoading((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeMessageInclude(FullScreenMessageBinding2 MessageInclude, int fieldId) {
    // Only a whole-object change sets a bit; any other field id returns false and causes no
    // rebind.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeProgressInclude(LottieLoadingBinding ProgressInclude, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Copying and resetting under the lock means changes made while this pass runs set fresh
      // bits for the next pass.
      mDirtyFlags = 0;
    }
    com.welsario.model.view.FullScreenMessage fullScreenMessage = this.fullScreenMessage;
    ObservableBoolean loading = this.loading;

    if ((dirtyFlags & 0x24L) != 0) {


      if (loading != null) {
        // read loading.get()
        loading.get();
      }
    }
    // Example: after setFullScreenMessage alone dirtyFlags is 0x10, so 0x10 & 0x30 is nonzero and
    // the message is pushed, while 0x10 & 0x24 is zero and the loading include is skipped.
    if ((dirtyFlags & 0x30L) != 0) {

      this.toolbarInclude.setMessage(fullScreenMessage);
    }
    if ((dirtyFlags & 0x24L) != 0) {

      this.loadingBinding.setLoading(loading);
    }
    // Listeners and the icon font depend on no variable, so they are set only on a full
    // invalidation.
    if ((dirtyFlags

        & 0x20L) != 0) {

      this.positiveButton.setOnClickListener(firstClickListener);
      this.negativeButton.setOnClickListener(secondClickListener);
      {
        // fancyButton
        ChiliEditText fancyButton = this.phoneField;
        // fancyButton.resources
        android.content.res.Resources fancyButtonResources = fancyButton.getResources();
        // fancyButton.resources.getString(R.string.icon_font)
        java.lang.String fancyButtonResourcesGetStringRIdIconFont = fancyButtonResources.getString(R.string.icon_font);

        FontUtils.setFont(fancyButton, fancyButtonResourcesGetStringRIdIconFont);
      }
    }
    // Includes run after their inputs are set, so they bind the new values in the same pass.
    executeBindingsOn(toolbarInclude);
    executeBindingsOn(loadingBinding);
  }

  @Override
  public final void onItemClick(int position, View view) {
    // Position is the id given to ClickListener in the constructor: 1 for the positive button, 2
    // for the negative one.
    switch (position) {
      case 1: {
        // controller
        com.welsario.otp.PhoneNumberFragment controller = this.controller;
        // controller != null
        boolean controllerJavaLangObjectNull = false;


        // With no controller set, a click is ignored.
        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {
          // callback: controller::submit
          controller.submit(view);
        }
        break;
      }
      case 2: {
        // controller
        com.welsario.otp.PhoneNumberFragment controller = this.controller;
        // controller != null
        boolean controllerJavaLangObjectNull = false;


        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {
          // callback: controller::trackScreen
          controller.openPasswordLogin();
        }
        break;
      }
    }
  }

}
