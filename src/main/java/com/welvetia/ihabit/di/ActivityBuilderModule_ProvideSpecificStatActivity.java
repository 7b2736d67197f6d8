/*
 * Registers a subcomponent for SpecificStatActivity and enters its factory in the injector map
 * keyed by SpecificStatActivity.class.
 */
package com.welvetia.ihabit.di;

import com.welvetia.ihabit.di.module.ActivityModule;
import com.welvetia.ihabit.ui.stat.SpecificStatActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBuilderModule_ProvideSpecificStatActivity.SpecificStatActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ProvideSpecificStatActivity {
  /**
   * Never called; a private constructor keeps this binding-only module from being instantiated.
   */
  private ActivityBuilderModule_ProvideSpecificStatActivity() {}

  /**
   * A lookup by the runtime class of a SpecificStatActivity instance finds this entry; a subclass
   * has a different class and would not match this key.
   */
  @Binds
  @IntoMap
  @ClassKey(SpecificStatActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SpecificStatActivitySubcomponent.Factory builder);

  @Subcomponent(modules = ActivityModule.class)
  public interface SpecificStatActivitySubcomponent extends AndroidInjector<SpecificStatActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SpecificStatActivity> {}
  }
}
