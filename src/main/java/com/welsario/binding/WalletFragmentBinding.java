/*
 * Binds a wallet screen to a WalletFragment, an error-message ObservableField, a loading
 * ObservableBoolean and a WalletViewModel, and drives two included progress layouts, pLoading and
 * transparentProgressBar. Setters and field-change callbacks each set one bit in mDirtyFlags.
 * executeBindings takes those bits, updates only the parts whose masks they hit, then runs both
 * included bindings. The view model's isLoading LiveData goes to pLoading, the loading flag to
 * transparentProgressBar, and the error text to FontUtils.showMessage. Clicks on submitButton and
 * cancelButton return through onItemClick, which routes them by source id to the fragment.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.view.View;

import ir.ma7.peach2.R;
import ir.ma7.peach2.viewmodel.MAndroidViewModel;

public class WalletFragmentBinding extends WalletBinding implements com.welsario.listener.ClickListener.ClickCallback {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Layout 0 includes the two progress layouts at slots 6 and 7 of the 16-slot array; slots
        // 8 to 15 are views found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"include_progress_bar", "include_transparent_progress_bar"},
            new int[] {6, 7},
            new int[] {R.layout.include_progress_bar, R.layout.include_transparent_progress_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_view2, 8);
        sViewsWithIds.put(R.id.wallet_guideline, 9);
        sViewsWithIds.put(R.id.card_balance, 10);
        sViewsWithIds.put(R.id.guideline2, 11);
        sViewsWithIds.put(R.id.guideline3, 12);
        sViewsWithIds.put(R.id.items_list, 13);
        sViewsWithIds.put(R.id.amount_input, 14);
        sViewsWithIds.put(R.id.code_input, 15);
    }
    // views
    private final android.widget.RelativeLayout container;
    private final android.widget.TextView titleView;
    private final android.widget.TextView subtitleView;
    // listeners
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;

    public WalletFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private WalletFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves local field slots 0 to 4, which match the cases in onFieldChange; slots
        // 1, 2 and 4 are filled by setErrorMessage, setLoading and executeBindings.
        super(bindingComponent, root, 5
            , (android.support.v7.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.support.constraint.Guideline) bindings[9]
            , (android.support.constraint.Guideline) bindings[11]
            , (android.support.constraint.Guideline) bindings[12]
            , (LottieBinding) bindings[6]
            , (LoadingBinding) bindings[7]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (mehdi.sakout.fancybuttons.FancyButton) bindings[5]
            , (mehdi.sakout.fancybuttons.FancyButton) bindings[3]
            , (android.support.v7.widget.AppCompatImageView) bindings[8]
            );
        this.balanceText.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.submitButton.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new com.welsario.listener.ClickListener(this, 2);
        secondClickListener = new com.welsario.listener.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Both included bindings are invalidated, so a full rebind redraws them as well.
        pLoading.invalidateAll();
        transparentProgressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending here.
        if (pLoading.hasPendingBindings()) {
            return true;
        }
        if (transparentProgressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that both included bindings share this lifecycle owner, on which LiveData
        // registrations depend.
        pLoading.setLifecycleOwner(lifecycleOwner);
        transparentProgressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.welsario.model.order.WalletFragment) variable);
        }
        else if (BR.responseMessage == variableId) {
            // The ids differ from the setter names: responseMessage sets the error message and
            // isTransparentLoading sets the loading flag.
            setErrorMessage((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.isTransparentLoading == variableId) {
            setLoading((android.databinding.ObservableBoolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.welsario.viewmodel.user.WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(com.welsario.model.order.WalletFragment WalletState) {
        // The fragment is stored as mWalletState; its bit 0x20 is in no mask, so it is read only
        // when a button is clicked.
        this.mWalletState = WalletState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setErrorMessage(android.databinding.ObservableField<java.lang.String> ErrorMessage) {
        // Registering before storing makes later set calls on the field report through slot 1 of
        // onFieldChange; a new field replaces the old registration, and null removes it.
        updateRegistration(1, ErrorMessage);
        this.mErrorMessage = ErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.responseMessage);
        super.requestRebind();
    }
    @Override
    public void setLoading(android.databinding.ObservableBoolean Loading) {
        // Slot 2 watches the loading flag the same way; its changes reach transparentProgressBar
        // through mask 0x84.
        updateRegistration(2, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isTransparentLoading);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.welsario.viewmodel.user.WalletViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of mask 0xd0, so a new view model re-reads isLoading and moves the
            // LiveData registration to it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 3 are the included bindings, whose whole-object changes set bits 0x1 and
        // 0x8; slots 1, 2 and 4 are the observed values. Only BR._all counts, and returning true
        // asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((LottieBinding) object, fieldId);
            case 1 :
                return onChangeErrorMessage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTransparentProgressBar((LoadingBinding) object, fieldId);
            case 4 :
                return onChangeViewModelIsLoading((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(LottieBinding ProgressBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorMessage(android.databinding.ObservableField<java.lang.String> ErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(android.databinding.ObservableBoolean Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTransparentProgressBar(LoadingBinding TransparentProgressBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // 0x10 is in mask 0xd0, so a changed isLoading LiveData is handed to pLoading again.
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
            // Clearing while locked lets changes made during this pass set new bits for the next
            // one.
            mDirtyFlags = 0;
        }
        java.lang.String errorMessageGet = null;
        android.databinding.ObservableField<java.lang.String> errorMessage = mErrorMessage;
        MAndroidViewModel viewModel = mViewModel;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingGet = null;
        android.databinding.ObservableBoolean loading = mLoading;


        if ((dirtyFlags & 0x82L) != 0) {


                // A null field leaves the message null, and that null is still passed on to
                // showMessage.
                if (errorMessage != null) {
                    // read errorMessage.get()
                    errorMessageGet = errorMessage.get();
                }
        }
        if ((dirtyFlags & 0x84L) != 0) {


                if (loading != null) {
                    // read loading.get()
                    loading.get();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // This is called even with a null LiveData, so a missing view model drops the
                // previous registration; with a lifecycle owner set, updates to the LiveData set
                // bit 0x10.
                updateLiveDataRegistration(4, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGet = viewModelIsLoading.getValue();
                }
        }
        // Fonts and click listeners depend on no variable, so they are set only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {

            com.welsario.view.util.FontUtils.setFont(this.balanceText, this.balanceText.getResources().getString(R.string.bold_font));
            com.welsario.view.util.FontUtils.setFont(this.titleView, this.titleView.getResources().getString(R.string.icon_font));
            com.welsario.view.util.FontUtils.setFont(this.subtitleView, this.subtitleView.getResources().getString(R.string.icon_font));
            this.submitButton.setOnClickListener(firstClickListener);
            this.cancelButton.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // pLoading gets the LiveData object itself, or null when there is no view model.
            this.pLoading.setLiveLoading(viewModelIsLoading);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.transparentProgressBar.setIsLoading(loading);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // For example, once setErrorMessage has registered a field, a set call on it raises
            // bit 0x2, mask 0x82 matches, and the new text is passed here with the container.
            com.welsario.view.util.FontUtils.showMessage(this.container, errorMessageGet);
        }
        // The children run after their setters above, so they show this pass's values at once.
        executeBindingsOn(pLoading);
        executeBindingsOn(transparentProgressBar);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // walletState != null
        boolean walletStateJavaLangObjectNull = false;
        // walletState
        com.welsario.model.order.WalletFragment walletState = mWalletState;
        // walletState
        com.welsario.model.order.WalletFragment walletState1 = mWalletState;

        // For example, tapping submitButton arrives with id 2 and calls onCodeSubmit with the
        // tapped view, while cancelButton arrives with id 1 and calls onAmountSubmit. Any other id
        // does nothing, and so does a click before setFragment.
        switch(sourceId) {
            case 2: {
                // walletState != null
                walletStateJavaLangObjectNull = (walletState) != (null);
                if (walletStateJavaLangObjectNull) {




                    walletState.onCodeSubmit(callbackArg_0);
                }
                break;
            }
            case 1: {
                // walletState != null
                walletStateJavaLangObjectNull = (walletState1) != (null);
                if (walletStateJavaLangObjectNull) {




                    walletState1.onAmountSubmit(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pLoading
        flag 1 (0x2L): errorMessage
        flag 2 (0x4L): loading
        flag 3 (0x8L): transparentProgressBar
        flag 4 (0x10L): viewModel.isLoading
        flag 5 (0x20L): walletState
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): full rebind
    flag mapping end*/
}
