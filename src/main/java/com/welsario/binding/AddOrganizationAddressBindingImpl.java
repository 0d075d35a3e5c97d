/*
 * Binds an address-entry screen by keeping a bitmask of which inputs changed, so executeBindings
 * pushes only the affected values into its views and three nested layout bindings. Setters and
 * observer callbacks set bits and request a rebind. executeBindings takes and clears the mask,
 * reads the view model's LiveData and the busy flag, and registers observers on them. It then
 * updates listeners, fonts and the nested bindings. Clicks on one button come back through
 * onItemClick to the detail object.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.welsario.model.view.OnErrorAction;

import ir.ma7.peach2.R;
import ir.ma7.peach2.view.widget.IconTextView;
import ir.ma7.peach2.viewmodel.MViewModel;

import mehdi.sakout.fancybuttons.FancyButton;

public class AddOrganizationAddressBindingImpl extends AddOrganizationAddressBinding implements com.welsario.listener.ClickListener.ClickCallback {

  private static final IncludedLayouts includedLayouts;
  static {
    // Seventeen slots in total; the three nested layouts sit inside the view at slot 1 and take
    // slots 6, 7 and 8 of the same array.
    includedLayouts = new IncludedLayouts(17);
    includedLayouts.setIncludes(1, 
        new String[] {"include_error", "include_progress_bar", "include_transparent_progress_bar"},
        new int[] {6, 7, 8},
        new int[] {R.layout.include_error, R.layout.include_progress_bar, R.layout.include_transparent_progress_bar});
  }
  private static final android.util.SparseIntArray includedViews;
  static {
    // Views found by id rather than by tag are placed in slots 9 to 16 of the shared slot array.
    includedViews = new android.util.SparseIntArray();
    includedViews.put(R.id.tool_bar, 9);
    includedViews.put(R.id.name_text, 10);
    includedViews.put(R.id.refresh_btn, 11);
    includedViews.put(R.id.contentContainer, 12);
    includedViews.put(R.id.Progressspinner, 13);
    includedViews.put(R.id.edtCellSecondPortion, 14);
    includedViews.put(R.id.btnScanBarcode, 15);
    includedViews.put(R.id.btnSearchBarcode, 16);
  }
  // views
  private final ScrollView mboundView0;
  private final FrameLayout mboundView1;
  private final IconTextView mboundView3;
  private final FancyButton mboundView4;
  private final FancyButton mboundView5;
  // OnClickListener
  private final android.view.View.OnClickListener mAndroidViewViewOnClickListener;

  public AddOrganizationAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root once and fills a 17-entry array from the two static tables, which
    // the private constructor then unpacks by slot index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, includedViews));
  }
  private AddOrganizationAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 7 is the number of observed fields and matches the local ids 0 to 6 that onFieldChange
    // handles.
    super(bindingComponent, root, 7
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.EditText) bindings[16]
        , (com.welsario.view.util.components.ChiliSpinner) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.widget.EditText) bindings[2]
        , (android.support.constraint.ConstraintLayout) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (com.welsario.binding.ErrorButtonBinding3) bindings[6]
        , (com.welsario.binding.LottieBinding) bindings[7]
        , (com.welsario.binding.LoadingBinding) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    // Each bound view's tag is cleared once the view has been placed in the slot array.
    this.secondInput.setTag(null);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (ir.ma7.peach2.view.widget.IconTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (mehdi.sakout.fancybuttons.FancyButton) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (mehdi.sakout.fancybuttons.FancyButton) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // listeners
    mAndroidViewViewOnClickListener = new com.welsario.listener.ClickListener(this, 1);
    // Leaves only the rebind-all bit set, so the first executeBindings fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs, because bit 0x400 alone satisfies every mask tested in
      // executeBindings; each of those masks includes 0x400.
      mDirtyFlags = 0x400L;
    }
    includedError.invalidateAll();
    includedLoading.invalidateAll();
    includedTransparentProgressBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The binding's own mask is read under the lock; the nested bindings are then asked in turn,
      // and the first one with pending work ends the check.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (includedError.hasPendingBindings()) {
      return true;
    }
    if (includedLoading.hasPendingBindings()) {
      return true;
    }
    if (includedTransparentProgressBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Unknown ids leave variableSet false, so the caller can tell the variable was not accepted by
    // this binding.
    if (BR.fragment == variableId) {
      setDetail((com.welsario.model.order.AddressDetail) variable);
    }
    else if (BR.isTransparentLoading == variableId) {
      setBusy((ObservableBoolean) variable);
    }
    else if (BR.action == variableId) {
      setErrorAction((OnErrorAction) variable);
    }
    else if (BR.viewModel == variableId) {
      setAddressViewModel((com.welsario.viewmodel.user.AddOrganizationAddressViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDetail(com.welsario.model.order.AddressDetail Detail) {
    this.mDetail = Detail;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }
  @Override
  public void setBusy(ObservableBoolean Busy) {
    // Busy is the only variable observed directly: registering it at slot 2 routes its later
    // changes to onChangeIsEditing, which sets the same 0x4 bit as this setter.
    updateRegistration(2, Busy);
    this.mBusy = Busy;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.isTransparentLoading);
    super.requestRebind();
  }
  @Override
  public void setErrorAction(OnErrorAction ErrorAction) {
    this.mErrorAction = ErrorAction;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.action);
    super.requestRebind();
  }
  @Override
  public void setAddressViewModel(com.welsario.viewmodel.user.AddOrganizationAddressViewModel AddressViewModel) {
    this.mAddressViewModel = AddressViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedError.setLifecycleOwner(lifecycleOwner);
    includedLoading.setLifecycleOwner(lifecycleOwner);
    includedTransparentProgressBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches by the slot number used at registration; an unknown slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeTitle((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeIncludedProgressBar((com.welsario.binding.LottieBinding) object, fieldId);
      case 2 :
        return onChangeIsEditing((android.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeIncludedError((com.welsario.binding.ErrorButtonBinding3) object, fieldId);
      case 4 :
        return onChangeIncludedTransparentProgressBar((com.welsario.binding.LoadingBinding) object, fieldId);
      case 5 :
        return onChangeIsError((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 6 :
        return onChangeIsLoading((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitle(android.arch.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
    // Only a whole-object notification marks the flag; any other field id is reported as no
    // change, so no rebind follows.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludedProgressBar(com.welsario.binding.LottieBinding IncludedProgressBar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIsEditing(android.databinding.ObservableBoolean IsEditing, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludedError(com.welsario.binding.ErrorButtonBinding3 IncludedError, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludedTransparentProgressBar(com.welsario.binding.LoadingBinding IncludedTransparentProgressBar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIsError(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> IsError, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIsLoading(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> IsLoading, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the mask under the lock means a change that arrives during this pass
      // sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String addressViewModelMessage = null;
    com.welsario.model.order.AddressDetail detail = mDetail;
    MViewModel addressViewModel = mAddressViewModel;
    android.databinding.ObservableBoolean busy = mBusy;
    android.view.View.OnClickListener BackClickListener = null;
    java.lang.Boolean addressViewModelIsLoadingGet = null;
    boolean busyGet = false;
    OnErrorAction errorAction = mErrorAction;
    java.lang.Boolean addressViewModelIsErrorGet = null;
    LiveData addressViewModelMessage1 = null;
    android.arch.lifecycle.MutableLiveData<java.lang.Boolean> addressViewModelIsLoading = null;
    android.arch.lifecycle.MutableLiveData<java.lang.Boolean> addressViewModelIsError = null;

    // 0x480 is detail or rebind-all; when detail is null, null is passed in place of the activity.
    if ((dirtyFlags & 0x480L) != 0) {
      BackClickListener = com.welsario.view.util.buttonbar.providers.BackStackButtonProvider.createBackClickListener(detail != null ? detail.getActivity() : null);
    }
    if ((dirtyFlags & 0x404L) != 0) {

      // read busy.get()
      busyGet = busy != null ? busy.get() : false;
    }
    // 0x661 groups the view model bit with its three LiveData bits, so the view model is read only
    // when one of them is dirty.
    if ((dirtyFlags & 0x661L) != 0) {

      if ((dirtyFlags & 0x601L) != 0) {

        if (addressViewModel != null) {
          // read addressViewModel.message
          addressViewModelMessage1 = addressViewModel.getMessage();
        }
        // Called even when the value is null, so slot 0 tracks the current view model's message; a
        // later change arrives through onChangeTitle as bit 0x1.
        updateLiveDataRegistration(0, addressViewModelMessage1);


        if (addressViewModelMessage1 != null) {
          // read addressViewModel.message.getValue()
          addressViewModelMessage = (java.lang.String) addressViewModelMessage1.getValue();
        }
      }
      // Example: the isError LiveData changes, onChangeIsError sets 0x20, and 0x20 & 0x620 is
      // nonzero, so this block and the matching includedError call below run while the message and
      // loading blocks are skipped.
      if ((dirtyFlags & 0x620L) != 0) {

        if (addressViewModel != null) {
          // read addressViewModel.isError
          addressViewModelIsError = addressViewModel.getIsError();
        }
        updateLiveDataRegistration(5, addressViewModelIsError);


        if (addressViewModelIsError != null) {
          // read addressViewModel.isError.getValue()
          addressViewModelIsErrorGet = addressViewModelIsError.getValue();
        }
      }
      if ((dirtyFlags & 0x640L) != 0) {

        if (addressViewModel != null) {
          // read addressViewModel.isLoading
          addressViewModelIsLoading = addressViewModel.getIsLoading();
        }
        updateLiveDataRegistration(6, addressViewModelIsLoading);


        if (addressViewModelIsLoading != null) {
          // read addressViewModel.isLoading.getValue()
          addressViewModelIsLoadingGet = addressViewModelIsLoading.getValue();
        }
      }
    }
    // Fonts and the click listener depend on no variable, so they are applied only on a full
    // rebind.
    if ((dirtyFlags & 0x400L) != 0) {

      com.welsario.view.util.FontUtils.applyFont(this.secondInput, this.secondInput.getResources().getString(R.string.normal_font));
      com.welsario.view.util.FontUtils.applyFont(this.mboundView3, this.mboundView3.getResources().getString(R.string.icon_font));
      this.mboundView5.setOnClickListener(mAndroidViewViewOnClickListener);
    }
    // 0x500 is errorAction or rebind-all.
    if ((dirtyFlags & 0x500L) != 0) {

      this.includedError.setErrorAction(errorAction);
    }
    if ((dirtyFlags & 0x620L) != 0) {

      this.includedError.setLiveLoading(addressViewModelIsError);
    }
    if ((dirtyFlags & 0x601L) != 0) {

      this.includedError.setButtonText(addressViewModelMessage);
    }
    if ((dirtyFlags & 0x640L) != 0) {

      this.includedLoading.setLiveLoading(addressViewModelIsLoading);
    }
    // Passes the observable itself rather than busyGet, so the nested binding can follow later
    // changes on its own.
    if ((dirtyFlags & 0x404L) != 0) {

      this.includedTransparentProgressBar.setIsLoading(busy);
    }
    if ((dirtyFlags & 0x480L) != 0) {

      this.mboundView4.setOnClickListener(BackClickListener);
    }
    // Nested bindings run last, after their variables above have been set, so they see this pass's
    // values.
    executeBindingsOn(includedError);
    executeBindingsOn(includedLoading);
    executeBindingsOn(includedTransparentProgressBar);
  }
  @Override
  public final void onItemClick(int index, android.view.View view) {
    // detail
    com.welsario.model.order.AddressDetail detail = mDetail;



    // With no detail set, the click does nothing.
    boolean detailJavaLangObjectNull = (detail) != (null);
    if (detailJavaLangObjectNull) {


      detail.onClick(view);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): addressViewModel.message
      flag 1 (0x2L): includedLoading
      flag 2 (0x4L): busy
      flag 3 (0x8L): includedError
      flag 4 (0x10L): includedTransparentProgressBar
      flag 5 (0x20L): addressViewModel.isError
      flag 6 (0x40L): addressViewModel.isLoading
      flag 7 (0x80L): detail
      flag 8 (0x100L): errorAction
      flag 9 (0x200L): addressViewModel
      flag 10 (0x400L): rebind all
    flag mapping end*/
}
