/*
 * Declares which fragment and bottom-sheet classes can be injected through the dagger.android
 * injector map. For each abstract method that returns a fragment type, Dagger creates a
 * subcomponent for that type, installs FragmentModule in it, and keys its factory by the class.
 * Only the return types and annotations matter, and the methods are never invoked. A fragment
 * without an entry here has no factory, so injecting it fails at run time.
 */
package com.welvetia.ihabit.di;

import com.welvetia.ihabit.di.module.FragmentModule;
import com.welvetia.ihabit.ui.archive.fragment.ArchiveFragment;
import com.welvetia.ihabit.ui.main.bottomsheet.FilterHabitSheetFragment;
import com.welvetia.ihabit.ui.main.bottomsheet.PriorityBottomSheet;
import com.welvetia.ihabit.ui.main.bottomsheet.StatusBottomSheet;
import com.welvetia.ihabit.ui.main.fragment.HomeFragment;
import com.welvetia.ihabit.ui.overview.fragment.CalendarFragment;
import com.welvetia.ihabit.ui.overview.fragment.DotFragment;
import com.welvetia.ihabit.ui.overview.fragment.TimelineFragment;
import com.welvetia.ihabit.ui.purchase.fragment.PurchaseFragment;
import com.welvetia.ihabit.ui.search.fragment.NoteFragment;
import com.welvetia.ihabit.ui.search.fragment.TitleFragment;
import com.welvetia.ihabit.ui.setting.SettingFragment;
import com.welvetia.ihabit.ui.stat.fragment.LineChartFragment;
import com.welvetia.ihabit.ui.stat.fragment.PieChartFragment;
import com.welvetia.ihabit.ui.tag.fragment.TagFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Fragment module builder
 */
@Module
public abstract class FragmentBuilderModule {

    /**
     * All fifteen entries share FragmentModule, so a fragment needing extra bindings would need
     * its own modules list; bindings from the parent component stay visible to every fragment
     * subcomponent.
     */
    @ContributesAndroidInjector(modules = {FragmentModule.class})
    abstract HomeFragment provideHomeFragment();

    @ContributesAndroidInjector(modules = {FragmentModule.class})
    abstract TagFragment provideTagFragment();

    @ContributesAndroidInjector(modules = {FragmentModule.class})
    abstract TitleFragment provideTitleFragment();

    @ContributesAndroidInjector(modules = {FragmentModule.class})
    abstract NoteFragment provideNoteFragment();

    @ContributesAndroidInjector(modules = {FragmentModule.class})
    abstract DotFragment provideDotFragment();

    @ContributesAndroidInjector(modules = {FragmentModule.class})
    abstract TimelineFragment provideTimelineFragment();

    @ContributesAndroidInjector(modules = {FragmentModule.class})
    abstract LineChartFragment provideLineChartFragment();

    @ContributesAndroidInjector(modules = {FragmentModule.class})
    abstract PieChartFragment providePieChartFragment();

    @ContributesAndroidInjector(modules = {FragmentModule.class})
    abstract CalendarFragment provideCalendarFragment();

    @ContributesAndroidInjector(modules = {FragmentModule.class})
    abstract PurchaseFragment providePurchaseFragment();

    @ContributesAndroidInjector(modules = {FragmentModule.class})
    abstract SettingFragment provideSettingFragment();

    @ContributesAndroidInjector(modules = {FragmentModule.class})
    abstract ArchiveFragment provideArchiveFragment();

    /**
     * The bottom sheets are injected the same way as the plain fragments; each one's exact class
     * is its map key, so a subclass would need an entry of its own.
     */
    @ContributesAndroidInjector(modules = {FragmentModule.class})
    abstract StatusBottomSheet provideStatusBottomSheet();

    @ContributesAndroidInjector(modules = {FragmentModule.class})
    abstract PriorityBottomSheet providePriorityBottomSheet();

    /**
     * Two methods returning the same type here would produce a duplicate map key, which Dagger
     * rejects at build time.
     */
    @ContributesAndroidInjector(modules = {FragmentModule.class})
    abstract FilterHabitSheetFragment provideFilterHabitSheetFragment();


}
