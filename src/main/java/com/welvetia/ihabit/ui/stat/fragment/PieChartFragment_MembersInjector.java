/*
 * Fills PieChartFragment's injected fields from three providers: the Android injector for the
 * DaggerFragment base, the habit status repository and the preferences helper. The constructor and
 * create only store the providers. Each injectMembers call then calls get() on every provider and
 * assigns the results, starting with the base class's field. The static inject methods write the
 * fragment's package-private fields directly, so those fields must stay non-private and in this
 * package.
 */
package com.welvetia.ihabit.ui.stat.fragment;

import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.data.repository.HabitStatusRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PieChartFragment_MembersInjector implements MembersInjector<PieChartFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<HabitStatusRepository> habitStatusRepositoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public PieChartFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HabitStatusRepository> habitStatusRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.habitStatusRepositoryProvider = habitStatusRepositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<PieChartFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HabitStatusRepository> habitStatusRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new PieChartFragment_MembersInjector(androidInjectorProvider, habitStatusRepositoryProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(PieChartFragment instance) {
    // The base fragment's injector is set through that class's own static helper, because the
    // field belongs to the superclass.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectHabitStatusRepository(instance, habitStatusRepositoryProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectHabitStatusRepository(PieChartFragment instance,
      HabitStatusRepository habitStatusRepository) {
    // Plain field assignment with no null check.
    instance.habitStatusRepository = habitStatusRepository;
  }

  public static void injectPreferencesHelper(PieChartFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
