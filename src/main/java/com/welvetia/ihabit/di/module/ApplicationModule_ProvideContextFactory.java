/*
 * Supplies a Context to Dagger by asking the HabitApplication provider for the application and
 * passing it to ApplicationModule.provideContext, rejecting a null result.
 */
package com.welvetia.ihabit.di.module;

import android.content.Context;

import com.welvetia.ihabit.HabitApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  private final Provider<HabitApplication> applicationProvider;

  public ApplicationModule_ProvideContextFactory(ApplicationModule module,
      Provider<HabitApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideContextFactory create(ApplicationModule module,
      Provider<HabitApplication> applicationProvider) {
    return new ApplicationModule_ProvideContextFactory(module, applicationProvider);
  }

  /**
   * If provideContext returns null, checkNotNullFromProvides throws a NullPointerException instead
   * of handing null to the object being injected.
   */
  public static Context provideContext(ApplicationModule instance, HabitApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }
}
