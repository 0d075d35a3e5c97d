/*
 * A stateless single instance that delegates to ModelFactory.createRecentNeighborhoodDbRepository.
 * CoordinatorProvider takes this type as its second input.
 */
package com.welsario.di2;

import com.welsario.db.repository.RecentNeighborhoodDbRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecentNeighborhoodDbRepositoryProvider implements Factory<RecentNeighborhoodDbRepository> {
  private static final RecentNeighborhoodDbRepositoryProvider INSTANCE = new RecentNeighborhoodDbRepositoryProvider();

  public static RecentNeighborhoodDbRepositoryProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public RecentNeighborhoodDbRepository get() {
    // Because a constructor result is never null, this check cannot fail while ModelFactory stays
    // as shown, and every call yields a new repository.
    return Preconditions.checkNotNull(
        ModelFactory.createRecentNeighborhoodDbRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
