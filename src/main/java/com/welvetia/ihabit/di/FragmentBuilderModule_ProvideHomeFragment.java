/*
 * Lets HomeFragment be injected through dagger.android. The map entry keyed by HomeFragment.class
 * points at HomeFragmentSubcomponent.Factory, which builds a per-instance subcomponent over
 * FragmentModule.
 */
package com.welvetia.ihabit.di;

import com.welvetia.ihabit.di.module.FragmentModule;
import com.welvetia.ihabit.ui.main.fragment.HomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ProvideHomeFragment.HomeFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideHomeFragment {
  private FragmentBuilderModule_ProvideHomeFragment() {}

  /**
   * The ClassKey must match the fragment's runtime class exactly; an instance of a subclass would
   * find no entry.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = FragmentModule.class)
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeFragment> {}
  }
}
