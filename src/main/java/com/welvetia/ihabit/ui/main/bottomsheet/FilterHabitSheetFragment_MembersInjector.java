/*
 * Assigns the injected members of a FilterHabitSheetFragment. It sets the base class's Android
 * injector first and then the TagRepository, and each value is taken fresh from its Provider on
 * every injectMembers call.
 */
package com.welvetia.ihabit.ui.main.bottomsheet;

import com.welvetia.ihabit.data.repository.TagRepository;
import com.welvetia.ihabit.ui.base.DaggerBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FilterHabitSheetFragment_MembersInjector implements MembersInjector<FilterHabitSheetFragment> {
  /**
   * Supplies the injector that is handed to the base class's own member injection.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  public FilterHabitSheetFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TagRepository> tagRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<FilterHabitSheetFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TagRepository> tagRepositoryProvider) {
    return new FilterHabitSheetFragment_MembersInjector(androidInjectorProvider, tagRepositoryProvider);
  }

  @Override
  public void injectMembers(FilterHabitSheetFragment instance) {
    DaggerBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectTagRepository(instance, tagRepositoryProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class sits in the fragment's
   * package.
   */
  public static void injectTagRepository(FilterHabitSheetFragment instance,
      TagRepository tagRepository) {
    instance.tagRepository = tagRepository;
  }
}
