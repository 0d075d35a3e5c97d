/*
 * Fills three repository fields of an already built AddAddressSelectorViewModel, acting as a
 * Dagger MembersInjector. injectMembers asks each held provider for one value and passes it to the
 * matching static setter. Each injection call therefore reads all three providers once.
 */
package com.welsario.viewmodel.user;

import com.welsario.repository.AppRepository;
import com.welsario.repository.NeighborhoodRepository;
import com.welsario.repository.SearchInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAddressSelectorInjector implements MembersInjector<AddAddressSelectorViewModel> {
  /**
   * Supplies the SearchInfoRepository that injectAddressStore stores in regionService.
   */
  private final Provider<SearchInfoRepository> addressStoreProvider;
  private final Provider<NeighborhoodRepository> locationStoreProvider;
  private final Provider<AppRepository> userStoreProvider;

  public AddAddressSelectorInjector(Provider<SearchInfoRepository> addressStoreProvider,
      Provider<NeighborhoodRepository> locationStoreProvider,
      Provider<AppRepository> userStoreProvider) {
    this.addressStoreProvider = addressStoreProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public void injectMembers(AddAddressSelectorViewModel instance) {
    // The fields are set one after another. If a provider throws, the fields set before it keep
    // their new values and the later ones stay untouched.
    injectAddressStore(instance, addressStoreProvider.get());
    injectLocationStore(instance, locationStoreProvider.get());
    injectUserStore(instance, userStoreProvider.get());
  }

  public static void injectAddressStore(AddAddressSelectorViewModel instance,
      SearchInfoRepository addressStore) {
    instance.regionService = addressStore;
  }

  public static void injectLocationStore(AddAddressSelectorViewModel instance,
      NeighborhoodRepository locationStore) {
    instance.neighborhoodRepository = locationStore;
  }

  public static void injectUserStore(AddAddressSelectorViewModel instance,
      AppRepository userStore) {
    // The AppRepository is stored in cityRepository exactly as passed, with no null check.
    instance.cityRepository = userStore;
  }
}
