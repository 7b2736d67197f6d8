/*
 * Makes DotFragment injectable. A @Binds entry puts the subcomponent factory into the class-keyed
 * injector-factory map that dagger.android dispatches on, so injecting a DotFragment goes through
 * DotFragmentSubcomponent.
 */
package com.welvetia.ihabit.di;

import com.welvetia.ihabit.di.module.FragmentModule;
import com.welvetia.ihabit.ui.overview.fragment.DotFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ProvideDotFragment.DotFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideDotFragment {
  /**
   * Private on an abstract class, so the module is never instantiated.
   */
  private FragmentBuilderModule_ProvideDotFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DotFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DotFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = FragmentModule.class)
  public interface DotFragmentSubcomponent extends AndroidInjector<DotFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DotFragment> {}
  }
}
