/*
 * Fills the dependency fields of a HomeFragment for Dagger from four Providers held by the
 * injector. injectMembers calls get once on each provider per fragment and writes the results in a
 * fixed order. The android injector goes first, through DaggerFragment's own injector. The habit
 * repository, tag repository and preferences helper follow, through this class's static helpers,
 * which assign the fragment's fields directly.
 */
package com.welvetia.ihabit.ui.main.fragment;

import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.data.repository.HabitRepository;
import com.welvetia.ihabit.data.repository.TagRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<HabitRepository> habitRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public HomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HabitRepository> habitRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.habitRepositoryProvider = habitRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Static factory taking the providers in the constructor's order; the four provider types all
   * differ, so arguments in the wrong order fail to compile.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HabitRepository> habitRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new HomeFragment_MembersInjector(androidInjectorProvider, habitRepositoryProvider, tagRepositoryProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The inherited android injector is set first; if any get call throws, every field after it
    // stays unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectHabitRepository(instance, habitRepositoryProvider.get());
    injectTagRepository(instance, tagRepositoryProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package; being static, it
   * can set this one field without building an injector.
   */
  public static void injectHabitRepository(HomeFragment instance,
      HabitRepository habitRepository) {
    instance.habitRepository = habitRepository;
  }

  public static void injectTagRepository(HomeFragment instance, TagRepository tagRepository) {
    instance.tagRepository = tagRepository;
  }

  public static void injectPreferencesHelper(HomeFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
