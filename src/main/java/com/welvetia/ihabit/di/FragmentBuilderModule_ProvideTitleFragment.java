/*
 * Wires TitleFragment into dagger-android injection. A subcomponent built from FragmentModule is
 * declared, and its factory is entered in the injector-factory map with TitleFragment as the class
 * key. Injecting a TitleFragment makes the dispatcher find that entry and create the subcomponent
 * that fills its fields.
 */
package com.welvetia.ihabit.di;

import com.welvetia.ihabit.di.module.FragmentModule;
import com.welvetia.ihabit.ui.search.fragment.TitleFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ProvideTitleFragment.TitleFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideTitleFragment {
  private FragmentBuilderModule_ProvideTitleFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TitleFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TitleFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = FragmentModule.class)
  public interface TitleFragmentSubcomponent extends AndroidInjector<TitleFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TitleFragment> {}
  }
}
