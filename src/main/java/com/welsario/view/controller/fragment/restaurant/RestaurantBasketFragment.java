/*
 * Shows the restaurant basket: a list of basket items and delivery addresses drawn by
 * BasketAdapter, plus a basket bar with totals and a submit button. setup either asks
 * BasketViewModel to load a basket by argument id or redraws from the shared BasketProvider
 * singleton, and each loaded basket is pushed into that provider before refreshBasketView redraws
 * the list, loads addresses and runs selectAddress. selectAddress may pick a stored organization
 * address, which syncs the basket and requests an organization campaign; the campaign-code
 * observer then updates the bar and reports to the callback selectAddress stored in
 * pendingCallback. refreshBasketView relies on both the adapter from initialize and the binding
 * from initializeView, and loadAddresses relies on the basket field that refreshBasketView sets.
 */
package com.welsario.view.controller.fragment.restaurant;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welsario.R;
import com.welsario.binding.ActivityRestaurantBinding;
import com.welsario.data.util.ApiRequest;
import com.welsario.data.util.analytics.AnalyticsEvent;
import com.welsario.data.util.analytics.AnalyticsTracker;
import com.welsario.ui.base.BaseFragment;
import com.welsario.api.ApiService;
import com.welsario.api.request.BasketRequester;
import com.welsario.model.request.body.BUserOrganizationAddress;
import com.welsario.model.request.param.PCampaign;
import com.welsario.model.response.AddressResponse;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.util.BasketProvider;
import com.welsario.model.util.GlobalProvider;
import com.welsario.model.util.SessionProvider;
import com.welsario.model.view.Address;
import com.welsario.model.view.Basket;
import com.welsario.model.view.UserOrganizationAddress;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.util.DialogUtil;
import com.welsario.view.util.KeyboardVisibilityDetector;
import com.welsario.view.util.MenuOffsetHelper;
import com.welsario.view.util.PriceFormatter;
import com.welsario.view.util.ResultCallback;
import com.welsario.view.util.SnackbarHelper;
import com.welsario.view.util.buttonbar.providers.BackStackButtonProvider;
import com.welsario.viewmodel.adapter.BasketAdapter;
import com.welsario.viewmodel.restaurant.BasketViewModel;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.view.controller.MFragmentTransaction;
import ir.ma7.peach2.view.controller.MFragmentTransactionImpl;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

import java.util.ArrayList;
import java.util.HashMap;

@DeclareViewModel(BasketViewModel.class)

public class RestaurantBasketFragment extends BaseFragment<ActivityRestaurantBinding> {

    /**
     * Address list from the last successful loadAddresses call; while it is null,
     * refreshBasketView requests it, and applyActivityOption finds nothing.
     */
    private AddressResponse addressResponse;
    /**
     * Id taken from the fragment arguments in setup and passed to the view model's loadBasket.
     */
    private String pendingId;
    private BasketAdapter adapter;
    private MutableLiveData<Object> addressLiveData;
    private MFragmentTransaction fragmentTransaction;
    /**
     * Basket last read from BasketProvider in refreshBasketView; loadAddresses and
     * showRestaurantDetail read its restaurant id.
     */
    private Basket basket;
    private LinearLayoutManager layoutManager;
    /**
     * True while animateHeader has shifted the list and app bar up, so repeated keyboard events of
     * the same kind start no new animation.
     */
    private boolean bottomHidden;
    private MenuOffsetHelper toolbarAnimator;
    /**
     * Callback from the latest selectAddress call; the campaign-code observer reports success or
     * failure to it.
     */
    private ResultCallback pendingCallback;
    /**
     * Shared flag that is true while an address delete request runs; initializeView binds it as
     * the layout's expanded value.
     */
    private ObservableBoolean loading;
    private ActivityRestaurantBinding binding;

    /**
     * If the activity already holds a restaurant detail fragment, popping the basket returns to
     * it; otherwise the basket is popped and a new detail fragment is shown, with the basket's
     * restaurant id passed as a string argument.
     */
    private void showRestaurantDetail() {
        if (((MainActivity) getActivity()).hasFragment(RestaurantDetailFragment.class.getSimpleName())) {
            popFromBackStack();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(getString(R.string.arg_restaurant), String.valueOf(basket.getRestaurantId()));
            popFromBackStack();
            display(new RestaurantDetailFragment(), bundle);
        }
    }

