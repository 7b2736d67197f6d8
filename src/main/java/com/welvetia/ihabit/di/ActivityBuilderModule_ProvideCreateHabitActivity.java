/*
 * Gives CreateHabitActivity a dedicated subcomponent, built from ActivityModule, whose factory is
 * stored in the injector map under CreateHabitActivity.class.
 */
package com.welvetia.ihabit.di;

import com.welvetia.ihabit.di.module.ActivityModule;
import com.welvetia.ihabit.ui.create.CreateHabitActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBuilderModule_ProvideCreateHabitActivity.CreateHabitActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ProvideCreateHabitActivity {
  /**
   * Private and never called: the module holds only abstract bindings, so Dagger never needs an
   * instance of it.
   */
  private ActivityBuilderModule_ProvideCreateHabitActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CreateHabitActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreateHabitActivitySubcomponent.Factory builder);

  @Subcomponent(modules = ActivityModule.class)
  public interface CreateHabitActivitySubcomponent extends AndroidInjector<CreateHabitActivity> {
    /**
     * create, inherited from AndroidInjector.Factory, takes the activity instance and makes it a
     * binding inside the new subcomponent before that activity's fields are injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateHabitActivity> {}
  }
}
