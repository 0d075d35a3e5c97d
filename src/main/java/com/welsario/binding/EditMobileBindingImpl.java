/*
 * Binds the edit-mobile screen to an EditMobileFragment, an EditMobileViewModel and an
 * ObservableBoolean busy flag. Setters mark bits in mDirtyFlags and request a rebind.
 * executeBindings reads the snapshot, updates only the views whose masks match, then runs the
 * included toolbar binding. The mobile number flows both ways: the view model's number is written
 * into mobileInput, and edits the user makes are copied back through an inverse listener. Clicks
 * reach the view model through onItemClick, and a back-stack listener is built from the fragment's
 * activity.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.welsario.navigation.auth.EditMobileFragment;
import com.welsario.view.util.buttonbar.providers.BackStackButtonProvider;
import com.welsario.viewmodel.authentication.EditMobileViewModel;

import ir.ma7.peach2.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class EditMobileBindingImpl extends EditMobileBinding implements com.welsario.listener.ClickListener.ClickCallback {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Runs when the text in mobileInput changes and hands that text to setMobileNumber. With no
     * view model set, the edit is not stored.
     */
    private android.databinding.InverseBindingListener mobileInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
// Inverse of viewModel.mobileNumber
            //         is viewModel.setMobileNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = mobileInput.getText();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            EditMobileViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setMobileNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Dirty bits are 0x1 for the included progress bar, 0x2 for the busy flag, 0x4 for the
     * fragment, 0x8 for the view model and 0x10 for a full refresh. The starting -1 is replaced by
     * 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final FancyButton submitButton;
    @NonNull
    private final FancyButton cancelButton;
    @NonNull
    private final android.view.View.OnClickListener clickListener;

    static {
        // There are six slots. The root includes the transparent progress bar in slot 4, and
        // main_title is found by id into slot 5.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0
                , new String[]{"include_transparent_progress_bar"}
                , new int[]{4}
                , new int[]{R.layout.include_transparent_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_title, 5);
    }

    public EditMobileBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private EditMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots. onFieldChange treats slot 0 as the included
        // progress bar and slot 1 as the busy flag registered by setBusy.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[5]
                , (LoadingBinding) bindings[4]
                , (com.welsario.view.util.components.ChiliEditText) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (FancyButton) bindings[2];
        this.submitButton.setTag(null);
        this.cancelButton = (FancyButton) bindings[3];
        this.cancelButton.setTag(null);
        this.mobileInput.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.welsario.listener.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setMobileState(@Nullable EditMobileFragment mobileState) {

        // Bit 0x4 makes the next pass rebuild the back-click listener from this fragment's
        // activity.
        this.mMobileState = mobileState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Bits are read and cleared under the lock, so a setter running during the pass schedules
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditMobileFragment mobileState = mMobileState;
        EditMobileViewModel viewModel = mViewModel;
        ObservableBoolean busy = mBusy;
        android.view.View.OnClickListener mobileStateCreateBackClickListenerAndroidViewViewOnClickListener = null;
        java.lang.String viewModelMobileNumber = null;
        boolean busyGet = false;

        // The mask 0x14 means the fragment bit or a full refresh. With a null fragment, the
        // activity passed on is null, and what the listener then does is up to
        // BackStackButtonProvider.
        if ((dirtyFlags & 0x14L) != 0) {

            mobileStateCreateBackClickListenerAndroidViewViewOnClickListener = BackStackButtonProvider.createBackClickListener((mobileState != null) ? mobileState.getActivity() : null);
        }
        // The mask 0x18 means the view-model bit or a full refresh. A null view model leaves the
        // number null.
        if ((dirtyFlags & 0x18L) != 0) {


            if (viewModel != null) {
                // read viewModel.mobileNumber
                viewModelMobileNumber = viewModel.getMobileNumber();
            }
        }
        if (((dirtyFlags & 0x12L) != 0)) {


            if (busy != null) {
                // read busy.get()
                busyGet = busy.get();
            }
        }
        // Example: after only setBusy, dirtyFlags is 0x2. Since 0x2 & 0x12 is nonzero, the toolbar
        // gets the flag, while 0x2 & 0x14 and 0x2 & 0x18 are both 0, so the listener and the text
        // stay as they are.
        if ((dirtyFlags & 0x12L) != 0) {

            this.toolbarBinding.setIsLoading(busy);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.submitButton.setOnClickListener(mobileStateCreateBackClickListenerAndroidViewViewOnClickListener);
        }
        // Only a full refresh reaches this block, so the click listener, font and text watcher are
        // attached once per invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.cancelButton.setOnClickListener(clickListener);
            com.welsario.view.util.FontUtils.applyFont(this.mobileInput, this.mobileInput.getResources().getString(R.string.icon_font));
            com.welsario.view.util.components.ChiliEditText.bindTextWatcher(this.mobileInput, null, null, null, mobileInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mobileInput.setText(viewModelMobileNumber);
        }
        // The toolbar binding runs after this binding's own views on every pass.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10, which every mask in executeBindings contains, makes the next pass
            // refresh all views.
            mDirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onProgressBarChanged((LoadingBinding) object, fieldId);
            case 1:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.fragment lands in setMobileState and BR.isTransparentLoading in setBusy. Any other id
        // returns false.
        if (BR.fragment == variableId) {
            setMobileState((EditMobileFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((EditMobileViewModel) variable);
        } else if (BR.isTransparentLoading == variableId) {
            setBusy((ObservableBoolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditMobileViewModel ViewModel) {

        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setBusy(@Nullable ObservableBoolean Busy) {
        // Registering slot 1 makes busy-flag changes arrive in onFieldChange as localFieldId 1,
        // which sets 0x2 through onLoadingChanged.
        updateRegistration(1, Busy);
        this.mBusy = Busy;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isTransparentLoading);
        super.requestRebind();
    }

    /**
     * Bit 0x1 is tested by no mask in executeBindings. The toolbar binding is run every pass
     * regardless.
     */
    private boolean onProgressBarChanged(LoadingBinding ProgressBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(ObservableBoolean Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * callbackId is not checked, because the only listener pointing here is built with id 1.
     */
    @Override
    public final void onItemClick(int callbackId, View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        EditMobileViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.validateAndSubmit();
        }
    }
}
