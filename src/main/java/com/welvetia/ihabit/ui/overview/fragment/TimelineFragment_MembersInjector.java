/*
 * Fills a TimelineFragment's injected fields: the Android injector through
 * DaggerFragment_MembersInjector first, then the habit repository, then the note repository. The
 * constructor and create only keep the providers, and every injectMembers call asks each provider
 * for a value, so whether instances are shared follows the providers' scoping.
 */
package com.welvetia.ihabit.ui.overview.fragment;

import com.welvetia.ihabit.data.repository.HabitRepository;
import com.welvetia.ihabit.data.repository.NoteRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimelineFragment_MembersInjector implements MembersInjector<TimelineFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<HabitRepository> habitRepositoryProvider;

  private final Provider<NoteRepository> noteRepositoryProvider;

  public TimelineFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HabitRepository> habitRepositoryProvider,
      Provider<NoteRepository> noteRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.habitRepositoryProvider = habitRepositoryProvider;
    this.noteRepositoryProvider = noteRepositoryProvider;
  }

  public static MembersInjector<TimelineFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HabitRepository> habitRepositoryProvider,
      Provider<NoteRepository> noteRepositoryProvider) {
    return new TimelineFragment_MembersInjector(androidInjectorProvider, habitRepositoryProvider, noteRepositoryProvider);
  }

  @Override
  public void injectMembers(TimelineFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectHabitRepository(instance, habitRepositoryProvider.get());
    injectNoteRepository(instance, noteRepositoryProvider.get());
  }

  // These setters write the fields directly, so TimelineFragment must keep its injected fields
  // non-private and in this package for them to compile.
  public static void injectHabitRepository(TimelineFragment instance,
      HabitRepository habitRepository) {
    instance.habitRepository = habitRepository;
  }

  public static void injectNoteRepository(TimelineFragment instance,
      NoteRepository noteRepository) {
    instance.noteRepository = noteRepository;
  }
}
