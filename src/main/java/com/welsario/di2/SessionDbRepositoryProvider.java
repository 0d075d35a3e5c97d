package com.welsario.di2;

import com.welsario.db.repository.SessionDbRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A stateless single instance that delegates to ModelFactory.createSessionDbRepository.
 * PipelineProvider takes this type as its first input.
 */
public final class SessionDbRepositoryProvider implements Factory<SessionDbRepository> {
  private static final SessionDbRepositoryProvider INSTANCE = new SessionDbRepositoryProvider();

  public static SessionDbRepositoryProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public SessionDbRepository get() {
    // Each get() returns a separate SessionDbRepository, because ModelFactory calls new.
    return Preconditions.checkNotNull(
        ModelFactory.createSessionDbRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