    /**
     * Given to the basket sync in onPause; it only unboxes the result flag and takes no further
     * action.
     */
    io.reactivex.functions.Consumer<Boolean> checkoutCallback = result -> result.booleanValue();

    /**
     * Logs the begin-checkout event before showing the payment screen, so the event is sent on
     * every path into checkout.
     */
    private void startCheckout() {
        AnalyticsTracker.getInstance().track(AnalyticsEvent.BEGIN_CHECKOUT);
        fragmentTransaction.display(new PaymentFragment(),true);
    }

    /**
     * Clears the stored campaign response only when one exists, so any discount shown from it no
     * longer applies.
     */
    private void clearCampaignCode() {
        if (BasketProvider.getInstance().getCampaignCodeResponse() != null) {
            BasketProvider.getInstance().setCampaignCodeResponse(null);
        }
    }

    /**
     * Despite its name, this registers a keyboard visibility detector that drives animateHeader.
     */
    private void observeLocation() {

        KeyboardVisibilityDetector.attach(getActivity(), this::animateHeader);

    }

    private void bindListeners() {
        getViewBinding().includedHeader.restaurantInfo.setOnClickListener(v -> showRestaurantDetail());
        observeLocation();
    }

    /**
     * Asks for confirmation before checkout; only the positive button goes on to startCheckout,
     * and both buttons close the dialog.
     */
    private void showCheckoutConfirmDialog() {
        DialogUtil.AlertDialogBuilder builder = new DialogUtil.AlertDialogBuilder(getActivity());
        builder.setTitle(getString(R.string.checkout_on_restaurant_place));
        builder.setPositiveButton(getString(R.string.accept_btn_text), (v, w) -> {
            startCheckout();
            v.dismiss();
        });
        builder.setNegativeButton(getString(R.string.cancel_btn_text), (v, w) -> v.dismiss());
        builder.setMessage(getString(R.string.checkout_order_confirmation_title));
        builder.build().show();
    }

    public void trackScreen() {
        updateMainBarVisibility();
    }

    /**
     * Hides the activity's main bottom bar while the basket bar is expanded and shows it while
     * collapsed.
     */
    private void updateMainBarVisibility() {
        ((MainActivity) getActivity()).setBottomBarVisibility(getViewBinding().basketBar.isExpanded() ? View.GONE : View.VISIBLE);
    }

    public void configureActivity() {
        fragmentTransaction.display(new RestaurantListFragment());
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        // The address LiveData must exist before the adapter is built, because the adapter
        // receives it and observeSelectedAddress subscribes to it.
        addressLiveData = new MutableLiveData<>();
        observeSelectedAddress();
        loading = new ObservableBoolean(false);
        adapter = new BasketAdapter(this, new ArrayList<>(), basketChangeCallback, addressResponse, addressSelectedCallback, addressLiveData, refreshObserver);
        // Fragment changes made through this helper replace the content of the home_body container
        // in the activity's fragment manager.
        fragmentTransaction = new MFragmentTransactionImpl(R.id.home_body, getActivity().getSupportFragmentManager());
        // These observers subscribe to LiveData that the adapter exposes, so they must run after
        // the adapter is created.
        observeDeliveryState();
        observeCheckoutRequest();
        observeLoading();
        toolbarAnimator = new MenuOffsetHelper(getActivity());

    }

    /**
     * Returns the entry in the loaded address list whose id equals BasketProvider's stored address
     * id; gives null when no valid id is stored, the list has not been loaded, or the list is
     * empty.
     */
    private Address applyActivityOption() {
        if (!MVariableValidator.isValid(BasketProvider.getInstance().getAddressId()) || addressResponse == null || addressResponse.getUserOrganizationAddressList().size() == 0) {
            return null;
        }
        for (Address address : addressResponse.getUserOrganizationAddressList()) {
            if (address.getId().equals(BasketProvider.getInstance().getAddressId())) {
                return address;
            }
        }
        return null;
    }

