/*
 * Binds Context to the HabitApplication instance, so an injected Context is the application
 * itself.
 */
package com.welvetia.ihabit.di.module;

import android.content.Context;

import com.welvetia.ihabit.HabitApplication;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {
    @Provides
    Context provideContext(HabitApplication application) {
        return application;
    }

}
