/*
 * Fills the injectable fields of a CreateHabitActivity from three Dagger providers: the Android
 * injector, the preferences helper and the habit repository. The providers are stored when the
 * injector is built, either directly or through create, and none of them is asked for a value
 * until injectMembers runs. injectMembers then sets the supertype fields first, through the
 * DaggerAppCompatActivity and BaseActivity injectors, and sets the activity's own repository field
 * last.
 */
package com.welvetia.ihabit.ui.create;

import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.data.repository.HabitRepository;
import com.welvetia.ihabit.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class CreateHabitActivity_MembersInjector implements MembersInjector<CreateHabitActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<HabitRepository> habitRepositoryProvider;

  public CreateHabitActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<HabitRepository> habitRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.habitRepositoryProvider = habitRepositoryProvider;
  }

  public static MembersInjector<CreateHabitActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<HabitRepository> habitRepositoryProvider) {
    return new CreateHabitActivity_MembersInjector(androidInjectorProvider, preferencesHelperProvider, habitRepositoryProvider);
  }

  @Override
  public void injectMembers(CreateHabitActivity instance) {
    // Supertype fields are filled before the subclass field, matching the class hierarchy; each
    // get() call may return a new or a shared instance, depending on the binding's scope.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectHabitRepository(instance, habitRepositoryProvider.get());
  }

  /**
   * Static so other injectors or tests can set this one field without building the whole injector.
   */
  public static void injectHabitRepository(CreateHabitActivity instance,
      HabitRepository habitRepository) {
    // This direct assignment from another class requires habitRepository on CreateHabitActivity to
    // be non-private.
    instance.habitRepository = habitRepository;
  }
}
