/*
 * Adapts RepositoryModule.provideHabitStatusRepository to Dagger's Factory interface. Both create
 * and the constructor hold the given module for later get calls.
 */
package com.welvetia.ihabit.di.module;

import com.welvetia.ihabit.data.repository.HabitStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideHabitStatusRepositoryFactory implements Factory<HabitStatusRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideHabitStatusRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  /**
   * No caching happens here. Each get runs the module method, which builds a new
   * HabitStatusRepositoryImpl, and a null result fails the not-null check.
   */
  @Override
  public HabitStatusRepository get() {
    return provideHabitStatusRepository(module);
  }

  public static RepositoryModule_ProvideHabitStatusRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideHabitStatusRepositoryFactory(module);
  }

  public static HabitStatusRepository provideHabitStatusRepository(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHabitStatusRepository());
  }
}
