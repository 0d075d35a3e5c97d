package com.welsario.di2;

import com.welsario.db.repository.NeighborhoodDbRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A stateless single instance that delegates to ModelFactory.createNeighborhoodDbRepository.
 * CoordinatorProvider takes this repository type as its first input.
 */
public final class NeighborhoodDbRepositoryProvider implements Factory<NeighborhoodDbRepository> {
  private static final NeighborhoodDbRepositoryProvider INSTANCE = new NeighborhoodDbRepositoryProvider();

  public static NeighborhoodDbRepositoryProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public NeighborhoodDbRepository get() {
    // Because the factory calls new, two get() calls return two separate repositories.
    return Preconditions.checkNotNull(
        ModelFactory.createNeighborhoodDbRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
