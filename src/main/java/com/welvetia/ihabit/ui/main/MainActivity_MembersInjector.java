/*
 * Fills MainActivity's injectable fields from six Dagger providers: the Android injector, a
 * preferences helper for the BaseActivity field, the habit, habit-status and tag repositories, and
 * a second preferences helper for MainActivity's own field. The providers are stored when the
 * injector is built, directly or through create, and each is asked for a value only when
 * injectMembers runs. Supertype fields are set first, through the DaggerAppCompatActivity and
 * BaseActivity injectors, and MainActivity's fields follow through the static inject methods. Each
 * static method writes a single field, so it can also be called on its own.
 */
package com.welvetia.ihabit.ui.main;

import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.data.repository.HabitRepository;
import com.welvetia.ihabit.data.repository.HabitStatusRepository;
import com.welvetia.ihabit.data.repository.TagRepository;
import com.welvetia.ihabit.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<HabitRepository> habitRepositoryProvider;

  private final Provider<HabitStatusRepository> habitStatusRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  /**
   * A separate provider for the PreferencesHelper field that injectPreferencesHelper below writes.
   * Because it is fetched independently of preferencesHelperProvider, whether both fields end up
   * holding the same object depends on how the binding is scoped.
   */
  private final Provider<PreferencesHelper> preferencesHelperProvider2;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<HabitRepository> habitRepositoryProvider,
      Provider<HabitStatusRepository> habitStatusRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider2) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.habitRepositoryProvider = habitRepositoryProvider;
    this.habitStatusRepositoryProvider = habitStatusRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.preferencesHelperProvider2 = preferencesHelperProvider2;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<HabitRepository> habitRepositoryProvider,
      Provider<HabitStatusRepository> habitStatusRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider2) {
    // The argument order must match the constructor parameters exactly, because the two
    // PreferencesHelper providers share a type and swapping them would still compile.
    return new MainActivity_MembersInjector(androidInjectorProvider, preferencesHelperProvider, habitRepositoryProvider, habitStatusRepositoryProvider, tagRepositoryProvider, preferencesHelperProvider2);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Supertype injection runs first, so BaseActivity's preferences field is already set before
    // any MainActivity field is assigned.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectHabitRepository(instance, habitRepositoryProvider.get());
    injectHabitStatusRepository(instance, habitStatusRepositoryProvider.get());
    injectTagRepository(instance, tagRepositoryProvider.get());
    // The subclass preferences field is written last, through the second provider, even though a
    // PreferencesHelper was already injected at the BaseActivity level.
    injectPreferencesHelper(instance, preferencesHelperProvider2.get());
  }

  /**
   * Each static injector assigns the field directly, so these fields on MainActivity must not be
   * private.
   */
  public static void injectHabitRepository(MainActivity instance, HabitRepository habitRepository) {
    instance.habitRepository = habitRepository;
  }

  public static void injectHabitStatusRepository(MainActivity instance,
      HabitStatusRepository habitStatusRepository) {
    instance.habitStatusRepository = habitStatusRepository;
  }

  public static void injectTagRepository(MainActivity instance, TagRepository tagRepository) {
    instance.tagRepository = tagRepository;
  }

  /**
   * This writes instance.preferencesHelper as it resolves from MainActivity, which can be a
   * different field from the one that BaseActivity_MembersInjector sets.
   */
  public static void injectPreferencesHelper(MainActivity instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
