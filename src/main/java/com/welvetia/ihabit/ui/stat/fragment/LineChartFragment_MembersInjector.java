/*
 * Dagger members injector for LineChartFragment that assigns its three dependencies, each fetched
 * from its Provider on every injectMembers call.
 */
package com.welvetia.ihabit.ui.stat.fragment;

import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.data.repository.HabitStatusRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Holds one Provider per injected dependency; create and the constructor take them in the same
 * order.
 */
public final class LineChartFragment_MembersInjector implements MembersInjector<LineChartFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<HabitStatusRepository> habitStatusRepositoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public LineChartFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HabitStatusRepository> habitStatusRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.habitStatusRepositoryProvider = habitStatusRepositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<LineChartFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HabitStatusRepository> habitStatusRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new LineChartFragment_MembersInjector(androidInjectorProvider, habitStatusRepositoryProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(LineChartFragment instance) {
    // The Android injector goes in through the DaggerFragment helper, then the repository, then
    // the preferences helper.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectHabitStatusRepository(instance, habitStatusRepositoryProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * Assigns the package-private field directly, which is why the fragment's injected fields are
   * not private.
   */
  public static void injectHabitStatusRepository(LineChartFragment instance,
      HabitStatusRepository habitStatusRepository) {
    instance.habitStatusRepository = habitStatusRepository;
  }

  public static void injectPreferencesHelper(LineChartFragment instance,
      PreferencesHelper preferencesHelper) {
    // Same direct assignment as the repository; the fragment keeps this field but the methods in
    // its file never read it.
    instance.preferencesHelper = preferencesHelper;
  }
}
