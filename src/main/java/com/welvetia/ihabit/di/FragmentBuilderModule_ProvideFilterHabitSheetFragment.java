/*
 * Connects FilterHabitSheetFragment to Dagger member injection by placing its subcomponent factory
 * in the map keyed by class. When the sheet is injected, the factory creates a subcomponent for
 * that instance and injects it.
 */
package com.welvetia.ihabit.di;

import com.welvetia.ihabit.di.module.FragmentModule;
import com.welvetia.ihabit.ui.main.bottomsheet.FilterHabitSheetFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ProvideFilterHabitSheetFragment.FilterHabitSheetFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideFilterHabitSheetFragment {
  private FragmentBuilderModule_ProvideFilterHabitSheetFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FilterHabitSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FilterHabitSheetFragmentSubcomponent.Factory builder);

  /**
   * Its graph adds FragmentModule's bindings to those inherited from the enclosing component.
   */
  @Subcomponent(modules = FragmentModule.class)
  public interface FilterHabitSheetFragmentSubcomponent extends AndroidInjector<FilterHabitSheetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FilterHabitSheetFragment> {}
  }
}
