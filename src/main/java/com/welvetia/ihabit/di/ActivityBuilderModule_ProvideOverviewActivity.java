/*
 * Registers OverviewActivity's subcomponent with the parent and maps OverviewActivity.class to the
 * factory that builds it, so the injector map can serve that activity.
 */
package com.welvetia.ihabit.di;

import com.welvetia.ihabit.di.module.ActivityModule;
import com.welvetia.ihabit.ui.overview.OverviewActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_ProvideOverviewActivity.OverviewActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ProvideOverviewActivity {
  private ActivityBuilderModule_ProvideOverviewActivity() {}

  /**
   * The value type is the wildcard AndroidInjector.Factory<?>, so all entries share one map type
   * whatever activity they handle.
   */
  @Binds
  @IntoMap
  @ClassKey(OverviewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OverviewActivitySubcomponent.Factory builder);

  @Subcomponent(modules = ActivityModule.class)
  public interface OverviewActivitySubcomponent extends AndroidInjector<OverviewActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OverviewActivity> {}
  }
}
