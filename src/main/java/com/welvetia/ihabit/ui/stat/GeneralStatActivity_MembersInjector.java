/*
 * Fills the injectable fields of a GeneralStatActivity from four providers. A caller builds the
 * injector through create, then calls injectMembers once per activity instance. That call goes
 * through the class chain from the top down: first the Android injector, then the BaseActivity
 * preferences field, then the activity's own repository and preferences fields. The static inject
 * methods each set one field directly, so other code can reuse them one field at a time.
 */
package com.welvetia.ihabit.ui.stat;

import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.data.repository.HabitStatusRepository;
import com.welvetia.ihabit.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class GeneralStatActivity_MembersInjector implements MembersInjector<GeneralStatActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<HabitStatusRepository> habitStatusRepositoryProvider;

  /**
   * This second PreferencesHelper provider feeds the activity's own preferencesHelper field, which
   * is separate from the BaseActivity field that the first provider fills.
   */
  private final Provider<PreferencesHelper> preferencesHelperProvider2;

  public GeneralStatActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<HabitStatusRepository> habitStatusRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider2) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.habitStatusRepositoryProvider = habitStatusRepositoryProvider;
    this.preferencesHelperProvider2 = preferencesHelperProvider2;
  }

  /**
   * Only stores the four providers. No provider's get() is called until injectMembers runs, so
   * each injection receives values fetched at that moment.
   */
  public static MembersInjector<GeneralStatActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<HabitStatusRepository> habitStatusRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider2) {
    return new GeneralStatActivity_MembersInjector(androidInjectorProvider, preferencesHelperProvider, habitStatusRepositoryProvider, preferencesHelperProvider2);
  }

  @Override
  public void injectMembers(GeneralStatActivity instance) {
    // Superclass fields are set before subclass fields. Each provider's get() is called exactly
    // once per injected instance.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectHabitStatusRepository(instance, habitStatusRepositoryProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider2.get());
  }

  public static void injectHabitStatusRepository(GeneralStatActivity instance,
      HabitStatusRepository habitStatusRepository) {
    instance.habitStatusRepository = habitStatusRepository;
  }

  /**
   * Writes the field directly instead of through a setter, so the field must be visible from this
   * package.
   */
  public static void injectPreferencesHelper(GeneralStatActivity instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
