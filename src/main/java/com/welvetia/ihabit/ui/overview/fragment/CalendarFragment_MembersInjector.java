/*
 * Dagger members injector for CalendarFragment: it holds one Provider per dependency and, in
 * injectMembers, takes a value from each and writes it into the fragment. The Android injector
 * goes through DaggerFragment's own injector first, then the two repositories and the preferences
 * helper are assigned. The static inject methods set the fields directly, which works because the
 * fields are package-private and this class is in the same package. create builds the same object
 * as the constructor.
 */
package com.welvetia.ihabit.ui.overview.fragment;

import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.data.repository.HabitStatusRepository;
import com.welvetia.ihabit.data.repository.NoteRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalendarFragment_MembersInjector implements MembersInjector<CalendarFragment> {
  // Each Provider is asked for its value only when injectMembers runs, so whether a fragment gets
  // a shared or a fresh instance depends on how that type is bound.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<HabitStatusRepository> habitStatusRepositoryProvider;

  private final Provider<NoteRepository> noteRepositoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public CalendarFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HabitStatusRepository> habitStatusRepositoryProvider,
      Provider<NoteRepository> noteRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.habitStatusRepositoryProvider = habitStatusRepositoryProvider;
    this.noteRepositoryProvider = noteRepositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  // Static factory that only forwards the four providers to the constructor.
  public static MembersInjector<CalendarFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HabitStatusRepository> habitStatusRepositoryProvider,
      Provider<NoteRepository> noteRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new CalendarFragment_MembersInjector(androidInjectorProvider, habitStatusRepositoryProvider, noteRepositoryProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(CalendarFragment instance) {
    // Fills the inherited Android injector first, then this fragment's three fields, one get()
    // call per provider for each injected fragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectHabitStatusRepository(instance, habitStatusRepositoryProvider.get());
    injectNoteRepository(instance, noteRepositoryProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  // Each field setter is public and static, so a single field can be set without building the
  // whole injector.
  public static void injectHabitStatusRepository(CalendarFragment instance,
      HabitStatusRepository habitStatusRepository) {
    instance.habitStatusRepository = habitStatusRepository;
  }

  public static void injectNoteRepository(CalendarFragment instance,
      NoteRepository noteRepository) {
    instance.noteRepository = noteRepository;
  }

  public static void injectPreferencesHelper(CalendarFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
