/*
 * Registers ReminderReceiver's subcomponent and binds its factory into the class-keyed injector
 * map. It is the receiver counterpart of the per-activity entries, using BroadcastReceiverModule
 * instead of ActivityModule.
 */
package com.welvetia.ihabit.di;

import com.welvetia.ihabit.di.module.BroadcastReceiverModule;
import com.welvetia.ihabit.receiver.ReminderReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BroadcastReceiverBuilderModule_ProvideReminderReceiver.ReminderReceiverSubcomponent.class)
public abstract class BroadcastReceiverBuilderModule_ProvideReminderReceiver {
  private BroadcastReceiverBuilderModule_ProvideReminderReceiver() {}

  @Binds
  @IntoMap
  @ClassKey(ReminderReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReminderReceiverSubcomponent.Factory builder);

  /**
   * Each injected ReminderReceiver instance gets a newly built subcomponent with its own
   * BroadcastReceiverModule bindings, plus whatever the parent component provides.
   */
  @Subcomponent(modules = BroadcastReceiverModule.class)
  public interface ReminderReceiverSubcomponent extends AndroidInjector<ReminderReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReminderReceiver> {}
  }
}
