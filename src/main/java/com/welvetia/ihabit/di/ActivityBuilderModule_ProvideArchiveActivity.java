/*
 * Links ArchiveActivity to a subcomponent of its own: the module registers that subcomponent and
 * puts its factory into the class-keyed injector map, where a lookup by ArchiveActivity.class
 * finds it.
 */
package com.welvetia.ihabit.di;

import com.welvetia.ihabit.di.module.ActivityModule;
import com.welvetia.ihabit.ui.archive.ArchiveActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_ProvideArchiveActivity.ArchiveActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ProvideArchiveActivity {
  private ActivityBuilderModule_ProvideArchiveActivity() {}

  /**
   * Dagger supplies the factory implementation; a second entry keyed by ArchiveActivity.class
   * would be a duplicate map key and fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(ArchiveActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ArchiveActivitySubcomponent.Factory builder);

  @Subcomponent(modules = ActivityModule.class)
  public interface ArchiveActivitySubcomponent extends AndroidInjector<ArchiveActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ArchiveActivity> {}
  }
}
