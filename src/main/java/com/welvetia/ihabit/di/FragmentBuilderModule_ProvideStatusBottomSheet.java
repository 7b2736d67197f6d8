/*
 * Registers StatusBottomSheet for injection through dagger.android by binding
 * StatusBottomSheetSubcomponent.Factory into the class-keyed map. An injection request for that
 * sheet creates the subcomponent, which adds FragmentModule and injects the sheet's members.
 */
package com.welvetia.ihabit.di;

import com.welvetia.ihabit.di.module.FragmentModule;
import com.welvetia.ihabit.ui.main.bottomsheet.StatusBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ProvideStatusBottomSheet.StatusBottomSheetSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideStatusBottomSheet {
  private FragmentBuilderModule_ProvideStatusBottomSheet() {}

  @Binds
  @IntoMap
  @ClassKey(StatusBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StatusBottomSheetSubcomponent.Factory builder);

  @Subcomponent(modules = FragmentModule.class)
  public interface StatusBottomSheetSubcomponent extends AndroidInjector<StatusBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StatusBottomSheet> {}
  }
}
