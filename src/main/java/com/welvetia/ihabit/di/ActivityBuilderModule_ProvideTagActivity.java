/*
 * Registers TagActivity's subcomponent and binds its factory into the injector map under
 * TagActivity.class.
 */
package com.welvetia.ihabit.di;

import com.welvetia.ihabit.di.module.ActivityModule;
import com.welvetia.ihabit.ui.tag.TagActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_ProvideTagActivity.TagActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ProvideTagActivity {
  private ActivityBuilderModule_ProvideTagActivity() {}

  /**
   * The parameter named builder is a factory; Dagger provides it from the Subcomponent.Factory
   * declared below and stores it as the map value for TagActivity.
   */
  @Binds
  @IntoMap
  @ClassKey(TagActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TagActivitySubcomponent.Factory builder);

  @Subcomponent(modules = ActivityModule.class)
  public interface TagActivitySubcomponent extends AndroidInjector<TagActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TagActivity> {}
  }
}
