/*
 * Binds the profile editing form: the user's full name, email and mobile number fill three input
 * fields, and a click on the image at slot 5 calls the view model's onSaveClicked. An included
 * progress-bar layout is bound as a child binding. Only setUser marks a dirty bit (0x2). A full
 * invalidation (0x4) also invalidates the child, and executeBindings always ends by running the
 * child's pending bindings.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welsario.data.local.db.to.User;
import com.welsario.view.util.components.ChiliEditText;
import com.welsario.viewmodel.user.EditUserProfileViewModel;

public class FragmentEditUserProfileBinding extends EditUserProfileBinding implements com.welsario.listener.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Seven slots in all. The include at slot 6 sits under the root (index 0) and is inflated
        // from include_transparent_progress_bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"include_transparent_progress_bar"},
            new int[] {6},
            new int[] {com.welsario.R.layout.include_transparent_progress_bar});
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentEditUserProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEditUserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[6] is the child binding built for the included layout, exposed here as
        // includedError.
        super(bindingComponent, root, 1
            , (ChiliEditText) bindings[2]
            , (ChiliEditText) bindings[1]
            , (ImageView) bindings[5]
            , (LoadingBinding) bindings[6]
            , (ChiliEditText) bindings[3]
            , (ChiliEditText) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emailInput.setTag(null);
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.addressInput.setTag(null);
        ((ImageView) bindings[5]).setOnClickListener(new com.welsario.listener.ClickListener(this, 1));
        // The save-icon listener is attached once, before the first bind, so it does not depend on
        // any dirty bit.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches the 0x6 mask, so the first pass fills all three fields.
                mDirtyFlags = 0x4L;
        }
        // The child keeps its own dirty state, so it must be invalidated separately to rebind
        // fully.
        includedError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child keeps this binding pending even when its own bits are clear.
        if (includedError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((User) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((EditUserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable User User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    @Override
    public void setIsEditing(@Nullable ObservableBoolean IsEditing) {
        // Stored only, with no dirty bit; nothing in executeBindings reads it.
        this.isEditing = IsEditing;
    }
    @Override
    public void setViewModel(@Nullable EditUserProfileViewModel ViewModel) {
        // Stored without a dirty bit; onItemClick reads it when the save icon is clicked.
        this.viewModel = ViewModel;
    }

    // the save icon: viewModel.onSaveClicked
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // With no view model set, the click is ignored.
        EditUserProfileViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onSaveClicked(callbackArg_0);
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner as this binding.
        includedError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User user = this.user;
        String userFullName = null;
        String userEmail = null;
        String userMobileNumber = null;

        // A null user leaves all three strings null, which clears the fields.
        if ((dirtyFlags & 0x6L) != 0) {
                if (user != null) {
                    // read user.fullName, user.email, user.mobileNumber
                    userFullName = user.getFullName();
                    userEmail = user.getEmail();
                    userMobileNumber = user.getMobileNumber();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.nameInput.setText(userFullName);
            this.emailInput.setText(userEmail);
            this.phoneInput.setText(userMobileNumber);
        }
        // Runs after this binding's own views are set, so the child's pending changes apply in the
        // same pass.
        executeBindingsOn(includedError);
    }
}
