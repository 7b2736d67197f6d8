/*
 * Registers SearchActivity's subcomponent and binds its factory into the map under
 * SearchActivity.class, so injection of that activity is resolved by its class.
 */
package com.welvetia.ihabit.di;

import com.welvetia.ihabit.di.module.ActivityModule;
import com.welvetia.ihabit.ui.search.SearchActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_ProvideSearchActivity.SearchActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ProvideSearchActivity {
  private ActivityBuilderModule_ProvideSearchActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SearchActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchActivitySubcomponent.Factory builder);

  /**
   * The subcomponent installs only ActivityModule; any other binding it needs must come from the
   * parent component, or the build fails.
   */
  @Subcomponent(modules = ActivityModule.class)
  public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchActivity> {}
  }
}
