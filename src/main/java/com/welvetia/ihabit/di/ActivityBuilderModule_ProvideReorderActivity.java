/*
 * Supplies ReorderActivity's entry in the injector map, pairing the class key with the factory of
 * a subcomponent built from ActivityModule.
 */
package com.welvetia.ihabit.di;

import com.welvetia.ihabit.di.module.ActivityModule;
import com.welvetia.ihabit.ui.reorder.ReorderActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_ProvideReorderActivity.ReorderActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ProvideReorderActivity {
  private ActivityBuilderModule_ProvideReorderActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ReorderActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReorderActivitySubcomponent.Factory builder);

  /**
   * Extending AndroidInjector<ReorderActivity> gives the subcomponent its inject method, which
   * fills the activity's injected members from ActivityModule and the parent graph.
   */
  @Subcomponent(modules = ActivityModule.class)
  public interface ReorderActivitySubcomponent extends AndroidInjector<ReorderActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReorderActivity> {}
  }
}
