/*
 * Builds an OrderPreferences by passing the injected Context to
 * StoreFactory.createOrderPreferences. PipelineProvider takes this type as its last input.
 */
package com.welsario.di2;

import android.content.Context;

import com.welsario.storage.prefs.OrderPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderPreferencesProvider implements Factory<OrderPreferences> {
  /**
   * This is queried on each get() rather than held as a Context, so no Context is kept beyond a
   * single call.
   */
  private final Provider<Context> contextProvider;

  public OrderPreferencesProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static OrderPreferencesProvider create(Provider<Context> contextProvider) {
    return new OrderPreferencesProvider(contextProvider);
  }

  @Override
  public OrderPreferences get() {
    // StoreFactory uses new, so the result is never null and each get() returns a distinct
    // instance.
    return Preconditions.checkNotNull(
        StoreFactory.createOrderPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