    /**
     * The campaign is built from the organization's discount code, the basket id, the basket total
     * as a string, the stored address id and the fixed type "organ"; the basket is synced first
     * and the campaign request goes to the view model only if the sync reports true, otherwise the
     * progress overlay is hidden again.
     */
    private void applyOrganizationCampaign() {
        final PCampaign pCampaign = new PCampaign(GlobalProvider.getInstance().getOrganization().getDiscount().getCode(), BasketProvider.getInstance().getBasket().getId(),
                String.valueOf(BasketProvider.getInstance().getBasket().getTotalPrice()), BasketProvider.getInstance().getAddressId(), "organ");
        getViewBinding().includedLoading.progressLayout.setVisibility(View.VISIBLE);
        new BasketRequester().syncBasket(BasketProvider.getInstance().getBasketBody(), aBoolean -> {
            if (aBoolean)
                ((BasketViewModel) getViewModel()).applyCampaignCode(pCampaign);
            else getViewBinding().includedLoading.progressLayout.setVisibility(View.GONE);
        },false);
    }

    @Override
    public void onPause() {
        // Pushes the local basket body to the server whenever the fragment leaves the screen, then
        // resets the soft input mode that setup switched to resize.
        new BasketRequester().syncBasket(BasketProvider.getInstance().getBasketBody(), checkoutCallback,false);
        setSoftInputMode2(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        // Binds the view model to the layout, then attaches the four view model observers; all of
        // them are tied to this fragment's lifecycle.
        getViewBinding().setViewModel((BasketViewModel) viewModel);
        observeBasket();
        observeCampaignCode();
        observeErrorMessages();
        observeOrganizationLoading();
    }


    private void observeSelectedAddress() {
        // The adapter posts here the address the user wants to delete; an organization address is
        // flagged so confirmDeleteAddress sends it to the organization delete request, and
        // anything else is cast to Address.
        addressLiveData.observe(this, t -> {

            if (t instanceof UserOrganizationAddress)
                confirmDeleteAddress(((UserOrganizationAddress) t).getId(), true);
            else
                confirmDeleteAddress(((Address) t).getId(), false);
        });
    }

    private void observeBasket() {
        ((BasketViewModel) getViewModel()).getBasketObservable().observe(this, basketResult -> {
            // Stores the server basket in BasketProvider first, because the badge,
            // refreshBasketView and the tracking call all read the shared provider state.
            BasketProvider.getInstance().syncBasketFromWs(basketResult);
            BasketProvider.getInstance().updateBasketBadgeCount(((MainActivity) getActivity()).getBadgeView(), basketResult.getTotalCount());
            refreshBasketView();
            trackBasket(basketResult);
        });
    }


    private void observeCampaignCode() {
        ((BasketViewModel) getViewModel()).getCampaignCodeObservable().observe(this, cCodeResponse -> {
            // Title stays null when no organization is set, so the basket bar gets a discount
            // without an organization label.
            String title = null;
            if (cCodeResponse != null) {
                // A non-null response is stored before the bar is updated, because the discount
                // and the new total are read back from BasketProvider.
                BasketProvider.getInstance().setCampaignCodeResponse(cCodeResponse);
                if (GlobalProvider.getInstance().getOrganization() != null)
                    title = String.format("\u062a\u062e\u0641\u06cc\u0641 \u0633\u0627\u0632\u0645\u0627\u0646\u06cc (%s)", GlobalProvider.getInstance().getOrganization().getName());
                getViewBinding().basketBar.setDiscount(BasketProvider.getInstance().getCampaignCodeResponse().getDiscountAmount(), title);
                getViewBinding().basketBar.setTotal(0, BasketProvider.getInstance().getCampaignCodeResponse().getNewTotalPrice(), BasketProvider.getInstance().getTotalFoodPrice());
                // Reports to whichever callback the latest selectAddress stored; for a submit from
                // checkout this starts payment, and a null response reports onError.
                pendingCallback.onSuccess();
            } else pendingCallback.onError();
        });
    }

    private void observeLoading() {
        // Shows or hides the activity's bottom bar from the adapter's reset flag; null values are
        // ignored.
        adapter.getResetLiveData().observe(this, aBoolean -> {
            if (aBoolean != null) {
                ((MainActivity) getActivity()).setBottomBarVisibility(aBoolean ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void observeDeliveryState() {
        adapter.getDeliveryTypeLiveData().observe(this, setDelivery -> {

            // A valid stored address counts the same as choosing delivery: both set state 6000003,
            // otherwise 6000002 is used; for example, with pickup chosen and no address stored the
            // else branch runs.
            if (setDelivery || MVariableValidator.isValid(BasketProvider.getInstance().getAddressId())) {
                getViewBinding().basketBar.setState(6000003);
                // When the state came from a stored address and no campaign is stored yet,
                // selectAddress runs again so an organization discount can be applied.
                if (!setDelivery && BasketProvider.getInstance().getCampaignCodeResponse() == null)
                    selectAddress(emptyCallback);
                // Choosing delivery drops any stored campaign, since that campaign was tied to the
                // selected address.
                if (setDelivery)
                    clearCampaignCode();
            } else {
                getViewBinding().basketBar.setState(6000002);
            }
            // Totals are recalculated after every delivery change and the bar is redrawn from
            // them.
            BasketProvider.getInstance().updateBasketTotals();
            BasketProvider.getInstance().updateChiliBasketBar(binding.basketBar);
        });
    }

    private void observeCheckoutRequest() {
        // Only a true value from the adapter's confirm LiveData navigates to the restaurant detail
        // screen; null and false are ignored.
        adapter.getConfirmLiveData().observe(this, aBoolean -> {
            if (aBoolean != null && aBoolean) {
                showRestaurantDetail();
            }
        });
    }

    private void observeErrorMessages() {
        ((BasketViewModel) getViewModel()).getMessageObservable().observe(this, value -> {
            // Shows each valid message from the view model as a short toast; values that
            // MVariableValidator rejects are skipped.
            if (MVariableValidator.isValid(value)) {
                Toast.makeText(getContext(), value, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void observeOrganizationLoading() {
        ((BasketViewModel) getViewModel()).getLoadingObservable().observe(this, value -> {
            // The overlay is visible only for a true value; false and null both hide it.
            if (value != null && value) {
                getViewBinding().includedLoading.progressLayout.setVisibility(View.VISIBLE);
            } else {
                getViewBinding().includedLoading.progressLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The adapter calls this after basket items change; the badge count is updated from
     * BasketProvider before the list is redrawn.
     */
    private io.reactivex.functions.Consumer<Boolean> basketChangeCallback = b -> {
        BasketProvider.getInstance().updateBasketBadgeCount(((MainActivity) getActivity()).getBadgeView());
        refreshBasketView();
    };

    private void refreshBasketView() {
        // A missing basket or an item map that MVariableValidator rejects shows the empty layout
        // and hides the list.
        if (BasketProvider.getInstance().getBasket() == null || !MVariableValidator.isValid(BasketProvider.getInstance().getBasket().getItems())) {
            getViewBinding().includedEmpty.emptyLayout.setVisibility(View.VISIBLE);
            getViewBinding().recyclerView.setVisibility(View.GONE);
        } else {
            // Guest users get state 6000004; signed-in users without a valid stored address get
            // 6000002; otherwise the current state is kept.
            if (SessionProvider.getInstance().isGuest())
                getViewBinding().basketBar.setState(6000004);
            else if (!MVariableValidator.isValid(BasketProvider.getInstance().getAddressId())) {
                getViewBinding().basketBar.setState(6000002);
            }
            basket = BasketProvider.getInstance().getBasket();
            // The basket is bound to the layout only on the first refresh; later refreshes update
            // the list and bar without rebinding it.
            if (binding.getBasket() == null)
                binding.setBasket(basket);
            BasketProvider.getInstance().updateChiliBasketBar(binding.basketBar);
            binding.basketBar.setOnSubmitButtonClickListener(submitClickListener);
            // The adapter list is cleared and refilled with a new copy of the basket's item
            // values, then fully redrawn.
            adapter.getList().clear();
            adapter.getList().addAll(new ArrayList<>(basket.getItems().values()));
            adapter.notifyDataSetChanged();
            getViewBinding().recyclerView.setVisibility(View.VISIBLE);
            getViewBinding().includedEmpty.emptyLayout.setVisibility(View.GONE);
            // Addresses are requested only while none have been loaded yet; later loads come from
            // refreshObserver.
            if (addressResponse == null)
                loadAddresses();
            // Gives the activity an elevation of 60 dp, converted to pixels for the current screen
            // density.
            setActivityElevation(PriceFormatter.dpToPx(getContext(), 60));
            selectAddress(emptyCallback);
        }
    }


    /**
     * No-op callback for calls to selectAddress whose outcome nobody needs; the checkout callbacks
     * reset pendingCallback to it.
     */
    private ResultCallback emptyCallback = new ResultCallback() {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onError() {

        }
    };

    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A guest cannot check out: a login message is shown, the app bar collapses and the
            // list scrolls to its last item, placed 100 dp from the top.
            if (SessionProvider.getInstance().isGuest()) {
                SnackbarHelper.showMessage(getActivity(), getContext().getString(R.string.login_on_checkout));
                getViewBinding().appBar.setExpanded(false, true);
                layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, PriceFormatter.dpToPx(getContext(), 100));
            } else {
                // The order description typed in the adapter is saved to BasketProvider before any
                // checkout path runs.
                BasketProvider.getInstance().setDescription(adapter.getDescription2());
                // When the basket is not of delivery type, a valid stored address is required
                // before checkout, and selectAddress applies any organization discount first; a
                // delivery-type basket goes to the confirmation dialog instead.
                if (!BasketProvider.getInstance().getBasket().isDeliveryType()) {
                    if (!MVariableValidator.isValid(BasketProvider.getInstance().getAddressId())) {
                        SnackbarHelper.showMessage(getActivity(), getContext().getString(R.string.select_address_delivery));
                        return;
                    }
                    selectAddress(new ResultCallback() {
                        @Override
                        public void onSuccess() {
                            // Resetting to the no-op callback stops later campaign results from
                            // starting checkout a second time.
                            pendingCallback = emptyCallback;
                            startCheckout();
                        }

                        @Override
                        public void onError() {
                            pendingCallback = emptyCallback;
                        }
                    });
                } else showCheckoutConfirmDialog();
            }
        }
    };

    private io.reactivex.functions.Consumer<Address> addressSelectedCallback = new io.reactivex.functions.Consumer<Address>() {
        @Override
        public void accept(Address address) {
            // Copies the address's delivery zone and price into the basket and stores its id and
            // place names in BasketProvider, then recalculates totals so the bar shows the new
            // delivery cost.
            BasketProvider.getInstance().getBasket().setDelivery(address.getDeliveryZoneId(), address.getDeliveryZonePrice());
            BasketProvider.getInstance().setAddressId(address.getId());
            BasketProvider.getInstance().setAddressNeighborhoodName(address.getNeighborhoodName());
            BasketProvider.getInstance().setAddressCityName(address.getCityName());
            BasketProvider.getInstance().updateBasketTotals();
            BasketProvider.getInstance().updateChiliBasketBar(binding.basketBar);
            getViewBinding().basketBar.setState(6000003);
            // An organization address triggers the organization campaign request; any other
            // address clears a stored campaign. The organization flag in BasketProvider is set to
            // match.
            if (address instanceof UserOrganizationAddress) {
                applyOrganizationCampaign();
                BasketProvider.getInstance().setAddressOrganization(true);
            } else {
                clearCampaignCode();
                BasketProvider.getInstance().setAddressOrganization(false);
            }
        }
    };

    private Observer<Boolean> refreshObserver = refresh -> {
        // Only true reloads the address list; null and false are ignored.
        if (refresh != null && refresh) {
            loadAddresses();
        }
    };

    /**
     * Sends the organization address delete request for the given id; an id that does not parse as
     * an integer, or that parses to -1, returns without a request. For example, "42" sends id 42,
     * while "abc" is caught and returns.
     */
    private void applyCampaignCode(String addressId) {
        int id = -1;
        try {
            id = Integer.valueOf(addressId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (id == -1)
            return;
        ApiRequest<BaseResponse> applyCodeRequest = new ApiRequest<>();
        applyCodeRequest.setCallback(new MRequestable<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                loading.set(false);
                SnackbarHelper.showMessage(getActivity(), baseResponse.getMessage());
                // After a successful delete the full address list is reloaded through
                // refreshObserver instead of being edited in place.
                refreshObserver.onChanged(true);
            }

            @Override
            public void onError(Throwable throwable) {
                loading.set(false);
                SnackbarHelper.showMessage(getActivity(), throwable.getMessage());
            }

            @Override
            public void onFail(MFailureResponse<?> mFailureResponse) {
                loading.set(false);
                // The failure body is cast to BaseResponse so its server message can be shown.
                SnackbarHelper.showMessage(getActivity(), ((BaseResponse) mFailureResponse.getResponse()).getMessage());
            }

            @Override
            public void onPreRequest() {
                loading.set(true);
            }
        });
        applyCodeRequest.setObservable(ApiService.deleteOrganizationAddress(new BUserOrganizationAddress(id)));
        applyCodeRequest.executeInBackground();
    }

    /**
     * Deletes a plain address on the server; on success the entry is removed from the local
     * address list rather than reloaded.
     */
    private void deleteAddress(String addressId) {
        ApiRequest<BaseResponse> deleteAddress = new ApiRequest<>();
        deleteAddress.setCallback(new MRequestable<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                loading.set(false);
                SnackbarHelper.showMessage(getActivity(), baseResponse.getMessage());
                removeItemFromList(addressId);
            }

            @Override
            public void onError(Throwable throwable) {
                loading.set(false);
                SnackbarHelper.showMessage(getActivity(), throwable.getMessage());
            }

            @Override
            public void onFail(MFailureResponse<?> mFailureResponse) {
                loading.set(false);
                SnackbarHelper.showMessage(getActivity(), ((BaseResponse) mFailureResponse.getResponse()).getMessage());
            }

            @Override
            public void onPreRequest() {
                loading.set(true);
            }
        });
        deleteAddress.setObservable(ApiService.deleteAddress(addressId));
        deleteAddress.executeInBackground();
    }

    private void removeItemFromList(String addressId) {
        // Scans the adapter's address list and removes each entry whose id matches, redrawing
        // after each removal.
        for (int i = 0; i < adapter.getAddressAdapter().getList().size(); i++) {
            if (adapter.getAddressAdapter().getItem(i).getId().equals(addressId)) {
                adapter.getAddressAdapter().getList().remove(i);
                adapter.getAddressAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * After the user confirms, organization addresses go to applyCampaignCode and all others go to
     * deleteAddress; the dialog is closed before the request starts.
     */
    private void confirmDeleteAddress(String id, boolean isOrganization) {
        DialogUtil.AlertDialogBuilder builder = new DialogUtil.AlertDialogBuilder(getActivity());
        builder.setTitle(getString(R.string.title_message_delete_address));
        builder.setPositiveButton(getString(R.string.accept_btn_text), (v, w) -> {
            v.dismiss();
            if (!isOrganization)
                deleteAddress(id);
            else applyCampaignCode(id);
        });
        builder.setNegativeButton(getString(R.string.cancel_btn_text), (v, w) -> v.dismiss());
        builder.setMessage(getString(R.string.msg_delete_address));
        builder.build().show();
    }

    @Override
    public void setup() {
        super.setup();
        // A cart id argument always wins; a restaurant id argument is used only when
        // BasketProvider holds no basket; in every other case the view is drawn from the stored
        // basket.
        if (getArguments() != null && getArguments().containsKey(getString(R.string.arg_cart_id))) {
            pendingId = getArguments().getString(getString(R.string.arg_cart_id));
            ((BasketViewModel) getViewModel()).loadBasket(pendingId);
        } else if (BasketProvider.getInstance().getBasket() == null && getArguments() != null && getArguments().containsKey(getString(R.string.nav_argument_restaurant_id))) {
            pendingId = getArguments().getString(getString(R.string.nav_argument_restaurant_id));
            ((BasketViewModel) getViewModel()).loadBasket(pendingId);
        } else {
            refreshBasketView();
        }
        // Resize mode lets the layout shrink above the keyboard; onPause puts it back to
        // unspecified.
        setSoftInputMode2(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void initializeView(ActivityRestaurantBinding viewBinding) {
        // Stored so that the observers and listeners can reach the views through the field.
        binding = viewBinding;
        binding.setExpanded(loading);
        // Starts the basket bar in state 6000002 until the basket and address checks pick another
        // state.
        binding.basketBar.setState(6000002);

        layoutManager = new LinearLayoutManager(getActivity());
        viewBinding.setController(this);
        viewBinding.recyclerView.setLayoutManager(layoutManager);
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.recyclerView.setOnTouchListener(adapter.getTouchListener());

        ((AppCompatActivity) getActivity()).setSupportActionBar(viewBinding.includedToolbar.toolbar);
        viewBinding.collapsingToolbar.setTitleEnabled(false);
        // Takes the logo's starting sizes before the offset listener resizes it; targetWidth is
        // the base width it scales from.
        targetWidth = viewBinding.includedHeader.logoContainer.getLayoutParams().width;
        iconSizes[0] = viewBinding.includedHeader.logoImage.getLayoutParams().width;
        iconSizes[1] = viewBinding.includedHeader.logoImage.getLayoutParams().height;
        viewBinding.appBar.addOnOffsetChangedListener(offsetListener);
        // A second offset listener from MenuOffsetHelper handles the toolbar and its title; it
        // runs alongside offsetListener.
        viewBinding.appBar.addOnOffsetChangedListener(new MenuOffsetHelper(getActivity()).createOffsetListener(getViewBinding().includedToolbar.toolbar, getViewBinding().includedToolbar.titleText, null, new TextView[0]));
        viewBinding.includedToolbar.backButton.setOnClickListener(BackStackButtonProvider.createBackClickListener(getActivity()));
        bindListeners();
    }

    private int targetWidth = 0;
    private int[] iconSizes = new int[2];
    // Set after the logo is resized so that the next offset callback is ignored
    private boolean scrollLocked = false;

    AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        // Remembers whether the collapsed view is shown, so it is hidden only once on leaving the
        // fully collapsed position.
        boolean footerVisible = false;
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            if (scrollLocked) {
                scrollLocked = false;
                return;
            }
            // The offset runs from 0 down to minus the total scroll range, so currentOffset is the
            // scroll left before full collapse and equals 0 exactly when the bar is collapsed.
            final int currentOffset = appBarLayout.getTotalScrollRange() + i;
            if (currentOffset == 0) {
                footerVisible = true;
                binding.includedToolbar.collapsedView.setVisibility(View.VISIBLE);
            } else if (footerVisible) {
                footerVisible = false;
                binding.includedToolbar.collapsedView.setVisibility(View.GONE);
            }
            // Any app bar movement hides the soft keyboard.
            PriceFormatter.hideKeyboard(getActivity());
            int absoluteScrollPosition = binding.includedToolbar.toolbar.getHeight() / 2;

            int availableScroll = binding.includedToolbar.toolbarLogo.getHeight() / 2;
            if (currentOffset < binding.includedToolbar.toolbar.getLayoutParams().height * 4) {
                int[] originalLocation = new int[2];
                binding.includedHeader.restaurantName.getLocationOnScreen(originalLocation);
            }
            // Percentage collapsed: with a scroll range of 300 and offset -150, currentOffset is
            // 150 and this gives 50.
            float percentageOffset = 100 - ((float)currentOffset / appBarLayout.getTotalScrollRange() * 100);
            if(percentageOffset > 0) {
                // Scale factor for the logo container, growing with the collapse percentage
                float footerPosition = percentageOffset / 70 + 1;
                scrollLocked = true;
                // The scale runs from 1 at 0% to about 2.43 at 100%, and the width changes only
                // while it is below 2, that is below 70%; at 50% a base width of 100 becomes 171.
                if (1 <= footerPosition && footerPosition < 2) {

                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.includedHeader.logoContainer.getLayoutParams();
                    params.width = (int) (targetWidth * footerPosition);

                    binding.includedHeader.logoContainer.setLayoutParams(params);
                }

                // Runs on every collapsed-position callback, including percentages where the width
                // no longer changes.
                toolbarAnimator.alignViews(binding.includedHeader.logoImage, binding.includedHeader.restaurantName, binding.includedToolbar.toolbarLogo);
            }

        }
    };

    /**
     * Builds the screen-navigation parameters from the loaded basket, keyed by string resources,
     * and sends them on each basket load.
     */
    private void trackBasket(Basket basketResult) {
        HashMap<String, Object> basket = new HashMap<>();
        basket.put(getString(R.string.param_k_screen_restaurant_id), basketResult.getRestaurantId());
        basket.put(getString(R.string.param_k_screen_restaurant_name), basketResult.getRestaurantName());
        basket.put(getString(R.string.param_k_screen_category_id), basketResult.getId());
        basket.put(getString(R.string.param_k_screen_li_price), basketResult.getDeliveryZonePrice());
        sendScreenNavigation(basket);
    }

    private void selectAddress(ResultCallback callback) {
        // Saved before any work, because with an organization address the result arrives later
        // through the campaign-code observer.
        pendingCallback = callback;
        Address activityAddress;
        // No organization, no organization discount, or a discount id of -1 means no address is
        // chosen automatically.
        if (GlobalProvider.getInstance().getOrganization() == null || GlobalProvider.getInstance().getOrganization().getDiscount() == null || GlobalProvider.getInstance().getOrganization().getDiscount().getId() == -1)
            activityAddress = null;
        else
            activityAddress = applyActivityOption();
        // Consumer.accept is declared to throw, so the call is wrapped; any exception is printed
        // and the callback is not run.
        try {
            if (activityAddress != null) {
                addressSelectedCallback.accept(activityAddress);
            } else {
                clearCampaignCode();
                // With no organization address to apply, the campaign is cleared and the caller is
                // told of success at once, so a checkout callback starts payment right away.
                callback.onSuccess();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // Moves the list and the app bar up while the keyboard is visible
    private void animateHeader(boolean visibility) {
        // Keyboard shown moves the list and app bar up 200 pixels over 500 ms; keyboard hidden
        // moves them back, and bottomHidden keeps each move from repeating.
        if (visibility && !bottomHidden) {
            binding.recyclerView.animate().translationY(-200).setDuration(500);
            binding.appBar.animate().translationY(-200).setDuration(500);
            bottomHidden = true;
        } else if (!visibility && bottomHidden) {
            binding.recyclerView.animate().translationY(0).setDuration(500);
            binding.appBar.animate().translationY(0).setDuration(500);
            bottomHidden = false;
        }
    }

    @Override

    public int getPosition() {
        // Returns the string resource used as this screen's name.
        return R.string.screen_basket;
    }

    @Override
    public int getTabIndex() {
        return R.id.navHome;
    }

    @Override
    public int getBottomNavVisibility() {
        return View.VISIBLE;
    }

    private void loadAddresses() {
        // Guests have no saved addresses, so no request is made for them.
        if (SessionProvider.getInstance().isGuest())
            return;
        ApiRequest<BaseResponse<AddressResponse>> getAddressesRequest = new ApiRequest<>();
        getAddressesRequest.setCallback(new MRequestable<BaseResponse<AddressResponse>>() {

            @Override
            public void onError(Throwable throwable) {
                adapter.setPickupMode(false);
                adapter.notifyDataSetChanged();
                SnackbarHelper.showMessage(getActivity(), throwable.getMessage());
            }

            @Override
            public void onFail(MFailureResponse<?> mFailureResponse) {
                adapter.setPickupMode(false);
                adapter.notifyDataSetChanged();
                SnackbarHelper.showMessage(getActivity(), ((BaseResponse) mFailureResponse.getResponse()).getMessage());
            }

            @Override
            public void onPreRequest() {
                // Pickup mode is switched on while the request runs and switched off on every
                // result, success or failure.
                adapter.setPickupMode(true);
            }

            @Override

            public void onSuccess(BaseResponse<AddressResponse> addressResponse) {
                // The outer field is set explicitly because the callback parameter has the same
                // name.
                RestaurantBasketFragment.this.addressResponse = addressResponse.getResult();
                adapter.setAddressResponse(RestaurantBasketFragment.this.addressResponse);
                adapter.setPickupMode(false);
                adapter.notifyDataSetChanged();
                // selectAddress runs again now that the list exists, since applyActivityOption can
                // only match a stored address against loaded addresses.
                selectAddress(emptyCallback);
            }
        });
        // Addresses are requested for the current basket's restaurant, so refreshBasketView must
        // have set basket first.
        getAddressesRequest.setObservable(ApiService.getAddress(String.valueOf(basket.getRestaurantId())));
        getAddressesRequest.executeInBackground();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_basket;
    }

}
