/*
 * Lets a DispatchingAndroidInjector inject TimelineFragment. The module declares a subcomponent
 * that uses FragmentModule and puts that subcomponent's factory into the injector-factory map
 * under the TimelineFragment class key. When a TimelineFragment is injected, the factory creates
 * the subcomponent that fills its fields.
 */
package com.welvetia.ihabit.di;

import com.welvetia.ihabit.di.module.FragmentModule;
import com.welvetia.ihabit.ui.overview.fragment.TimelineFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ProvideTimelineFragment.TimelineFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideTimelineFragment {
  private FragmentBuilderModule_ProvideTimelineFragment() {}

  /**
   * Binds the factory, rather than providing a new object, so the map entry is the subcomponent
   * factory itself.
   */
  @Binds
  @IntoMap
  @ClassKey(TimelineFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TimelineFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = FragmentModule.class)
  public interface TimelineFragmentSubcomponent extends AndroidInjector<TimelineFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimelineFragment> {}
  }
}
