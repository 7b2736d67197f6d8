/*
 * Wires MainActivity into the injector map: its factory creates a subcomponent with ActivityModule
 * and injects the given MainActivity instance.
 */
package com.welvetia.ihabit.di;

import com.welvetia.ihabit.di.module.ActivityModule;
import com.welvetia.ihabit.ui.main.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_ProvideMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ProvideMainActivity {
  private ActivityBuilderModule_ProvideMainActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Factory builder);

  /**
   * Each call to the factory builds a fresh subcomponent, so every MainActivity instance that is
   * injected gets its own graph from ActivityModule while sharing the parent's bindings.
   */
  @Subcomponent(modules = ActivityModule.class)
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
