/*
 * Shows the neighborhoods of one city and the user's saved addresses for that city in a searchable
 * list. A host fragment or activity passes in suppliers and observers through the setters.
 * subscribeViewModel forwards them to the view model, builds the adapter and observes the view
 * model's full, filtered and selected neighborhood data. City changes arrive through
 * cityChangeObserver, which reloads neighborhoods. setAddresses merges the address lists and
 * narrows them to the current city off the main thread. The disposables used for that filtering
 * live from onStart to onStop.
 */
package com.welsario.view.location.neighborhood;

import com.welsario.R;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Supplier;

import com.welsario.binding.NeighborhoodListBinding;
import com.welsario.data.local.db.to.City;
import com.welsario.data.local.db.to.Neighborhood;
import com.welsario.model.view.Address;
import com.welsario.model.view.UserOrganizationAddress;
import com.welsario.ui.base.BaseFragment;
import com.welsario.viewmodel.adapter.NeighborhoodAdapter;
import com.welsario.viewmodel.location.NeighborhoodListViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

import java.util.ArrayList;
import java.util.List;

@DeclareViewModel(value = NeighborhoodListViewModel.class)
public class NeighborhoodListFragment extends BaseFragment<NeighborhoodListBinding> {

    /**
     * Filled with the user organization addresses first and then the plain ones, then narrowed in
     * place to the selected city; the same list instance is handed to the adapter.
     */
    private List<Address> addresses = new ArrayList<>();

    /**
     * The setters store these until subscribeViewModel passes them to the view model, so setters
     * called after that point are not forwarded.
     */
    private Supplier<City> cityFilter;
    private Supplier<Neighborhood> neighborhoodFilter;
    private List<Observer<Neighborhood>> neighborhoodObservers = new ArrayList<>();

    private NeighborhoodAdapter adapter;
    private CompositeDisposable disposables;

    /**
     * Reloads only on the first city or when the id differs. A second city with the same id but a
     * new name reloads nothing and only updates the adapter query. The search text is cleared only
     * on a real change, not on the first city.
     */
    private Observer<City> cityObserver, cityChangeObserver = city -> {
        if (getViewModel() != null) {
            NeighborhoodListViewModel viewModel = (NeighborhoodListViewModel) getViewModel();
            if (viewModel.getCity() == null) {
                viewModel.setCity(city);
                viewModel.loadNeighborhoods();
            } else if (!viewModel.getCity().getId().equals(city.getId())) {
                viewModel.setCity(city);
                viewModel.loadNeighborhoods();
                getViewBinding().searchInput.setText("");
            }
        }
        if (adapter != null)
            adapter.setQuery(city.getName());
    };

    private Observer<Integer> countObserver;

    @Override public void initialize(Bundle arg) {

    }

    @Override public void initializeView(NeighborhoodListBinding binding) {
        setupEditorAction();
    }

    // Keeps only the addresses that belong to the selected city
    private void configureActivity() {
        // toList collects every match before the callback runs, so the source list has been fully
        // read before the callback clears it on the main thread.
        disposables.add(Observable.fromIterable(addresses).filter(
                address -> address.getCityId().equals(
                        ((NeighborhoodListViewModel) getViewModel()).getCity().getId())).toList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(items -> {
                    addresses.clear();
                    addresses.addAll(items);
                    applyActivityOption();
                }));
    }

    private void applyActivityOption() {
        ((NeighborhoodAdapter) getViewBinding().getAdapter()).setAddresses(addresses);
        getViewBinding().getAdapter().notifyDataSetChanged();
    }

