/*
 * A stateless single instance whose get() hands out a CityDbRepository made by ModelFactory.
 */
package com.welsario.di2;

import com.welsario.db.repository.CityDbRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CityDbRepositoryProvider implements Factory<CityDbRepository> {
  private static final CityDbRepositoryProvider INSTANCE = new CityDbRepositoryProvider();

  public static CityDbRepositoryProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public CityDbRepository get() {
    // ModelFactory uses new, so each get() returns a separate repository, and a constructor result
    // can never trip this null check.
    return Preconditions.checkNotNull(
        ModelFactory.createCityDbRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
