/*
 * Loads the neighborhoods of one city and supports searching and picking among them. onStart picks
 * the city, from cityCallback if it yields one and otherwise the default from RegionProvider, then
 * calls loadNeighborhoods. That method fetches through the repository, feeds the result into
 * neighborhoodList and reports loading, success and error states. Search text filters
 * neighborhoodList into neighborhoodSource, leaving the full list intact. A click moves the
 * default flag to the clicked neighborhood and publishes it, and publishCity passes the current
 * city to observers added through observeCity.
 */
package com.welsario.viewmodel.location;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Supplier;

import com.welsario.data.local.db.to.City;
import com.welsario.data.local.db.to.Neighborhood;
import com.welsario.di.ComponentHolder;
import com.welsario.repository.NeighborhoodRepository;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.util.RegionProvider;
import com.welsario.view.util.ItemClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.viewmodel.MAndroidViewModel;
import ir.ma7.peach2.viewmodel.MViewModelLifecycleObserver;

import java.util.List;

public class NeighborhoodListViewModel extends MAndroidViewModel implements MViewModelLifecycleObserver, ItemClickListener<Neighborhood> {

    /**
     * Package-private so NeighborhoodListViewModelInjector can assign it directly.
     */
    NeighborhoodRepository repository;

    private MutableLiveData<Neighborhood> neighborhoodEvents;
    private MutableLiveData<Neighborhood> selectedNeighborhood;
    /**
     * Holds search results exposed by getNeighborhoods; loadNeighborhoods never writes it, and
     * only filterNeighborhoods does.
     */
    private MutableLiveData<List<Neighborhood>> neighborhoodSource;
    private MutableLiveData<City> citySelection;
    /**
     * Both the error and the failure path post 2; no other value is posted in this class.
     */
    private MutableLiveData<Integer> errorState;
    /**
     * Mirrors the LiveData returned by fetchNeighborhoods and is the list that searching reads
     * from.
     */
    private MediatorLiveData<List<Neighborhood>> neighborhoodList;
    private CompositeDisposable disposables;
    private Supplier<City> cityCallback;
    private Supplier<Neighborhood> neighborhoodCallback;
    /**
     * City whose neighborhoods are fetched, set by onStart or setCity.
     */
    private City city;


    public NeighborhoodListViewModel(Application application) {
        super(application);
        // Injection must run before loadNeighborhoods uses repository.
        ComponentHolder.getInstance().getComponent().inject(this);
        neighborhoodEvents = new MutableLiveData<>();
        neighborhoodSource = new MutableLiveData<>();
        selectedNeighborhood = new MutableLiveData<>();
        neighborhoodList = new MediatorLiveData<>();
        citySelection = new MutableLiveData<>();
        errorState = new MutableLiveData<>();
    }

    public void observeNeighborhood(Observer<Neighborhood> observer) {
        neighborhoodEvents.observeForever(observer);
    }

    public City getCity() {
        return city;
    }

    public LiveData<List<Neighborhood>> getNeighborhoodList() {
        return neighborhoodList;
    }

    public Supplier<Neighborhood> getNeighborhoodCallback() {
        return neighborhoodCallback;
    }

    public LiveData<List<Neighborhood>> getNeighborhoods() {
        return neighborhoodSource;
    }

    public MutableLiveData<Neighborhood> getSelectedNeighborhood() {
        return selectedNeighborhood;
    }


    public MutableLiveData<Integer> getErrorState() {
        return errorState;
    }

