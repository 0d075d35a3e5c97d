/*
 * Backs the screen that creates a new saved address or edits an existing one. The constructor
 * switches to edit mode when the bundle carries a parceled Address, and onStart must run before
 * any click handler, because it binds the request body, applies the default region and connects
 * the city, neighborhood-list and map-center pickers through suppliers and observers. Those
 * pickers read and update shared selection state (city, neighborhood, chosen point and origin
 * point), and every change of map center is pushed through mapCenterLiveData. Submitting checks
 * the inputs, then either opens the map picker when no point has been chosen yet or sends a save
 * or update request. This class is itself the callback for save, update and delete.
 */
package com.welsario.viewmodel.user;

import com.welsario.R;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.annimon.stream.function.Supplier;

import com.welsario.binding.AddAddressBinding;
import com.welsario.data.local.db.to.City;
import com.welsario.data.local.db.to.Neighborhood;
import com.welsario.data.util.ApiRequest;
import com.welsario.data.util.analytics.AnalyticsEvent;
import com.welsario.data.util.analytics.AnalyticsParams;
import com.welsario.data.util.analytics.AnalyticsTracker;
import com.welsario.di.ComponentHolder;
import com.welsario.model.request.body.BAddress;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.ReverseGeocodeResponse;
import com.welsario.model.util.GlobalProvider;
import com.welsario.model.util.RegionProvider;
import com.welsario.model.view.Address;
import com.welsario.model.view.MapCenter;
import com.welsario.api.ApiService;
import com.welsario.repository.AppRepository;
import com.welsario.view.location.neighborhood.CityNotifier;
import com.welsario.view.location.neighborhood.MapCenterNotifier;
import com.welsario.view.location.neighborhood.NeighborhoodListFragment;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.util.DialogUtil;
import com.welsario.view.util.PlayServicesChecker;
import com.welsario.view.util.SnackbarHelper;
import com.welsario.view.util.ValidationErrorDisplayer;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.viewmodel.MAndroidViewModel;
import ir.ma7.peach2.viewmodel.MViewModelLifecycleObserver;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Acts as the callback for its own save, update and delete requests, as a Saripaar validation
 * listener and as a lifecycle observer that receives onStart and onStop.
 */
public class AddAddressViewModel extends MAndroidViewModel implements MRequestable<BaseResponse>, Validator.ValidationListener, MViewModelLifecycleObserver {

    /**
     * Used only by selectCity, to look up a city by id when the map picker returns a neighborhood
     * from another city.
     */
    @Inject
    AppRepository cityRepository;

    private MFragment fragment;
    private AddAddressBinding binding;
    private Validator validator;
    private boolean editMode;
    private Address editingAddress;
    private City selectedCity;
    private Neighborhood selectedNeighborhood;
    /**
     * The point that is sent with the address. While it is null, submitAddress opens the map
     * picker instead of sending a request.
     */
    private MapCenter selectedPoint;
    /**
     * The starting center the map picker falls back to when no point has been chosen.
     * loadDefaultRegion sets it to the user's location but leaves selectedPoint null, so the user
     * still has to confirm a point on the map.
     */
    private MapCenter originPoint;
    private ObservableBoolean transparentLoading;
    private ApiRequest<BaseResponse> requestExecutor;
    private CityNotifier cityNotifier;
    /**
     * Opened as a fragment by onNeighborhoodClick. It is given suppliers for the current city and
     * neighborhood, and it reports the neighborhood picked from the list.
     */
    private NeighborhoodListFragment neighborhoodNotifier;
    private MapCenterNotifier mapCenterNotifier;
    private BAddress addressBody;
    private Observer<City> cityObserver;
    private Observer<Neighborhood> neighborhoodObserver;
    /**
     * Registered on the map-center picker and not on the list. It handles a neighborhood picked
     * from the map, which must not reopen the map.
     */
    private Observer<Neighborhood> neighborhoodSelectObserver;
    private Observer<MapCenter> mapCenterObserver;

