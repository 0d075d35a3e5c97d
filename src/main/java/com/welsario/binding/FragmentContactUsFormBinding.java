/*
 * Binds the contact-us form layout to a BContactUs request body, an error-message ObservableField,
 * a loading ObservableBoolean and the hosting fragment. Each setter records a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock, then
 * updates only the views whose bits are set. The four ChiliEditText inputs are two-way: model
 * values go into the views on rebind, and the InverseBindingListeners copy edits back into the
 * current BContactUs. The included progress-bar layout receives the loading flag and is rebound at
 * the end of every pass, and the FancyButton's click is routed to onItemClick.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.welsario.listener.ClickListener;
import com.welsario.model.request.body.BContactUs;
import com.welsario.view.controller.fragment.more.ContactUsFormFragment;
import com.welsario.view.util.FontUtils;
import com.welsario.view.util.components.ChiliEditText;

import ir.ma7.peach2.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Dirty bits: 0x1 error message, 0x2 loading, 0x4 included layout, 0x8 fragment, 0x10 contactUs,
 * and 0x20 for a full invalidation that enables every branch of executeBindings.
 */
public class FragmentContactUsFormBinding extends ContactUsFormBinding implements ClickListener.ClickCallback {

    /**
     * Slot 0, the root, includes include_transparent_progress_bar, and that include's binding
     * lands in slot 8 of the 11-slot array that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by id rather than by binding tag: the root layout goes in slot 9 and the type
     * spinner in slot 10.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Views with no field in the parent binding, kept only here: the root that receives the error
     * message, a label that only gets the icon font, and the button.
     */
    private final RelativeLayout mboundView0;
    private final TextView mboundView5;
    private final FancyButton mboundView7;
    /**
     * Built once in the constructor with this binding as callback and id 1, and attached to
     * mboundView7 only during a full 0x20 pass.
     */
    private final View.OnClickListener mCallback2;
    /**
     * Attached to textInput only during a full 0x20 pass. Edits made while contactUs is null are
     * dropped and live only in the view until a later model push overwrites them.
     */
    private InverseBindingListener textAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes textInput back to contactUs.text
            String callbackArg_0 = textInput.getText();
            BContactUs fragmentContactUs = contactUs;
            // contactUs != null
            boolean fragmentContactUsJavaLangObjectNull = false;
            fragmentContactUsJavaLangObjectNull = (fragmentContactUs) != (null);
            if (fragmentContactUsJavaLangObjectNull) {


                fragmentContactUs.setText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for emailInput. contactUs is read on each change, so swapping the body object
     * redirects later edits to the new object.
     */
    private InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes emailInput back to contactUs.email
            String callbackArg_0 = emailInput.getText();
            BContactUs fragmentContactUs = contactUs;
            // contactUs != null
            boolean fragmentContactUsJavaLangObjectNull = false;
            fragmentContactUsJavaLangObjectNull = (fragmentContactUs) != (null);
            if (fragmentContactUsJavaLangObjectNull) {


                fragmentContactUs.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for titleInput, guarded by the same null check.
     */
    private InverseBindingListener titleInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes titleInput back to contactUs.title
            String callbackArg_0 = titleInput.getText();
            BContactUs fragmentContactUs = contactUs;
            // contactUs != null
            boolean fragmentContactUsJavaLangObjectNull = false;
            fragmentContactUsJavaLangObjectNull = (fragmentContactUs) != (null);
            if (fragmentContactUsJavaLangObjectNull) {


                fragmentContactUs.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for phoneInput, guarded by the same null check.
     */
    private InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes phoneInput back to contactUs.phone
            String callbackArg_0 = phoneInput.getText();
            BContactUs fragmentContactUs = contactUs;
            // contactUs != null
            boolean fragmentContactUsJavaLangObjectNull = false;
            fragmentContactUsJavaLangObjectNull = (fragmentContactUs) != (null);
            if (fragmentContactUsJavaLangObjectNull) {


                fragmentContactUs.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x20 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"include_transparent_progress_bar"}, new int[]{8}, new int[]{R.layout.include_transparent_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contact_us_form_root_layout, 9);
        sViewsWithIds.put(R.id.type_spinner, 10);
    }

    public FragmentContactUsFormBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills the 11 slots using the include table and id
        // map built above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentContactUsFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots watched through updateRegistration and
        // onFieldChange: 0 for the error message, 1 for loading, 2 for the included layout. Array
        // indices must match the static tables, e.g. slot 8 is the include and slot 9 the root
        // layout.
        super(bindingComponent, root, 3
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[9]
                , (ChiliEditText) bindings[6]
                , (ChiliEditText) bindings[3]
                , (ChiliEditText) bindings[1]
                , (LoadingBinding) bindings[8]
                , (ChiliEditText) bindings[2]
                , (Spinner) bindings[10]
        );
        // The layout tags are only needed by mapBindings to find these views, so they are cleared
        // once the views are captured.
        this.titleIcon.setTag(null);
        this.textInput.setTag(null);
        this.emailInput.setTag(null);
        this.titleInput.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (FancyButton) bindings[7];
        this.mboundView7.setTag(null);
        this.phoneInput.setTag(null);
        setRootTag(root);
        mCallback2 = new ClickListener(this, 1);
        // Schedules the first pass with every branch enabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, because 0x20 already enables every branch and any other
            // bits would add nothing.
            mDirtyFlags = 0x20L;
        }
        // The included progress bar keeps its own dirty state, so it has to be invalidated
        // separately.
        includedEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as well, since it is rebound as part of this
        // binding's pass.
        if (includedEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an unknown id, so the caller can tell that this layout has no such
        // variable.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((ContactUsFormFragment) variable);
        } else if (BR.responseMessage == variableId) {
            setMessage((ObservableField<String>) variable);
        } else if (BR.isTransparentLoading == variableId) {
            setIsTransparentLoading((ObservableBoolean) variable);
        } else if (BR.contactUsBody == variableId) {
            setContactUs((BContactUs) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(ContactUsFormFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // No branch in executeBindings tests 0x8. onItemClick reads the field at click time, so
        // this bit only marks work as pending.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setMessage(ObservableField<String> ErrorMessage) {
        // Moves the observer in slot 0 from the old field to this one, so later set() calls reach
        // onFieldChange.
        updateRegistration(0, ErrorMessage);
        this.errorMessage = ErrorMessage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.responseMessage);
        super.requestRebind();
    }

    @Override
    public void setIsTransparentLoading(ObservableBoolean Loading) {
        // Slot 1 watches the loading flag the same way, and a change sets 0x2 so the include's
        // setIsLoading runs again.
        updateRegistration(1, Loading);
        this.loading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isTransparentLoading);
        super.requestRebind();
    }

    @Override
    public void setContactUs(BContactUs ContactUs) {
        // BContactUs is not registered as an observable. Later changes to its fields reach the
        // inputs only when setContactUs or invalidateAll is called again.
        this.contactUs = ContactUs;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.contactUsBody);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding shares the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        includedEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number given to updateRegistration. Unknown slots report no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeErrorMessage((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeIncludedEmpty((LoadingBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorMessage(ObservableField<String> ErrorMessage, int fieldId) {
        // Only BR._all marks the binding dirty. Any other property id returns false and requests
        // no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedEmpty(LoadingBinding IncludedEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // No branch in executeBindings tests 0x4. The include is rebound anyway by
                // executeBindingsOn at the end of each pass.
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
            // Taking and clearing the flags together means a setter firing during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String errorMessageGet = null;
        android.databinding.ObservableField<java.lang.String> errorMessage = this.errorMessage;
        android.databinding.ObservableBoolean loading = this.loading;
        java.lang.String contactUsGetPhone = null;
        java.lang.String contactUsGetEmail = null;
        java.lang.String contactUsGetText = null;
        com.welsario.model.request.body.BContactUs contactUs = this.contactUs;
        java.lang.String contactUsGetTitle = null;

        // Each mask pairs one variable's bit with 0x20. For example, after setContactUs alone
        // dirtyFlags is 0x10, so only the 0x30 tests pass. After invalidateAll it is 0x20, and
        // every test passes.
        if ((dirtyFlags & 0x21L) != 0 && errorMessage != null) {
            // read errorMessage.get()
            errorMessageGet = errorMessage.get();
        }
        if ((dirtyFlags & 0x22L) != 0 && loading != null) {
            // read loading.get(); the value itself is not used
            loading.get();
        }
        // When contactUs is null the four values stay null, and the inputs below are given null
        // text.
        if ((dirtyFlags & 0x30L) != 0 && contactUs != null) {
            // read contactUs.phone
            contactUsGetPhone = contactUs.getPhone();
            // read contactUs.title
            contactUsGetTitle = contactUs.getTitle();
            // read contactUs.email
            contactUsGetEmail = contactUs.getEmail();
            // read contactUs.text
            contactUsGetText = contactUs.getText();
        }
        // One-time setup on a full pass: the icon font goes on every text view, each input gets
        // the text watcher that drives its inverse listener, and the button gets its click
        // listener.
        if ((dirtyFlags & 0x20L) != 0) {

            FontUtils.applyFont(this.titleIcon, this.titleIcon.getResources().getString(R.string.icon_font));
            FontUtils.applyFont(this.textInput, this.textInput.getResources().getString(R.string.icon_font));
            ChiliEditText.bindTextWatcher(this.textInput, null, null, null, textAndroidTextAttrChanged);
            FontUtils.applyFont(this.emailInput, this.emailInput.getResources().getString(R.string.icon_font));
            ChiliEditText.bindTextWatcher(this.emailInput, null, null, null, emailInputandroidTextAttrChanged);
            FontUtils.applyFont(this.titleInput, this.titleInput.getResources().getString(R.string.icon_font));
            ChiliEditText.bindTextWatcher(this.titleInput, null, null, null, titleInputandroidTextAttrChanged);
            FontUtils.applyFont(this.mboundView5, this.mboundView5.getResources().getString(R.string.icon_font));
            this.mboundView7.setOnClickListener(mCallback2);
            FontUtils.applyFont(this.phoneInput, this.phoneInput.getResources().getString(R.string.icon_font));
            ChiliEditText.bindTextWatcher(this.phoneInput, null, null, null, phoneInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.textInput.setText(contactUsGetText);
            this.emailInput.setText(contactUsGetEmail);
            this.titleInput.setText(contactUsGetTitle);
            this.phoneInput.setText(contactUsGetPhone);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The ObservableBoolean object itself, possibly null, goes to the include rather than
            // its current value.
            this.includedEmpty.setIsLoading(loading);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Also runs when the field is unset or holds null, in which case null is passed.
            FontUtils.showError(this.mboundView0, errorMessageGet);
        }
        // Rebinds the included layout on every pass, whatever the flags.
        executeBindingsOn(includedEmpty);
    }

    /**
     * ClickCallback entry for the button's listener. The id and the clicked view are both ignored,
     * and nothing happens while no fragment is set.
     */
    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {

        // fragment
        com.welsario.view.controller.fragment.more.ContactUsFormFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;


        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.trackScreen();
        }
    }
}