    public void loadNeighborhoods() {

        // Clearing first means observers see null while a new fetch runs, and the list stays null
        // when there is no city.
        neighborhoodList.setValue(null);

        if (city == null)
            return;

        // This local shadows the field of the same name; the fetched data goes to
        // neighborhoodList, not to the neighborhoodSource field.
        LiveData<List<Neighborhood>> neighborhoodSource =
                repository.fetchNeighborhoods(city.getId(), new MRequestable<BaseResponse<List<Neighborhood>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<Neighborhood>> response) {
                        setSuccessState();
                    }

                    @Override
                    public void onError(Throwable error) {
                        // The try keeps an exception from showing the toast from escaping the
                        // error callback.
                        try {
                            Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                            // postValue can be called from any thread, unlike setValue.
                            errorState.postValue(2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(MFailureResponse<?> failure) {
                        // Assumes the failure payload is a BaseResponse of this type; any other
                        // type throws ClassCastException.
                        BaseResponse<List<Neighborhood>> response = (BaseResponse<List<Neighborhood>>) failure.getResponse();
                        Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                        errorState.postValue(2);
                    }

                    @Override
                    public void onPreRequest() {
                        setLoadingState();
                    }
                });

        // The mediator forwards each emission of the fetched LiveData into neighborhoodList while
        // it has an active observer.
        neighborhoodList.addSource(neighborhoodSource, neighborhoods -> neighborhoodList.setValue(neighborhoods));
    }

    @Override
    public void onStart() {
        // A fresh container is needed because the one disposed in onStop would dispose new search
        // subscriptions immediately.
        disposables = new CompositeDisposable();
        // The supplier is called twice, so it must return the same city both times.
        if (cityCallback != null && cityCallback.get() != null) {
            city = cityCallback.get();
        } else {
            // Used when there is no callback or it yields null.
            city = RegionProvider.getInstance().getDefaultCity();
        }
        loadNeighborhoods();
    }

    @Override
    public void onStop() {
        disposables.dispose();
    }

    public void publishCity() {
        if (city == null)
            return;
        citySelection.setValue(city);
    }

    private void filterNeighborhoods(String filter) {

        // Nothing to search before the first load, while a load is pending or when there is no
        // city.
        if (neighborhoodList.getValue() == null)
            return;
        String sl = filter.replaceAll("-", "").replaceAll("\\s+", "").trim();
        disposables.add(Observable.fromIterable(neighborhoodList.getValue())
                .filter(n -> {
                    // && binds tighter than ||: the raw text matches the name, or a valid slug
                    // stripped of hyphens and whitespace contains the stripped text; "north side"
                    // becomes "northside" and matches slug "north-side".
                    return n.getName().contains(filter) ||
                            MVariableValidator.isValid(n.getSlug()) &&
                                    n.getSlug().replaceAll("-", "").replaceAll("\\s+", "").contains(sl);


                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> neighborhoodSource.setValue(list))
        );
    }

    public void setNeighborhoodCallback(Supplier<Neighborhood> neighborhoodCallback) {
        this.neighborhoodCallback = neighborhoodCallback;
    }

    public void setCity(City city) {
        this.city = city;
    }

    @Override
    public void onItemClick(View view, Neighborhood item, int position) {

        Neighborhood lastSelectedNeighborhood = selectedNeighborhood.getValue();

        // fall back to the neighborhood flagged as default in the list
        if (lastSelectedNeighborhood == null) {
            lastSelectedNeighborhood = Stream.of(neighborhoodList.getValue())
                    .filter(Neighborhood::isDefault)
                    .findFirst()
                    .orElse(null);
        }

        if (lastSelectedNeighborhood != null) {
            lastSelectedNeighborhood.setDefault(false);
            // The previous pick is published with its flag cleared, so observers see that change
            // before the new pick replaces it.
            selectedNeighborhood.setValue(lastSelectedNeighborhood);
        }

        item.setDefault(true);
        selectedNeighborhood.setValue(item);
        // Reaches observers added through observeNeighborhood, which stay registered until removed
        // because they use observeForever.
        neighborhoodEvents.setValue(item);
    }

    public void onSearchTextChanged(Editable editable) {
        filterNeighborhoods(editable.toString());
    }

    public void setCityCallback(Supplier<City> cityCallback) {
        this.cityCallback = cityCallback;
    }

    public void observeCity(Observer<City> observer) {
        // citySelection is written only by publishCity.
        citySelection.observeForever(observer);
    }
}
