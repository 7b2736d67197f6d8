/*
 * Connects SettingFragment to dagger.android injection. Its subcomponent factory is put into the
 * map keyed by fragment class, and each injection of a SettingFragment creates a fresh
 * SettingFragmentSubcomponent with FragmentModule for it.
 */
package com.welvetia.ihabit.di;

import com.welvetia.ihabit.di.module.FragmentModule;
import com.welvetia.ihabit.ui.setting.SettingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ProvideSettingFragment.SettingFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideSettingFragment {
  private FragmentBuilderModule_ProvideSettingFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SettingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingFragmentSubcomponent.Factory builder);

  /**
   * Extending AndroidInjector gives the subcomponent its inject(SettingFragment) method.
   */
  @Subcomponent(modules = FragmentModule.class)
  public interface SettingFragmentSubcomponent extends AndroidInjector<SettingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingFragment> {}
  }
}
