/*
 * Binds PurchaseFragment into dagger.android's class-keyed injector map, so injecting one goes
 * through PurchaseFragmentSubcomponent. That subcomponent is a child graph carrying FragmentModule
 * on top of the parent component's bindings.
 */
package com.welvetia.ihabit.di;

import com.welvetia.ihabit.di.module.FragmentModule;
import com.welvetia.ihabit.ui.purchase.fragment.PurchaseFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ProvidePurchaseFragment.PurchaseFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvidePurchaseFragment {
  private FragmentBuilderModule_ProvidePurchaseFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PurchaseFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PurchaseFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = FragmentModule.class)
  public interface PurchaseFragmentSubcomponent extends AndroidInjector<PurchaseFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PurchaseFragment> {}
  }
}
