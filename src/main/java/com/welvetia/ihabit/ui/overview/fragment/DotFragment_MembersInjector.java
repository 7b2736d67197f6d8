/*
 * Fills a DotFragment's injected fields from three providers: first the Android injector through
 * DaggerFragment_MembersInjector, then the status repository, then the preferences helper. create
 * and the constructor only store the providers, and nothing is fetched until injectMembers runs.
 * Each run calls get on every provider, so whether instances are shared between fragments depends
 * on how those providers are scoped.
 */
package com.welvetia.ihabit.ui.overview.fragment;

import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.data.repository.HabitStatusRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DotFragment_MembersInjector implements MembersInjector<DotFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<HabitStatusRepository> habitStatusRepositoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public DotFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HabitStatusRepository> habitStatusRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.habitStatusRepositoryProvider = habitStatusRepositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<DotFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HabitStatusRepository> habitStatusRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new DotFragment_MembersInjector(androidInjectorProvider, habitStatusRepositoryProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(DotFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectHabitStatusRepository(instance, habitStatusRepositoryProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  // These static setters write the fields directly, which only compiles because DotFragment keeps
  // them non-private and this class sits in the same package.
  public static void injectHabitStatusRepository(DotFragment instance,
      HabitStatusRepository habitStatusRepository) {
    instance.habitStatusRepository = habitStatusRepository;
  }

  public static void injectPreferencesHelper(DotFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