    private MutableLiveData<MapCenter> mapCenterLiveData;
    private MutableLiveData<Boolean> successLiveData;
    /**
     * After a map pick, carries the mapPending value when the user has typed their own address
     * text.
     */
    private MutableLiveData<Boolean> mapRequiredLiveData;

    /**
     * Becomes true when the user edits the address field, and is preset to true in edit mode.
     * While it is true, a map pick does not overwrite the address text with a reverse-geocoded
     * one.
     */
    public boolean textEdited = false;


    public AddAddressViewModel(Application application, MFragment fragment, Bundle bundle, AddAddressBinding binding) {
        super(application);
        // Injection has to run first, so that cityRepository is set before any picker callback can
        // reach selectCity.
        ComponentHolder.getInstance().getComponent().inject(this);
        this.fragment = fragment;
        this.binding = binding;
        if (fragment.getArguments() != null) {
            if (fragment.getArguments().containsKey(getString(R.string.add_key))) {
                // The argument is read but not applied; edit mode comes only from the saved address below
                fragment.getArguments().getBoolean(getString(R.string.add_key), false);
            }
        }
        validator = new Validator(this);
        validator.setValidationListener(this);
        // A parceled Address under the address key is the only thing that turns on edit mode.
        // Without one, the screen adds a new address.
        if (bundle != null) {
            Address address = (Address) Parcels.unwrap(bundle.getParcelable(getString(R.string.address_object_key)));
            if (address != null) {
                editMode = true;
                editingAddress = address;
            }
        }
        // Keeps the saved address text from being replaced by reverse geocoding when the user
        // picks a new point on the map.
        if (editMode) {
            textEdited = true;
        }
        transparentLoading = new ObservableBoolean(false);
        requestExecutor = new ApiRequest<>();
        cityNotifier = new CityNotifier();
        neighborhoodNotifier = new NeighborhoodListFragment();
        mapCenterNotifier = new MapCenterNotifier();
        mapCenterNotifier.initialize();

        // Request body bound to the layout in onStart. populateFromAddress fills it in edit mode,
        // and submitAddress adds the city, neighborhood and point just before sending.
        addressBody = new BAddress();

        mapCenterLiveData = new MutableLiveData<>();
        successLiveData = new MutableLiveData<>();
        mapRequiredLiveData = new MutableLiveData<>();
    }

    /**
     * Requires a city and a neighborhood whose ids MVariableValidator accepts, plus name and
     * address texts it accepts. Any failure shows the same single incomplete-address snackbar.
     */
    private boolean isInputValid() {
        if (selectedCity != null && MVariableValidator.isValid(selectedCity.getId())
                && selectedNeighborhood != null && MVariableValidator.isValid(selectedNeighborhood.getId())
                && MVariableValidator.isValid(binding.nameInput.getText())
                && MVariableValidator.isValid(binding.addressInput.getText())) {
            return true;
        }
        SnackbarHelper.showStringResource(fragment.getActivity(), R.string.error_address_incomplete);
        return false;
    }

    /**
     * Runs only in edit mode with a loaded address. The result comes back through this class's
     * onSuccess, onFail and onError, the same as save and update.
     */
    private void deleteAddress() {
        if (editMode && editingAddress != null) {
            this.requestExecutor.setCallback(this);
            this.requestExecutor.setObservable(ApiService.deleteAddress(editingAddress.getId()));
            this.requestExecutor.executeInBackground();
        }
    }

    /**
     * Copies the saved address into the selection state and the request body. Setting the id makes
     * the update target that address. A non-null selectedPoint lets submit go straight to the
     * update without opening the map.
     */
    private void populateFromAddress() {
        addressBody.setId(editingAddress.getId());
        selectedCity = new City(editingAddress.getCityId(), editingAddress.getCityName());
        selectedNeighborhood = new Neighborhood(editingAddress.getNeighborhoodId(), editingAddress.getNeighborhoodName());
        selectedPoint = editingAddress.getPoint();
        originPoint = editingAddress.getPoint();
        mapCenterLiveData.setValue(selectedPoint);
        binding.cityText.setText(editingAddress.getCityName());
        binding.neighborhoodText.setText(editingAddress.getNeighborhoodName());
        addressBody.setName(editingAddress.getName());
        addressBody.setComplete(editingAddress.getComplete());

    }

