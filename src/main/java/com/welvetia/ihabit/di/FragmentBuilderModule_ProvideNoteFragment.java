/*
 * Puts NoteFragment's injector factory into the dagger.android map keyed by class. Injecting a
 * NoteFragment then resolves to NoteFragmentSubcomponent, built with FragmentModule for that one
 * instance.
 */
package com.welvetia.ihabit.di;

import com.welvetia.ihabit.di.module.FragmentModule;
import com.welvetia.ihabit.ui.search.fragment.NoteFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ProvideNoteFragment.NoteFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideNoteFragment {
  private FragmentBuilderModule_ProvideNoteFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NoteFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NoteFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = FragmentModule.class)
  public interface NoteFragmentSubcomponent extends AndroidInjector<NoteFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NoteFragment> {}
  }
}
