/*
 * Makes PieChartFragment injectable by dagger.android. A class-keyed map entry leads to
 * PieChartFragmentSubcomponent.Factory, which creates one subcomponent per fragment instance to
 * inject it.
 */
package com.welvetia.ihabit.di;

import com.welvetia.ihabit.di.module.FragmentModule;
import com.welvetia.ihabit.ui.stat.fragment.PieChartFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ProvidePieChartFragment.PieChartFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvidePieChartFragment {
  private FragmentBuilderModule_ProvidePieChartFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PieChartFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PieChartFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = FragmentModule.class)
  public interface PieChartFragmentSubcomponent extends AndroidInjector<PieChartFragment> {
    /**
     * Dagger implements create(instance) from AndroidInjector.Factory, which binds the fragment
     * itself into the new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PieChartFragment> {}
  }
}
