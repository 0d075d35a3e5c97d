/*
 * Binds the home screen layout to a HomeFragment, an ObservableBoolean loading flag, a
 * UserOrderDetail, a banner image string and a HomeViewModel, and routes four view clicks to the
 * view model. Setters store a value, set one bit in mDirtyFlags and request a rebind; observer
 * callbacks through onFieldChange set bits the same way, including two LiveData strings taken from
 * the view model. executeBindings swaps the flags out under the lock, re-reads each LiveData only
 * when the view model or that LiveData is dirty, and pushes each value only when its bit or the
 * full-invalidation bit 0x200 is set. The included progressBar and currentOrderBar share
 * invalidation, pending checks, lifecycle owner and execution with this binding.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.welsario.listener.ClickListener;
import com.welsario.model.view.UserOrderDetail;
import com.welsario.ui.base.HomeFragment;
import com.welsario.view.util.FontUtils;
import com.welsario.viewmodel.HomeViewModel;

import ir.ma7.peach2.R;
import ir.ma7.peach2.view.widget.IconTextView;

import mehdi.sakout.fancybuttons.FancyButton;

public class HomeFragmentBinding extends HomeBaseBinding implements ClickListener.ClickCallback {

  /**
   * 24 is the total number of view slots mapped from the layout.
   */
  private static final ViewDataBinding.IncludedLayouts INCLUDES =
      new ViewDataBinding.IncludedLayouts(24);

  static {
    // Layouts included under slot 2 fill slots 14 and 15, which the constructor passes on as the
    // loading and order detail bindings.
    INCLUDES.setIncludes(2, new String[]{"include_transparent_progress_bar",
        "include_home_sticky"}, new int[]{14, 15}, new int[]{R.layout.include_transparent_progress_bar,
        R.layout.include_home_sticky});
  }

  /**
   * Views with ids but no bound expressions, in slots 16 to 23.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private final ImageView imageView;
  private final FancyButton fancyButton;
  private final TextView boldText;
  private final View divider;
  private final LinearLayout containerLayout;
  private final IconTextView iconText;
  private final TextView labelText;
  private final LinearLayout actionLayout;
  private final IconTextView secondIconText;
  private final TextView secondLabelText;
  private final View.OnClickListener firstClickListener;
  private final View.OnClickListener secondClickListener;
  private final View.OnClickListener thirdClickListener;
  private final View.OnClickListener fourthClickListener;
  static {
    sViewsWithIds.put(R.id.mapView, 16);
    sViewsWithIds.put(R.id.loadingContainer, 17);
    sViewsWithIds.put(R.id.emptyLayout, 18);
    sViewsWithIds.put(R.id.toolbarContainer, 19);
    sViewsWithIds.put(R.id.toolbarLayout, 20);
    sViewsWithIds.put(R.id.rollingView, 21);
    sViewsWithIds.put(R.id.animView, 22);
    sViewsWithIds.put(R.id.animContainer, 23);
  }
  /**
   * Bits: 0x1 order-detail include (local field 0), 0x2 loading, 0x4 loading include (local field
   * 2), 0x8 city name LiveData, 0x10 neighborhood name LiveData, 0x20 fragment, 0x40 order detail,
   * 0x80 banner image, 0x100 view model, 0x200 full invalidation. -1 keeps everything dirty until
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1;

  public HomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, INCLUDES, sViewsWithIds));
  }
  private HomeFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 5 is the number of observable slots, one per case in onFieldChange; the casts must follow
    // the base constructor's parameter order.
    super(bindingComponent, root, 5
            , (LottieAnimationView) bindings[22]
            , (RelativeLayout) bindings[23]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[17]
            , (RelativeLayout) bindings[16]
            , (TextView) bindings[9]
            , (UserOrderDetailBindingBase) bindings[15]
            , (LoadingBinding) bindings[14]
            , (LinearLayout) bindings[21]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[19]
            , (AutoCompleteTextView) bindings[10]
            , (TextInputLayout) bindings[20]
            , (RelativeLayout) bindings[2]
    );
    // Each bound view has the tag that mapBindings matched on cleared.
    this.iconLabel.setTag(null);
    this.imageView = (ImageView) bindings[1];
    this.imageView.setTag(null);
    this.fancyButton = (FancyButton) bindings[11];
    this.fancyButton.setTag(null);
    this.boldText = (TextView) bindings[12];
    this.boldText.setTag(null);
    this.divider = (View) bindings[13];
    this.divider.setTag(null);
    this.containerLayout = (LinearLayout) bindings[3];
    this.containerLayout.setTag(null);
    this.iconText = (IconTextView) bindings[4];
    this.iconText.setTag(null);
    this.labelText = (TextView) bindings[5];
    this.labelText.setTag(null);
    this.actionLayout = (LinearLayout) bindings[6];
    this.actionLayout.setTag(null);
    this.secondIconText = (IconTextView) bindings[7];
    this.secondIconText.setTag(null);
    this.secondLabelText = (TextView) bindings[8];
    this.secondLabelText.setTag(null);
    this.rootLayout.setTag(null);
    this.searchInput.setTag(null);
    this.contentLayout.setTag(null);
    setRootTag(root);
    // listeners
    firstClickListener = new ClickListener(this, 2);
    secondClickListener = new ClickListener(this, 3);
    thirdClickListener = new ClickListener(this, 1);
    fourthClickListener = new ClickListener(this, 4);
    // Sets only 0x200, which every mask in executeBindings includes, so the first pass binds
    // everything.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x200L;
    }
    // Each include has its own dirty state and must be invalidated as well.
    progressBar.invalidateAll();
    currentOrderBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True if this binding or either include still has work; the own flags are read under the same
    // lock the setters use.
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (progressBar.hasPendingBindings()) {
        return true;
    }
    if (currentOrderBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Passing the owner on lets the includes observe LiveData with the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    progressBar.setLifecycleOwner(lifecycleOwner);
    currentOrderBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Unknown ids leave everything unchanged and return false; BR.backgroundImage is routed to
    // setBannerImage.
    boolean variableSet = true;
    if (BR.fragment == variableId) {
      setFragment((HomeFragment) variable);
    }
    else if (BR.isTransparentLoading == variableId) {
      setIsTransparentLoading((ObservableBoolean) variable);
    }
    else if (BR.orderDetail == variableId) {
      setOrderDetail((UserOrderDetail) variable);
    }
    else if (BR.backgroundImage == variableId) {
      setBannerImage((String) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setFragment(HomeFragment item) {
    this.item = item;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }
  @Override
  public void setIsTransparentLoading(ObservableBoolean loading) {
    // Moves the slot 1 observer to the new flag, so its later changes call onChangeLoading.
    updateRegistration(1, loading);
    this.loading = loading;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isTransparentLoading);
    super.requestRebind();
  }
  @Override
  public void setOrderDetail(UserOrderDetail orderDetail) {
    this.orderDetail = orderDetail;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.orderDetail);
    super.requestRebind();
  }
  @Override
  public void setBannerImage(String subtitle) {
    // The image string is kept in the subtitle field and later loaded into imageView.
    this.subtitle = subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.backgroundImage);
    super.requestRebind();
  }
  @Override
  public void setViewModel(HomeViewModel viewModel) {
    // No observer is registered here; the view model's LiveData are registered during
    // executeBindings instead.
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Cases 3 and 4 are the LiveData registered in executeBindings; returning true requests a
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeProgressBar((UserOrderDetailBindingBase) object, fieldId);
      case 1 :
        return onChangeLoading((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeStickyLayout((LoadingBinding) object, fieldId);
      case 3 :
        return onChangeSubtitle((MutableLiveData<String>) object, fieldId);
      case 4 :
        return onChangeLiveData((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProgressBar(UserOrderDetailBindingBase ProgressBar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStickyLayout(LoadingBinding StickyLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Called when the city name LiveData registered in slot 3 emits.
   */
  private boolean onChangeSubtitle(MutableLiveData<String> Subtitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLiveData(MutableLiveData<String> LiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Resetting before binding means updates that arrive mid-pass dirty the next pass instead of
      // being lost.
      mDirtyFlags = 0;
    }
    com.welsario.model.view.UserOrderDetail orderDetail = this.orderDetail;
    ObservableBoolean loading = this.loading;
    LiveData<String> liveDataJavaLangObjectNullLiveDataGetValue1 = null;
    java.lang.String liveData = null;
    com.welsario.viewmodel.HomeViewModel viewModel = this.viewModel;
    java.lang.String subtitle = this.subtitle;
    HomeFragment item = this.item;
    LiveData<String> javaLangObjectLiveDataJavaLangStringLiveDataGetValue = null;
    java.lang.String liveDataJavaLangObjectNull = null;

    // 0x202 is a loading change or a full invalidation; the value read here is not stored.
    if ((dirtyFlags & 0x202L) != 0) {



        if (loading != null) {
            // read loading.get()
            loading.get();
        }
    }
    // 0x318 covers the view model, both LiveData and full invalidation; the inner masks split it
    // per LiveData.
    if ((dirtyFlags & 0x318L) != 0) {

        // Example: setViewModel sets 0x100, and both 0x100 & 0x308 and 0x100 & 0x310 are nonzero,
        // so both names are re-read; a city name emission sets only 0x8, so only this branch runs.
        if ((dirtyFlags & 0x308L) != 0) {

            if (viewModel != null) {
                // read viewModel.getCityName()
                javaLangObjectLiveDataJavaLangStringLiveDataGetValue = viewModel.getCityName();
            }
            // Called even when the view model is null, so slot 3 follows whichever LiveData the
            // current view model supplies, or none.
            updateLiveDataRegistration(3, javaLangObjectLiveDataJavaLangStringLiveDataGetValue);


            // A null LiveData leaves the city text null.
            if (javaLangObjectLiveDataJavaLangStringLiveDataGetValue != null) {
                // read viewModel.getCityName().getValue()
                liveDataJavaLangObjectNull = javaLangObjectLiveDataJavaLangStringLiveDataGetValue.getValue();
            }
        }
        if ((dirtyFlags & 0x310L) != 0) {

            if (viewModel != null) {
                // read viewModel.getNeighborhoodName()
                liveDataJavaLangObjectNullLiveDataGetValue1 = viewModel.getNeighborhoodName();
            }
            // Slot 4 is re-pointed the same way for the neighborhood name.
            updateLiveDataRegistration(4, liveDataJavaLangObjectNullLiveDataGetValue1);


            if (liveDataJavaLangObjectNullLiveDataGetValue1 != null) {
                // read viewModel.getNeighborhoodName().getValue()
                liveData = liveDataJavaLangObjectNullLiveDataGetValue1.getValue();
            }
        }
    }
    // Listeners and fonts depend on no variable, so they are applied only on a full invalidation.
    if ((dirtyFlags

            & 0x200L) != 0) {

        {
            // fancyButton
            android.widget.TextView fancyButton = this.iconLabel;
            // fancyButton.resources
            android.content.res.Resources fancyButtonResources = fancyButton.getResources();
            // fancyButton.resources.getString(R.string.icon_font)
            java.lang.String fancyButtonResourcesGetStringRIdIconFont = fancyButtonResources.getString(R.string.icon_font);

            FontUtils.setFont(fancyButton, fancyButtonResourcesGetStringRIdIconFont);
        }
        this.fancyButton.setOnClickListener(secondClickListener);
        {
            // fancyButton
            android.widget.TextView fancyButton = this.boldText;
            // fancyButton.resources
            android.content.res.Resources fancyButtonResources = fancyButton.getResources();
            // fancyButton.resources.getString(R.string.bold_font)
            java.lang.String fancyButtonResourcesGetStringRIdBoldFont = fancyButtonResources.getString(R.string.bold_font);

            FontUtils.setFont(fancyButton, fancyButtonResourcesGetStringRIdBoldFont);
        }
        this.divider.setOnClickListener(fourthClickListener);
        this.containerLayout.setOnClickListener(thirdClickListener);
        {
            // fancyButton
            android.widget.TextView fancyButton = this.iconText;
            // fancyButton.resources
            android.content.res.Resources fancyButtonResources = fancyButton.getResources();
            // fancyButton.resources.getString(R.string.icon_font)
            java.lang.String fancyButtonResourcesGetStringRIdIconFont = fancyButtonResources.getString(R.string.icon_font);

            FontUtils.setFont(fancyButton, fancyButtonResourcesGetStringRIdIconFont);
        }
        {
            // fancyButton
            android.widget.TextView fancyButton = this.labelText;
            // fancyButton.resources
            android.content.res.Resources fancyButtonResources = fancyButton.getResources();
            // fancyButton.resources.getString(R.string.bold_font)
            java.lang.String fancyButtonResourcesGetStringRIdBoldFont = fancyButtonResources.getString(R.string.bold_font);

            FontUtils.setFont(fancyButton, fancyButtonResourcesGetStringRIdBoldFont);
        }
        this.actionLayout.setOnClickListener(firstClickListener);
        {
            // fancyButton
            android.widget.TextView fancyButton = this.secondIconText;
            // fancyButton.resources
            android.content.res.Resources fancyButtonResources = fancyButton.getResources();
            // fancyButton.resources.getString(R.string.icon_font)
            java.lang.String fancyButtonResourcesGetStringRIdIconFont = fancyButtonResources.getString(R.string.icon_font);

            FontUtils.setFont(fancyButton, fancyButtonResourcesGetStringRIdIconFont);
        }
        {
            // fancyButton
            android.widget.TextView fancyButton = this.secondLabelText;
            // fancyButton.resources
            android.content.res.Resources fancyButtonResources = fancyButton.getResources();
            // fancyButton.resources.getString(R.string.bold_font)
            java.lang.String fancyButtonResourcesGetStringRIdBoldFont = fancyButtonResources.getString(R.string.bold_font);

            FontUtils.setFont(fancyButton, fancyButtonResourcesGetStringRIdBoldFont);
        }
        {
            // fancyButton
            android.widget.AutoCompleteTextView fancyButton = this.searchInput;
            // fancyButton.resources
            android.content.res.Resources fancyButtonResources = fancyButton.getResources();
            // fancyButton.resources.getString(R.string.bold_font)
            java.lang.String fancyButtonResourcesGetStringRIdBoldFont = fancyButtonResources.getString(R.string.bold_font);

            FontUtils.setFont(fancyButton, fancyButtonResourcesGetStringRIdBoldFont);
        }
    }
    // Each push below pairs its variable's bit with 0x200, so a full invalidation resends every
    // value.
    if ((dirtyFlags & 0x220L) != 0) {

        this.currentOrderBar.setFragment(item);
    }
    if ((dirtyFlags & 0x240L) != 0) {

        this.currentOrderBar.setOrderDetail(orderDetail);
    }
    if ((dirtyFlags & 0x202L) != 0) {

        this.progressBar.setIsLoading(loading);
    }
    if ((dirtyFlags & 0x280L) != 0) {

        // The banner string is loaded into imageView through FontUtils.loadImage.
        com.welsario.view.util.FontUtils.loadImage(this.imageView, subtitle);
    }
    if ((dirtyFlags & 0x310L) != 0) {

        // The neighborhood name shows in labelText and the city name in secondLabelText.
        TextViewBindingAdapter.setText(this.labelText, liveData);
    }
    if ((dirtyFlags & 0x308L) != 0) {

        TextViewBindingAdapter.setText(this.secondLabelText, liveDataJavaLangObjectNull);
    }
    // Includes execute last, after receiving this pass's values.
    executeBindingsOn(progressBar);
    executeBindingsOn(currentOrderBar);
  }

    @Override
    public final void onItemClick(int position, View view) {
        // Positions call: 1 showError, 2 showProgress, 3 clearMapCenter, 4 requestLocation, each
        // on the current view model.
        switch (position) {
            case 1: {
                // viewModel
                com.welsario.viewmodel.HomeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click before a view model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // callback: viewModel::showError
                    viewModel.showError();
                }
                break;
            }
            case 2: {
                // viewModel
                com.welsario.viewmodel.HomeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // callback: viewModel::showProgress
                    viewModel.showProgress();
                }
                break;
            }
            case 3: {
                // viewModel
                com.welsario.viewmodel.HomeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // callback: viewModel::clearMapCenter
                    viewModel.clearMapCenter();
                }
                break;
            }
            case 4: {
                // viewModel
                com.welsario.viewmodel.HomeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // callback: viewModel::requestLocation
                    viewModel.requestLocation();
                }
                break;
            }
        }
    }
}
