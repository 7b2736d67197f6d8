/*
 * Dagger member injector for SettingFragment. On every injectMembers call it calls get on each
 * provider and stores the result in the fragment. The Android injector goes in through the base
 * class's own injector, and the PreferencesHelper goes straight into the field.
 */
package com.welvetia.ihabit.ui.setting;

import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.ui.base.DaggerPreferenceFragmentCompat_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public SettingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new SettingFragment_MembersInjector(androidInjectorProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // The inherited field is filled first, then this class's own field: base class before
    // subclass.
    DaggerPreferenceFragmentCompat_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectPreferencesHelper(
      SettingFragment instance, PreferencesHelper preferencesHelper) {
    // Plain field assignment from the same package, which is why SettingFragment keeps the field
    // non-private.
    instance.preferencesHelper = preferencesHelper;
  }
}
