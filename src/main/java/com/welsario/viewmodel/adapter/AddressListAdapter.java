/*
 * Shows saved addresses as cards followed by an add-address cell. When the list is empty or
 * invalid, it shows an add cell and an empty-state prompt instead. getItemViewType decides each
 * cell's kind, and getLayoutId, onCreateView and onBindView all switch on that same kind, so the
 * four must stay in step. When the list is selectable, cards carry radio buttons driven by
 * selectedId, which starts from the basket's address id and is replaced in selectItem. Item
 * bindings call back into this adapter to add, edit, select or post a selection, which opens
 * screens through the hosting fragment or pushes a value into the shared LiveData.
 */
package com.welsario.viewmodel.adapter;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welsario.R;
import com.welsario.binding.AddressItemBindingBase;
import com.welsario.binding.ProfileBinding;
import com.welsario.binding.ThreeTextBinding;
import com.welsario.model.util.BasketProvider;
import com.welsario.model.view.Address;
import com.welsario.model.view.UserOrganizationAddress;
import com.welsario.model.order.AddressActions;
import com.welsario.model.order.AddressSearchState;
import com.welsario.model.order.DialogActions;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.util.PriceFormatter;

import io.reactivex.functions.Consumer;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.view.controller.MFragmentTransaction;
import ir.ma7.peach2.view.widget.MRecyclerViewAdapter;

import org.parceler.Parcels;

import java.util.List;

public class AddressListAdapter extends MRecyclerViewAdapter<Address, ViewDataBinding> {
    private Activity activity;
    /**
     * Id of the checked address. onBindView compares it with each item's id, and only selectItem
     * replaces it after construction.
     */
    private String selectedId;
    private RecyclerView recyclerView;
    private boolean selectable;
    private MFragmentTransaction fragmentTransaction;
    /**
     * Set only by the package-private constructor, so it stays null for adapters built through the
     * public one; selectItem checks for that before calling it.
     */
    private Consumer<Address> selectionListener;
    private MutableLiveData<Object> selectionLiveData;
    private Observer<Boolean> changeObserver;

    AddressListAdapter(MFragment fragment, List<Address> addressList, List<UserOrganizationAddress> userOrganizationAddresses, boolean selectable, Consumer<Address> selectionListener, MutableLiveData<Object> selectionLiveData, Observer<Boolean> changeObserver) {
        this(fragment, addressList, userOrganizationAddresses, selectable, selectionLiveData, changeObserver);
        this.selectionListener = selectionListener;
    }

    public AddressListAdapter(MFragment fragment, List<Address> addressList, List<UserOrganizationAddress> userOrganizationAddresses, boolean selectable, MutableLiveData<Object> selectionLiveData, Observer<Boolean> changeObserver) {
        this(fragment, addressList, selectable);
        this.selectionLiveData = selectionLiveData;
        this.changeObserver = changeObserver;
    }

    /**
     * Shared base of both constructors: the fragment supplies the activity and also acts as the
     * transaction that displays editor screens, and the initial selection is read from the basket.
     */
    private AddressListAdapter(MFragment fragment, List<Address> addressList, boolean selectable) {
        super(fragment.getActivity(), addressList);
        this.activity = fragment.getActivity();
        this.fragmentTransaction = fragment;
        this.selectable = selectable;
        selectedId = BasketProvider.getInstance().getAddressId();
    }

    /**
     * Non-selectable lists open the action dialog through MainActivity, so the host activity must
     * be one. Selectable lists instead show the search screen with a flag marking it as adding a
     * new address. Either screen receives changeObserver.
     */
    public void addAddress() {
        if (!selectable) {
            DialogActions dialogActions = new DialogActions();
            dialogActions.setChangeObserver(changeObserver);
            ((MainActivity) activity).openFragment(dialogActions);
            return;
        }
        AddressSearchState addressSearchState = new AddressSearchState();
        addressSearchState.setChangeObserver(changeObserver);
        Bundle bundle = new Bundle();
        bundle.putBoolean(activity.getString(R.string.add_key), true);
        fragmentTransaction.display(addressSearchState, bundle, true);
    }

    /**
     * Plain addresses are edited in the search screen, with the wrapped address in its bundle.
     * Organization addresses go to the actions screen under a different bundle key.
     */
    public void openAddressEditor(Address address, UserOrganizationAddress organizationAddress) {
        if (organizationAddress == null) {
            AddressSearchState addressSearchState = new AddressSearchState();
            addressSearchState.setChangeObserver(changeObserver);
            Bundle bundle = new Bundle();
            bundle.putParcelable(getContext().getString(R.string.address_key), Parcels.wrap(address));
            fragmentTransaction.display(addressSearchState, bundle, true);
            return;
        }
        AddressActions addressActions = new AddressActions();
        Bundle bundle = new Bundle();
        bundle.putParcelable(activity.getString(R.string.address_object_key), Parcels.wrap(organizationAddress));
        addressActions.setChangeObserver(changeObserver);
        fragmentTransaction.display(addressActions, bundle);
    }

