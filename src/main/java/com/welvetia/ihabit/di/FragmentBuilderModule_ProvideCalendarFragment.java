/*
 * Registers CalendarFragment for member injection. The module adds CalendarFragmentSubcomponent's
 * factory to the map keyed by fragment class, and dagger.android's dispatching injector looks it
 * up there when a CalendarFragment asks to be injected.
 */
package com.welvetia.ihabit.di;

import com.welvetia.ihabit.di.module.FragmentModule;
import com.welvetia.ihabit.ui.overview.fragment.CalendarFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ProvideCalendarFragment.CalendarFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideCalendarFragment {
  private FragmentBuilderModule_ProvideCalendarFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CalendarFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CalendarFragmentSubcomponent.Factory builder);

  /**
   * Each injection creates a new subcomponent for that fragment instance, carrying
   * FragmentModule's bindings.
   */
  @Subcomponent(modules = FragmentModule.class)
  public interface CalendarFragmentSubcomponent extends AndroidInjector<CalendarFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CalendarFragment> {}
  }
}
