/*
 * Binds the add-address screen layout to a BAddress, an ObservableBoolean loading flag and an
 * AddAddressViewModel, and routes clicks on its views back to the view model. Each setter stores
 * its variable, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes a
 * snapshot of those bits and updates only the views whose masks they match. Two-way text binding
 * runs the other way: the inverse listeners copy text the user edits in phoneInput and nameInput
 * back into the current address. The included progress-bar layout is a child binding that receives
 * the loading flag and is invalidated, checked and executed together with this one.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welsario.model.request.body.BAddress;
import com.welsario.model.order.AddressSearchState;
import com.welsario.viewmodel.user.AddAddressViewModel;

import ir.ma7.peach2.R;
import ir.ma7.peach2.view.widget.IconTextView;

public class AddAddressBindingImpl extends AddAddressBinding implements com.welsario.listener.ClickListener.ClickCallback {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Runs when the user edits phoneInput and writes the current text into address.complete. With
     * no address set, the edit is simply not stored. The listener is attached in executeBindings
     * only on a full refresh (bit 0x20).
     */
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            BAddress address = mAddress;


            boolean mAddressJavaLangObjectNull = (address) != (null);


            if (mAddressJavaLangObjectNull) {

                address.setComplete(callbackArg_0);
            }
        }
    };
    /**
     * Works like the phone listener, but for nameInput, copying the text into address.name.
     */
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            BAddress address = mAddress;


            boolean mAddressJavaLangObjectNull = (address) != (null);


            if (mAddressJavaLangObjectNull) {

                address.setName(callbackArg_0);
            }
        }
    };
    /**
     * Dirty bits are 0x1 for the loading flag, 0x2 for the included progress bar, 0x8 for the
     * address, 0x10 for the view model and 0x20 for a full refresh. Starting at -1 marks
     * everything dirty, though the constructor's invalidateAll replaces the value with 0x20.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final IconTextView backIcon;
    @NonNull
    private final IconTextView closeIcon;
    @NonNull
    private final TextView hintText;
    @NonNull
    private final TextView saveButtonText;
    /**
     * The suffix of each field differs from the callback id it is built with. When following a
     * click to onItemClick, go by the id in the constructor, not by the name.
     */
    @NonNull
    private final View.OnClickListener onClickListener1, onClickListener2, onClickListener3, onClickListener4, onClickListener5, onClickListener6, onClickListener7;

    static {
        // There are nineteen binding slots. The root in slot 0 includes the transparent progress
        // bar layout in slot 13, and slots 14 to 18 hold views found by id that have no
        // expressions of their own.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"include_transparent_progress_bar"}
                , new int[]{13}, new int[]{R.layout.include_transparent_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 14);
        sViewsWithIds.put(R.id.mapContainer, 15);
        sViewsWithIds.put(R.id.map_view, 16);
        sViewsWithIds.put(R.id.detail_input_layout, 17);
        sViewsWithIds.put(R.id.address_card_view, 18);
    }

    public AddAddressBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 19-entry array in the slot order set up
        // in the static block. The private constructor then picks the views out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private AddAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local slots, matching the two localFieldId cases
        // handled in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[7]
                , (android.support.v7.widget.CardView) bindings[18]
                , (android.widget.EditText) bindings[7]
                , (android.support.design.widget.TextInputLayout) bindings[17]
                , (LoadingBinding) bindings[13]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.view.View) bindings[1]
                , (com.mapbox.mapboxsdk.maps.MapView) bindings[16]
                , (android.widget.EditText) bindings[4]
                , (android.widget.ScrollView) bindings[14]
                , (mehdi.sakout.fancybuttons.FancyButton) bindings[12]
                , (TextView) bindings[10]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.phoneInput.setTag(null);
        this.nameInput.setTag(null);
        this.addressInput.setTag(null);
        this.divider.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[11];
        this.subtitleText.setTag(null);
        this.backIcon = (IconTextView) bindings[3];
        this.backIcon.setTag(null);
        this.closeIcon = (IconTextView) bindings[5];
        this.closeIcon.setTag(null);
        this.hintText = (TextView) bindings[8];
        this.hintText.setTag(null);
        this.saveButtonText = (TextView) bindings[9];
        this.saveButtonText.setTag(null);
        this.noteInput.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener1 = new com.welsario.listener.ClickListener(this, 1);
        onClickListener2 = new com.welsario.listener.ClickListener(this, 6);
        onClickListener3 = new com.welsario.listener.ClickListener(this, 4);
        onClickListener4 = new com.welsario.listener.ClickListener(this, 2);
        onClickListener5 = new com.welsario.listener.ClickListener(this, 7);
        onClickListener6 = new com.welsario.listener.ClickListener(this, 5);
        onClickListener7 = new com.welsario.listener.ClickListener(this, 3);
        // Setting the full-refresh bit makes the first executeBindings apply fonts, watchers and
        // listeners and push every value.
        invalidateAll();
    }

    @Override
    public void setAddress(@Nullable BAddress Address) {

        // Setting an address only marks bit 0x8, so the next pass pushes its complete and name
        // text into the two inputs. No registration is made for the address, so changes inside it
        // reach the screen only when this setter runs again or the whole binding is invalidated.
        this.mAddress = Address;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }

    @Override
    public void setAddressSearchState(@Nullable AddressSearchState addressSearchState) {

    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock before any view work. A setter that runs
        // during this pass therefore marks fresh bits and gets its own later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String addressCompleteAddress = null;
        String addressName = null;
        BAddress address = mAddress;
        ObservableBoolean loading = mLoading;
        boolean loadingGet = false;

        // The mask 0x28 covers the address bit and the full-refresh bit. With a null address, both
        // strings stay null and are passed on as null.
        if ((dirtyFlags & 0x28L) != 0) {


            if (address != null) {
                // read address.complete
                addressCompleteAddress = address.getComplete();
                // read address.name
                addressName = address.getName();
            }
        }
        if (((dirtyFlags & 0x21L) != 0)) {


            if (loading != null) {
                // read loading.get()
                loadingGet = loading.get();
            }
        }
        // Example: after only setAddress, dirtyFlags is 0x8. Since 0x8 & 0x28 is 0x8, the text is
        // pushed, while 0x8 & 0x20 is 0, so the font and listener block below is skipped.
        if ((dirtyFlags & 0x28L) != 0) {

            TextViewBindingAdapter.setText(this.phoneInput, addressCompleteAddress);
            TextViewBindingAdapter.setText(this.nameInput, addressName);
        }
        // Only a full refresh reaches this block, so fonts, text watchers and click listeners are
        // installed once per invalidateAll, not on every variable change.
        if ((dirtyFlags & 0x20L) != 0) {

            com.welsario.view.util.FontUtils.applyFont(this.phoneInput, this.phoneInput.getResources().getString(R.string.normal_font));
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            com.welsario.view.util.FontUtils.applyFont(this.nameInput, this.nameInput.getResources().getString(R.string.normal_font));
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.cityText.setOnClickListener(onClickListener4);
            com.welsario.view.util.FontUtils.applyFont(this.addressInput, this.addressInput.getResources().getString(R.string.normal_font));
            this.divider.setOnClickListener(onClickListener1);
            this.titleText.setOnClickListener(onClickListener6);
            this.subtitleText.setOnClickListener(onClickListener2);
            com.welsario.view.util.FontUtils.applyFont(this.backIcon, this.backIcon.getResources().getString(R.string.icon_font));
            com.welsario.view.util.FontUtils.applyFont(this.closeIcon, this.closeIcon.getResources().getString(R.string.icon_font));
            com.welsario.view.util.FontUtils.applyFont(this.hintText, this.hintText.getResources().getString(R.string.normal_font));
            this.saveButtonText.setOnClickListener(onClickListener3);
            this.noteInput.setOnClickListener(onClickListener7);
            com.welsario.view.util.FontUtils.applyFont(this.noteInput, this.noteInput.getResources().getString(R.string.normal_font));
            this.saveButton.setOnClickListener(onClickListener5);
        }
        // The mask 0x21 means the loading bit or a full refresh. The ObservableBoolean instance
        // itself is handed to the included progress bar.
        if ((dirtyFlags & 0x21L) != 0) {

            this.mapBinding.setIsLoading(loading);
        }
        // The included binding is run at the end of every pass, whether or not any bit was set, so
        // its own pending changes are flushed along with this one.
        executeBindingsOn(mapBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending when this binding has any dirty bit or when the included progress bar
        // has pending work of its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mapBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x20 is contained in every mask tested in
            // executeBindings.
            mDirtyFlags = 0x20L;
        }
        mapBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and slot 0 is the loading
        // flag from setLoading. Unknown ids return false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onProgressBarChanged((LoadingBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both follow one lifecycle.
        mapBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.fragment is routed to setAddressSearchState and BR.isTransparentLoading to
        // setLoading. An id this layout does not use returns false, so the caller can tell the
        // value was not taken.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setAddressSearchState((AddressSearchState) variable);
        } else if (BR.address == variableId) {
            setAddress((BAddress) variable);
        } else if (BR.isTransparentLoading == variableId) {
            setLoading((ObservableBoolean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((AddAddressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(@Nullable ObservableBoolean Loading) {
        // Registering in slot 0 makes changes to this ObservableBoolean arrive in onFieldChange as
        // localFieldId 0, which sets bit 0x1. It replaces whatever was registered in that slot
        // before.
        updateRegistration(0, Loading);
        this.mLoading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isTransparentLoading);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AddAddressViewModel ViewModel) {

        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 is part of no mask in executeBindings, so a new view model updates no view.
            // Clicks still pick it up, because onItemClick reads mViewModel at click time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private boolean onLoadingChanged(ObservableBoolean Loading, int fieldId) {
        // Only a whole-object change (BR._all) marks the flag dirty. Any other field id is ignored
        // and reports no change.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is tested by no mask in executeBindings. The included binding is run at the end of
     * every pass anyway.
     */
    private boolean onProgressBarChanged(LoadingBinding ProgressBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        // Each case reads mViewModel at click time and does nothing when it is null. Ids 4 to 7
        // all end in onSubmitClick.
        switch (callbackId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                AddAddressViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMapClick(view);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                AddAddressViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCityClick(view);
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                AddAddressViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNeighborhoodClick(view);
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                AddAddressViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSubmitClick(view);
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                AddAddressViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSubmitClick(view);
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                AddAddressViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSubmitClick(view);
                }
                break;
            }
            case 7: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                AddAddressViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSubmitClick(view);
                }
                break;
            }
        }
    }
}
