/*
 * Fills the dependency fields of an OverviewActivity for Dagger from five Providers. injectMembers
 * calls get once on each and fills the inherited members first: the android injector through
 * DaggerAppCompatActivity's injector, then the preferences helper through BaseActivity's injector.
 * After that it sets this activity's habit, habit status and note repositories through the static
 * helpers below, which assign its fields directly.
 */
package com.welvetia.ihabit.ui.overview;

import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.data.repository.HabitRepository;
import com.welvetia.ihabit.data.repository.HabitStatusRepository;
import com.welvetia.ihabit.data.repository.NoteRepository;
import com.welvetia.ihabit.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class OverviewActivity_MembersInjector implements MembersInjector<OverviewActivity> {
  /**
   * One provider per injected member, held in the same order as the constructor and create
   * parameters.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<HabitRepository> habitRepositoryProvider;

  private final Provider<HabitStatusRepository> habitStatusRepositoryProvider;

  private final Provider<NoteRepository> noteRepositoryProvider;

  public OverviewActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<HabitRepository> habitRepositoryProvider,
      Provider<HabitStatusRepository> habitStatusRepositoryProvider,
      Provider<NoteRepository> noteRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.habitRepositoryProvider = habitRepositoryProvider;
    this.habitStatusRepositoryProvider = habitStatusRepositoryProvider;
    this.noteRepositoryProvider = noteRepositoryProvider;
  }

  /**
   * Factory mirroring the constructor; the five provider types all differ, so arguments passed in
   * the wrong order fail to compile.
   */
  public static MembersInjector<OverviewActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<HabitRepository> habitRepositoryProvider,
      Provider<HabitStatusRepository> habitStatusRepositoryProvider,
      Provider<NoteRepository> noteRepositoryProvider) {
    return new OverviewActivity_MembersInjector(androidInjectorProvider, preferencesHelperProvider, habitRepositoryProvider, habitStatusRepositoryProvider, noteRepositoryProvider);
  }

  @Override
  public void injectMembers(OverviewActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The preferences helper is a base activity member and is filled by that class's injector, so
    // this class has no helper of its own for it. A throwing get stops injection here and leaves
    // the later fields unset.
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectHabitRepository(instance, habitRepositoryProvider.get());
    injectHabitStatusRepository(instance, habitStatusRepositoryProvider.get());
    injectNoteRepository(instance, noteRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package; it can also be
   * called on its own to set just this field.
   */
  public static void injectHabitRepository(OverviewActivity instance,
      HabitRepository habitRepository) {
    instance.habitRepository = habitRepository;
  }

  public static void injectHabitStatusRepository(OverviewActivity instance,
      HabitStatusRepository habitStatusRepository) {
    instance.habitStatusRepository = habitStatusRepository;
  }

  public static void injectNoteRepository(OverviewActivity instance,
      NoteRepository noteRepository) {
    instance.noteRepository = noteRepository;
  }
}
