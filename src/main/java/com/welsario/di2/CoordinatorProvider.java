/*
 * Builds a com.welsario.repository2.NeighborhoodRepository from two database repositories and a
 * UserPointPreferences. All of these come from injected providers and are joined by
 * UseCaseFactory.createCoordinator. Nothing is cached here. PresenterFactory.createListPresenter
 * takes this repository2 type as its second argument.
 */
package com.welsario.di2;

import com.welsario.repository2.NeighborhoodRepository;
import com.welsario.db.repository.NeighborhoodDbRepository;
import com.welsario.db.repository.RecentNeighborhoodDbRepository;
import com.welsario.storage.prefs.UserPointPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoordinatorProvider implements Factory<NeighborhoodRepository> {
  /**
   * Supplies the first constructor argument. The same field name appears in PipelineProvider, but
   * here it holds a different type.
   */
  private final Provider<NeighborhoodDbRepository> neighborhoodDbRepositoryProvider;

  /**
   * Supplies the recent-neighborhood store. Keep it separate from the neighborhood provider,
   * because swapping the two would not compile.
   */
  private final Provider<RecentNeighborhoodDbRepository> recentNeighborhoodDbRepositoryProvider;

  /**
   * Supplies the third argument. On its own, UserPointPreferencesProvider makes a new instance
   * from a Context on every call.
   */
  private final Provider<UserPointPreferences> userPointPreferencesProvider;

  /**
   * This only stores the three providers. No dependency is fetched until get(), so building the
   * factory stays cheap and cycles are resolved lazily.
   */
  public CoordinatorProvider(Provider<NeighborhoodDbRepository> neighborhoodDbRepositoryProvider,
      Provider<RecentNeighborhoodDbRepository> recentNeighborhoodDbRepositoryProvider,
      Provider<UserPointPreferences> userPointPreferencesProvider) {
    this.neighborhoodDbRepositoryProvider = neighborhoodDbRepositoryProvider;
    this.recentNeighborhoodDbRepositoryProvider = recentNeighborhoodDbRepositoryProvider;
    this.userPointPreferencesProvider = userPointPreferencesProvider;
  }

  public static CoordinatorProvider create(Provider<NeighborhoodDbRepository> neighborhoodDbRepositoryProvider,
      Provider<RecentNeighborhoodDbRepository> recentNeighborhoodDbRepositoryProvider,
      Provider<UserPointPreferences> userPointPreferencesProvider) {
    return new CoordinatorProvider(neighborhoodDbRepositoryProvider, recentNeighborhoodDbRepositoryProvider, userPointPreferencesProvider);
  }

  @Override
  public NeighborhoodRepository get() {
    // Java evaluates arguments left to right, so the providers are asked in the order
    // neighborhood, recent, then user point. If one throws, the later ones are never called.
    return Preconditions.checkNotNull(
        UseCaseFactory.createCoordinator(neighborhoodDbRepositoryProvider.get(), recentNeighborhoodDbRepositoryProvider.get(), userPointPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
