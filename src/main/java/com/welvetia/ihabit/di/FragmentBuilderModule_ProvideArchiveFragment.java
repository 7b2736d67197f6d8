/*
 * Gives ArchiveFragment its own subcomponent built from FragmentModule and binds that
 * subcomponent's factory into the class-keyed injector map under ArchiveFragment.class.
 */
package com.welvetia.ihabit.di;

import com.welvetia.ihabit.di.module.FragmentModule;
import com.welvetia.ihabit.ui.archive.fragment.ArchiveFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ProvideArchiveFragment.ArchiveFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideArchiveFragment {
  private FragmentBuilderModule_ProvideArchiveFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ArchiveFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ArchiveFragmentSubcomponent.Factory builder);

  /**
   * FragmentModule's bindings are resolved in this subcomponent, a child of the component that
   * includes this module; its factory's create takes the ArchiveFragment instance to inject.
   */
  @Subcomponent(modules = FragmentModule.class)
  public interface ArchiveFragmentSubcomponent extends AndroidInjector<ArchiveFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ArchiveFragment> {}
  }
}
