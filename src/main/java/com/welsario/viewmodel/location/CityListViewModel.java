/*
 * Holds the repository's city list, a filtered copy driven by search text, and the user's selected
 * city. Search edits go through onSearchTextChanged into filterCities, which filters the full list
 * on an IO thread and delivers the result to filteredCities on the main thread. A click moves the
 * default flag from the previous selection to the clicked city and publishes it to selectedCity
 * and cityEvents. onStart and onStop bound the lifetime of the filter subscriptions.
 */
package com.welsario.viewmodel.location;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.text.Editable;
import android.view.View;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Supplier;

import com.welsario.data.local.db.to.City;
import com.welsario.di.ComponentHolder;
import com.welsario.repository.AppRepository;
import com.welsario.view.util.ItemClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.ma7.peach2.viewmodel.MAndroidViewModel;
import ir.ma7.peach2.viewmodel.MViewModelLifecycleObserver;

import java.util.List;

public class CityListViewModel extends MAndroidViewModel implements MViewModelLifecycleObserver, ItemClickListener<City> {


    /**
     * Package-private so CityListViewModelInjector can assign it directly.
     */
    AppRepository cityRepository;
    private MutableLiveData<City> cityEvents;
    private MutableLiveData<List<City>> filteredCities;
    private MutableLiveData<City> selectedCity;
    private MutableLiveData<List<City>> cities;
    private CompositeDisposable disposables;
    private Supplier<City> callback;

    public CityListViewModel(Application application) {
        super(application);
        // Injection must run first, because cityRepository is read a few lines below.
        ComponentHolder.getInstance().getComponent().inject(this);
        cityEvents = new MutableLiveData<>();
        filteredCities = new MutableLiveData<>();
        selectedCity = new MutableLiveData<>();
        disposables = new CompositeDisposable();
        cities = cityRepository.getCities();

    }

    public LiveData<List<City>> getCities() {
        return cities;
    }

    public Supplier<City> getCallback() {
        return callback;
    }

    public MutableLiveData<List<City>> getFilteredCities() {
        return filteredCities;
    }

    public MutableLiveData<City> getSelectedCity() {
        return selectedCity;
    }

    @Override
    public void onStart() {
        // A disposed CompositeDisposable disposes anything added to it at once, so a fresh one is
        // needed after onStop for searches to deliver results.
        disposables = new CompositeDisposable();

    }

    @Override
    public void onStop() {
        // Cancels pending filter work, so no result reaches filteredCities after stop.
        disposables.dispose();
    }


    private void filterCities(String filter) {
        // The name is matched against the raw text, the slug against the text with hyphens and
        // whitespace removed: "new york" becomes "newyork" and matches slug "new-york".
        String sl = filter.replaceAll("-", "").replaceAll("\\s+", "").trim();
        // Needs the repository list loaded; Observable.fromIterable rejects a null source.
        disposables.add(Observable.fromIterable(cities.getValue())
                .filter(city -> city.getName().contains(filter) || city.getSlug().replaceAll("-", "").replaceAll("\\s+", "").contains(sl))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> filteredCities.setValue(list))
        );
    }

    public void observeCityEvents(Observer<City> observer) {
        // observeForever is not bound to a lifecycle, so the observer stays registered until it is
        // removed.
        cityEvents.observeForever(observer);
    }

    @Override
    public void onItemClick(View view, City item, int position) {


        City lastSelectedCity = selectedCity.getValue();

        // fall back to the city flagged as default in the list
        if (lastSelectedCity == null) {
            // Only the first city flagged as default is cleared.
            lastSelectedCity = Stream.of(cities.getValue())
                    .filter(City::isDefault)
                    .findFirst()
                    .orElse(null);
        }


        if (lastSelectedCity != null) {
            // The flag is cleared before the new one is set, so clicking the current selection
            // still leaves it flagged true.
            lastSelectedCity.setDefault(false);
        }

        item.setDefault(true);
        // selectedCity holds the current choice, while cityEvents reaches observers added through
        // observeCityEvents.
        selectedCity.setValue(item);
        cityEvents.setValue(item);

    }

    public void onSearchTextChanged(Editable editable) {
        filterCities(editable.toString());
    }

    public void setCallback(Supplier<City> callback) {
        this.callback = callback;
    }
}
