/*
 * Exposes RepositoryModule.provideNoteRepository as a Dagger Factory. The static helper also lets
 * callers run the provision directly with a module instance, without building a factory.
 */
package com.welvetia.ihabit.di.module;

import com.welvetia.ihabit.data.repository.NoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideNoteRepositoryFactory implements Factory<NoteRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideNoteRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public NoteRepository get() {
    return provideNoteRepository(module);
  }

  public static RepositoryModule_ProvideNoteRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideNoteRepositoryFactory(module);
  }

  /**
   * Returns the module's NoteRepository, or throws NullPointerException if the module returned
   * null.
   */
  public static NoteRepository provideNoteRepository(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNoteRepository());
  }
}
