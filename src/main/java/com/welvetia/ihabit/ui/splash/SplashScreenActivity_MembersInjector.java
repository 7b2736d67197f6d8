/*
 * Fills the injectable fields of a SplashScreenActivity from three providers. injectMembers first
 * sets the Android injector inherited from DaggerAppCompatActivity, then the preferences field
 * declared in BaseActivity, then the activity's own preferencesHelper. The superclass field and
 * the subclass field are each filled from a separate provider.
 */
package com.welvetia.ihabit.ui.splash;

import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * Feeds the subclass's own field, while preferencesHelperProvider feeds the field inherited from
   * BaseActivity.
   */
  private final Provider<PreferencesHelper> preferencesHelperProvider2;

  public SplashScreenActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, 
      Provider<PreferencesHelper> preferencesHelperProvider2) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.preferencesHelperProvider2 = preferencesHelperProvider2;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, 
      Provider<PreferencesHelper> preferencesHelperProvider2) {
    return new SplashScreenActivity_MembersInjector(androidInjectorProvider, preferencesHelperProvider, preferencesHelperProvider2);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // Each provider's get is called at injection time, once per injected instance.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider2.get());
  }

  public static void injectPreferencesHelper(SplashScreenActivity instance,
      PreferencesHelper preferencesHelper) {
    // Plain field assignment, which works because the field is package-private in this same
    // package.
    instance.preferencesHelper = preferencesHelper;
  }
}
