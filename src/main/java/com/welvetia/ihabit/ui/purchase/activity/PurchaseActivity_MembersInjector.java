/*
 * Fills the injected fields of a PurchaseActivity for Dagger. injectMembers first sets the Android
 * injector through DaggerAppCompatActivity's injector. It then passes a PreferencesHelper to
 * BaseActivity's injector, and a second one to this class's own setter. The last two come from
 * separate providers, so the two get() calls may return different instances unless the binding is
 * scoped.
 */
package com.welvetia.ihabit.ui.purchase.activity;

import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PurchaseActivity_MembersInjector implements MembersInjector<PurchaseActivity> {
  /**
   * Providers are kept instead of instances, so values are fetched when injectMembers runs, not
   * when this injector is built.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider2;

  public PurchaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider2) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.preferencesHelperProvider2 = preferencesHelperProvider2;
  }

  public static MembersInjector<PurchaseActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider2) {
    // Returns a new injector on every call; nothing is cached.
    return new PurchaseActivity_MembersInjector(androidInjectorProvider, preferencesHelperProvider, preferencesHelperProvider2);
  }

  @Override
  public void injectMembers(PurchaseActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    // Writes PurchaseActivity.preferencesHelper directly, so that field must stay visible to this
    // package.
    injectPreferencesHelper(instance, preferencesHelperProvider2.get());
  }

  public static void injectPreferencesHelper(PurchaseActivity instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
