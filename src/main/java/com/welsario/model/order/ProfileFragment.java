/*
 * Fragment that builds one clickable row for each ITEMS entry inside actionLayout, then maps a
 * clicked row's position to a screen to display or to logout. The user is first taken from
 * SessionProvider when the view is built and later from the view model's getUser2 LiveData. Each
 * time, showUser also refreshes the organization and the visibility of the last row. setup reloads
 * the user and the addresses whenever the base class calls it, and any response pops back to
 * HomeFragment.
 */
package com.welsario.model.order;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.welsario.R;
import com.welsario.ui.base.HomeFragment;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.binding.GeneralListItemBinding;
import com.welsario.binding.ProfileBinding2;
import com.welsario.data.local.db.to.User;
import com.welsario.model.util.GlobalProvider;
import com.welsario.model.util.SessionProvider;
import com.welsario.model.view.GeneralListItem;
import com.welsario.ui.base.BaseFragment;
import com.welsario.view.vip.VipPackageFragment;
import com.welsario.viewmodel.user.ProfileViewModel;

import ir.ma7.peach2.viewmodel.DeclareViewModel;

/**
 * The signed-in user's profile (the screen the bindings name the profile fragment): the user with the wallet balance,
 * the user's addresses (added, edited and deleted through ProfileViewModel's AddressListAdapter) and the screens the
 * user keeps, listed as the More screen lists its items.
 */
@DeclareViewModel(ProfileViewModel.class)
public class ProfileFragment extends BaseFragment<ProfileBinding2> {

    /**
     * Order matters here. Each title's index is the position that onItemClick switches on, and the
     * last entry has to stay the organization-address item, because showUser hides the row at
     * ITEMS.length - 1.
     */
    private static final int[] ITEMS = {R.string.title_my_wallet, R.string.title_transaction_list, R.string.title_wishlist,
            R.string.title_vip_pack, R.string.title_sign_out, R.string.title_change_password, R.string.title_user_comments,
            R.string.title_disability, R.string.title_add_organization_address};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_profile);
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
    }

    @Override
    public ViewModelProvider.Factory getViewmodelFactory() {
        return new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new ProfileViewModel(ProfileFragment.this, getViewBinding());
            }
        };
    }

    @Override
    public void initializeView(ProfileBinding2 viewBinding) {
        viewBinding.setProfileViewModel(this);
        for (int i = 0; i < ITEMS.length; i++) {
            GeneralListItemBinding item = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_icon_title, viewBinding.actionLayout, false);
            item.setStyleInfo(this::onItemClick);
            // The loop index i is stored as the item's position, which onItemClick later switches
            // on. For example, the fifth row (i = 4) is sign out.
            item.setItem(new GeneralListItem(getString(ITEMS[i]), null, ContextCompat.getColor(getContext(), R.color.bodyTextColorHint), true, i));
            viewBinding.actionLayout.addView(item.getRoot());
        }
        // Shows the session's user right away, before the view model posts its own.
        showUser(SessionProvider.getInstance().getUser());
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        ProfileViewModel model = (ProfileViewModel) viewModel;
        getViewBinding().setLoading(model.getAddressLoading());
        getViewBinding().setRefreshing(model.getIsTransparentLoading());
        // Each user the view model posts replaces the one first shown from the session.
        model.getUser2().observe(this, this::showUser);
        // Any response pops the back stack down to the home fragment, found by its simple class
        // name.
        model.getResponseLiveData().observe(this, response -> ((MainActivity) getActivity()).popBackStackTo(HomeFragment.class.getSimpleName()));
    }

    /** A member of an organization also adds the organization's addresses. */
    private void showUser(User user) {
        getViewBinding().setUser(user);
        getViewBinding().setOrganization(GlobalProvider.getInstance().getOrganization());
        // Children were added in ITEMS order, so the last child is the organization-address row.
        // It is hidden when GlobalProvider has no organization.
        getViewBinding().actionLayout.getChildAt(ITEMS.length - 1)
                .setVisibility(GlobalProvider.getInstance().getOrganization() == null ? View.GONE : View.VISIBLE);
    }

    /** Back on top (first shown, or a screen above it closed): the user, the balance and the addresses again. */
    @Override
    public void setup() {
        // The base setup runs first. The two loads that follow rely on getViewModel already
        // returning the ProfileViewModel.
        super.setup();
        ((ProfileViewModel) getViewModel()).loadCurrentUser();
        ((ProfileViewModel) getViewModel()).loadAddresses();
    }

    /** The header's edit button. */
    public void onEditClick(View view) {
        display(new EditUserProfileFragment());
    }

    /**
     * Positions match the indexes in ITEMS, and a position outside 0 to 8 does nothing. Sign out
     * (4) calls logout on the view model instead of opening a screen.
     */
    public <T> void onItemClick(View view, T item, int position) {
        switch (position) {
            case 0:
                display(new WalletFragment());
                break;
            case 1:
                display(new TransactionsFragment());
                break;
            case 2:
                display(new WishListFragment());
                break;
            case 3:
                display(new VipPackageFragment());
                break;
            case 4:
                ((ProfileViewModel) getViewModel()).logout();
                break;
            case 5:
                display(new PasswordFormState());
                break;
            case 6:
                display(new UserCommentsFragment());
                break;
            case 7:
                display(new SubmitPresenter());
                break;
            case 8:
                display(new AddressDetail());
                break;
        }
    }
}
