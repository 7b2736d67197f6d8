/*
 * Wraps RepositoryModule.provideHabitRepository behind Dagger's Factory interface. get delegates
 * to the static provideHabitRepository, which calls the module method and rejects a null result.
 */
package com.welvetia.ihabit.di.module;

import com.welvetia.ihabit.data.repository.HabitRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideHabitRepositoryFactory implements Factory<HabitRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideHabitRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public HabitRepository get() {
    return provideHabitRepository(module);
  }

  public static RepositoryModule_ProvideHabitRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideHabitRepositoryFactory(module);
  }

  public static HabitRepository provideHabitRepository(RepositoryModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the @Provides method returns null,
    // so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideHabitRepository());
  }
}