    /**
     * Each level overrides the map center set by the level above. Example: with a default city, a
     * default neighborhood and a user point, mapCenterLiveData is set three times and ends at the
     * user point. selectedPoint is cleared, so a submit will still ask for a map pick.
     */
    private void loadDefaultRegion() {
        if (RegionProvider.getInstance().getDefaultCity() != null) {
            selectedCity = RegionProvider.getInstance().getDefaultCity();
            binding.cityText.setText(RegionProvider.getInstance().getDefaultCity().getName());
            mapCenterLiveData.setValue(new MapCenter(selectedCity.getMapCenterLatitude(), selectedCity.getMapCenterLongitude()));
            if (RegionProvider.getInstance().getDefaultNeighborhood() != null) {
                selectedNeighborhood = RegionProvider.getInstance().getDefaultNeighborhood();
                binding.neighborhoodText.setText(RegionProvider.getInstance().getDefaultNeighborhood().getName());
                mapCenterLiveData.setValue(new MapCenter(selectedNeighborhood.getMapCenterLatitude(), selectedNeighborhood.getMapCenterLongitude()));
                if (RegionProvider.getInstance().getUserPoint() != null) {
                    selectedPoint = null;
                    originPoint = RegionProvider.getInstance().getUserPoint();
                    mapCenterLiveData.setValue(originPoint);
                }
            }
        }
    }

    /**
     * Expects selectedNeighborhood to be set, which onSubmitClick ensures through isInputValid.
     * Without Play Services, the neighborhood's center becomes the point, so the map step is
     * skipped.
     */
    private void submitAddress() {
        if (!PlayServicesChecker.isPlayServicesAvailable(getContext())) {
            selectedPoint = new MapCenter(selectedNeighborhood.getMapCenterLatitude(), selectedNeighborhood.getMapCenterLongitude());
        }
        // With no point yet, mapPending is recorded, the map layout is hidden and the map picker
        // is shown 100 ms later through a Handler on the calling thread. The request is not sent
        // on this path.
        if (selectedPoint == null) {
            mapPending = true;
            binding.mapLayout.setVisibility(View.INVISIBLE);
            new Handler().postDelayed(()->{fragment.display(mapCenterNotifier);}, 100);
        } else {
            addressBody.setCityId(selectedCity.getId());
            addressBody.setNeighborhoodId(selectedNeighborhood.getId());
            addressBody.setPoint(selectedPoint);
            // Chooses update over save. Only in edit mode does addressBody carry an id, which
            // populateFromAddress sets.
            if (editMode) {
                this.requestExecutor.setCallback(this);
                this.requestExecutor.setObservable(ApiService.updateAddress(addressBody));
                this.requestExecutor.executeInBackground();
            }
            else {
                this.requestExecutor.setCallback(this);
                this.requestExecutor.setObservable(ApiService.saveAddress(addressBody));
                this.requestExecutor.executeInBackground();
            }
        }
    }


    /**
     * The neighborhood list reads the city through its supplier, so a city has to be chosen first.
     */
    public void onNeighborhoodClick(View view) {
        if (selectedCity == null) {
            SnackbarHelper.showMessage(fragment.getActivity(), getString(R.string.error_select_city_first));
        }
        else {
            ((MainActivity) fragment.getActivity()).openFragment(neighborhoodNotifier);
            MViewHelper.hideSoftInput(view);
        }
    }

