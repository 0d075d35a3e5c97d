package com.welsario.viewmodel.adapter;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;

import com.welsario.R;
import com.welsario.binding.BasketItemBinding;
import com.welsario.binding.CheckoutFormBinding;
import com.welsario.model.response.AddressResponse;
import com.welsario.model.util.BasketProvider;
import com.welsario.model.util.SessionProvider;
import com.welsario.model.view.Address;
import com.welsario.model.view.Basket;
import com.welsario.otp.OtpContainerFragment;
import com.welsario.otp.OtpContainerSubFragment;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.util.BasketCallback;
import com.welsario.view.util.DialogUtil;
import com.welsario.view.util.PriceFormatter;
import com.welsario.view.util.TapGestureListener;
import com.welsario.view.util.VisibilityListener;
import com.welsario.view.util.components.ChiliSwitchView;

import io.reactivex.functions.Consumer;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.view.widget.MRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BasketAdapter extends MRecyclerViewAdapter<Basket.Item, ViewDataBinding> {

    private boolean pickupMode;
    private AddressListAdapter addressAdapter;
    private Consumer<Boolean> changeListener;
    private Consumer<Address> addressListener;
    private AddressResponse addressResponse;
    private CheckoutFormBinding binding;
    private MutableLiveData<Boolean> deliveryTypeLiveData;
    private MutableLiveData<Boolean> confirmLiveData;
    private MutableLiveData<Boolean> resetLiveData;
    private MFragment fragment;
    private Consumer<Address> addressSelectedListener = address -> {
        try {
            addressListener.accept(address);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showDeliveryPrice(address.getDeliveryZonePrice());
    };
    // Taps become clicks; other touches are handed to the delivery type switch
    private View.OnTouchListener touchListener = (view, motionEvent) -> {
        if (this.gestureDetector.onTouchEvent(motionEvent)) {
            view.performClick();
            return true;
        }
        if (binding != null && binding.switchView != null) {
            binding.switchView.onTouch(view, motionEvent);
        }
        return false;
    };
    private GestureDetector gestureDetector;

    public BasketAdapter(MFragment fragment, List<Basket.Item> list, Consumer<Boolean> changeListener, AddressResponse addressResponse, Consumer<Address> addressListener, MutableLiveData<Object> selectionLiveData, Observer<Boolean> changeObserver) {
        super(fragment.getActivity(), list);
        this.fragment = fragment;
        this.changeListener = changeListener;
        this.addressListener = addressListener;
        this.addressResponse = addressResponse;

        addressAdapter = new AddressListAdapter(fragment, new ArrayList<>(), new ArrayList<>(), true,
                addressSelectedListener, selectionLiveData, changeObserver);
        addressAdapter.setHasStableIds(true);
        gestureDetector = new GestureDetector(getContext(), new TapGestureListener());
        deliveryTypeLiveData = new MutableLiveData<>();
        confirmLiveData = new MutableLiveData<>();
        resetLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<Boolean> getDeliveryTypeLiveData() {
        return deliveryTypeLiveData;
    }

    public View.OnTouchListener getTouchListener() {
        return touchListener;
    }

    // One extra cell for the checkout form
    @Override
    public int getItemCount() {
        return getList().size() + 1;
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.list_item_basket_food;
            case 1:
                return R.layout.list_item_basket_footers;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getList().size()) {
            return 0;
        }
        return 1;
    }

    public void openAddressPicker() {
        resetLiveData.setValue(false);
        OtpContainerFragment otpContainerFragment = new OtpContainerSubFragment();
        otpContainerFragment.setShowToolbarAction(true);
        ((MainActivity) fragment.getActivity()).showFragment(otpContainerFragment, null, 8);
    }


    @Override
    public void onBindView(ViewDataBinding binding, final int itemIndex) {
        switch (getItemViewType(itemIndex)) {
            case 0:
                final BasketItemBinding item = (BasketItemBinding) binding;
                item.setItemViewModel(this);
                item.setItem(getItem(itemIndex));
                bindItemControls(item, getItem(itemIndex));
                break;
            case 1:
                CheckoutFormBinding item1 = (CheckoutFormBinding) binding;
                item1.setViewModel(this);
                if (updateGuestView(item1)) break;
                addressAdapter.getList().clear();
                if (addressResponse != null && MVariableValidator.isValid(addressResponse.getAddressList())) {
                    addressAdapter.getList().addAll(addressResponse.getAddressList());
                }
                if (addressResponse != null && MVariableValidator.isValid(addressResponse.getUserOrganizationAddressList())) {
                    addressAdapter.getList().addAll(addressResponse.getUserOrganizationAddressList());
                }
                Collections.sort(addressAdapter.getList(), Address.addressSort);
                addressAdapter.notifyDataSetChanged();
                if (pickupMode) {
                    item1.progressBar.setVisibility(View.VISIBLE);
                    item1.recyclerView.setVisibility(View.GONE);
                } else {
                    item1.progressBar.setVisibility(View.GONE);
                    item1.recyclerView.setVisibility(View.VISIBLE);
                    item1.hintText.setVisibility(allAddressesUnavailable() ? View.VISIBLE : View.GONE);
                }
                if (BasketProvider.getInstance().getBasket() != null) {
                    Basket basket = BasketProvider.getInstance().getBasket();
                    showDeliveryPrice(String.valueOf(basket.getDeliveryZonePrice()));
                    item1.priceText.setText(basket.getRestaurantAddress());
                    item1.countText.setText(basket.getRestaurantName());
                    item1.switchView.setSelection((basket.isDeliveryType() ? 1 : 0) ^ 1);
                    onDeliveryTypeChanged(item1.switchView);
                    if (MVariableValidator.isValid(BasketProvider.getInstance().getDescription())) {
                        item1.inputField.setText(BasketProvider.getInstance().getDescription());
                    }
                }
                break;
        }
    }

    @Override
    public ViewDataBinding onCreateView(ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        switch (viewType) {
            case 0:
                return super.onCreateView(parent, viewType);
            case 1:
                binding = DataBindingUtil.inflate(MViewHelper.getLayoutInflater(getContext()), getLayoutId(viewType), parent, false);
                this.binding = (CheckoutFormBinding) binding;
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
                this.binding.recyclerView.setLayoutManager(linearLayoutManager);
                this.binding.recyclerView.setAdapter(addressAdapter);
                addressAdapter.getList().clear();
                if (addressResponse != null && MVariableValidator.isValid(addressResponse.getAddressList())) {
                    addressAdapter.getList().addAll(addressResponse.getAddressList());
                }
                if (addressResponse != null && MVariableValidator.isValid(addressResponse.getUserOrganizationAddressList())) {
                    addressAdapter.getList().addAll(addressResponse.getUserOrganizationAddressList());
                }
                Collections.sort(addressAdapter.getList(), Address.addressSort);
                addressAdapter.notifyDataSetChanged();
                return this.binding;
        }
        return super.onCreateView(parent, viewType);
    }

    private void bindItemControls(final BasketItemBinding itemBinding, final Basket.Item item) {
        itemBinding.countView.setItemEditOnClickListener(new VisibilityListener() {
            @Override
            public void show() {
                if (BasketProvider.getInstance().getTotalFoodPrice() >= BasketProvider.getInstance().getBasket().getMinPriceSendLimit()
                        && BasketProvider.getInstance().doesPriceAffectMinPriceSendLimit(item.getFoodPrice())) {
                    showMinPriceDialog(itemBinding, item);
                } else if (item.getItemCount() == 1) {
                    showRemoveDialog(itemBinding, item);
                } else {
                    removeItem(itemBinding, item);
                }
            }

            @Override
            public void hide() {
                BasketProvider.getInstance().addToBasket(item, 1, new BasketCallback() {
                    @Override
                    public void onSuccess(int count) {
                        item.setItemCount(count);
                        itemBinding.countView.setItemCount(count);
                        try {
                            changeListener.accept(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });
            }
        });
    }

    // True only when there are organization addresses and no address lies in a delivery zone
    private boolean allAddressesUnavailable() {
        if (addressResponse == null) return false;
        if (MVariableValidator.isValid(addressResponse.getAddressList())) {
            for (Address address : addressResponse.getAddressList()) {
                if (MVariableValidator.isValid(address.getDeliveryZoneId())) {
                    return false;
                }
            }
        }
        if (MVariableValidator.isValid(addressResponse.getUserOrganizationAddressList())) {
            for (Address address : addressResponse.getUserOrganizationAddressList()) {
                if (MVariableValidator.isValid(address.getDeliveryZoneId())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    private void removeItem(final BasketItemBinding itemBinding, final Basket.Item item) {
        BasketProvider.getInstance().removeFromBasket(item, 1, new BasketCallback() {
            @Override
            public void onSuccess(int count) {
                item.setItemCount(count);
                itemBinding.countView.setItemCount(count);
                try {
                    changeListener.accept(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {
                item.setItemCount(0);
                itemBinding.countView.setItemCount(0);
            }
        });
    }

    public String getItemCountLabel(Basket.Item item) {
        if (item.getItemCount() > 1) {
            return String.valueOf(item.getItemCount()) + " * " + String.valueOf(calculatePrice(item, 1));
        }
        return "";
    }

    public MutableLiveData<Boolean> getConfirmLiveData() {
        return confirmLiveData;
    }

    public String getDescription2() {
        return binding != null ? String.valueOf(binding.inputField.getText()) : "";
    }

    private void showMinPriceDialog(final BasketItemBinding itemBinding, final Basket.Item item) {
        DialogUtil.AlertDialogBuilder dialogBuilder = new DialogUtil.AlertDialogBuilder(getContext());
        dialogBuilder.setMessage(String.format(getContext().getString(R.string.min_price_error), BasketProvider.getInstance().getBasket().getMinPriceSendLimit()));
        dialogBuilder.setPositiveButton(getContext().getString(R.string.repair_basket), (dialogInterface, i) -> {
            removeItem(itemBinding, item);
            dialogInterface.dismiss();
            new Handler().postDelayed(() -> confirmLiveData.setValue(true), 100);

        });
        dialogBuilder.setNegativeButton(getContext().getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.dismiss());
        dialogBuilder.setTitle(getContext().getString(R.string.alert));
        dialogBuilder.create().show();
    }

    public int calculateItemPrice(Basket.Item item) {
        return calculatePrice(item, item.getItemCount());
    }

    public int calculatePrice(Basket.Item item, int itemCount) {
        return BasketProvider.getInstance().calculateBasketItemPrice(item, itemCount);
    }

    public void setPickupMode(boolean pickupMode) {
        this.pickupMode = pickupMode;
    }

    public void onDeliveryTypeChanged(View view) {
        ChiliSwitchView chiliSwitchView = (ChiliSwitchView) view;
        if (chiliSwitchView.getSelected() == 0) {
            binding.container.setVisibility(View.GONE);
            binding.actionLayout.setVisibility(View.VISIBLE);
            BasketProvider.getInstance().getBasket().setDeliveryType(true);
            binding.emptyText.setVisibility(View.GONE);
            deliveryTypeLiveData.setValue(true);
        } else {
            binding.container.setVisibility(View.VISIBLE);
            binding.actionLayout.setVisibility(View.GONE);
            BasketProvider.getInstance().getBasket().setDeliveryType(false);
            binding.emptyText.setVisibility(View.VISIBLE);
            deliveryTypeLiveData.setValue(false);
        }
    }

    public MutableLiveData<Boolean> getResetLiveData() {
        return resetLiveData;
    }

    private void showDeliveryPrice(String price) {
        if (binding != null && MVariableValidator.isValid(price) && !price.equals("0")) {
            binding.emptyText.setText(String.format("(هزینه ارسال: %s)", PriceFormatter.formatPrice(getContext(), price)));
            binding.emptyText.setVisibility(View.VISIBLE);
        } else {
            binding.emptyText.setText(String.format("(هزینه ارسال: %s)", PriceFormatter.formatAmount(getContext(), 0)));
        }
    }

    private boolean updateGuestView(CheckoutFormBinding item1) {
        if (SessionProvider.getInstance().isGuest()) {
            item1.footerLayout.setVisibility(View.VISIBLE);
            item1.headerLayout.setVisibility(View.GONE);
            return true;
        } else {
            item1.footerLayout.setVisibility(View.GONE);
            item1.headerLayout.setVisibility(View.VISIBLE);
        }
        return false;
    }

    private void showRemoveDialog(final BasketItemBinding itemBinding, final Basket.Item item) {
        DialogUtil.AlertDialogBuilder dialogBuilder = new DialogUtil.AlertDialogBuilder(getContext());
        dialogBuilder.setMessage(String.format(getContext().getString(R.string.remove_item), item.getFoodName()));
        dialogBuilder.setPositiveButton(getContext().getString(R.string.repair_basket), (dialogInterface, i) -> {
            removeItem(itemBinding, item);
            dialogInterface.dismiss();
        });
        dialogBuilder.setNegativeButton(getContext().getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.dismiss());
        dialogBuilder.setTitle(getContext().getString(R.string.alert));
        dialogBuilder.create().show();
    }

    public AddressListAdapter getAddressAdapter() {
        return addressAdapter;
    }

    public void setAddressResponse(AddressResponse addressResponse) {
        this.addressResponse = addressResponse;
    }
}
