/*
 * Sets the dependencies of a SpecificStatActivity after it has been created, drawing each one from
 * a Provider supplied at construction. injectMembers asks every provider once per call, fills the
 * Android injector and the base-activity preferences helper through their own static setters, and
 * then fills the activity's own repository and preferences fields. Two separate PreferencesHelper
 * providers are held: one for the field set by BaseActivity_MembersInjector and one for the
 * activity's own field. The static setters write fields directly, so those fields must stay
 * visible to this package.
 */
package com.welvetia.ihabit.ui.stat;

import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.data.repository.HabitRepository;
import com.welvetia.ihabit.data.repository.HabitStatusRepository;
import com.welvetia.ihabit.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SpecificStatActivity_MembersInjector implements MembersInjector<SpecificStatActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<HabitRepository> habitRepositoryProvider;

  private final Provider<HabitStatusRepository> habitStatusRepositoryProvider;

  /**
   * Kept apart from preferencesHelperProvider because it feeds the activity's own
   * preferencesHelper field rather than the base activity's field.
   */
  private final Provider<PreferencesHelper> preferencesHelperProvider2;

  public SpecificStatActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<HabitRepository> habitRepositoryProvider,
      Provider<HabitStatusRepository> habitStatusRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider2) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.habitRepositoryProvider = habitRepositoryProvider;
    this.habitStatusRepositoryProvider = habitStatusRepositoryProvider;
    this.preferencesHelperProvider2 = preferencesHelperProvider2;
  }

  /**
   * Static factory that returns the same object the constructor would build, with the providers in
   * the same order.
   */
  public static MembersInjector<SpecificStatActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<HabitRepository> habitRepositoryProvider,
      Provider<HabitStatusRepository> habitStatusRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider2) {
    return new SpecificStatActivity_MembersInjector(androidInjectorProvider, preferencesHelperProvider, habitRepositoryProvider, habitStatusRepositoryProvider, preferencesHelperProvider2);
  }

  @Override
  public void injectMembers(SpecificStatActivity instance) {
    // Superclass members are set before the subclass's own fields, so base-class state is already
    // in place when the activity's fields are written.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectHabitRepository(instance, habitRepositoryProvider.get());
    injectHabitStatusRepository(instance, habitStatusRepositoryProvider.get());
    // Each of the two preferences providers is asked separately, so the two fields receive
    // whatever each provider returns for its own call.
    injectPreferencesHelper(instance, preferencesHelperProvider2.get());
  }

  /**
   * Plain field writes that need no provider, so a caller can set a single dependency by hand.
   */
  public static void injectHabitRepository(SpecificStatActivity instance,
      HabitRepository habitRepository) {
    instance.habitRepository = habitRepository;
  }

  public static void injectHabitStatusRepository(SpecificStatActivity instance,
      HabitStatusRepository habitStatusRepository) {
    instance.habitStatusRepository = habitStatusRepository;
  }

  public static void injectPreferencesHelper(SpecificStatActivity instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
