/*
 * Binds the profile screen: a user, an organization, a ProfileFragment and two ObservableBoolean
 * flags are spread over three included child bindings and over the list and loading views. Each
 * setter marks a bit in mDirtyFlags and requests a rebind. executeBindings takes a snapshot of the
 * bits, pushes only the values whose masks match, then runs the three child bindings in a fixed
 * order. One flag switches between the item list and the loading bar, and the other is passed on
 * to footerBinding.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welsario.data.local.db.to.User;
import com.welsario.model.view.Organization;
import com.welsario.model.order.ProfileFragment;

import ir.ma7.peach2.R;

public class ProfileBinding3 extends ProfileBinding2 {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are nine slots. The root includes the transparent progress bar in slot 6, and the
        // collapsing toolbar in slot 1 includes the toolbar content and toolbar layouts in slots 4
        // and 5. app_bar and more_detail_container are found by id into slots 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"include_transparent_progress_bar"}
                , new int[]{6}, new int[]{R.layout.include_transparent_progress_bar});
        sIncludes.setIncludes(1, new String[]{"include_profile_toolbar_content", "include_profile_toolbar"}
                , new int[]{4, 5}, new int[]{R.layout.include_profile_toolbar_content, R.layout.include_profile_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 7);
        sViewsWithIds.put(R.id.more_detail_container, 8);
    }

    /**
     * Dirty bits are 0x1, 0x2 and 0x10 for the included bindings, 0x4 for mIsSelected, 0x8 for
     * mIsEditable, 0x20 for the user, 0x40 for mPaymentInfo, 0x80 for the organization and 0x100
     * for a full refresh.
     */
    private long mDirtyFlags = -1;

    public ProfileBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ProfileBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable slots, matching cases 0 to 4 of onFieldChange.
        // setLoading and setRefreshing register slots 2 and 3.
        super(bindingComponent, root, 5
                , (android.widget.ProgressBar) bindings[3]
                , (android.support.v7.widget.RecyclerView) bindings[2]
                , (AppBarLayout) bindings[7]
                , (android.support.design.widget.CollapsingToolbarLayout) bindings[1]
                , (HeaderContentBinding) bindings[5]
                , (OrganizationHeaderBinding2) bindings[4]
                , (LoadingBinding) bindings[6]
                , (LinearLayout) bindings[8]
                , (RelativeLayout) bindings[0]
        );
        this.loadingBar.setTag(null);
        this.itemList.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.emptyState.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUser(@Nullable User User) {

        // Bit 0x20 sends the user's full name to headerBinding as its title and the user itself to
        // profileBinding.
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public void setRefreshing(@Nullable ObservableBoolean IsEditable) {
        // Registering slot 3 makes changes to this flag come back through onEditableChanged as bit
        // 0x8. The flag is stored in mIsEditable and passed on to footerBinding.
        updateRegistration(3, IsEditable);
        this.mIsEditable = IsEditable;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isTransparentLoading);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a setter running during the pass
        // schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User user = mUser;
        ProfileFragment paymentInfo = mPaymentInfo;
        ObservableBoolean isSelected = mIsSelected;
        Organization organization = mOrganization;
        ObservableBoolean isEditable = mIsEditable;
        java.lang.String userFullName = null;
        boolean isSelectedGet = false;
        int itemListViewVISIBILITYView8ViewGONE = 0;
        int loadingBarViewVISIBILITYView0ViewVISIBLE = 0;
        boolean isEditableGet = false;

        // The mask 0x120 means the user bit or a full refresh. With a null user, the title stays
        // null.
        if ((dirtyFlags & 0x120L) != 0) {


            if (user != null) {
                // read user.fullName
                userFullName = user.getFullName();
            }
        }
        // The mask 0x104 means the mIsSelected bit or a full refresh. Example: with the flag true,
        // itemList gets 8 (View.GONE) and loadingBar gets 0 (View.VISIBLE). With the flag false or
        // null, the list shows and the bar is hidden, so exactly one of the two is visible.
        if ((dirtyFlags & 0x104L) != 0) {


            if (isSelected != null) {
                // read isSelected.get()
                isSelectedGet = isSelected.get();
            }
            if ((dirtyFlags & 0x104L) != 0) {
                if (isSelectedGet) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
            }


            // read isSelected.get() ? 8 : 0
            itemListViewVISIBILITYView8ViewGONE = ((isSelectedGet) ? (8) : (0));
            // read isSelected.get() ? 0 : 8
            loadingBarViewVISIBILITYView0ViewVISIBLE = ((isSelectedGet) ? (0) : (8));
        }
        if (((dirtyFlags & 0x108L) != 0)) {


            if (isEditable != null) {
                // read isEditable.get()
                isEditableGet = isEditable.get();
            }
        }
        if ((dirtyFlags & 0x104L) != 0) {

            this.itemList.setVisibility(itemListViewVISIBILITYView8ViewGONE);
            this.loadingBar.setVisibility(loadingBarViewVISIBILITYView0ViewVISIBLE);
        }
        // The mask 0x180 means the organization bit or a full refresh. The same organization goes
        // to both child bindings.
        if ((dirtyFlags & 0x180L) != 0) {

            this.headerBinding.setOrganization(organization);
            this.profileBinding.setOrganization(organization);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            this.headerBinding.setTitle(userFullName);
            this.profileBinding.setUser(user);
        }
        // The mask 0x140 means the mPaymentInfo bit or a full refresh. The value is passed on
        // through profileBinding.setFragment.
        if ((dirtyFlags & 0x140L) != 0) {

            this.profileBinding.setFragment(paymentInfo);
        }
        // The mask 0x108 means the mIsEditable bit or a full refresh. The flag instance itself,
        // not its current value, is handed to footerBinding.
        if ((dirtyFlags & 0x108L) != 0) {

            this.footerBinding.setIsLoading(isEditable);
        }
        // The child bindings are flushed after this binding's own views on every pass, even when
        // no bit was set.
        executeBindingsOn(profileBinding);
        executeBindingsOn(headerBinding);
        executeBindingsOn(footerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending when this binding or any of its three children has work queued.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (profileBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x100 covers every mask used by executeBindings. Invalidating all three
            // children as well makes the first pass refresh everything.
            mDirtyFlags = 0x100L;
        }
        profileBinding.invalidateAll();
        headerBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot. Each handler sets the bit for its own index (slot
        // n sets 1 << n), and only on a whole-object change.
        switch (localFieldId) {
            case 0:
                return onProgressBarChanged((LoadingBinding) object, fieldId);
            case 1:
                return onToolbarChanged((HeaderContentBinding) object, fieldId);
            case 2:
                return onSelectedChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onEditableChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onToolbarContentChanged((OrganizationHeaderBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // All three children follow the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        profileBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Several setters are named differently from their ids: BR.fragment goes to
        // setProfileViewModel, BR.isAddressLoading to setLoading and BR.isTransparentLoading to
        // setRefreshing. Unknown ids return false.
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((User) variable);
        } else if (BR.fragment == variableId) {
            setProfileViewModel((ProfileFragment) variable);
        } else if (BR.isAddressLoading == variableId) {
            setLoading((ObservableBoolean) variable);
        } else if (BR.organization == variableId) {
            setOrganization((Organization) variable);
        } else if (BR.isTransparentLoading == variableId) {
            setRefreshing((ObservableBoolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProfileViewModel(@Nullable ProfileFragment ProfileViewModel) {

        // Bit 0x40 passes this value to profileBinding.setFragment on the next pass.
        this.mPaymentInfo = ProfileViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable ObservableBoolean IsSelected) {
        // Registering slot 2 lets changes to this flag return through onSelectedChanged as bit
        // 0x4, which reruns the visibility switch between the list and the loading bar.
        updateRegistration(2, IsSelected);
        this.mIsSelected = IsSelected;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isAddressLoading);
        super.requestRebind();
    }

    @Override
    public void setOrganization(@Nullable Organization Organization) {

        // Bit 0x80 pushes the organization to both headerBinding and profileBinding on the next
        // pass.
        this.mOrganization = Organization;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.organization);
        super.requestRebind();
    }

    /**
     * Bits 0x1, 0x2 and 0x10 from the included bindings match no mask in executeBindings. The
     * children are run every pass regardless.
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

    private boolean onToolbarChanged(HeaderContentBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelectedChanged(ObservableBoolean IsSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onEditableChanged(ObservableBoolean IsEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onToolbarContentChanged(OrganizationHeaderBinding2 ToolbarContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
}
