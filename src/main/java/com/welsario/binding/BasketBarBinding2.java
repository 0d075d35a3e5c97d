/*
 * Binds a restaurant basket screen layout: it wires a collapsing toolbar, a basket bar, a recycler
 * view and five included sub-layouts to a fragment, a Basket, a BasketViewModel and an
 * ObservableBoolean. Each setter or observed change sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and pushes only the affected values
 * into the included bindings, then runs their own pending bindings. Observed fields 0 to 6 own
 * bits 0x1 to 0x40, the three plain variables own 0x80 to 0x200, and 0x400 means rebind
 * everything. Basket bar clicks go back to the fragment through onItemClick.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.welsario.R;
import com.welsario.listener.ClickListener;
import com.welsario.model.view.Basket;
import com.welsario.view.controller.fragment.restaurant.RestaurantBasketFragment;
import com.welsario.view.util.components.ChiliBasketBar;
import com.welsario.viewmodel.restaurant.BasketViewModel;

import ir.ma7.peach2.viewmodel.MViewModel;

public class BasketBarBinding2 extends ActivityRestaurantBinding
    implements ClickListener.ClickCallback {
  /**
   * Records which included layouts sit in which of the ten binding slots for each parent view;
   * slot 0 is the root and slot 1 the collapsing toolbar, matching the casts in the private
   * constructor.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view ids that need a direct reference to their slots, here the app bar to slot 8 and the
   * recycler view to slot 9.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
        new String[] {"include_progress_bar", "include_transparent_progress_bar", "prompt_empty_basket"},
        new int[] {5, 6, 7},
        new int[] {R.layout.include_progress_bar, R.layout.include_transparent_progress_bar,
            R.layout.prompt_empty_basket});
    sIncludes.setIncludes(1, 
        new String[] {"include_toolbar_detail", "include_basket_toolbar"},
        new int[] {3, 4},
        new int[] {R.layout.include_toolbar_detail, R.layout.include_basket_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBar, 8);
    sViewsWithIds.put(R.id.recyclerView, 9);
  }
  // one bit per observed field or variable that still has to be rebound
  private long mDirtyFlags = -1L;
  private final RelativeLayout rootLayout;
  private final View.OnClickListener clickListener;

  /**
   * Resolves all ten views and included bindings once through mapBindings; the private constructor
   * then reads them by slot index, so the slot numbers in the static tables and the casts must
   * stay in step.
   */
  public BasketBarBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private BasketBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 7 is the count of observed local fields, ids 0 to 6 as dispatched in onFieldChange.
    super(bindingComponent, root, 7
      , (AppBarLayout) bindings[8]
      , (ActionBaseBinding) bindings[7]
      , (RecyclerView) bindings[9]
      , (ChiliBasketBar) bindings[2]
      , (CollapsingToolbarLayout) bindings[1]
      , (ToolbarBinding) bindings[4]
      , (LottieBinding) bindings[5]
      , (BasketBarBinding) bindings[3]
      , (LoadingBinding) bindings[6]
      );
    this.basketBar.setTag(null);
    this.collapsingToolbar.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Source id 1 comes back to onItemClick, which ignores it because this is the only click
    // source.
    clickListener = new ClickListener(this, 1);
    // Marks everything dirty so the first executeBindings pushes every value, including the click
    // listener that is attached only on the 0x400 pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replacing rather than OR-ing is enough, because 0x400 alone selects every branch in
        // executeBindings: each mask there includes it.
        mDirtyFlags = 0x400L;
    }
    // Included bindings keep their own dirty state, so each must be invalidated too, or their
    // views would stay stale after a full rebind.
    includedHeader.invalidateAll();
    includedToolbar.invalidateAll();
    includedLoading.invalidateAll();
    includedBody.invalidateAll();
    includedEmpty.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Own flags are read under the same lock the setters use; the included bindings are then asked
    // in turn, and the first with pending work ends the check.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includedHeader.hasPendingBindings()) {
        return true;
    }
    if (includedToolbar.hasPendingBindings()) {
        return true;
    }
    if (includedLoading.hasPendingBindings()) {
        return true;
    }
    if (includedBody.hasPendingBindings()) {
        return true;
    }
    if (includedEmpty.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.fragment == variableId) {
      setController((RestaurantBasketFragment) variable);
    }
    else if (BR.basket == variableId) {
      setBasket((Basket) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((BasketViewModel) variable);
    }
    else if (BR.isTransparentLoading == variableId) {
      setExpanded((ObservableBoolean) variable);
    }
    else {
      // Unknown ids change nothing and return false, telling the caller this layout has no such
      // variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setController(RestaurantBasketFragment Controller) {
    this.mController = Controller;
    synchronized(this) {
      // The bit is set before requestRebind so the scheduled pass sees the new controller;
      // notifyPropertyChanged lets outside observers of this binding learn of the change.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }
  @Override
  public void setBasket(Basket Basket) {
    this.mBasket = Basket;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.basket);
    super.requestRebind();
  }
  @Override
  public void setViewModel(BasketViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Override
  public void setExpanded(ObservableBoolean Expanded) {
    // Registering under local field id 6 routes later changes of the ObservableBoolean to
    // onFieldChange case 6, which sets the same 0x40 bit as this setter; registering a different
    // object drops the listener on the old one.
    updateRegistration(6, Expanded);
    this.mExpanded = Expanded;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.isTransparentLoading);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field id picks which registered object changed; returning true makes the base
    // class schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onIncludeTransparentProgressBarChanged((LoadingBinding) object, fieldId);
      case 1 :
        return onPromptEmptyBasketChanged((ActionBaseBinding) object, fieldId);
      case 2 :
        return onIncludeBasketToolbarChanged((ToolbarBinding) object, fieldId);
      case 3 :
        return onIncludeProgressBarChanged((LottieBinding) object, fieldId);
      case 4 :
        return onIncludeToolbarDetailChanged((BasketBarBinding) object, fieldId);
      case 5 :
        return onViewModelIsLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
      case 6 :
        return onExpandedChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onIncludeTransparentProgressBarChanged(LoadingBinding binding, int fieldId) {
    // Only field id 0, a whole-object change, marks bit 0x1; any other property id returns false
    // and no rebind follows. The handlers below work the same way with bits 0x2 to 0x40.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
      }
    }
    return false;
  }
  private boolean onPromptEmptyBasketChanged(ActionBaseBinding binding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
      }
    }
    return false;
  }
  private boolean onIncludeBasketToolbarChanged(ToolbarBinding binding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
      }
    }
    return false;
  }
  private boolean onIncludeProgressBarChanged(LottieBinding binding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
      }
    }
    return false;
  }
  private boolean onIncludeToolbarDetailChanged(BasketBarBinding binding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
      }
    }
    return false;
  }
  private boolean onViewModelIsLoadingChanged(MutableLiveData<Boolean> Loading, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
      }
    }
    return false;
  }
  private boolean onExpandedChanged(ObservableBoolean Expanded, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Each included binding gets the owner as well, since LiveData such as isLoading is only
      // observed while an owner is set.
      includedHeader.setLifecycleOwner(lifecycleOwner);
      includedToolbar.setLifecycleOwner(lifecycleOwner);
      includedLoading.setLifecycleOwner(lifecycleOwner);
      includedBody.setLifecycleOwner(lifecycleOwner);
      includedEmpty.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    RestaurantBasketFragment controller = mController;
    Basket basket = mBasket;
    MViewModel viewModel = mViewModel;
    ObservableBoolean expanded = mExpanded;
    // Each mask joins a variable's own bit with 0x400, so a full invalidate updates everything.
    // After only setBasket the flags are 0x100: 0x480, 0x620 and 0x440 give zero while 0x500 gives
    // 0x100, so only the toolbar title and header basket are set.
    long controllerDirty = 0x480L & dirtyFlags;
    long basketDirty = 0x500L & dirtyFlags;
    MutableLiveData<Boolean> isLoading = null;
    String restaurantName = basketDirty != 0L && basket != null ? basket.getRestaurantName() : null;
    // isLoading depends on both the view model (0x200) and the LiveData itself (0x20); replacing
    // the view model changes which LiveData is observed.
    long loadingDirty = 0x620L & dirtyFlags;
    if (loadingDirty != 0L) {
        if (viewModel != null) {
            isLoading = viewModel.getIsLoading();
        }
        // Registers under id 5 even when isLoading is null, which clears any earlier registration
        // so an old view model's LiveData no longer triggers rebinds.
        updateLiveDataRegistration(5, isLoading);
        if (isLoading != null) {
            Boolean value = isLoading.getValue();
        }
    }
    long expandedDirty = dirtyFlags & 0x440L;
    if (expandedDirty != 0L && expanded != null) {
        expanded.get();
    }
    if (controllerDirty != 0L) {
        includedEmpty.setFragment(controller);
    }
    // The listener object never changes, so it is attached only on the full pass started by
    // invalidateAll.
    if ((dirtyFlags & 0x400L) != 0L) {
        basketBar.setOnClickListener(clickListener);
    }
    if (basketDirty != 0L) {
        includedToolbar.setTitle(restaurantName);
        includedHeader.setBasket(basket);
    }
    if (loadingDirty != 0L) {
        includedLoading.setLiveLoading(isLoading);
    }
    if (expandedDirty != 0L) {
        includedBody.setIsLoading(expanded);
    }
    // Included bindings run their pending work right after receiving new values, so their views
    // reflect this pass at once.
    executeBindingsOn(includedHeader);
    executeBindingsOn(includedToolbar);
    executeBindingsOn(includedLoading);
    executeBindingsOn(includedBody);
    executeBindingsOn(includedEmpty);
  }

  @Override
  public final void onItemClick(int sourceId , View view) {
    RestaurantBasketFragment controller = mController;
    // With no controller set, a basket bar click does nothing.
    if (controller != null) {
        controller.trackScreen();
    }
  }
}