    private void setupEditorAction() {
        // Only the search action is consumed: it hides the keyboard and returns true. Every other
        // action returns false so default handling still runs.
        getViewBinding().searchInput.setOnEditorActionListener((tv, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                MViewHelper.hideSoftInput(tv);
                return true;
            }
            return false;
        });
    }

    @Override public String getTitle() {
        return getString(R.string.title_neighborhood_list);
    }

    public Observer<City> getCityChangeObserver() {
        return cityChangeObserver;
    }

    @Override public void onStart() {
        super.onStart();
        // A fresh container is needed each start because a disposed CompositeDisposable
        // immediately disposes anything added to it later.
        disposables = new CompositeDisposable();
        if (getViewBinding() != null)
            getViewBinding().searchInput.setText("");
    }

    @Override public void onStop() {
        super.onStop();
        // Cancels any address filtering still running so its callback cannot touch the views after
        // stop.
        disposables.dispose();
    }

    @Override public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        NeighborhoodListViewModel model = (NeighborhoodListViewModel) viewModel;
        getViewBinding().setNeighborhoodViewModel(model);

        // Only observers added before this call are registered.
        Stream.of(neighborhoodObservers).forEach(model::observeNeighborhood);

        model.setCityCallback(cityFilter);
        model.setNeighborhoodCallback(neighborhoodFilter);
        model.observeCity(cityObserver);

        if (countObserver != null) model.getErrorState().observe(this, countObserver);

        // Starts empty; the observers below fill it.
        adapter = new NeighborhoodAdapter(getActivity(), new ArrayList<>(),
                (NeighborhoodListViewModel) getViewModel());
        getViewBinding().setAdapter(adapter);

        // Full list: when the validator rejects the items, the list stays empty and the recycler
        // fades to invisible over 500 ms; otherwise it fades back in.
        model.getNeighborhoodList().observe(this, items -> {
            NeighborhoodAdapter adapter =
                    (NeighborhoodAdapter) getViewBinding().getAdapter();
            adapter.getList().clear();

            float alpha = 0f;

            if (MVariableValidator.isValid(items)) {
                adapter.getList().addAll(items);
                alpha = 1f;
            }

            // Relies on the view model already holding a city.
            adapter.setQuery(model.getCity().getName());
            adapter.notifyDataSetChanged();
            getViewBinding().recyclerView.animate().alpha(alpha).setDuration(500).start();
        });

        // Narrowed list: with 10 neighborhoods in the full list and 3 matches, saved addresses are
        // cleared. With all 10 matching, the addresses are restored.
        model.getNeighborhoods().observe(this, items -> {
            NeighborhoodAdapter adapter =
                    (NeighborhoodAdapter) getViewBinding().getAdapter();

            // Saved addresses are shown only while the list is not narrowed down
            if (model.getNeighborhoodList().getValue().size() > items.size()) {
                adapter.getAddresses().clear();
            } else {
                adapter.setAddresses(addresses);
            }

            adapter.getList().clear();
            adapter.getList().addAll(items);
            adapter.notifyDataSetChanged();
        });

        model.getSelectedNeighborhood().observe(this, item -> {
            NeighborhoodAdapter adapter =
                    (NeighborhoodAdapter) getViewBinding().getAdapter();
            // Redraws just the row whose item equals the selection, found with indexOf.
            adapter.notifyItemChanged(adapter.getList().indexOf(item));
        });
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_neighborhood_list;
    }

    public void setCityCallback(Supplier<City> cityCallback) {
        this.cityFilter = cityCallback;
    }

    public void setCityObserver(Observer<City> cityUpdateObserver) {
        this.cityObserver = cityUpdateObserver;
    }

    public void setNeighborhoodCallback(Supplier<Neighborhood> neighborhoodCallback) {
        this.neighborhoodFilter = neighborhoodCallback;
    }

    public void addNeighborhoodObserver(Observer<Neighborhood> neighborhoodUpdateObserver) {
        this.neighborhoodObservers.add(neighborhoodUpdateObserver);
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Guarded because the pager may call this before the view or adapter exists.
        if (getViewBinding() != null && getViewBinding().getAdapter() != null) {
            getViewBinding().getAdapter().notifyDataSetChanged();
        }
    }

    public void setCountObserver(Observer<Integer> countObserver) {
        this.countObserver = countObserver;
    }

    public void setAddresses(List<Address> addresses,
            List<UserOrganizationAddress> userOrganizationAddresses) {

        this.addresses.clear();
        // Null or rejected lists are skipped, so either argument may be missing.
        if (MVariableValidator.isValid(userOrganizationAddresses))
            this.addresses.addAll(userOrganizationAddresses);

        if (MVariableValidator.isValid(addresses)) this.addresses.addAll(addresses);
        // Narrows the merged list to the current city and then refreshes the adapter.
        configureActivity();
    }
}
