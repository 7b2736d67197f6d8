/*
 * Registers PriorityBottomSheet for dagger.android injection. The subcomponent factory enters the
 * map keyed by PriorityBottomSheet.class, and an injection request for such a sheet builds
 * PriorityBottomSheetSubcomponent with FragmentModule and injects its fields.
 */
package com.welvetia.ihabit.di;

import com.welvetia.ihabit.di.module.FragmentModule;
import com.welvetia.ihabit.ui.main.bottomsheet.PriorityBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ProvidePriorityBottomSheet.PriorityBottomSheetSubcomponent.class)
public abstract class FragmentBuilderModule_ProvidePriorityBottomSheet {
  private FragmentBuilderModule_ProvidePriorityBottomSheet() {}

  /**
   * Without this entry, dispatching injection for a PriorityBottomSheet finds no factory and
   * throws IllegalArgumentException.
   */
  @Binds
  @IntoMap
  @ClassKey(PriorityBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PriorityBottomSheetSubcomponent.Factory builder);

  @Subcomponent(modules = FragmentModule.class)
  public interface PriorityBottomSheetSubcomponent extends AndroidInjector<PriorityBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PriorityBottomSheet> {}
  }
}
