package com.welsario.di2;

import com.welsario.db.repository.UserDbRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A stateless single instance that delegates to ModelFactory.createUserDbRepository.
 * PipelineProvider takes this type as its second input.
 */
public final class UserDbRepositoryProvider implements Factory<UserDbRepository> {
  private static final UserDbRepositoryProvider INSTANCE = new UserDbRepositoryProvider();

  public static UserDbRepositoryProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public UserDbRepository get() {
    // ModelFactory calls new, so this check never fires and each call returns a different
    // repository.
    return Preconditions.checkNotNull(
        ModelFactory.createUserDbRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
