/*
 * Turns RepositoryModule.provideTagRepository into a Dagger Factory bound to one module instance,
 * which is fixed at construction.
 */
package com.welvetia.ihabit.di.module;

import com.welvetia.ihabit.data.repository.TagRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideTagRepositoryFactory implements Factory<TagRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideTagRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public TagRepository get() {
    // Each call yields a fresh TagRepositoryImpl from the module, checked to be non-null before it
    // is returned.
    return provideTagRepository(module);
  }

  public static RepositoryModule_ProvideTagRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideTagRepositoryFactory(module);
  }

  public static TagRepository provideTagRepository(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTagRepository());
  }
}
