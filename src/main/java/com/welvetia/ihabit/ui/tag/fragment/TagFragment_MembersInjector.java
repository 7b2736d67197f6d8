/*
 * Fills the injected fields of a TagFragment for Dagger. injectMembers sets the Android injector
 * through DaggerFragment's injector, then the habit repository, the tag repository and the
 * preferences helper, in that order. get() is called on each provider once per injection, so
 * whether instances are shared depends on how each binding is scoped. The static setters write
 * TagFragment's fields directly, so those fields cannot be private.
 */
package com.welvetia.ihabit.ui.tag.fragment;

import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.data.repository.HabitRepository;
import com.welvetia.ihabit.data.repository.TagRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class TagFragment_MembersInjector implements MembersInjector<TagFragment> {
  /**
   * Providers are held rather than instances; values are fetched only when injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<HabitRepository> habitRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public TagFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HabitRepository> habitRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.habitRepositoryProvider = habitRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<TagFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HabitRepository> habitRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // Returns a new injector on every call; nothing is cached.
    return new TagFragment_MembersInjector(androidInjectorProvider, habitRepositoryProvider, tagRepositoryProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(TagFragment instance) {
    // The Android injector is set first, before the fragment's own fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectHabitRepository(instance, habitRepositoryProvider.get());
    injectTagRepository(instance, tagRepositoryProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectHabitRepository(TagFragment instance, HabitRepository habitRepository) {
    // Usable on its own to set or replace the one field, for example in tests.
    instance.habitRepository = habitRepository;
  }

  public static void injectTagRepository(TagFragment instance, TagRepository tagRepository) {
    instance.tagRepository = tagRepository;
  }

  public static void injectPreferencesHelper(TagFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