    /**
     * A TextView argument has its text copied into the name field and the field loses focus, with
     * no submit. Any other view, or null, runs isInputValid and then submitAddress.
     */
    public void onSubmitClick(View view) {
        if(view != null) {
            MViewHelper.hideSoftInput(view);
        }
        if (view instanceof TextView) {
            binding.nameInput.setText(((TextView) view).getText().toString());
            binding.nameInput.clearFocus();
        }
        else {
          if (isInputValid()) {
              submitAddress();
          }
        }
    }

    public ObservableBoolean getIsTransparentLoading() {
        return transparentLoading;
    }

    /**
     * Geocodes the chosen point, or else the neighborhood's center, and does nothing when neither
     * exists. Its own ApiRequest keeps requestExecutor's callback pointed at this class.
     */
    public void reverseGeocodeAddress() {
        MapCenter mapCenter;
        if (selectedPoint != null) {
            mapCenter = selectedPoint;
        }
        else if (selectedNeighborhood != null) {
            mapCenter = new MapCenter(selectedNeighborhood.getMapCenterLatitude(), selectedNeighborhood.getMapCenterLongitude());
        }
        else {
            return;
        }
        ApiRequest apiRequest = new ApiRequest<>();
        apiRequest.setCallback(new MRequestable<ReverseGeocodeResponse>() {
            @Override
            public void onSuccess(ReverseGeocodeResponse response) {
                String address = response.getLocalAddress();
                // The watcher is detached while the text is set, so this programmatic change does
                // not mark textEdited. textEdited is then cleared so that later map picks keep
                // refreshing the text. Errors and failures leave the field unchanged.
                if (MVariableValidator.isValid(address)) {
                    binding.addressInput.removeTextChangedListener(addressTextWatcher);
                    binding.addressInput.setText(address);
                    binding.addressInput.addTextChangedListener(addressTextWatcher);
                    textEdited = false;
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(MFailureResponse<?> failureResponse) {

            }

            @Override
            public void onPreRequest() {
                setLoadingState();
            }
        });
        apiRequest.setObservable(ApiService.reverseGeocode(mapCenter, getString(R.string.reverse_geocode_language)));
        apiRequest.executeInBackground();
    }

    /**
     * Confirming dismisses the dialog and calls deleteAddress, which does nothing outside edit
     * mode. Cancel only dismisses.
     */
    public void showDeleteDialog() {
        DialogUtil.AlertDialogBuilder builder = new DialogUtil.AlertDialogBuilder(fragment.getContext());
        builder.setMessage(getApplication().getApplicationContext().getString(R.string.delete_address_message));
        builder.setPositiveButton(getApplication().getApplicationContext().getString(R.string.delete_address_confirm), (dialog, which) -> {
            dialog.dismiss();
            AddAddressViewModel.this.deleteAddress();
        });
        builder.setNegativeButton(getApplication().getApplicationContext().getString(R.string.delete_address_cancel), (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setTitle(getApplication().getApplicationContext().getString(R.string.delete_address_title));
        builder.create().show();
    }

    @Override
    public void onError(Throwable t) {
        SnackbarHelper.showMessage(fragment.getActivity(), t.getMessage());
        transparentLoading.set(false);
    }

    /**
     * Assumes the failure body is a BaseResponse and shows its message. onError shows the
     * throwable's message instead. Both clear the loading overlay.
     */
    @Override
    public void onFail(MFailureResponse<?> failureResponse) {
        BaseResponse baseResponse = (BaseResponse) failureResponse.getResponse();
        SnackbarHelper.showMessage(fragment.getActivity(), baseResponse.getMessage());
        transparentLoading.set(false);
    }

    @Override
    public void onPreRequest() {
        transparentLoading.set(true);
    }

    /**
     * The edit-mode population runs after loadDefaultRegion, so the saved values replace the
     * defaults. The watcher is attached last, so only text changes after setup mark textEdited.
     */
    @Override
    public void onStart(){

        binding.setAddress(addressBody);

        binding.titleText.setText(fragment.getActivity().getString(R.string.title_add_address));
        loadDefaultRegion();

        EditText textInputEditText = binding.nameInput;
        EditText addressInputEditText =  binding.addressInput;
        // These suppliers read the fields each time they are called, so the pickers always see the
        // current selection.
        Supplier cityFilter = () -> selectedCity;
        cityNotifier.setCityProvider(cityFilter);
        Supplier neighborhoodFilter = () -> selectedNeighborhood;
        neighborhoodNotifier.setCityCallback(cityFilter);
        neighborhoodNotifier.setNeighborhoodCallback(neighborhoodFilter);
        // Falls back from the chosen point to the origin point, then to the neighborhood's center
        // and finally to the city's center. The last case needs a city, which onMapClick checks
        // before opening the map.
        Supplier mapCenterFilter = () -> {
            if (selectedPoint != null) {
                return selectedPoint;
            }
            else if (originPoint != null) {
                return originPoint;
            }
            else if (selectedNeighborhood != null) {
                return new MapCenter(selectedNeighborhood.getMapCenterLatitude(), selectedNeighborhood.getMapCenterLongitude());
            }
            return new MapCenter(selectedCity.getMapCenterLatitude(), selectedCity.getMapCenterLongitude());
        };
        mapCenterNotifier.setMapCenterProvider(mapCenterFilter);
        // A city with a different id clears the neighborhood and both points and recenters the map
        // on the city. Re-picking the same city keeps everything. dispatchViewModelAction runs in
        // both cases.
        cityObserver = city -> {
            if (selectedCity == null || !city.getId().equals(selectedCity.getId())) {
                selectedCity = city;
                binding.cityText.setText(city.getName());
                binding.neighborhoodText.setText("");
                selectedNeighborhood = null;
                originPoint = null;
                selectedPoint = null;
                mapCenterLiveData.setValue(new MapCenter(selectedCity.getMapCenterLatitude(), selectedCity.getMapCenterLongitude()));
            }
            ((MainActivity) fragment.getActivity()).dispatchViewModelAction();
        };
        cityNotifier.setCityObserver(cityObserver);
        // A newly picked neighborhood from the list goes through selectNeighborhood with directly
        // false, which recenters and opens the map picker.
        neighborhoodObserver = neighborhood -> {
            if (selectedNeighborhood == null || !neighborhood.getId().equals(selectedNeighborhood.getId())) {
                selectNeighborhood(neighborhood, false);
            }
            ((MainActivity) fragment.getActivity()).dispatchViewModelAction();
        };
        neighborhoodNotifier.addNeighborhoodObserver(neighborhoodObserver);
        // A neighborhood picked on the map is applied without reopening the map. If it belongs to
        // another city, that city is looked up by id. This assumes selectedCity is already set.
        neighborhoodSelectObserver = neighborhood -> {
            if (selectedNeighborhood == null || !neighborhood.getId().equals(selectedNeighborhood.getId())) {
                selectNeighborhood(neighborhood, true);
            }
            if (!neighborhood.getCityId().equals(selectedCity.getId())) {
                selectCity(neighborhood.getCityId());
            }
        };
        // The picked point becomes both the chosen point and the origin point, and the map screen
        // is popped. In either mode, typed text makes it report mapPending through
        // mapRequiredLiveData, otherwise the address is reverse-geocoded.
        mapCenterObserver = point -> {
            selectedPoint = point;
            originPoint = point;
            mapCenterLiveData.setValue(selectedPoint);
            fragment.popFromBackStack();
            if (!editMode) {
                if (textEdited) {
                    mapRequiredLiveData.setValue(mapPending);
                }
                else {
                    reverseGeocodeAddress();
                }

            }
            else if (textEdited) {
                mapRequiredLiveData.setValue(mapPending);
            }
            else {
                reverseGeocodeAddress();
            }
        };
        mapCenterNotifier.setNeighborhoodObserver(neighborhoodSelectObserver);
        mapCenterNotifier.setMapCenterObserver(mapCenterObserver);
        if (editMode) {
            populateFromAddress();
            binding.titleText.setText(getString(R.string.title_edit_address));
        }
        binding.addressInput.addTextChangedListener(addressTextWatcher);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        ValidationErrorDisplayer.show(fragment.getActivity(), errors);
    }

    @Override
    public void onValidationSucceeded() {
        submitAddress();
    }

    public MutableLiveData<MapCenter> getMapCenterLiveData() {
        return mapCenterLiveData;
    }

    @Override
    public void onStop() {

    }

    public void onCityClick(View view) {
        ((MainActivity) fragment.getActivity()).openFragment(cityNotifier);
        MViewHelper.hideSoftInput(view);
    }

    /**
     * An id the repository does not know leaves the current city and its label unchanged.
     */
    private void selectCity (String cityId) {
        City city = cityRepository.getCityById(cityId);
        if (city != null) {
            selectedCity = city;
            binding.cityText.setText(city.getName());
        }
    }

    /**
     * With directly false, the map is recentered and shown, and both points are preset to the
     * neighborhood's center, so a submit can go through even if the user does not move the map.
     */
    private void selectNeighborhood (Neighborhood neighborhood, boolean directly) {
        binding.neighborhoodText.setText(neighborhood.getName());
        selectedNeighborhood = neighborhood;
        if (!directly) {
            mapCenterLiveData.setValue(new MapCenter(neighborhood.getMapCenterLatitude(), neighborhood.getMapCenterLongitude()));
            fragment.display(mapCenterNotifier);
            selectedPoint = new MapCenter(neighborhood.getMapCenterLatitude(), neighborhood.getMapCenterLongitude());
            originPoint = new MapCenter(neighborhood.getMapCenterLatitude(), neighborhood.getMapCenterLongitude());
        }
    }

    /**
     * Returns early if the map picker is already on the back stack, so a second copy is not
     * opened. It also needs a city, because the center supplier falls back to it.
     */
    public void onMapClick(View view) {
        if (((MainActivity) fragment.getActivity()).hasFragment(MapCenterNotifier.class.getSimpleName())) {
            return;
        }
        if (selectedCity == null) {
            SnackbarHelper.showMessage(fragment.getActivity(), getString(R.string.error_select_city_first));
            return;
        }
        binding.mapLayout.setVisibility(View.INVISIBLE);
        MViewHelper.hideSoftInput(view);
        new Handler().postDelayed(()->{
            fragment.display(mapCenterNotifier);
        }, 100);
    }

    public boolean getEditMode() {
        return editMode;
    }

    private boolean mapPending;

    public MutableLiveData<Boolean> getMapRequiredLiveData() {
        return mapRequiredLiveData;
    }

    /**
     * Uses observeForever, so the observer is not tied to any lifecycle. A null observer is
     * ignored.
     */
    public void observeSuccess(Observer<Boolean> observer) {
        if (observer != null) {
            successLiveData.observeForever(observer);
        }
    }

    /**
     * Only afterTextChanged does anything: it marks any change to the address field as the user's
     * own text.
     */
    private TextWatcher addressTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            textEdited = true;
        }
    };

    /**
     * Runs for save, update and delete alike. It tracks the event with the organization flag as
     * "1" or "0", posts true to success observers, shows the server message, pops the screen and
     * clears loading.
     */
    @Override
    public void onSuccess(BaseResponse response) {
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        AnalyticsEvent event = AnalyticsEvent.ADD_ADDRESS;
        AnalyticsParams.AnalyticsParamsBuilder paramsBuilder = AnalyticsParams.builder();
        paramsBuilder.add(AnalyticsParams.ParamKey.ADD_ADDRESS_IS_ORGANIZATIONAL, String.valueOf(GlobalProvider.getInstance().getUserHasOrganization() ? 1 : 0));
        tracker.trackWithParams(event, paramsBuilder.build());
        successLiveData.setValue(true);
        SnackbarHelper.showMessage(fragment.getActivity(), response.getMessage());
        fragment.popFromBackStack();
        transparentLoading.set(false);
    }
}
