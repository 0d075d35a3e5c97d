/*
 * Binds the screen that lists VIP packs. The root frame holds three included layouts (an
 * empty-content panel, an error panel and a progress panel), and a header container holds one more
 * included layout. Setters store variables, set a bit in mDirtyFlags and request a rebind;
 * observable changes reported through onFieldChange set further bits. executeBindings takes and
 * clears the flags under the lock, reads only the values whose bits are set, pushes them into the
 * included bindings and then runs each included binding's own pending work. Lifecycle owner,
 * invalidation and pending checks are forwarded to all four included bindings.
 */
package com.welsario.binding;

import com.welsario.BR;

import com.welsario.R;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.welsario.model.view.OnErrorAction;
import com.welsario.view.vip.PackItemViewModel;
import com.welsario.viewmodel.user.vip.AllVipPackViewModel;

import ir.ma7.peach2.viewmodel.MAndroidViewModel;

public class AllVipPackBinding extends AllVipPackBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight binding slots. Slot 0 (the root frame) includes three layouts at slots 3, 4 and 5,
        // and slot 1 (the header container) includes one at slot 2. The constructor casts those
        // slots back to their binding types.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[]{"empty_content", "include_error", "include_progress_bar"},
                new int[]{3, 4, 5},
                new int[]{R.layout.empty_content, R.layout.include_error, R.layout.include_progress_bar});
        sIncludes.setIncludes(1,
                new String[]{"list_item_vip_pack_header"},
                new int[]{2},
                new int[]{R.layout.list_item_vip_pack_header});
        // These views are found by id rather than by tag: the root scroll layout lands in slot 6
        // and the pack list in slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vip_pack_all_root_layout, 6);
        sViewsWithIds.put(R.id.pack_list, 7);
    }

    private final FrameLayout contentFrame;
    private final EmptyContentBinding headerBinding;
    private final LinearLayout headerContainer;
    // one bit per observed field and variable; 0x400 requests a full rebind
    private long mDirtyFlags = -1L;

    public AllVipPackBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root once and fills the 8-slot array in the arrangement
        // described by sIncludes and sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AllVipPackBinding(DataBindingComponent bindingComponent,
                              View root, Object[] bindings) {
        // 7 is the number of local observable ids, 0 to 6, that onFieldChange switches over.
        super(bindingComponent, root, 7
                , (NestedScrollView) bindings[6]
                , (SummaryBinding) bindings[2]
                , (ErrorButtonBinding3) bindings[4]
                , (LottieBinding) bindings[5]
                , (RecyclerView) bindings[7]
        );
        this.contentFrame = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings read to find this view, leaving the tag free.
        this.contentFrame.setTag(null);
        this.headerBinding = (EmptyContentBinding) bindings[3];
        // Marks the empty-content binding as contained by this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.headerBinding);
        this.headerContainer = (LinearLayout) bindings[1];
        this.headerContainer.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit, so the first executeBindings sets every view.
        invalidateAll();
    }

    public void setItemModel(PackItemViewModel ItemModel) {
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock; the included bindings are asked afterwards,
        // outside it, and any one of them with pending work makes the answer true.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.vipPackHeader.hasPendingBindings()) {
            return true;
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        }
        if (this.progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x400 alone is enough because every mask tested in
            // executeBindings includes it.
            mDirtyFlags = 1024L;
        }
        this.vipPackHeader.invalidateAll();
        this.headerBinding.invalidateAll();
        this.errorLayout.invalidateAll();
        this.progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setItemModel((PackItemViewModel) variable);
        } else if (BR.isEmpty == variableId) {
            setLoadingState((ObservableBoolean) variable);
        } else if (BR.action == variableId) {
            setErrorAction((OnErrorAction) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((AllVipPackViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the same owner to each included binding lets their LiveData observers follow the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.vipPackHeader.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldyId, Object object, int fieldId) {
        switch (localFieldyId) {
            case 0:
                return onChangeViewModelMessage((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeErrorBinding((LottieBinding) object, fieldId);
            case 2:
                return onChangeEmptyBinding((SummaryBinding) object, fieldId);
            case 3:
                return onChangeLoadingState((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeProgressBinding((ErrorButtonBinding3) object, fieldId);
            case 5:
                return onChangeViewModelIsError((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Reached through slot 0, which executeBindings points at the view model's message LiveData;
     * bit 0x1 later reruns only the message read and the error button text.
     */
    private boolean onChangeViewModelMessage(MutableLiveData<String> viewModelMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorBinding(LottieBinding errorBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyBinding(SummaryBinding emptyBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingState(ObservableBoolean loadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressBinding(ErrorButtonBinding3 progressBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slots 5 and 6 hold the isError and isLoading LiveData; their bits 0x20 and 0x40 each rerun
     * just one read block and one setter in executeBindings.
     */
    private boolean onChangeViewModelIsError(MutableLiveData<Boolean> viewModelIsError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> viewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset in one locked step, so changes that arrive during the binding
        // pass set fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        boolean bIsLoadingStateGet = false;
        ObservableBoolean loadingState = mLoadingState;
        LiveData<String> viewModelMessage = null;
        OnErrorAction errorAction = mErrorAction;
        MutableLiveData<Boolean> viewModelIsError = null;
        MAndroidViewModel viewModel = mViewModel;
        String headerBindingTitle = null;
        Boolean viewModelIsLoadingGet = false;
        MutableLiveData<Boolean> viewModelIsLoading = null;
        String viewModelMessageGet = null;
        Boolean viewModelIsErrorGet = false;

        // 0x408 is the full-rebind bit or the loading-state bit. A null loadingState leaves the
        // flag false, so the empty panel gets GONE.
        if ((dirtyFlags & 0x408L) != 0) {
            if (loadingState != null) {
                bIsLoadingStateGet = loadingState.get();
            }
            if ((dirtyFlags & 0x408L) != 0) {
                if (bIsLoadingStateGet) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            viewModelIsLoadingViewVISIBLEViewGONE = ((bIsLoadingStateGet) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x661 groups the three LiveData reads: full rebind, new view model, or a message, error
        // or loading change. Example: setViewModel alone sets 0x200, which matches 0x601, 0x620
        // and 0x640, so all three LiveData are fetched and registered again; a later message
        // change sets only 0x1, so only the first inner block runs.
        if ((dirtyFlags & 0x661L) != 0) {

            if ((dirtyFlags & 0x601L) != 0) {

                if (viewModel != null) {
                    viewModelMessage = viewModel.getMessage();
                }
                // Points slot 0 at the current message LiveData so its later changes arrive in
                // onFieldChange case 0; with no view model the slot is given null.
                updateLiveDataRegistration(0, viewModelMessage);

                if (viewModelMessage != null) {
                    viewModelMessageGet = viewModelMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                if (viewModel != null) {
                    viewModelIsError = viewModel.getIsError();
                }
                updateLiveDataRegistration(5, viewModelIsError);

                if (viewModelIsError != null) {
                    viewModelIsErrorGet = viewModelIsError.getValue();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                if (viewModel != null) {
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                updateLiveDataRegistration(6, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGet = viewModelIsLoading.getValue();
                }
            }
        }
        // 0x500: the error action is pushed only on a full rebind or after setErrorAction.
        if ((dirtyFlags & 0x500L) != 0) {
            this.errorLayout.setErrorAction(errorAction);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // Hands over the isError LiveData itself, not its value, so the error layout can
            // observe it.
            this.errorLayout.setLiveLoading(viewModelIsError);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.errorLayout.setButtonText(viewModelMessageGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.progressLayout.setLiveLoading(viewModelIsLoading);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // The empty panel is VISIBLE when the loading-state flag is true and GONE otherwise.
            this.headerBinding.getRoot().setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // The title and icon are constants, so they are set only on a full rebind.
            headerBindingTitle = getRoot().getResources().getString(R.string.vip_pack_all_header);
            this.headerBinding.setTitle(headerBindingTitle);
            this.headerBinding.setIconResId(Integer.valueOf(R.drawable.ic_empty_list));
        }
        // Children run after their inputs are set above, so they bind with this pass's values.
        executeBindingsOn(vipPackHeader);
        executeBindingsOn(headerBinding);
        executeBindingsOn(errorLayout);
        executeBindingsOn(progressLayout);
    }

    @Override
    public void setLoadingState(ObservableBoolean LoadingState) {
        // Observes the ObservableBoolean in slot 3, so a later change to it reaches
        // onChangeLoadingState and sets 0x8 again.
        updateRegistration(3, LoadingState);
        mLoadingState = LoadingState;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }

    @Override
    public void setErrorAction(OnErrorAction ErrorAction) {
        // A plain object, not observed, so only this setter marks 0x100.
        mErrorAction = ErrorAction;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.action);
        super.requestRebind();
    }

    @Override
    public void setViewModel(AllVipPackViewModel ViewModel) {
        // Only marks 0x200; the LiveData inside the view model are fetched and registered in
        // executeBindings.
        mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
