/*
 * Declares how TagFragment gets its fields injected, through a subcomponent built from
 * FragmentModule. The subcomponent's factory is bound into the map of injector factories under the
 * TagFragment class key, where a DispatchingAndroidInjector looks it up when a TagFragment is
 * injected.
 */
package com.welvetia.ihabit.di;

import com.welvetia.ihabit.di.module.FragmentModule;
import com.welvetia.ihabit.ui.tag.fragment.TagFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ProvideTagFragment.TagFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideTagFragment {
  /**
   * The module holds only abstract bindings, so it is never instantiated.
   */
  private FragmentBuilderModule_ProvideTagFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TagFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TagFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = FragmentModule.class)
  public interface TagFragmentSubcomponent extends AndroidInjector<TagFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TagFragment> {}
  }
}
