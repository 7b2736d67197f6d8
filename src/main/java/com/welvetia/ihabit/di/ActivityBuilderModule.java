/*
 * Declares which activity classes can be injected through the dagger.android map of injector
 * factories. For each abstract method that returns an activity type, Dagger creates a subcomponent
 * for that type, installs ActivityModule in it, and keys its factory by the activity class. The
 * methods are never called; only their return types and annotations matter. An activity with no
 * method here has no factory in the map, so injecting it fails at run time.
 */
package com.welvetia.ihabit.di;

import com.welvetia.ihabit.di.module.ActivityModule;
import com.welvetia.ihabit.ui.archive.ArchiveActivity;
import com.welvetia.ihabit.ui.create.CreateHabitActivity;
import com.welvetia.ihabit.ui.main.MainActivity;
import com.welvetia.ihabit.ui.overview.OverviewActivity;
import com.welvetia.ihabit.ui.purchase.activity.PurchaseActivity;
import com.welvetia.ihabit.ui.reorder.ReorderActivity;
import com.welvetia.ihabit.ui.search.SearchActivity;
import com.welvetia.ihabit.ui.setting.SettingActivity;
import com.welvetia.ihabit.ui.splash.SplashScreenActivity;
import com.welvetia.ihabit.ui.stat.GeneralStatActivity;
import com.welvetia.ihabit.ui.stat.SpecificStatActivity;
import com.welvetia.ihabit.ui.tag.TagActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Activity module binder
 */
@Module
public abstract class ActivityBuilderModule {

    /**
     * Every entry lists the same ActivityModule, so each activity's subcomponent gets its own
     * instance of those bindings on top of the parent component's; a screen needing extra bindings
     * would need a different modules list on its own method.
     */
    @ContributesAndroidInjector(modules = {ActivityModule.class})
    abstract MainActivity provideMainActivity();

    @ContributesAndroidInjector(modules = {ActivityModule.class})
    abstract CreateHabitActivity provideCreateHabitActivity();

    @ContributesAndroidInjector(modules = {ActivityModule.class})
    abstract SearchActivity provideSearchActivity();

    @ContributesAndroidInjector(modules = {ActivityModule.class})
    abstract TagActivity provideTagActivity();

    @ContributesAndroidInjector(modules = {ActivityModule.class})
    abstract OverviewActivity provideOverviewActivity();

    @ContributesAndroidInjector(modules = {ActivityModule.class})
    abstract GeneralStatActivity provideGeneralStatActivity();

    @ContributesAndroidInjector(modules = {ActivityModule.class})
    abstract SpecificStatActivity provideSpecificStatActivity();

    @ContributesAndroidInjector(modules = {ActivityModule.class})
    abstract SettingActivity provideSettingActivity();

    @ContributesAndroidInjector(modules = {ActivityModule.class})
    abstract ArchiveActivity provideArchiveActivity();

    @ContributesAndroidInjector(modules = {ActivityModule.class})
    abstract ReorderActivity provideReorderActivity();

    @ContributesAndroidInjector(modules = {ActivityModule.class})
    abstract SplashScreenActivity provideSplashScreenActivity();

    @ContributesAndroidInjector(modules = {ActivityModule.class})
    abstract PurchaseActivity providePurchaseActivity();
}