    // One extra cell for the add-address item; without addresses there is also an empty-state cell
    @Override
    public int getItemCount() {
        if (MVariableValidator.isValid(getList())) {
            return getList().size() + 1;
        } else {
            return 2;
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.list_item_add_address;
            case 1:
            case 2:
                return R.layout.list_item_address;
            case 3:
                return R.layout.list_item_empty_address_prompt;
            default:
                return 1;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Example with three valid addresses: positions 0 to 2 give 2 for an organization address and
     * 1 otherwise, and position 3 gives 0 for the add cell. With no valid list, position 0 is the
     * add cell and position 1 is the empty prompt, type 3.
     */
    @Override
    public int getItemViewType(int position) {
        if (MVariableValidator.isValid(getList())) {
            if (position == getList().size()) {
                return 0;
            }
            if (getList().get(position) instanceof UserOrganizationAddress) {
                return 2;
            }
            return 1;
        }
        if (position == 0) {
            return 0;
        }
        return 3;
    }

    /**
     * Kept so selectItem can scroll to the chosen card; it stays null until the adapter is
     * attached.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindView(ViewDataBinding binding, final int itemIndex) {
        switch (getItemViewType(itemIndex)) {
            case 1: {
                final Address dataObject = getItem(itemIndex);
                AddressItemBindingBase itemBinding = (AddressItemBindingBase) binding;
                itemBinding.setAdapter(this);
                itemBinding.setAddress(dataObject);
                itemBinding.setPosition(itemIndex);
                itemBinding.setSelectable(selectable);
                if (selectable) {

                    // Null-safe match, so nothing is checked when the basket has no address yet.
                    // Every non-matching card is explicitly unchecked because views are recycled.
                    if (selectedId != null && selectedId.equals(dataObject.getId())) {
                        itemBinding.radioButton.setChecked(true);
                    } else {
                        itemBinding.radioButton.setChecked(false);
                    }

                    updateMargin(MVariableValidator.isValid(dataObject.getDeliveryZoneId()), itemBinding);
                }
                break;
            }
            case 2: {
                // Same steps as a plain card, but the item is cast to the organization type so the
                // binding also receives its organization fields.
                final UserOrganizationAddress dataObject = (UserOrganizationAddress) getItem(itemIndex);
                AddressItemBindingBase itemBinding = (AddressItemBindingBase) binding;
                itemBinding.setAdapter(this);
                itemBinding.setAddress(dataObject);
                itemBinding.setOrganizationAddress(dataObject);
                itemBinding.setPosition(itemIndex);
                itemBinding.setSelectable(selectable);
                if (selectable) {

                    if (selectedId != null && selectedId.equals(dataObject.getId())) {
                        itemBinding.radioButton.setChecked(true);
                    } else {
                        itemBinding.radioButton.setChecked(false);
                    }

                    updateMargin(MVariableValidator.isValid(dataObject.getDeliveryZoneId()), itemBinding);
                }
                break;
            }
            // The add cell binds this adapter through ProfileBinding; the empty prompt, type 3, is
            // given no data here.
            case 0:
                ((ProfileBinding) binding).setProfile(this);
                break;
        }
    }

    @Override
    public ViewDataBinding onCreateView(ViewGroup parent, int viewType) {
        // Address cards and the empty prompt are inflated here so their width can be fixed; the
        // add cell uses the base adapter's inflation.
        switch (viewType) {
            case 1:
            case 2:
                AddressItemBindingBase itemBinding = (AddressItemBindingBase) DataBindingUtil.inflate(MViewHelper.getLayoutInflater(getContext()), getLayoutId(viewType), parent, false);
                setItemWidth(itemBinding.rootLayout);
                return itemBinding;
            case 3:
                ThreeTextBinding itemBinding2 = (ThreeTextBinding) DataBindingUtil.inflate(MViewHelper.getLayoutInflater(getContext()), getLayoutId(viewType), parent, false);
                setItemWidth(itemBinding2.rootLayout);
                return itemBinding2;
        }
        return super.onCreateView(parent, viewType);
    }

    /**
     * When both values are given, the organization address is posted instead of the plain one;
     * LiveData observers receive whichever is posted.
     */
    public void postSelection(Address addressItem, UserOrganizationAddress userOrganizationAddress) {
        if (userOrganizationAddress == null) {
            selectionLiveData.setValue(addressItem);
        } else {
            selectionLiveData.setValue(userOrganizationAddress);
        }
    }

    /**
     * In a selectable list, only items with a non-null delivery zone id can be chosen; other calls
     * do nothing. Every cell is rebound so the previous radio button clears, and an exception from
     * the listener is printed rather than passed to the caller.
     */
    public void selectItem(final int index, boolean isFromUser) {
        if (selectable && getList().get(index).getDeliveryZoneId() != null) {
            final Address address = getItem(index);
            selectedId = address.getId();
            notifyDataSetChanged();
            if (recyclerView != null) {
                recyclerView.smoothScrollToPosition(index);
            }
            try {
                if (selectionListener != null) {
                    selectionListener.accept(address);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Addresses outside any delivery zone keep an end margin
    private void updateMargin(boolean enable, AddressItemBindingBase itemBinding) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemBinding.contentLayout.getLayoutParams();
        if (!enable) {
            // The 50 dp end margin is converted to pixels for the current display.
            layoutParams.setMarginEnd(PriceFormatter.dpToPx(getContext(), 50.0F));
        } else {
            layoutParams.setMarginEnd(0);
        }
        itemBinding.contentLayout.setLayoutParams(layoutParams);
    }

    /**
     * Each card takes the screen width divided by 1.6, truncated to an int: for example, a width
     * of 1080 gives 675.
     */
    private void setItemWidth(View layoutAddress) {
        double addressWidth = PriceFormatter.getScreenWidth(activity) / 1.6;
        ViewGroup.LayoutParams layoutParams = layoutAddress.getLayoutParams();
        layoutParams.width = (int) addressWidth;
        layoutAddress.setLayoutParams(layoutParams);
    }
}
