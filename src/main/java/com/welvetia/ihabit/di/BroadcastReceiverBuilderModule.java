/*
 * Declares ReminderReceiver as injectable through dagger.android: Dagger creates a subcomponent
 * for it that installs BroadcastReceiverModule and keys that subcomponent's factory by the
 * receiver class.
 */
package com.welvetia.ihabit.di;

import com.welvetia.ihabit.di.module.BroadcastReceiverModule;
import com.welvetia.ihabit.receiver.ReminderReceiver;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * AndroidInjector Broadcast Receiver module
 */
@Module
public abstract class BroadcastReceiverBuilderModule {

    @ContributesAndroidInjector(modules = {BroadcastReceiverModule.class})
    abstract ReminderReceiver provideReminderReceiver();
}
