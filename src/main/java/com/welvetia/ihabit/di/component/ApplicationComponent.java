/*
 * Defines the app-wide Dagger graph that injects HabitApplication. It joins Android injection
 * support, the context and repository bindings, and the builder modules for activities, fragments
 * and broadcast receivers.
 */
package com.welvetia.ihabit.di.component;

import com.welvetia.ihabit.HabitApplication;
import com.welvetia.ihabit.di.ActivityBuilderModule;
import com.welvetia.ihabit.di.BroadcastReceiverBuilderModule;
import com.welvetia.ihabit.di.FragmentBuilderModule;
import com.welvetia.ihabit.di.module.ApplicationModule;
import com.welvetia.ihabit.di.module.RepositoryModule;
import com.welvetia.ihabit.di.scope.AppScope;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;

@AppScope
@Component(modules = {
        AndroidInjectionModule.class,
        ApplicationModule.class,
        RepositoryModule.class,
        ActivityBuilderModule.class,
        FragmentBuilderModule.class,
        BroadcastReceiverBuilderModule.class
})
public interface ApplicationComponent extends AndroidInjector<HabitApplication> {

    // Builds the graph from a HabitApplication. That same instance is bound in the graph and is
    // the one injected.
    @Component.Factory
    interface Factory extends AndroidInjector.Factory<HabitApplication> {
    }


}
