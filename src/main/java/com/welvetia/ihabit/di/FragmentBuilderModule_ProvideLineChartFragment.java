/*
 * Registers LineChartFragment with dagger.android. Its subcomponent factory is bound into the
 * class-keyed factory map, and injecting a LineChartFragment creates a
 * LineChartFragmentSubcomponent that fills its injected members.
 */
package com.welvetia.ihabit.di;

import com.welvetia.ihabit.di.module.FragmentModule;
import com.welvetia.ihabit.ui.stat.fragment.LineChartFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent here is what makes its factory available to the binding below.
 */
@Module(subcomponents = FragmentBuilderModule_ProvideLineChartFragment.LineChartFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideLineChartFragment {
  private FragmentBuilderModule_ProvideLineChartFragment() {}

  @Binds
  @IntoMap
  @ClassKey(LineChartFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LineChartFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = FragmentModule.class)
  public interface LineChartFragmentSubcomponent extends AndroidInjector<LineChartFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LineChartFragment> {}
  }
}
