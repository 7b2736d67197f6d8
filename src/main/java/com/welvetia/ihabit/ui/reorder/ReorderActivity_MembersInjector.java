/*
 * Fills the injectable fields of a ReorderActivity from three providers. injectMembers calls get()
 * on each provider at injection time. It sets the fields in class order: first the android
 * injector on the Dagger activity base, then the preferences helper on BaseActivity, then
 * habitRepository on ReorderActivity itself.
 */
package com.welvetia.ihabit.ui.reorder;

import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.data.repository.HabitRepository;
import com.welvetia.ihabit.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ReorderActivity_MembersInjector implements MembersInjector<ReorderActivity> {
  /**
   * The providers are kept rather than their values, so each injectMembers call resolves fresh
   * instances according to each provider's own scoping.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<HabitRepository> habitRepositoryProvider;

  public ReorderActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<HabitRepository> habitRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.habitRepositoryProvider = habitRepositoryProvider;
  }

  public static MembersInjector<ReorderActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<HabitRepository> habitRepositoryProvider) {
    return new ReorderActivity_MembersInjector(androidInjectorProvider, preferencesHelperProvider, habitRepositoryProvider);
  }

  @Override
  public void injectMembers(ReorderActivity instance) {
    // Superclass members are injected before the activity's own field.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectHabitRepository(instance, habitRepositoryProvider.get());
  }

  public static void injectHabitRepository(ReorderActivity instance,
      HabitRepository habitRepository) {
    // Assigns the field directly, so habitRepository must not be private in ReorderActivity.
    instance.habitRepository = habitRepository;
  }
}
