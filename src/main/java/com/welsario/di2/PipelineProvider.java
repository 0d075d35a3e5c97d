/*
 * Builds a com.welsario.repository2.AppRepository from three database repositories and two
 * preference stores, using UseCaseFactory.createPipeline. PresenterFactory.createAuthPresenter
 * takes this repository2 type alongside a GeneralApi. Each get() fetches all five inputs again and
 * builds a new AppRepository.
 */
package com.welsario.di2;

import com.welsario.repository2.AppRepository;
import com.welsario.db.repository.CityDbRepository;
import com.welsario.db.repository.SessionDbRepository;
import com.welsario.db.repository.UserDbRepository;
import com.welsario.storage.prefs.BackgroundPreferences;
import com.welsario.storage.prefs.OrderPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PipelineProvider implements Factory<AppRepository> {
  /**
   * Supplies the first constructor argument. The argument order must match
   * UseCaseFactory.createPipeline: session, user, city, background, order.
   */
  private final Provider<SessionDbRepository> sessionDbRepositoryProvider;

  private final Provider<UserDbRepository> userDbRepositoryProvider;

  private final Provider<CityDbRepository> cityDbRepositoryProvider;

  /**
   * The two preference providers each need a Context of their own, so constructing this indirectly
   * requires a Context binding.
   */
  private final Provider<BackgroundPreferences> backgroundPreferencesProvider;

  private final Provider<OrderPreferences> orderPreferencesProvider;

  /**
   * This only stores the providers. Fetching is deferred to get(), so creating this factory has no
   * side effects.
   */
  public PipelineProvider(Provider<SessionDbRepository> sessionDbRepositoryProvider,
      Provider<UserDbRepository> userDbRepositoryProvider, Provider<CityDbRepository> cityDbRepositoryProvider,
      Provider<BackgroundPreferences> backgroundPreferencesProvider,
      Provider<OrderPreferences> orderPreferencesProvider) {
    this.sessionDbRepositoryProvider = sessionDbRepositoryProvider;
    this.userDbRepositoryProvider = userDbRepositoryProvider;
    this.cityDbRepositoryProvider = cityDbRepositoryProvider;
    this.backgroundPreferencesProvider = backgroundPreferencesProvider;
    this.orderPreferencesProvider = orderPreferencesProvider;
  }

  public static PipelineProvider create(Provider<SessionDbRepository> sessionDbRepositoryProvider,
      Provider<UserDbRepository> userDbRepositoryProvider, Provider<CityDbRepository> cityDbRepositoryProvider,
      Provider<BackgroundPreferences> backgroundPreferencesProvider,
      Provider<OrderPreferences> orderPreferencesProvider) {
    return new PipelineProvider(sessionDbRepositoryProvider, userDbRepositoryProvider, cityDbRepositoryProvider, backgroundPreferencesProvider, orderPreferencesProvider);
  }

  @Override
  public AppRepository get() {
    // Arguments are evaluated left to right, so the session repository is fetched first and the
    // order preferences last. An exception from any provider stops the build before AppRepository
    // is constructed.
    return Preconditions.checkNotNull(
        UseCaseFactory.createPipeline(sessionDbRepositoryProvider.get(), userDbRepositoryProvider.get(), cityDbRepositoryProvider.get(), backgroundPreferencesProvider.get(), orderPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
