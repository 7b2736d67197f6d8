/*
 * Fills ReminderReceiver's package-visible preferencesHelper field. The provider is stored,
 * queried on each injectMembers call, and the result is assigned through the static helper.
 */
package com.welvetia.ihabit.receiver;

import com.welvetia.ihabit.data.pref.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReminderReceiver_MembersInjector implements MembersInjector<ReminderReceiver> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ReminderReceiver_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<ReminderReceiver> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ReminderReceiver_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(ReminderReceiver instance) {
    // get runs on every injection, so the binding's scope decides whether receivers share one
    // PreferencesHelper.
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectPreferencesHelper(ReminderReceiver instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
