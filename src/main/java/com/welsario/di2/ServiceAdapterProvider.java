package com.welsario.di2;

import com.welsario.repository.AppRepository;
import com.welsario.data.repository.UserRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wraps the data-layer UserRepository from the injected provider in a com.welsario.repository
 * AppRepository, using AdapterFactories.createServiceAdapter.
 */
public final class ServiceAdapterProvider implements Factory<AppRepository> {
  /**
   * This holds data.repository.UserRepository, which PresenterFactory.createAuthPresenter builds
   * from a GeneralApi and a repository2 AppRepository.
   */
  private final Provider<UserRepository> authDataSourceProvider;

  public ServiceAdapterProvider(Provider<UserRepository> authDataSourceProvider) {
    this.authDataSourceProvider = authDataSourceProvider;
  }

  public static ServiceAdapterProvider create(Provider<UserRepository> authDataSourceProvider) {
    return new ServiceAdapterProvider(authDataSourceProvider);
  }

  @Override
  public AppRepository get() {
    // Each call fetches a UserRepository and returns a new wrapper. The check cannot fire while
    // the adapter factory only calls new.
    return Preconditions.checkNotNull(
        AdapterFactories.createServiceAdapter(authDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
