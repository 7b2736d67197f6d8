/*
 * Builds and holds the app's dependency graph: one root component per HabitApplication, plus a
 * short-lived subcomponent for each screen or receiver it injects. Calling
 * factory().create(application) builds the root component. Calling inject(application) then gives
 * the application a dispatching injector whose class-keyed map points at 28 subcomponent
 * factories: 12 activities, 15 fragments or bottom sheets and one broadcast receiver. When a
 * listed object is injected, its factory makes a subcomponent that sets that object's fields.
 * Those fields come from the parent's four repositories, which are built lazily and then shared,
 * and from PreferencesHelper objects that are created anew for each field.
 */
package com.welvetia.ihabit.di.component;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.welvetia.ihabit.HabitApplication;
import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.data.repository.HabitRepository;
import com.welvetia.ihabit.data.repository.HabitStatusRepository;
import com.welvetia.ihabit.data.repository.NoteRepository;
import com.welvetia.ihabit.data.repository.TagRepository;
import com.welvetia.ihabit.di.ActivityBuilderModule_ProvideArchiveActivity;
import com.welvetia.ihabit.di.ActivityBuilderModule_ProvideCreateHabitActivity;
import com.welvetia.ihabit.di.ActivityBuilderModule_ProvideGeneralStatActivity;
import com.welvetia.ihabit.di.ActivityBuilderModule_ProvideMainActivity;
import com.welvetia.ihabit.di.ActivityBuilderModule_ProvideOverviewActivity;
import com.welvetia.ihabit.di.ActivityBuilderModule_ProvidePurchaseActivity;
import com.welvetia.ihabit.di.ActivityBuilderModule_ProvideReorderActivity;
import com.welvetia.ihabit.di.ActivityBuilderModule_ProvideSearchActivity;
import com.welvetia.ihabit.di.ActivityBuilderModule_ProvideSettingActivity;
import com.welvetia.ihabit.di.ActivityBuilderModule_ProvideSpecificStatActivity;
import com.welvetia.ihabit.di.ActivityBuilderModule_ProvideSplashScreenActivity;
import com.welvetia.ihabit.di.ActivityBuilderModule_ProvideTagActivity;
import com.welvetia.ihabit.di.BroadcastReceiverBuilderModule_ProvideReminderReceiver;
import com.welvetia.ihabit.di.FragmentBuilderModule_ProvideArchiveFragment;
import com.welvetia.ihabit.di.FragmentBuilderModule_ProvideCalendarFragment;
import com.welvetia.ihabit.di.FragmentBuilderModule_ProvideDotFragment;
import com.welvetia.ihabit.di.FragmentBuilderModule_ProvideFilterHabitSheetFragment;
import com.welvetia.ihabit.di.FragmentBuilderModule_ProvideHomeFragment;
import com.welvetia.ihabit.di.FragmentBuilderModule_ProvideLineChartFragment;
import com.welvetia.ihabit.di.FragmentBuilderModule_ProvideNoteFragment;
import com.welvetia.ihabit.di.FragmentBuilderModule_ProvidePieChartFragment;
import com.welvetia.ihabit.di.FragmentBuilderModule_ProvidePriorityBottomSheet;
import com.welvetia.ihabit.di.FragmentBuilderModule_ProvidePurchaseFragment;
import com.welvetia.ihabit.di.FragmentBuilderModule_ProvideSettingFragment;
import com.welvetia.ihabit.di.FragmentBuilderModule_ProvideStatusBottomSheet;
import com.welvetia.ihabit.di.FragmentBuilderModule_ProvideTagFragment;
import com.welvetia.ihabit.di.FragmentBuilderModule_ProvideTimelineFragment;
import com.welvetia.ihabit.di.FragmentBuilderModule_ProvideTitleFragment;
import com.welvetia.ihabit.di.module.ApplicationModule;
import com.welvetia.ihabit.di.module.ApplicationModule_ProvideContextFactory;
import com.welvetia.ihabit.di.module.RepositoryModule;
import com.welvetia.ihabit.di.module.RepositoryModule_ProvideHabitRepositoryFactory;
import com.welvetia.ihabit.di.module.RepositoryModule_ProvideHabitStatusRepositoryFactory;
import com.welvetia.ihabit.di.module.RepositoryModule_ProvideNoteRepositoryFactory;
import com.welvetia.ihabit.di.module.RepositoryModule_ProvideTagRepositoryFactory;
import com.welvetia.ihabit.receiver.ReminderReceiver;
import com.welvetia.ihabit.receiver.ReminderReceiver_MembersInjector;
import com.welvetia.ihabit.ui.archive.ArchiveActivity;
import com.welvetia.ihabit.ui.archive.fragment.ArchiveFragment;
import com.welvetia.ihabit.ui.base.BaseActivity_MembersInjector;
import com.welvetia.ihabit.ui.base.DaggerBottomSheetDialogFragment_MembersInjector;
import com.welvetia.ihabit.ui.base.DaggerPreferenceFragmentCompat_MembersInjector;
import com.welvetia.ihabit.ui.create.CreateHabitActivity;
import com.welvetia.ihabit.ui.create.CreateHabitActivity_MembersInjector;
import com.welvetia.ihabit.ui.main.MainActivity;
import com.welvetia.ihabit.ui.main.MainActivity_MembersInjector;
import com.welvetia.ihabit.ui.main.bottomsheet.FilterHabitSheetFragment;
import com.welvetia.ihabit.ui.main.bottomsheet.FilterHabitSheetFragment_MembersInjector;
import com.welvetia.ihabit.ui.main.bottomsheet.PriorityBottomSheet;
import com.welvetia.ihabit.ui.main.bottomsheet.StatusBottomSheet;
import com.welvetia.ihabit.ui.main.fragment.HomeFragment;
import com.welvetia.ihabit.ui.main.fragment.HomeFragment_MembersInjector;
import com.welvetia.ihabit.ui.overview.OverviewActivity;
import com.welvetia.ihabit.ui.overview.OverviewActivity_MembersInjector;
import com.welvetia.ihabit.ui.overview.fragment.CalendarFragment;
import com.welvetia.ihabit.ui.overview.fragment.CalendarFragment_MembersInjector;
import com.welvetia.ihabit.ui.overview.fragment.DotFragment;
import com.welvetia.ihabit.ui.overview.fragment.DotFragment_MembersInjector;
import com.welvetia.ihabit.ui.overview.fragment.TimelineFragment;
import com.welvetia.ihabit.ui.overview.fragment.TimelineFragment_MembersInjector;
import com.welvetia.ihabit.ui.purchase.activity.PurchaseActivity;
import com.welvetia.ihabit.ui.purchase.activity.PurchaseActivity_MembersInjector;
import com.welvetia.ihabit.ui.purchase.fragment.PurchaseFragment;
import com.welvetia.ihabit.ui.reorder.ReorderActivity;
import com.welvetia.ihabit.ui.reorder.ReorderActivity_MembersInjector;
import com.welvetia.ihabit.ui.search.SearchActivity;
import com.welvetia.ihabit.ui.search.fragment.NoteFragment;
import com.welvetia.ihabit.ui.search.fragment.TitleFragment;
import com.welvetia.ihabit.ui.setting.SettingActivity;
import com.welvetia.ihabit.ui.setting.SettingFragment;
import com.welvetia.ihabit.ui.setting.SettingFragment_MembersInjector;
import com.welvetia.ihabit.ui.splash.SplashScreenActivity;
import com.welvetia.ihabit.ui.splash.SplashScreenActivity_MembersInjector;
import com.welvetia.ihabit.ui.stat.GeneralStatActivity;
import com.welvetia.ihabit.ui.stat.GeneralStatActivity_MembersInjector;
import com.welvetia.ihabit.ui.stat.SpecificStatActivity;
import com.welvetia.ihabit.ui.stat.SpecificStatActivity_MembersInjector;
import com.welvetia.ihabit.ui.stat.fragment.LineChartFragment;
import com.welvetia.ihabit.ui.stat.fragment.LineChartFragment_MembersInjector;
import com.welvetia.ihabit.ui.stat.fragment.PieChartFragment;
import com.welvetia.ihabit.ui.stat.fragment.PieChartFragment_MembersInjector;
import com.welvetia.ihabit.ui.tag.TagActivity;
import com.welvetia.ihabit.ui.tag.TagActivity_MembersInjector;
import com.welvetia.ihabit.ui.tag.fragment.TagFragment;
import com.welvetia.ihabit.ui.tag.fragment.TagFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Outer holder that callers reach only through factory(); every class declared inside it is
 * private. The suppressed warnings cover the raw Provider casts in the injector map and the
 * unchecked generic assignments made while the providers are wired.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerApplicationComponent {
  // Private, so no outside code can create this holder; it exists only to expose factory().
  private DaggerApplicationComponent() {
  }

  // Returns a new, stateless Factory on every call. Each create() on any of them builds an
  // independent component, so two create() calls would give two graphs, each with its own four
  // repository instances.
  public static ApplicationComponent.Factory factory() {
    return new Factory();
  }

  // Builds the root component from the application object, which is the only runtime input the
  // graph takes.
  private static final class Factory implements ApplicationComponent.Factory {
    @Override
    public ApplicationComponent create(HabitApplication application) {
      // A null application fails here at once with a NullPointerException. Without this check it
      // would surface only later, when context() passes it to the module while building a
      // PreferencesHelper for some screen.
      Preconditions.checkNotNull(application);
      // Both modules are made here with no arguments, so the caller cannot configure them.
      // initialize captures the RepositoryModule in the four repository factories, and the
      // component keeps the ApplicationModule for context().
      return new ApplicationComponentImpl(new ApplicationModule(), new RepositoryModule(), application);
    }
  }

  // Turns an ArchiveActivity into its subcomponent. It is declared outside
  // ApplicationComponentImpl but behaves like the nested factories: it holds only the parent
  // component and builds a new subcomponent per call.
  private static final class ArchiveActivitySubcomponentFactory implements ActivityBuilderModule_ProvideArchiveActivity.ArchiveActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private ArchiveActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityBuilderModule_ProvideArchiveActivity.ArchiveActivitySubcomponent create(
        ArchiveActivity activity) {
      // Rejects a null activity before any subcomponent object is allocated.
      Preconditions.checkNotNull(activity);
      // Nothing is cached, so injecting the same activity twice builds two subcomponents; both
      // still read the one set of repositories held by the parent.
      return new ApplicationComponentImpl.ArchiveActivitySubcomponentImpl(applicationComponentImpl, activity);
    }
  }

  // Factory for GeneralStatActivity subcomponents. generalStatActivitySubcomponentFactoryProvider
  // hands it out, and the injector map finds it under GeneralStatActivity.class.
  private static final class GeneralStatActivitySubcomponentFactory implements ActivityBuilderModule_ProvideGeneralStatActivity.GeneralStatActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private GeneralStatActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityBuilderModule_ProvideGeneralStatActivity.GeneralStatActivitySubcomponent create(
        GeneralStatActivity activity) {
      Preconditions.checkNotNull(activity);
      // Passes the parent so the new subcomponent can reach the shared HabitStatusRepository and
      // the application context.
      return new ApplicationComponentImpl.GeneralStatActivitySubcomponentImpl(applicationComponentImpl, activity);
    }
  }

  // Factory for SpecificStatActivity subcomponents, reached through
  // specificStatActivitySubcomponentFactoryProvider. Like the others it keeps no state besides the
  // parent reference.
  private static final class SpecificStatActivitySubcomponentFactory implements ActivityBuilderModule_ProvideSpecificStatActivity.SpecificStatActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private SpecificStatActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityBuilderModule_ProvideSpecificStatActivity.SpecificStatActivitySubcomponent create(
        SpecificStatActivity activity) {
      Preconditions.checkNotNull(activity);
      // The activity has already been null-checked, so the subcomponent is always built for a
      // non-null target.
      return new ApplicationComponentImpl.SpecificStatActivitySubcomponentImpl(applicationComponentImpl, activity);
    }
  }

  // Factory reached when a TagFragment is injected. The map key is TagFragment.class, the same
  // class this factory's create() accepts.
  private static final class TagFragmentSubcomponentFactory implements FragmentBuilderModule_ProvideTagFragment.TagFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private TagFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public FragmentBuilderModule_ProvideTagFragment.TagFragmentSubcomponent create(TagFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Each call produces a fresh TagFragmentSubcomponentImpl bound to the same parent, so every
      // TagFragment instance gets its own short-lived injector.
      return new ApplicationComponentImpl.TagFragmentSubcomponentImpl(applicationComponentImpl, fragment);
    }
  }

  // Root component. It owns one provider per subcomponent factory and four caching repository
  // providers, and it is the parent from which every subcomponent reads the context and the
  // repositories. After construction, the only internal state that changes is inside the
  // repository providers, each of which stores its repository when first asked.
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Self-reference used by the anonymous Provider classes in initialize. Inside those classes
     * plain this would mean the Provider, not the component, so this field is how they pass the
     * component to each factory.
     */
    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Not final, because initialize assigns it rather than the constructor body; Java lets final
     * fields be set only in constructors or initializers. The same holds for every provider field
     * below.
     */
    @SuppressWarnings("variance")
    private Provider<FragmentBuilderModule_ProvideTagFragment.TagFragmentSubcomponent.Factory> tagFragmentSubcomponentFactoryProvider;

    @SuppressWarnings("variance")
    private Provider<FragmentBuilderModule_ProvideTimelineFragment.TimelineFragmentSubcomponent.Factory> timelineFragmentSubcomponentFactoryProvider;

    @SuppressWarnings("variance")
    private Provider<FragmentBuilderModule_ProvideFilterHabitSheetFragment.FilterHabitSheetFragmentSubcomponent.Factory> filterHabitSheetFragmentSubcomponentFactoryProvider;

    @SuppressWarnings("variance")
    private Provider<FragmentBuilderModule_ProvideNoteFragment.NoteFragmentSubcomponent.Factory> noteFragmentSubcomponentFactoryProvider;

    @SuppressWarnings("variance")
    private Provider<FragmentBuilderModule_ProvideTitleFragment.TitleFragmentSubcomponent.Factory> titleFragmentSubcomponentFactoryProvider;

    @SuppressWarnings("variance")
    private Provider<FragmentBuilderModule_ProvidePurchaseFragment.PurchaseFragmentSubcomponent.Factory> purchaseFragmentSubcomponentFactoryProvider;

    @SuppressWarnings("variance")
    private Provider<FragmentBuilderModule_ProvideStatusBottomSheet.StatusBottomSheetSubcomponent.Factory> statusBottomSheetSubcomponentFactoryProvider;

    @SuppressWarnings("variance")
    private Provider<FragmentBuilderModule_ProvidePriorityBottomSheet.PriorityBottomSheetSubcomponent.Factory> priorityBottomSheetSubcomponentFactoryProvider;

    @SuppressWarnings("variance")
    private Provider<FragmentBuilderModule_ProvidePieChartFragment.PieChartFragmentSubcomponent.Factory> pieChartFragmentSubcomponentFactoryProvider;

    @SuppressWarnings("variance")
    private Provider<FragmentBuilderModule_ProvideLineChartFragment.LineChartFragmentSubcomponent.Factory> lineChartFragmentSubcomponentFactoryProvider;

    @SuppressWarnings("variance")
    private Provider<FragmentBuilderModule_ProvideSettingFragment.SettingFragmentSubcomponent.Factory> settingFragmentSubcomponentFactoryProvider;

    @SuppressWarnings("variance")
    private Provider<FragmentBuilderModule_ProvideDotFragment.DotFragmentSubcomponent.Factory> dotFragmentSubcomponentFactoryProvider;

    @SuppressWarnings("variance")
    private Provider<FragmentBuilderModule_ProvideArchiveFragment.ArchiveFragmentSubcomponent.Factory> archiveFragmentSubcomponentFactoryProvider;

    @SuppressWarnings("variance")
    private Provider<FragmentBuilderModule_ProvideCalendarFragment.CalendarFragmentSubcomponent.Factory> calendarFragmentSubcomponentFactoryProvider;

    @SuppressWarnings("variance")
    private Provider<FragmentBuilderModule_ProvideHomeFragment.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

    /**
     * Activity factory providers start here. Each one is stored in the injector map under the
     * activity class with the matching name.
     */
    @SuppressWarnings("variance")
    private Provider<ActivityBuilderModule_ProvideSplashScreenActivity.SplashScreenActivitySubcomponent.Factory> splashScreenActivitySubcomponentFactoryProvider;

    @SuppressWarnings("variance")
    private Provider<ActivityBuilderModule_ProvideTagActivity.TagActivitySubcomponent.Factory> tagActivitySubcomponentFactoryProvider;

    @SuppressWarnings("variance")
    private Provider<ActivityBuilderModule_ProvideSearchActivity.SearchActivitySubcomponent.Factory> searchActivitySubcomponentFactoryProvider;

    @SuppressWarnings("variance")
    private Provider<ActivityBuilderModule_ProvideReorderActivity.ReorderActivitySubcomponent.Factory> reorderActivitySubcomponentFactoryProvider;

    @SuppressWarnings("variance")
    private Provider<ActivityBuilderModule_ProvidePurchaseActivity.PurchaseActivitySubcomponent.Factory> purchaseActivitySubcomponentFactoryProvider;

    @SuppressWarnings("variance")
    private Provider<ActivityBuilderModule_ProvideSettingActivity.SettingActivitySubcomponent.Factory> settingActivitySubcomponentFactoryProvider;

    @SuppressWarnings("variance")
    private Provider<ActivityBuilderModule_ProvideGeneralStatActivity.GeneralStatActivitySubcomponent.Factory> generalStatActivitySubcomponentFactoryProvider;

    @SuppressWarnings("variance")
    private Provider<ActivityBuilderModule_ProvideSpecificStatActivity.SpecificStatActivitySubcomponent.Factory> specificStatActivitySubcomponentFactoryProvider;

    @SuppressWarnings("variance")
    private Provider<ActivityBuilderModule_ProvideArchiveActivity.ArchiveActivitySubcomponent.Factory> archiveActivitySubcomponentFactoryProvider;

    @SuppressWarnings("variance")
    private Provider<ActivityBuilderModule_ProvideOverviewActivity.OverviewActivitySubcomponent.Factory> overviewActivitySubcomponentFactoryProvider;

    @SuppressWarnings("variance")
    private Provider<ActivityBuilderModule_ProvideCreateHabitActivity.CreateHabitActivitySubcomponent.Factory> createHabitActivitySubcomponentFactoryProvider;

    @SuppressWarnings("variance")
    private Provider<ActivityBuilderModule_ProvideMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    /**
     * Provider for the receiver's factory, the single map entry that is neither an activity nor a
     * fragment.
     */
    @SuppressWarnings("variance")
    private Provider<BroadcastReceiverBuilderModule_ProvideReminderReceiver.ReminderReceiverSubcomponent.Factory> reminderReceiverSubcomponentFactoryProvider;

    /**
     * Holds a caching wrapper set in initialize. Every screen that asks for a HabitRepository
     * through it receives the same object for the life of this component.
     */
    @SuppressWarnings("variance")
    private Provider<HabitRepository> provideHabitRepositoryProvider;

    @SuppressWarnings("variance")
    private Provider<HabitStatusRepository> provideHabitStatusRepositoryProvider;

    @SuppressWarnings("variance")
    private Provider<TagRepository> provideTagRepositoryProvider;

    /**
     * Built lazily like the other three repository providers. The NoteRepository is created on the
     * first get(), which comes from whichever of OverviewActivity, CalendarFragment or
     * TimelineFragment is injected first.
     */
    @SuppressWarnings("variance")
    private Provider<NoteRepository> provideNoteRepositoryProvider;

    /**
     * Sets applicationModule and application before initialize runs. initialize reads neither of
     * them, but context() needs both, and every subcomponent that builds a PreferencesHelper calls
     * it.
     */
    private ApplicationComponentImpl(ApplicationModule applicationModuleParam,
        RepositoryModule repositoryModuleParam, HabitApplication applicationParam) {
      this.applicationModule = applicationModuleParam;
      this.application = applicationParam;
      // Runs last so every field is set before any provider can be asked for a value. No
      // provider's get() is called during construction, so nothing is built until inject or a
      // subcomponent asks for it.
      initialize(applicationModuleParam, repositoryModuleParam, applicationParam);

    }

    /**
     * Fills every provider field. The 28 factory providers are plain anonymous classes with no
     * caching: each get() returns a new factory bound to this component. The four repository
     * providers are wrapped in DoubleCheck, so they cache.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule applicationModuleParam,
        final RepositoryModule repositoryModuleParam, final HabitApplication applicationParam) {
      // A factory keeps only the parent reference, so the new factory returned by each get()
      // behaves exactly like any earlier one.
      this.tagFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ProvideTagFragment.TagFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ProvideTagFragment.TagFragmentSubcomponent.Factory get() {
          return new TagFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.timelineFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ProvideTimelineFragment.TimelineFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ProvideTimelineFragment.TimelineFragmentSubcomponent.Factory get() {
          return new TimelineFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      // Bottom-sheet factories are wired the same way as fragment factories; what differs is only
      // the base class whose injector field their subcomponent later sets.
      this.filterHabitSheetFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ProvideFilterHabitSheetFragment.FilterHabitSheetFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ProvideFilterHabitSheetFragment.FilterHabitSheetFragmentSubcomponent.Factory get(
            ) {
          return new FilterHabitSheetFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.noteFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ProvideNoteFragment.NoteFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ProvideNoteFragment.NoteFragmentSubcomponent.Factory get() {
          return new NoteFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.titleFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ProvideTitleFragment.TitleFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ProvideTitleFragment.TitleFragmentSubcomponent.Factory get() {
          return new TitleFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.purchaseFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ProvidePurchaseFragment.PurchaseFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ProvidePurchaseFragment.PurchaseFragmentSubcomponent.Factory get(
            ) {
          return new PurchaseFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.statusBottomSheetSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ProvideStatusBottomSheet.StatusBottomSheetSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ProvideStatusBottomSheet.StatusBottomSheetSubcomponent.Factory get(
            ) {
          return new StatusBottomSheetSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.priorityBottomSheetSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ProvidePriorityBottomSheet.PriorityBottomSheetSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ProvidePriorityBottomSheet.PriorityBottomSheetSubcomponent.Factory get(
            ) {
          return new PriorityBottomSheetSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.pieChartFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ProvidePieChartFragment.PieChartFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ProvidePieChartFragment.PieChartFragmentSubcomponent.Factory get(
            ) {
          return new PieChartFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.lineChartFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ProvideLineChartFragment.LineChartFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ProvideLineChartFragment.LineChartFragmentSubcomponent.Factory get(
            ) {
          return new LineChartFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.settingFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ProvideSettingFragment.SettingFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ProvideSettingFragment.SettingFragmentSubcomponent.Factory get(
            ) {
          return new SettingFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.dotFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ProvideDotFragment.DotFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ProvideDotFragment.DotFragmentSubcomponent.Factory get() {
          return new DotFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.archiveFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ProvideArchiveFragment.ArchiveFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ProvideArchiveFragment.ArchiveFragmentSubcomponent.Factory get(
            ) {
          return new ArchiveFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.calendarFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ProvideCalendarFragment.CalendarFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ProvideCalendarFragment.CalendarFragmentSubcomponent.Factory get(
            ) {
          return new CalendarFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.homeFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ProvideHomeFragment.HomeFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_ProvideHomeFragment.HomeFragmentSubcomponent.Factory get() {
          return new HomeFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      // From here the providers serve activities instead of fragments. Assignment order does not
      // matter, because none of these fields is read until after construction finishes.
      this.splashScreenActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ProvideSplashScreenActivity.SplashScreenActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilderModule_ProvideSplashScreenActivity.SplashScreenActivitySubcomponent.Factory get(
            ) {
          return new SplashScreenActivitySubcomponentFactory(applicationComponentImpl);
        }
      };
      this.tagActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ProvideTagActivity.TagActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilderModule_ProvideTagActivity.TagActivitySubcomponent.Factory get() {
          return new TagActivitySubcomponentFactory(applicationComponentImpl);
        }
      };
      this.searchActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ProvideSearchActivity.SearchActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilderModule_ProvideSearchActivity.SearchActivitySubcomponent.Factory get(
            ) {
          return new SearchActivitySubcomponentFactory(applicationComponentImpl);
        }
      };
      this.reorderActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ProvideReorderActivity.ReorderActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilderModule_ProvideReorderActivity.ReorderActivitySubcomponent.Factory get(
            ) {
          return new ReorderActivitySubcomponentFactory(applicationComponentImpl);
        }
      };
      this.purchaseActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ProvidePurchaseActivity.PurchaseActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilderModule_ProvidePurchaseActivity.PurchaseActivitySubcomponent.Factory get(
            ) {
          return new PurchaseActivitySubcomponentFactory(applicationComponentImpl);
        }
      };
      this.settingActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ProvideSettingActivity.SettingActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilderModule_ProvideSettingActivity.SettingActivitySubcomponent.Factory get(
            ) {
          return new SettingActivitySubcomponentFactory(applicationComponentImpl);
        }
      };
      this.generalStatActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ProvideGeneralStatActivity.GeneralStatActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilderModule_ProvideGeneralStatActivity.GeneralStatActivitySubcomponent.Factory get(
            ) {
          return new GeneralStatActivitySubcomponentFactory(applicationComponentImpl);
        }
      };
      this.specificStatActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ProvideSpecificStatActivity.SpecificStatActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilderModule_ProvideSpecificStatActivity.SpecificStatActivitySubcomponent.Factory get(
            ) {
          return new SpecificStatActivitySubcomponentFactory(applicationComponentImpl);
        }
      };
      this.archiveActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ProvideArchiveActivity.ArchiveActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilderModule_ProvideArchiveActivity.ArchiveActivitySubcomponent.Factory get(
            ) {
          return new ArchiveActivitySubcomponentFactory(applicationComponentImpl);
        }
      };
      this.overviewActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ProvideOverviewActivity.OverviewActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilderModule_ProvideOverviewActivity.OverviewActivitySubcomponent.Factory get(
            ) {
          return new OverviewActivitySubcomponentFactory(applicationComponentImpl);
        }
      };
      this.createHabitActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ProvideCreateHabitActivity.CreateHabitActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilderModule_ProvideCreateHabitActivity.CreateHabitActivitySubcomponent.Factory get(
            ) {
          return new CreateHabitActivitySubcomponentFactory(applicationComponentImpl);
        }
      };
      this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ProvideMainActivity.MainActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilderModule_ProvideMainActivity.MainActivitySubcomponent.Factory get() {
          return new MainActivitySubcomponentFactory(applicationComponentImpl);
        }
      };
      // The receiver's factory is wired like the screen factories, so a ReminderReceiver is found
      // through the same class-keyed map.
      this.reminderReceiverSubcomponentFactoryProvider = new Provider<BroadcastReceiverBuilderModule_ProvideReminderReceiver.ReminderReceiverSubcomponent.Factory>() {
        @Override
        public BroadcastReceiverBuilderModule_ProvideReminderReceiver.ReminderReceiverSubcomponent.Factory get(
            ) {
          return new ReminderReceiverSubcomponentFactory(applicationComponentImpl);
        }
      };
      // DoubleCheck wraps the module factory so the repository is created at most once, on the
      // first get(), under double-checked locking; later calls from any thread return the cached
      // object. Example: MainActivity is injected and then HomeFragment; the first get() builds
      // the HabitRepository and the second receives that same instance.
      this.provideHabitRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideHabitRepositoryFactory.create(repositoryModuleParam));
      // HabitStatusRepository is shared the same way. MainActivity, OverviewActivity, both stat
      // activities and the calendar, dot, line-chart and pie-chart fragments all read it.
      this.provideHabitStatusRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideHabitStatusRepositoryFactory.create(repositoryModuleParam));
      // TagRepository users are MainActivity, TagActivity, HomeFragment, FilterHabitSheetFragment
      // and TagFragment, and all of them receive one instance.
      this.provideTagRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideTagRepositoryFactory.create(repositoryModuleParam));
      // All four wrappers use repositoryModuleParam, the single RepositoryModule created in
      // Factory.create.
      this.provideNoteRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideNoteRepositoryFactory.create(repositoryModuleParam));
    }

    /**
     * Injects the application object. This is what gives it the dispatching injector whose map
     * routes each listed class to its factory.
     */
    @Override
    public void inject(HabitApplication application) {
      injectHabitApplication(application);
    }

    /**
     * Builds the class-to-provider table the dispatching injector searches. The size hint 28
     * matches the number of put calls: 12 activities, 15 fragments and bottom sheets, and one
     * receiver. A new ImmutableMap is built on every call.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The raw (Provider) casts are needed because Java generics are invariant: a Provider typed
      // to one subcomponent's Factory is not assignable to a Provider of
      // AndroidInjector.Factory<?>. ImmutableMap's build() throws IllegalArgumentException on a
      // duplicate key, so putting one class twice would fail the first time this method runs,
      // which is when inject(application) is called, not when the component is created.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(28).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(CreateHabitActivity.class, (Provider) createHabitActivitySubcomponentFactoryProvider).put(OverviewActivity.class, (Provider) overviewActivitySubcomponentFactoryProvider).put(ArchiveActivity.class, (Provider) archiveActivitySubcomponentFactoryProvider).put(SpecificStatActivity.class, (Provider) specificStatActivitySubcomponentFactoryProvider).put(GeneralStatActivity.class, (Provider) generalStatActivitySubcomponentFactoryProvider).put(SettingActivity.class, (Provider) settingActivitySubcomponentFactoryProvider).put(PurchaseActivity.class, (Provider) purchaseActivitySubcomponentFactoryProvider).put(ReorderActivity.class, (Provider) reorderActivitySubcomponentFactoryProvider).put(SearchActivity.class, (Provider) searchActivitySubcomponentFactoryProvider).put(TagActivity.class, (Provider) tagActivitySubcomponentFactoryProvider).put(SplashScreenActivity.class, (Provider) splashScreenActivitySubcomponentFactoryProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider).put(CalendarFragment.class, (Provider) calendarFragmentSubcomponentFactoryProvider).put(ArchiveFragment.class, (Provider) archiveFragmentSubcomponentFactoryProvider).put(DotFragment.class, (Provider) dotFragmentSubcomponentFactoryProvider).put(SettingFragment.class, (Provider) settingFragmentSubcomponentFactoryProvider).put(LineChartFragment.class, (Provider) lineChartFragmentSubcomponentFactoryProvider).put(PieChartFragment.class, (Provider) pieChartFragmentSubcomponentFactoryProvider).put(PriorityBottomSheet.class, (Provider) priorityBottomSheetSubcomponentFactoryProvider).put(StatusBottomSheet.class, (Provider) statusBottomSheetSubcomponentFactoryProvider).put(PurchaseFragment.class, (Provider) purchaseFragmentSubcomponentFactoryProvider).put(TitleFragment.class, (Provider) titleFragmentSubcomponentFactoryProvider).put(NoteFragment.class, (Provider) noteFragmentSubcomponentFactoryProvider).put(FilterHabitSheetFragment.class, (Provider) filterHabitSheetFragmentSubcomponentFactoryProvider).put(TimelineFragment.class, (Provider) timelineFragmentSubcomponentFactoryProvider).put(TagFragment.class, (Provider) tagFragmentSubcomponentFactoryProvider).put(ReminderReceiver.class, (Provider) reminderReceiverSubcomponentFactoryProvider).build();
    }

    /**
     * Creates a fresh DispatchingAndroidInjector on each call, so each injected activity or
     * fragment gets its own injector backed by its own copy of the map. Example: injecting
     * MainActivity and then its HomeFragment builds two maps and two injectors, both pointing at
     * the same 28 provider objects.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second, empty map is for string-keyed factories. Only class keys are bound here, so
      // every lookup rests on the map built above.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Not cached: each call asks the module again, once for every PreferencesHelper a subcomponent
     * builds.
     */
    private Context context() {
      return ApplicationModule_ProvideContextFactory.provideContext(applicationModule, application);
    }

    /**
     * Sets the application's androidInjector field and returns the same instance; inject ignores
     * the return value.
     */
    private HabitApplication injectHabitApplication(HabitApplication instance) {
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Read only by context(). The constructor sets it before initialize runs.
     */
    private final ApplicationModule applicationModule;

    /**
     * The application given to Factory.create; context() passes it to the module to get the
     * Context that each PreferencesHelper is built on.
     */
    private final HabitApplication application;

    /**
     * Creates the subcomponent that injects MainActivity. mainActivitySubcomponentFactoryProvider
     * hands it out, and MainActivity.class keys it in the map.
     */
    private static final class MainActivitySubcomponentFactory implements ActivityBuilderModule_ProvideMainActivity.MainActivitySubcomponent.Factory {
      private final ApplicationComponentImpl applicationComponentImpl;

      private MainActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
        this.applicationComponentImpl = applicationComponentImpl;
      }

      @Override
      public ActivityBuilderModule_ProvideMainActivity.MainActivitySubcomponent create(
          MainActivity activity) {
        // A null activity is rejected before MainActivitySubcomponentImpl is constructed.
        Preconditions.checkNotNull(activity);
        // A fresh subcomponent per call; the only thing it shares with earlier ones is the parent.
        return new MainActivitySubcomponentImpl(applicationComponentImpl, activity);
      }
    }

    /**
     * Factory for CreateHabitActivity subcomponents, found in the map under
     * CreateHabitActivity.class.
     */
    private static final class CreateHabitActivitySubcomponentFactory implements ActivityBuilderModule_ProvideCreateHabitActivity.CreateHabitActivitySubcomponent.Factory {
      private final ApplicationComponentImpl applicationComponentImpl;

      private CreateHabitActivitySubcomponentFactory(
          ApplicationComponentImpl applicationComponentImpl) {
        this.applicationComponentImpl = applicationComponentImpl;
      }

      @Override
      public ActivityBuilderModule_ProvideCreateHabitActivity.CreateHabitActivitySubcomponent create(
          CreateHabitActivity activity) {
        Preconditions.checkNotNull(activity);
        // Returns a new subcomponent whose inject sets the base helper and the shared
        // HabitRepository.
        return new CreateHabitActivitySubcomponentImpl(applicationComponentImpl, activity);
      }
    }

    /**
     * Factory for OverviewActivity subcomponents. Its product pulls three of the four shared
     * repositories.
     */
    private static final class OverviewActivitySubcomponentFactory implements ActivityBuilderModule_ProvideOverviewActivity.OverviewActivitySubcomponent.Factory {
      private final ApplicationComponentImpl applicationComponentImpl;

      private OverviewActivitySubcomponentFactory(
          ApplicationComponentImpl applicationComponentImpl) {
        this.applicationComponentImpl = applicationComponentImpl;
      }

      @Override
      public ActivityBuilderModule_ProvideOverviewActivity.OverviewActivitySubcomponent create(
          OverviewActivity activity) {
        Preconditions.checkNotNull(activity);
        // Each call builds a new subcomponent; the repositories it reads are still the parent's
        // cached instances.
        return new OverviewActivitySubcomponentImpl(applicationComponentImpl, activity);
      }
    }

    /**
     * Factory for TagActivity subcomponents, keyed by TagActivity.class.
     */
    private static final class TagActivitySubcomponentFactory implements ActivityBuilderModule_ProvideTagActivity.TagActivitySubcomponent.Factory {
      private final ApplicationComponentImpl applicationComponentImpl;

      private TagActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
        this.applicationComponentImpl = applicationComponentImpl;
      }

      @Override
      public ActivityBuilderModule_ProvideTagActivity.TagActivitySubcomponent create(
          TagActivity activity) {
        Preconditions.checkNotNull(activity);
        return new TagActivitySubcomponentImpl(applicationComponentImpl, activity);
      }
    }

    /**
     * Factory for SearchActivity subcomponents. Its product sets only the base members of the
     * activity.
     */
    private static final class SearchActivitySubcomponentFactory implements ActivityBuilderModule_ProvideSearchActivity.SearchActivitySubcomponent.Factory {
      private final ApplicationComponentImpl applicationComponentImpl;

      private SearchActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
        this.applicationComponentImpl = applicationComponentImpl;
      }

      @Override
      public ActivityBuilderModule_ProvideSearchActivity.SearchActivitySubcomponent create(
          SearchActivity activity) {
        Preconditions.checkNotNull(activity);
        return new SearchActivitySubcomponentImpl(applicationComponentImpl, activity);
      }
    }

    /**
     * Factory for ReorderActivity subcomponents, keyed by ReorderActivity.class.
     */
    private static final class ReorderActivitySubcomponentFactory implements ActivityBuilderModule_ProvideReorderActivity.ReorderActivitySubcomponent.Factory {
      private final ApplicationComponentImpl applicationComponentImpl;

      private ReorderActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
        this.applicationComponentImpl = applicationComponentImpl;
      }

      @Override
      public ActivityBuilderModule_ProvideReorderActivity.ReorderActivitySubcomponent create(
          ReorderActivity activity) {
        Preconditions.checkNotNull(activity);
        return new ReorderActivitySubcomponentImpl(applicationComponentImpl, activity);
      }
    }

    /**
     * Factory for PurchaseActivity subcomponents. Its product sets two PreferencesHelper fields
     * and no repositories.
     */
    private static final class PurchaseActivitySubcomponentFactory implements ActivityBuilderModule_ProvidePurchaseActivity.PurchaseActivitySubcomponent.Factory {
      private final ApplicationComponentImpl applicationComponentImpl;

      private PurchaseActivitySubcomponentFactory(
          ApplicationComponentImpl applicationComponentImpl) {
        this.applicationComponentImpl = applicationComponentImpl;
      }

      @Override
      public ActivityBuilderModule_ProvidePurchaseActivity.PurchaseActivitySubcomponent create(
          PurchaseActivity activity) {
        Preconditions.checkNotNull(activity);
        return new PurchaseActivitySubcomponentImpl(applicationComponentImpl, activity);
      }
    }

    /**
     * Factory for SettingActivity subcomponents. The SettingFragment shown inside that activity is
     * injected through its own, separate factory.
     */
    private static final class SettingActivitySubcomponentFactory implements ActivityBuilderModule_ProvideSettingActivity.SettingActivitySubcomponent.Factory {
      private final ApplicationComponentImpl applicationComponentImpl;

      private SettingActivitySubcomponentFactory(
          ApplicationComponentImpl applicationComponentImpl) {
        this.applicationComponentImpl = applicationComponentImpl;
      }

      @Override
      public ActivityBuilderModule_ProvideSettingActivity.SettingActivitySubcomponent create(
          SettingActivity activity) {
        Preconditions.checkNotNull(activity);
        return new SettingActivitySubcomponentImpl(applicationComponentImpl, activity);
      }
    }

    /**
     * Factory for SplashScreenActivity subcomponents, keyed by SplashScreenActivity.class.
     */
    private static final class SplashScreenActivitySubcomponentFactory implements ActivityBuilderModule_ProvideSplashScreenActivity.SplashScreenActivitySubcomponent.Factory {
      private final ApplicationComponentImpl applicationComponentImpl;

      private SplashScreenActivitySubcomponentFactory(
          ApplicationComponentImpl applicationComponentImpl) {
        this.applicationComponentImpl = applicationComponentImpl;
      }

      @Override
      public ActivityBuilderModule_ProvideSplashScreenActivity.SplashScreenActivitySubcomponent create(
          SplashScreenActivity activity) {
        Preconditions.checkNotNull(activity);
        return new SplashScreenActivitySubcomponentImpl(applicationComponentImpl, activity);
      }
    }

    /**
     * Factory for HomeFragment subcomponents. Its product reads the shared habit and tag
     * repositories.
     */
    private static final class HomeFragmentSubcomponentFactory implements FragmentBuilderModule_ProvideHomeFragment.HomeFragmentSubcomponent.Factory {
      private final ApplicationComponentImpl applicationComponentImpl;

      private HomeFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
        this.applicationComponentImpl = applicationComponentImpl;
      }

      @Override
      public FragmentBuilderModule_ProvideHomeFragment.HomeFragmentSubcomponent create(
          HomeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HomeFragmentSubcomponentImpl(applicationComponentImpl, fragment);
      }
    }

    /**
     * Factory for CalendarFragment subcomponents, keyed by CalendarFragment.class.
     */
    private static final class CalendarFragmentSubcomponentFactory implements FragmentBuilderModule_ProvideCalendarFragment.CalendarFragmentSubcomponent.Factory {
      private final ApplicationComponentImpl applicationComponentImpl;

      private CalendarFragmentSubcomponentFactory(
          ApplicationComponentImpl applicationComponentImpl) {
        this.applicationComponentImpl = applicationComponentImpl;
      }

      @Override
      public FragmentBuilderModule_ProvideCalendarFragment.CalendarFragmentSubcomponent create(
          CalendarFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CalendarFragmentSubcomponentImpl(applicationComponentImpl, fragment);
      }
    }

    /**
     * Factory for ArchiveFragment subcomponents. Its product sets only the fragment's injector
     * field.
     */
    private static final class ArchiveFragmentSubcomponentFactory implements FragmentBuilderModule_ProvideArchiveFragment.ArchiveFragmentSubcomponent.Factory {
      private final ApplicationComponentImpl applicationComponentImpl;

      private ArchiveFragmentSubcomponentFactory(
          ApplicationComponentImpl applicationComponentImpl) {
        this.applicationComponentImpl = applicationComponentImpl;
      }

      @Override
      public FragmentBuilderModule_ProvideArchiveFragment.ArchiveFragmentSubcomponent create(
          ArchiveFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ArchiveFragmentSubcomponentImpl(applicationComponentImpl, fragment);
      }
    }

    /**
     * Factory for DotFragment subcomponents, keyed by DotFragment.class.
     */
    private static final class DotFragmentSubcomponentFactory implements FragmentBuilderModule_ProvideDotFragment.DotFragmentSubcomponent.Factory {
      private final ApplicationComponentImpl applicationComponentImpl;

      private DotFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
        this.applicationComponentImpl = applicationComponentImpl;
      }

      @Override
      public FragmentBuilderModule_ProvideDotFragment.DotFragmentSubcomponent create(
          DotFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new DotFragmentSubcomponentImpl(applicationComponentImpl, fragment);
      }
    }

    /**
     * Factory for SettingFragment subcomponents, the only screen here built on the
     * preference-fragment base class.
     */
    private static final class SettingFragmentSubcomponentFactory implements FragmentBuilderModule_ProvideSettingFragment.SettingFragmentSubcomponent.Factory {
      private final ApplicationComponentImpl applicationComponentImpl;

      private SettingFragmentSubcomponentFactory(
          ApplicationComponentImpl applicationComponentImpl) {
        this.applicationComponentImpl = applicationComponentImpl;
      }

      @Override
      public FragmentBuilderModule_ProvideSettingFragment.SettingFragmentSubcomponent create(
          SettingFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SettingFragmentSubcomponentImpl(applicationComponentImpl, fragment);
      }
    }

    /**
     * Factory for LineChartFragment subcomponents, keyed by LineChartFragment.class.
     */
    private static final class LineChartFragmentSubcomponentFactory implements FragmentBuilderModule_ProvideLineChartFragment.LineChartFragmentSubcomponent.Factory {
      private final ApplicationComponentImpl applicationComponentImpl;

      private LineChartFragmentSubcomponentFactory(
          ApplicationComponentImpl applicationComponentImpl) {
        this.applicationComponentImpl = applicationComponentImpl;
      }

      @Override
      public FragmentBuilderModule_ProvideLineChartFragment.LineChartFragmentSubcomponent create(
          LineChartFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new LineChartFragmentSubcomponentImpl(applicationComponentImpl, fragment);
      }
    }

    /**
     * Factory for PieChartFragment subcomponents, keyed by PieChartFragment.class.
     */
    private static final class PieChartFragmentSubcomponentFactory implements FragmentBuilderModule_ProvidePieChartFragment.PieChartFragmentSubcomponent.Factory {
      private final ApplicationComponentImpl applicationComponentImpl;

      private PieChartFragmentSubcomponentFactory(
          ApplicationComponentImpl applicationComponentImpl) {
        this.applicationComponentImpl = applicationComponentImpl;
      }

      @Override
      public FragmentBuilderModule_ProvidePieChartFragment.PieChartFragmentSubcomponent create(
          PieChartFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PieChartFragmentSubcomponentImpl(applicationComponentImpl, fragment);
      }
    }

    /**
     * Factory for PriorityBottomSheet subcomponents. Here the create parameter is named sheet
     * rather than fragment, but the null check works the same.
     */
    private static final class PriorityBottomSheetSubcomponentFactory implements FragmentBuilderModule_ProvidePriorityBottomSheet.PriorityBottomSheetSubcomponent.Factory {
      private final ApplicationComponentImpl applicationComponentImpl;

      private PriorityBottomSheetSubcomponentFactory(
          ApplicationComponentImpl applicationComponentImpl) {
        this.applicationComponentImpl = applicationComponentImpl;
      }

      @Override
      public FragmentBuilderModule_ProvidePriorityBottomSheet.PriorityBottomSheetSubcomponent create(
          PriorityBottomSheet sheet) {
        Preconditions.checkNotNull(sheet);
        return new PriorityBottomSheetSubcomponentImpl(applicationComponentImpl, sheet);
      }
    }

    /**
     * Factory for StatusBottomSheet subcomponents, keyed by StatusBottomSheet.class.
     */
    private static final class StatusBottomSheetSubcomponentFactory implements FragmentBuilderModule_ProvideStatusBottomSheet.StatusBottomSheetSubcomponent.Factory {
      private final ApplicationComponentImpl applicationComponentImpl;

      private StatusBottomSheetSubcomponentFactory(
          ApplicationComponentImpl applicationComponentImpl) {
        this.applicationComponentImpl = applicationComponentImpl;
      }

      @Override
      public FragmentBuilderModule_ProvideStatusBottomSheet.StatusBottomSheetSubcomponent create(
          StatusBottomSheet sheet) {
        Preconditions.checkNotNull(sheet);
        return new StatusBottomSheetSubcomponentImpl(applicationComponentImpl, sheet);
      }
    }

    /**
     * Factory for PurchaseFragment subcomponents, keyed by PurchaseFragment.class.
     */
    private static final class PurchaseFragmentSubcomponentFactory implements FragmentBuilderModule_ProvidePurchaseFragment.PurchaseFragmentSubcomponent.Factory {
      private final ApplicationComponentImpl applicationComponentImpl;

      private PurchaseFragmentSubcomponentFactory(
          ApplicationComponentImpl applicationComponentImpl) {
        this.applicationComponentImpl = applicationComponentImpl;
      }

      @Override
      public FragmentBuilderModule_ProvidePurchaseFragment.PurchaseFragmentSubcomponent create(
          PurchaseFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PurchaseFragmentSubcomponentImpl(applicationComponentImpl, fragment);
      }
    }

    /**
     * Factory for TitleFragment subcomponents, keyed by TitleFragment.class.
     */
    private static final class TitleFragmentSubcomponentFactory implements FragmentBuilderModule_ProvideTitleFragment.TitleFragmentSubcomponent.Factory {
      private final ApplicationComponentImpl applicationComponentImpl;

      private TitleFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
        this.applicationComponentImpl = applicationComponentImpl;
      }

      @Override
      public FragmentBuilderModule_ProvideTitleFragment.TitleFragmentSubcomponent create(
          TitleFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new TitleFragmentSubcomponentImpl(applicationComponentImpl, fragment);
      }
    }

    /**
     * Factory for NoteFragment subcomponents, keyed by NoteFragment.class.
     */
    private static final class NoteFragmentSubcomponentFactory implements FragmentBuilderModule_ProvideNoteFragment.NoteFragmentSubcomponent.Factory {
      private final ApplicationComponentImpl applicationComponentImpl;

      private NoteFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
        this.applicationComponentImpl = applicationComponentImpl;
      }

      @Override
      public FragmentBuilderModule_ProvideNoteFragment.NoteFragmentSubcomponent create(
          NoteFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new NoteFragmentSubcomponentImpl(applicationComponentImpl, fragment);
      }
    }

    /**
     * Factory for FilterHabitSheetFragment subcomponents. Its product reads the shared
     * TagRepository.
     */
    private static final class FilterHabitSheetFragmentSubcomponentFactory implements FragmentBuilderModule_ProvideFilterHabitSheetFragment.FilterHabitSheetFragmentSubcomponent.Factory {
      private final ApplicationComponentImpl applicationComponentImpl;

      private FilterHabitSheetFragmentSubcomponentFactory(
          ApplicationComponentImpl applicationComponentImpl) {
        this.applicationComponentImpl = applicationComponentImpl;
      }

      @Override
      public FragmentBuilderModule_ProvideFilterHabitSheetFragment.FilterHabitSheetFragmentSubcomponent create(
          FilterHabitSheetFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FilterHabitSheetFragmentSubcomponentImpl(applicationComponentImpl, fragment);
      }
    }

    /**
     * Factory for TimelineFragment subcomponents, keyed by TimelineFragment.class.
     */
    private static final class TimelineFragmentSubcomponentFactory implements FragmentBuilderModule_ProvideTimelineFragment.TimelineFragmentSubcomponent.Factory {
      private final ApplicationComponentImpl applicationComponentImpl;

      private TimelineFragmentSubcomponentFactory(
          ApplicationComponentImpl applicationComponentImpl) {
        this.applicationComponentImpl = applicationComponentImpl;
      }

      @Override
      public FragmentBuilderModule_ProvideTimelineFragment.TimelineFragmentSubcomponent create(
          TimelineFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new TimelineFragmentSubcomponentImpl(applicationComponentImpl, fragment);
      }
    }

    /**
     * Factory for ReminderReceiver subcomponents, the one map entry that is neither an activity
     * nor a fragment.
     */
    private static final class ReminderReceiverSubcomponentFactory implements BroadcastReceiverBuilderModule_ProvideReminderReceiver.ReminderReceiverSubcomponent.Factory {
      private final ApplicationComponentImpl applicationComponentImpl;

      private ReminderReceiverSubcomponentFactory(
          ApplicationComponentImpl applicationComponentImpl) {
        this.applicationComponentImpl = applicationComponentImpl;
      }

      @Override
      public BroadcastReceiverBuilderModule_ProvideReminderReceiver.ReminderReceiverSubcomponent create(
          ReminderReceiver receiver) {
        // Rejects a null receiver before any subcomponent is built, just as the screen factories
        // do.
        Preconditions.checkNotNull(receiver);
        return new ReminderReceiverSubcomponentImpl(applicationComponentImpl, receiver);
      }
    }

    /**
     * Short-lived injector for one MainActivity. It keeps only the parent component and reads
     * everything it injects through it.
     */
    private static final class MainActivitySubcomponentImpl implements ActivityBuilderModule_ProvideMainActivity.MainActivitySubcomponent {
      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      private MainActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
          MainActivity mainActivityParam) {
        this.applicationComponentImpl = applicationComponentImpl;

      }

      /**
       * Builds a new PreferencesHelper from the application context on every call. Nothing is
       * cached, so two calls give two separate helper objects.
       */
      private PreferencesHelper preferencesHelper() {
        return new PreferencesHelper(applicationComponentImpl.context());
      }

      @Override
      public void inject(MainActivity activity) {
        injectMainActivity(activity);
      }

      /**
       * Sets MainActivity's members supertype first: the injector field from the library base
       * class, then the BaseActivity helper, then MainActivity's own three repositories and
       * helper. JSR-330 requires members of a supertype to be injected before those of the
       * subtype, and this order keeps that rule.
       */
      private MainActivity injectMainActivity(MainActivity instance) {
        // Gives the activity its own dispatching injector, so fragments it hosts can find their
        // factories in the same 28-entry map.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
        // The BaseActivity field gets a helper here. The MainActivity field below gets a second,
        // separate one because preferencesHelper() is called again; both are built on the same
        // application context.
        BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
        // After the first injection anywhere, get() here returns the cached repository instead of
        // building a new one.
        MainActivity_MembersInjector.injectHabitRepository(instance, applicationComponentImpl.provideHabitRepositoryProvider.get());
        MainActivity_MembersInjector.injectHabitStatusRepository(instance, applicationComponentImpl.provideHabitStatusRepositoryProvider.get());
        MainActivity_MembersInjector.injectTagRepository(instance, applicationComponentImpl.provideTagRepositoryProvider.get());
        MainActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
        return instance;
      }
    }

    /**
     * Injector for CreateHabitActivity: the base members plus the shared HabitRepository.
     */
    private static final class CreateHabitActivitySubcomponentImpl implements ActivityBuilderModule_ProvideCreateHabitActivity.CreateHabitActivitySubcomponent {
      private final CreateHabitActivitySubcomponentImpl createHabitActivitySubcomponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      private CreateHabitActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
          CreateHabitActivity createHabitActivityParam) {
        this.applicationComponentImpl = applicationComponentImpl;

      }

      private PreferencesHelper preferencesHelper() {
        return new PreferencesHelper(applicationComponentImpl.context());
      }

      @Override
      public void inject(CreateHabitActivity activity) {
        injectCreateHabitActivity(activity);
      }

      /**
       * Three steps: the injector field, the base helper and the HabitRepository. This screen
       * reads no other repository.
       */
      private CreateHabitActivity injectCreateHabitActivity(CreateHabitActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
        CreateHabitActivity_MembersInjector.injectHabitRepository(instance, applicationComponentImpl.provideHabitRepositoryProvider.get());
        return instance;
      }
    }

    /**
     * Injector for OverviewActivity. It reads the habit, habit-status and note repositories.
     */
    private static final class OverviewActivitySubcomponentImpl implements ActivityBuilderModule_ProvideOverviewActivity.OverviewActivitySubcomponent {
      private final OverviewActivitySubcomponentImpl overviewActivitySubcomponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      private OverviewActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
          OverviewActivity overviewActivityParam) {
        this.applicationComponentImpl = applicationComponentImpl;

      }

      private PreferencesHelper preferencesHelper() {
        return new PreferencesHelper(applicationComponentImpl.context());
      }

      @Override
      public void inject(OverviewActivity activity) {
        injectOverviewActivity(activity);
      }

      /**
       * Sets the base members before the three subclass repositories, keeping the supertype-first
       * order.
       */
      private OverviewActivity injectOverviewActivity(OverviewActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
        OverviewActivity_MembersInjector.injectHabitRepository(instance, applicationComponentImpl.provideHabitRepositoryProvider.get());
        OverviewActivity_MembersInjector.injectHabitStatusRepository(instance, applicationComponentImpl.provideHabitStatusRepositoryProvider.get());
        OverviewActivity_MembersInjector.injectNoteRepository(instance, applicationComponentImpl.provideNoteRepositoryProvider.get());
        return instance;
      }
    }

    /**
     * Injector for ArchiveActivity. It sets only the two base members; the ArchiveFragment shown
     * inside gets its own subcomponent.
     */
    private static final class ArchiveActivitySubcomponentImpl implements ActivityBuilderModule_ProvideArchiveActivity.ArchiveActivitySubcomponent {
      private final ArchiveActivitySubcomponentImpl archiveActivitySubcomponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      private ArchiveActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
          ArchiveActivity archiveActivityParam) {
        this.applicationComponentImpl = applicationComponentImpl;

      }

      private PreferencesHelper preferencesHelper() {
        return new PreferencesHelper(applicationComponentImpl.context());
      }

      @Override
      public void inject(ArchiveActivity activity) {
        injectArchiveActivity(activity);
      }

      /**
       * Only the injector field and one PreferencesHelper are set.
       */
      private ArchiveActivity injectArchiveActivity(ArchiveActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
        return instance;
      }
    }

    /**
     * Injector for SpecificStatActivity: two repositories and two helper fields.
     */
    private static final class SpecificStatActivitySubcomponentImpl implements ActivityBuilderModule_ProvideSpecificStatActivity.SpecificStatActivitySubcomponent {
      private final SpecificStatActivitySubcomponentImpl specificStatActivitySubcomponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      private SpecificStatActivitySubcomponentImpl(
          ApplicationComponentImpl applicationComponentImpl,
          SpecificStatActivity specificStatActivityParam) {
        this.applicationComponentImpl = applicationComponentImpl;

      }

      private PreferencesHelper preferencesHelper() {
        return new PreferencesHelper(applicationComponentImpl.context());
      }

      @Override
      public void inject(SpecificStatActivity activity) {
        injectSpecificStatActivity(activity);
      }

      /**
       * The same helper-twice pattern as MainActivity: the base field and the subclass field each
       * get their own PreferencesHelper.
       */
      private SpecificStatActivity injectSpecificStatActivity(SpecificStatActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
        SpecificStatActivity_MembersInjector.injectHabitRepository(instance, applicationComponentImpl.provideHabitRepositoryProvider.get());
        SpecificStatActivity_MembersInjector.injectHabitStatusRepository(instance, applicationComponentImpl.provideHabitStatusRepositoryProvider.get());
        // A second preferencesHelper() call, so this helper is a different object from the one the
        // base field received.
        SpecificStatActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
        return instance;
      }
    }

    /**
     * Injector for GeneralStatActivity. It needs only the habit-status repository, not the habit
     * repository.
     */
    private static final class GeneralStatActivitySubcomponentImpl implements ActivityBuilderModule_ProvideGeneralStatActivity.GeneralStatActivitySubcomponent {
      private final GeneralStatActivitySubcomponentImpl generalStatActivitySubcomponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      private GeneralStatActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
          GeneralStatActivity generalStatActivityParam) {
        this.applicationComponentImpl = applicationComponentImpl;

      }

      private PreferencesHelper preferencesHelper() {
        return new PreferencesHelper(applicationComponentImpl.context());
      }

      @Override
      public void inject(GeneralStatActivity activity) {
        injectGeneralStatActivity(activity);
      }

      /**
       * Sets four members; the HabitStatusRepository is the one read in common with the chart
       * fragments.
       */
      private GeneralStatActivity injectGeneralStatActivity(GeneralStatActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
        GeneralStatActivity_MembersInjector.injectHabitStatusRepository(instance, applicationComponentImpl.provideHabitStatusRepositoryProvider.get());
        GeneralStatActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
        return instance;
      }
    }

    /**
     * Injector for SettingActivity, limited to the base members.
     */
    private static final class SettingActivitySubcomponentImpl implements ActivityBuilderModule_ProvideSettingActivity.SettingActivitySubcomponent {
      private final SettingActivitySubcomponentImpl settingActivitySubcomponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      private SettingActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
          SettingActivity settingActivityParam) {
        this.applicationComponentImpl = applicationComponentImpl;

      }

      private PreferencesHelper preferencesHelper() {
        return new PreferencesHelper(applicationComponentImpl.context());
      }

      @Override
      public void inject(SettingActivity activity) {
        injectSettingActivity(activity);
      }

      /**
       * The preference screen's own helper is set later, when SettingFragment is injected through
       * its own subcomponent.
       */
      private SettingActivity injectSettingActivity(SettingActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
        return instance;
      }
    }

    /**
     * Injector for PurchaseActivity: no repositories, two helper fields.
     */
    private static final class PurchaseActivitySubcomponentImpl implements ActivityBuilderModule_ProvidePurchaseActivity.PurchaseActivitySubcomponent {
      private final PurchaseActivitySubcomponentImpl purchaseActivitySubcomponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      private PurchaseActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
          PurchaseActivity purchaseActivityParam) {
        this.applicationComponentImpl = applicationComponentImpl;

      }

      private PreferencesHelper preferencesHelper() {
        return new PreferencesHelper(applicationComponentImpl.context());
      }

      @Override
      public void inject(PurchaseActivity activity) {
        injectPurchaseActivity(activity);
      }

      /**
       * Each of the two helper lines calls preferencesHelper() again, so the base and subclass
       * fields end up with separate helpers built on one context.
       */
      private PurchaseActivity injectPurchaseActivity(PurchaseActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
        PurchaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
        return instance;
      }
    }

    /**
     * Injector for ReorderActivity: the base members plus the shared HabitRepository.
     */
    private static final class ReorderActivitySubcomponentImpl implements ActivityBuilderModule_ProvideReorderActivity.ReorderActivitySubcomponent {
      private final ReorderActivitySubcomponentImpl reorderActivitySubcomponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      private ReorderActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
          ReorderActivity reorderActivityParam) {
        this.applicationComponentImpl = applicationComponentImpl;

      }

      private PreferencesHelper preferencesHelper() {
        return new PreferencesHelper(applicationComponentImpl.context());
      }

      @Override
      public void inject(ReorderActivity activity) {
        injectReorderActivity(activity);
      }

      /**
       * Because the HabitRepository comes from the parent's cache, changes made through it are
       * made to the same repository object the other screens hold.
       */
      private ReorderActivity injectReorderActivity(ReorderActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
        ReorderActivity_MembersInjector.injectHabitRepository(instance, applicationComponentImpl.provideHabitRepositoryProvider.get());
        return instance;
      }
    }

    /**
     * Injector for SearchActivity, limited to the base members. Its TitleFragment and NoteFragment
     * are injected separately.
     */
    private static final class SearchActivitySubcomponentImpl implements ActivityBuilderModule_ProvideSearchActivity.SearchActivitySubcomponent {
      private final SearchActivitySubcomponentImpl searchActivitySubcomponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      private SearchActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
          SearchActivity searchActivityParam) {
        this.applicationComponentImpl = applicationComponentImpl;

      }

      private PreferencesHelper preferencesHelper() {
        return new PreferencesHelper(applicationComponentImpl.context());
      }

      @Override
      public void inject(SearchActivity activity) {
        injectSearchActivity(activity);
      }

      /**
       * Sets only the injector field and the base helper.
       */
      private SearchActivity injectSearchActivity(SearchActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
        return instance;
      }
    }

    /**
     * Injector for TagActivity: the base members plus the shared TagRepository.
     */
    private static final class TagActivitySubcomponentImpl implements ActivityBuilderModule_ProvideTagActivity.TagActivitySubcomponent {
      private final TagActivitySubcomponentImpl tagActivitySubcomponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      private TagActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
          TagActivity tagActivityParam) {
        this.applicationComponentImpl = applicationComponentImpl;

      }

      private PreferencesHelper preferencesHelper() {
        return new PreferencesHelper(applicationComponentImpl.context());
      }

      @Override
      public void inject(TagActivity activity) {
        injectTagActivity(activity);
      }

      /**
       * The TagRepository set here is the same object that TagFragment and HomeFragment receive.
       */
      private TagActivity injectTagActivity(TagActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
        TagActivity_MembersInjector.injectTagRepository(instance, applicationComponentImpl.provideTagRepositoryProvider.get());
        return instance;
      }
    }

    /**
     * Injector for SplashScreenActivity: two helper fields and no repositories.
     */
    private static final class SplashScreenActivitySubcomponentImpl implements ActivityBuilderModule_ProvideSplashScreenActivity.SplashScreenActivitySubcomponent {
      private final SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      private SplashScreenActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
          SplashScreenActivity splashScreenActivityParam) {
        this.applicationComponentImpl = applicationComponentImpl;

      }

      private PreferencesHelper preferencesHelper() {
        return new PreferencesHelper(applicationComponentImpl.context());
      }

      @Override
      public void inject(SplashScreenActivity activity) {
        injectSplashScreenActivity(activity);
      }

      /**
       * As with the other screens that set a helper twice, each field receives its own
       * PreferencesHelper.
       */
      private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
        SplashScreenActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
        return instance;
      }
    }

    /**
     * Injector for HomeFragment. It sets the fragment's injector field, two shared repositories
     * and one helper.
     */
    private static final class HomeFragmentSubcomponentImpl implements FragmentBuilderModule_ProvideHomeFragment.HomeFragmentSubcomponent {
      private final HomeFragmentSubcomponentImpl homeFragmentSubcomponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      private HomeFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
          HomeFragment homeFragmentParam) {
        this.applicationComponentImpl = applicationComponentImpl;

      }

      private PreferencesHelper preferencesHelper() {
        return new PreferencesHelper(applicationComponentImpl.context());
      }

      @Override
      public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
      }

      /**
       * There is no BaseActivity step for a fragment, so this subcomponent builds only one
       * PreferencesHelper.
       */
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        // The fragment gets its own dispatching injector, so anything it in turn injects finds
        // factories through the same map.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
        HomeFragment_MembersInjector.injectHabitRepository(instance, applicationComponentImpl.provideHabitRepositoryProvider.get());
        HomeFragment_MembersInjector.injectTagRepository(instance, applicationComponentImpl.provideTagRepositoryProvider.get());
        HomeFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
        return instance;
      }
    }

    /**
     * Injector for CalendarFragment: the habit-status and note repositories plus one helper.
     */
    private static final class CalendarFragmentSubcomponentImpl implements FragmentBuilderModule_ProvideCalendarFragment.CalendarFragmentSubcomponent {
      private final CalendarFragmentSubcomponentImpl calendarFragmentSubcomponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      private CalendarFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
          CalendarFragment calendarFragmentParam) {
        this.applicationComponentImpl = applicationComponentImpl;

      }

      private PreferencesHelper preferencesHelper() {
        return new PreferencesHelper(applicationComponentImpl.context());
      }

      @Override
      public void inject(CalendarFragment fragment) {
        injectCalendarFragment(fragment);
      }

      /**
       * The NoteRepository here is shared with OverviewActivity and TimelineFragment through the
       * parent's cache.
       */
      private CalendarFragment injectCalendarFragment(CalendarFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
        CalendarFragment_MembersInjector.injectHabitStatusRepository(instance, applicationComponentImpl.provideHabitStatusRepositoryProvider.get());
        CalendarFragment_MembersInjector.injectNoteRepository(instance, applicationComponentImpl.provideNoteRepositoryProvider.get());
        CalendarFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
        return instance;
      }
    }

    /**
     * Injector for ArchiveFragment. It has no preferencesHelper method, because nothing it sets
     * needs one.
     */
    private static final class ArchiveFragmentSubcomponentImpl implements FragmentBuilderModule_ProvideArchiveFragment.ArchiveFragmentSubcomponent {
      private final ArchiveFragmentSubcomponentImpl archiveFragmentSubcomponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      private ArchiveFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
          ArchiveFragment archiveFragmentParam) {
        this.applicationComponentImpl = applicationComponentImpl;

      }

      @Override
      public void inject(ArchiveFragment fragment) {
        injectArchiveFragment(fragment);
      }

      /**
       * Only the library injector field is set on this fragment.
       */
      private ArchiveFragment injectArchiveFragment(ArchiveFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
        return instance;
      }
    }

    /**
     * Injector for DotFragment: the habit-status repository and one helper.
     */
    private static final class DotFragmentSubcomponentImpl implements FragmentBuilderModule_ProvideDotFragment.DotFragmentSubcomponent {
      private final DotFragmentSubcomponentImpl dotFragmentSubcomponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      private DotFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
          DotFragment dotFragmentParam) {
        this.applicationComponentImpl = applicationComponentImpl;

      }

      private PreferencesHelper preferencesHelper() {
        return new PreferencesHelper(applicationComponentImpl.context());
      }

      @Override
      public void inject(DotFragment fragment) {
        injectDotFragment(fragment);
      }

      /**
       * The injector field first, then the fragment's own two members.
       */
      private DotFragment injectDotFragment(DotFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
        DotFragment_MembersInjector.injectHabitStatusRepository(instance, applicationComponentImpl.provideHabitStatusRepositoryProvider.get());
        DotFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
        return instance;
      }
    }

    /**
     * Injector for SettingFragment, whose base class is DaggerPreferenceFragmentCompat rather than
     * DaggerFragment.
     */
    private static final class SettingFragmentSubcomponentImpl implements FragmentBuilderModule_ProvideSettingFragment.SettingFragmentSubcomponent {
      private final SettingFragmentSubcomponentImpl settingFragmentSubcomponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      private SettingFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
          SettingFragment settingFragmentParam) {
        this.applicationComponentImpl = applicationComponentImpl;

      }

      private PreferencesHelper preferencesHelper() {
        return new PreferencesHelper(applicationComponentImpl.context());
      }

      @Override
      public void inject(SettingFragment fragment) {
        injectSettingFragment(fragment);
      }

      private SettingFragment injectSettingFragment(SettingFragment instance) {
        // The injector field is set through the preference-fragment base class's own members
        // injector, matching that base type.
        DaggerPreferenceFragmentCompat_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
        SettingFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
        return instance;
      }
    }

    /**
     * Injector for LineChartFragment: the habit-status repository and one helper.
     */
    private static final class LineChartFragmentSubcomponentImpl implements FragmentBuilderModule_ProvideLineChartFragment.LineChartFragmentSubcomponent {
      private final LineChartFragmentSubcomponentImpl lineChartFragmentSubcomponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      private LineChartFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
          LineChartFragment lineChartFragmentParam) {
        this.applicationComponentImpl = applicationComponentImpl;

      }

      private PreferencesHelper preferencesHelper() {
        return new PreferencesHelper(applicationComponentImpl.context());
      }

      @Override
      public void inject(LineChartFragment fragment) {
        injectLineChartFragment(fragment);
      }

      /**
       * Reads the same HabitStatusRepository instance as PieChartFragment and the stat activities.
       */
      private LineChartFragment injectLineChartFragment(LineChartFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
        LineChartFragment_MembersInjector.injectHabitStatusRepository(instance, applicationComponentImpl.provideHabitStatusRepositoryProvider.get());
        LineChartFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
        return instance;
      }
    }

    /**
     * Injector for PieChartFragment. It is set up exactly like LineChartFragment.
     */
    private static final class PieChartFragmentSubcomponentImpl implements FragmentBuilderModule_ProvidePieChartFragment.PieChartFragmentSubcomponent {
      private final PieChartFragmentSubcomponentImpl pieChartFragmentSubcomponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      private PieChartFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
          PieChartFragment pieChartFragmentParam) {
        this.applicationComponentImpl = applicationComponentImpl;

      }

      private PreferencesHelper preferencesHelper() {
        return new PreferencesHelper(applicationComponentImpl.context());
      }

      @Override
      public void inject(PieChartFragment fragment) {
        injectPieChartFragment(fragment);
      }

      /**
       * Sets the injector field, then the HabitStatusRepository, then a fresh helper.
       */
      private PieChartFragment injectPieChartFragment(PieChartFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
        PieChartFragment_MembersInjector.injectHabitStatusRepository(instance, applicationComponentImpl.provideHabitStatusRepositoryProvider.get());
        PieChartFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
        return instance;
      }
    }

    /**
     * Injector for PriorityBottomSheet. Its base is DaggerBottomSheetDialogFragment, and no other
     * member is set.
     */
    private static final class PriorityBottomSheetSubcomponentImpl implements FragmentBuilderModule_ProvidePriorityBottomSheet.PriorityBottomSheetSubcomponent {
      private final PriorityBottomSheetSubcomponentImpl priorityBottomSheetSubcomponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      private PriorityBottomSheetSubcomponentImpl(
          ApplicationComponentImpl applicationComponentImpl,
          PriorityBottomSheet priorityBottomSheetParam) {
        this.applicationComponentImpl = applicationComponentImpl;

      }

      @Override
      public void inject(PriorityBottomSheet sheet) {
        injectPriorityBottomSheet(sheet);
      }

      private PriorityBottomSheet injectPriorityBottomSheet(PriorityBottomSheet instance) {
        // Only the injector field, through the bottom-sheet base class's members injector.
        DaggerBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
        return instance;
      }
    }

    /**
     * Injector for StatusBottomSheet, limited to the bottom-sheet base member.
     */
    private static final class StatusBottomSheetSubcomponentImpl implements FragmentBuilderModule_ProvideStatusBottomSheet.StatusBottomSheetSubcomponent {
      private final StatusBottomSheetSubcomponentImpl statusBottomSheetSubcomponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      private StatusBottomSheetSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
          StatusBottomSheet statusBottomSheetParam) {
        this.applicationComponentImpl = applicationComponentImpl;

      }

      @Override
      public void inject(StatusBottomSheet sheet) {
        injectStatusBottomSheet(sheet);
      }

      /**
       * Only the injector field is set.
       */
      private StatusBottomSheet injectStatusBottomSheet(StatusBottomSheet instance) {
        DaggerBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
        return instance;
      }
    }

    /**
     * Injector for PurchaseFragment, limited to the DaggerFragment injector field.
     */
    private static final class PurchaseFragmentSubcomponentImpl implements FragmentBuilderModule_ProvidePurchaseFragment.PurchaseFragmentSubcomponent {
      private final PurchaseFragmentSubcomponentImpl purchaseFragmentSubcomponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      private PurchaseFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
          PurchaseFragment purchaseFragmentParam) {
        this.applicationComponentImpl = applicationComponentImpl;

      }

      @Override
      public void inject(PurchaseFragment fragment) {
        injectPurchaseFragment(fragment);
      }

      /**
       * No repository or helper is set for this fragment.
       */
      private PurchaseFragment injectPurchaseFragment(PurchaseFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
        return instance;
      }
    }

    /**
     * Injector for TitleFragment, limited to the DaggerFragment injector field.
     */
    private static final class TitleFragmentSubcomponentImpl implements FragmentBuilderModule_ProvideTitleFragment.TitleFragmentSubcomponent {
      private final TitleFragmentSubcomponentImpl titleFragmentSubcomponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      private TitleFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
          TitleFragment titleFragmentParam) {
        this.applicationComponentImpl = applicationComponentImpl;

      }

      @Override
      public void inject(TitleFragment fragment) {
        injectTitleFragment(fragment);
      }

      /**
       * Only the injector field is set.
       */
      private TitleFragment injectTitleFragment(TitleFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
        return instance;
      }
    }

    /**
     * Injector for NoteFragment. It sets no NoteRepository, only the injector field.
     */
    private static final class NoteFragmentSubcomponentImpl implements FragmentBuilderModule_ProvideNoteFragment.NoteFragmentSubcomponent {
      private final NoteFragmentSubcomponentImpl noteFragmentSubcomponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      private NoteFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
          NoteFragment noteFragmentParam) {
        this.applicationComponentImpl = applicationComponentImpl;

      }

      @Override
      public void inject(NoteFragment fragment) {
        injectNoteFragment(fragment);
      }

      /**
       * A single step: the DaggerFragment injector field.
       */
      private NoteFragment injectNoteFragment(NoteFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
        return instance;
      }
    }

    /**
     * Injector for FilterHabitSheetFragment. It uses the bottom-sheet base class and also sets the
     * shared TagRepository.
     */
    private static final class FilterHabitSheetFragmentSubcomponentImpl implements FragmentBuilderModule_ProvideFilterHabitSheetFragment.FilterHabitSheetFragmentSubcomponent {
      private final FilterHabitSheetFragmentSubcomponentImpl filterHabitSheetFragmentSubcomponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      private FilterHabitSheetFragmentSubcomponentImpl(
          ApplicationComponentImpl applicationComponentImpl,
          FilterHabitSheetFragment filterHabitSheetFragmentParam) {
        this.applicationComponentImpl = applicationComponentImpl;

      }

      @Override
      public void inject(FilterHabitSheetFragment fragment) {
        injectFilterHabitSheetFragment(fragment);
      }

      private FilterHabitSheetFragment injectFilterHabitSheetFragment(
          FilterHabitSheetFragment instance) {
        // The base-class injector field is set before the subclass repository.
        DaggerBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
        // The tag list this sheet reads comes from the same TagRepository that TagActivity and
        // TagFragment receive.
        FilterHabitSheetFragment_MembersInjector.injectTagRepository(instance, applicationComponentImpl.provideTagRepositoryProvider.get());
        return instance;
      }
    }

    /**
     * Injector for TimelineFragment: the habit and note repositories, with no helper.
     */
    private static final class TimelineFragmentSubcomponentImpl implements FragmentBuilderModule_ProvideTimelineFragment.TimelineFragmentSubcomponent {
      private final TimelineFragmentSubcomponentImpl timelineFragmentSubcomponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      private TimelineFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
          TimelineFragment timelineFragmentParam) {
        this.applicationComponentImpl = applicationComponentImpl;

      }

      @Override
      public void inject(TimelineFragment fragment) {
        injectTimelineFragment(fragment);
      }

      /**
       * Sets the injector field and then two shared repositories; no PreferencesHelper is built.
       */
      private TimelineFragment injectTimelineFragment(TimelineFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
        TimelineFragment_MembersInjector.injectHabitRepository(instance, applicationComponentImpl.provideHabitRepositoryProvider.get());
        TimelineFragment_MembersInjector.injectNoteRepository(instance, applicationComponentImpl.provideNoteRepositoryProvider.get());
        return instance;
      }
    }

    /**
     * Injector for TagFragment: two shared repositories and one helper.
     */
    private static final class TagFragmentSubcomponentImpl implements FragmentBuilderModule_ProvideTagFragment.TagFragmentSubcomponent {
      private final TagFragmentSubcomponentImpl tagFragmentSubcomponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      private TagFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
          TagFragment tagFragmentParam) {
        this.applicationComponentImpl = applicationComponentImpl;

      }

      private PreferencesHelper preferencesHelper() {
        return new PreferencesHelper(applicationComponentImpl.context());
      }

      @Override
      public void inject(TagFragment fragment) {
        injectTagFragment(fragment);
      }

      /**
       * The injector field first, then the habit and tag repositories, then a fresh
       * PreferencesHelper.
       */
      private TagFragment injectTagFragment(TagFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
        TagFragment_MembersInjector.injectHabitRepository(instance, applicationComponentImpl.provideHabitRepositoryProvider.get());
        TagFragment_MembersInjector.injectTagRepository(instance, applicationComponentImpl.provideTagRepositoryProvider.get());
        TagFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
        return instance;
      }
    }

    /**
     * Injector for ReminderReceiver. It has no base-class injector step.
     */
    private static final class ReminderReceiverSubcomponentImpl implements BroadcastReceiverBuilderModule_ProvideReminderReceiver.ReminderReceiverSubcomponent {
      private final ReminderReceiverSubcomponentImpl reminderReceiverSubcomponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      private ReminderReceiverSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
          ReminderReceiver reminderReceiverParam) {
        this.applicationComponentImpl = applicationComponentImpl;

      }

      private PreferencesHelper preferencesHelper() {
        return new PreferencesHelper(applicationComponentImpl.context());
      }

      @Override
      public void inject(ReminderReceiver receiver) {
        injectReminderReceiver(receiver);
      }

      /**
       * Unlike every screen above, this sets no dispatching injector field, only the receiver's
       * own helper.
       */
      private ReminderReceiver injectReminderReceiver(ReminderReceiver instance) {
        // The helper is built here from the application context, not from any context the receiver
        // is given.
        ReminderReceiver_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
        return instance;
      }
    }
  }
}
