/*
 * Fills TagActivity's injected fields across its class hierarchy. The constructor and create only
 * store three providers. injectMembers then calls get() on each and assigns the results in order:
 * first the DaggerAppCompatActivity injector, then BaseActivity's preferences helper, then this
 * activity's tag repository. Fields of superclasses are set through their own injector helpers,
 * while injectTagRepository writes TagActivity's package-private field directly.
 */
package com.welvetia.ihabit.ui.tag;

import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.data.repository.TagRepository;
import com.welvetia.ihabit.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class TagActivity_MembersInjector implements MembersInjector<TagActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  public TagActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<TagRepository> tagRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
  }

  public static MembersInjector<TagActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<TagRepository> tagRepositoryProvider) {
    return new TagActivity_MembersInjector(androidInjectorProvider, preferencesHelperProvider, tagRepositoryProvider);
  }

  @Override
  public void injectMembers(TagActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The preferences helper is a BaseActivity field, so BaseActivity's static helper assigns it.
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectTagRepository(instance, tagRepositoryProvider.get());
  }

  public static void injectTagRepository(TagActivity instance, TagRepository tagRepository) {
    // Direct assignment, which requires tagRepository to stay non-private and in this package.
    instance.tagRepository = tagRepository;
  }
}
