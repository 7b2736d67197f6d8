/*
 * Performs Dagger field injection for BaseActivity. It holds providers for the dispatching Android
 * injector and PreferencesHelper. For each instance it takes one value from each provider and
 * writes it into the activity.
 */
package com.welvetia.ihabit.ui.base;

import com.welvetia.ihabit.data.pref.PreferencesHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new BaseActivity_MembersInjector(androidInjectorProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The Android injector of DaggerAppCompatActivity is set first through its own injector, then
    // the field this class adds.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // get is called on every injection; whether a fresh helper results depends on how the binding
    // is scoped.
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * Static so other injectors can set this field directly. It writes a package-private field,
   * which is why this class shares BaseActivity's package.
   */
  public static void injectPreferencesHelper(BaseActivity instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
