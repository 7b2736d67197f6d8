/*
 * Registers a subcomponent for GeneralStatActivity and binds its factory into the class-keyed map
 * of injector factories, so injection of that activity goes through ActivityModule's bindings.
 */
package com.welvetia.ihabit.di;

import com.welvetia.ihabit.di.module.ActivityModule;
import com.welvetia.ihabit.ui.stat.GeneralStatActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBuilderModule_ProvideGeneralStatActivity.GeneralStatActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ProvideGeneralStatActivity {
  private ActivityBuilderModule_ProvideGeneralStatActivity() {}

  /**
   * The key and the subcomponent both name GeneralStatActivity, which is how a lookup by the
   * activity's runtime class reaches this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(GeneralStatActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GeneralStatActivitySubcomponent.Factory builder);

  @Subcomponent(modules = ActivityModule.class)
  public interface GeneralStatActivitySubcomponent extends AndroidInjector<GeneralStatActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GeneralStatActivity> {}
  }
}
