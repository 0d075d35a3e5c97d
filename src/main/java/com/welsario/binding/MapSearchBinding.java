/*
 * Drives a map search panel from a MapViewModel. The panel has a count label, a search button that
 * is enabled only when the count is nonzero and nothing is loading, and a swap between a progress
 * bar and the content row. setViewModel and the two LiveData change hooks set bits in mDirtyFlags
 * (0x4 model, 0x1 search info, 0x2 loading, 0x8 full refresh). executeBindings re-reads the
 * LiveData values, re-registers them at slots 0 and 1, and updates only the views tied to the
 * dirty bits. A click on the button asks the model to save the current location.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welsario.listener.ClickListener;
import com.welsario.model.view.SearchInfo;
import com.welsario.viewmodel.location.MapViewModel;

import ir.ma7.peach2.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class MapSearchBinding extends MapBinding2 implements ClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray SPARSE_VIEW_IDS;
  static {
    // The scroll view and current-location text are found by id at slots 5 and 6; the other bound
    // views are tagged in the layout and take slots 0 to 4.
    SPARSE_VIEW_IDS = new SparseIntArray();
    SPARSE_VIEW_IDS.put(R.id.scrollView, 5);
    SPARSE_VIEW_IDS.put(R.id.tvCurrentLocation, 6);
  }
  @Override
  public final void onItemClick(int arg0, View callbackArg_0) {
    MapViewModel viewModel = this.mViewModel;
    boolean viewModelJavaLangObjectNull = false;


    // A click with no view model bound does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.saveCurrentLocation();
    }
  }
  private final LinearLayout mboundView0;
  private final LinearLayout mboundView2;
  private final ProgressBar mboundView4;
  private  final View.OnClickListener mCallback2;

  public MapSearchBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, SPARSE_VIEW_IDS));
  }
  private MapSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: slot 0 holds the search-info LiveData and slot 1 the loading LiveData,
    // both registered during executeBindings.
    super(bindingComponent, root, 2
      , (TextView) bindings[3]
      , (NestedScrollView) bindings[5]
      , (FancyButton) bindings[1]
      , (TextView) bindings[6]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (ProgressBar) bindings[4];
    this.mboundView4.setTag(null);
    this.searchCountView.setTag(null);
    this.searchButton.setTag(null);
    setRootTag(root);
    // The id 1 comes back as arg0 in onItemClick, which ignores it because this is the only
    // callback.
    mCallback2 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
      if (BR.viewModel == variableId) {
            setViewModel((MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setViewModel(MapViewModel viewModel) {
    // Nothing is registered here; the new model's LiveData objects are picked up and observed at
    // the next executeBindings.
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSearchInfo((MediatorLiveData<SearchInfo>) object, fieldId);
      case 1 :
        return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSearchInfo(MediatorLiveData<SearchInfo> ViewModelSearchInfo, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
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
      mDirtyFlags = 0;
    }
    MapViewModel viewModel = mViewModel;
    // Nonzero when any of the four input bits is set; every value computed below depends on at
    // least one of them.
    long viewModelDirty = dirtyFlags & 0xfL;
    String viewModelSearchInfoCountStringValueOf = null;
    boolean isLoading = false;
    int viewModelSearchInfoCount = 0;
    SearchInfo viewModelSearchInfoGetValue = null;
    MediatorLiveData<SearchInfo> viewModelSearchInfo = null;
    MutableLiveData<Boolean> viewModelIsLoading = null;
    int progressVisibility = 0;
    int contentVisibility = 0;
    // true when there is nothing to search yet or a search is running
    boolean searchBlocked = false;
    boolean searchEnabled = false;

    if (viewModelDirty != 0) {


        // Mask 0xd skips this block when only the loading flag changed, since the count text does
        // not depend on it.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelSearchInfo = viewModel.getSearchInfo();
                }
                updateLiveDataRegistration(0, viewModelSearchInfo);


                if (viewModelSearchInfo != null) {
                    viewModelSearchInfoGetValue = viewModelSearchInfo.getValue();
                }


                if (viewModelSearchInfoGetValue != null) {
                    viewModelSearchInfoCount = viewModelSearchInfoGetValue.getCount();
                }


                // A missing model, LiveData or value leaves the count at 0, so the label then
                // shows 0.
                viewModelSearchInfoCountStringValueOf = String.valueOf(viewModelSearchInfoCount);
        }
        // The loading value is read for any dirty input because the button's enabled state needs
        // it; safeUnbox turns a null Boolean into false.
        if (viewModel != null) {
            viewModelIsLoading = viewModel.getIsLoading();
        }
        updateLiveDataRegistration(1, viewModelIsLoading);


        isLoading = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
        if ((dirtyFlags & 0xfL) != 0) {
            // Bit 0x10, set when not loading, is what lets the search-info check below run.
            if (isLoading) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (isLoading) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Exactly one of the two views is visible: loading shows the progress bar and hides
            // the content row with GONE, and not loading does the reverse.
            progressVisibility = isLoading ? View.VISIBLE : View.GONE;
            contentVisibility = isLoading ? View.GONE : View.VISIBLE;
        }
    }

    if ((dirtyFlags & 0x10L) != 0) {

            if (viewModel != null) {
                viewModelSearchInfo = viewModel.getSearchInfo();
            }
            updateLiveDataRegistration(0, viewModelSearchInfo);


            if (viewModelSearchInfo != null) {
                viewModelSearchInfoGetValue = viewModelSearchInfo.getValue();
            }


            // When the LiveData has no value, the earlier count (0 by default) is used, so a
            // missing result blocks the search.
            searchBlocked = (viewModelSearchInfoGetValue != null ? viewModelSearchInfoGetValue.getCount() : viewModelSearchInfoCount) == 0;
    }
    long enabledDirty = dirtyFlags & 0xfL;
    if (enabledDirty != 0) {
            // Loading overrides the count. With count 3 and not loading the button is enabled;
            // with count 3 while loading it is disabled; with count 0 it is disabled either way.
            if (isLoading) {
                searchBlocked = true;
            }
            if (enabledDirty != 0) {
                dirtyFlags |= searchBlocked ? 0x80L : 0x40L;
            }
            searchEnabled = !searchBlocked;
    }
    if ((dirtyFlags & 0xeL) != 0) {
        this.mboundView2.setVisibility(contentVisibility);
        this.mboundView4.setVisibility(progressVisibility);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        TextViewBindingAdapter.setText(this.searchCountView, viewModelSearchInfoCountStringValueOf);
    }
    if ((dirtyFlags & 0xfL) != 0) {
        this.searchButton.setEnabled(searchEnabled);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // The click listener is attached only on a full refresh; it reads the current view model
        // at click time, so a later setViewModel needs no reattach.
        this.searchButton.setOnClickListener(mCallback2);
    }
  }
  /**
   * Starts with all bits set until the constructor's invalidateAll narrows it to 0x8.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
