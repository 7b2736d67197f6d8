/*
 * Shows statistics for the single habit passed in through the launching intent's Params,
 * switchable between week, month and year periods. onCreate reads the params, builds the toolbar,
 * ad banner, two chart fragments, period tabs and enabled-weekday row, then loads data. Every load
 * goes through notifyDataUpdate: it records the period, renders the date label, cancels pending
 * queries and starts new ones on the io scheduler. Results land on the main thread in the set*
 * methods, which write the values into text views. Each period type keeps its own Calendar, which
 * the previous and next arrows move. The chart fragments read the current period back through the
 * MyToggleType and MyPairDate getters.
 */
package com.welvetia.ihabit.ui.stat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.welvetia.ihabit.R;
import com.welvetia.ihabit.ad.AdManager;
import com.welvetia.ihabit.data.enums.StatType;
import com.welvetia.ihabit.data.enums.ToggleType;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.model.viewmodel.MyPairDate;
import com.welvetia.ihabit.data.model.viewmodel.MyToggleType;
import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.data.repository.HabitRepository;
import com.welvetia.ihabit.data.repository.HabitStatusRepository;
import com.welvetia.ihabit.databinding.ActivitySpecificStatBinding;
import com.welvetia.ihabit.event.UpdateStatEvent;
import com.welvetia.ihabit.ui.base.BaseActivity;
import com.welvetia.ihabit.ui.stat.fragment.LineChartFragment;
import com.welvetia.ihabit.ui.stat.fragment.PieChartFragment;
import com.welvetia.ihabit.util.DateTimeUtil;
import com.welvetia.ihabit.util.NumberUtil;
import com.welvetia.ihabit.util.UnitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import lombok.Builder;
import lombok.Data;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

import timber.log.Timber;

public class SpecificStatActivity extends BaseActivity implements LineChartFragment.OnFragmentInteractionListener, PieChartFragment.OnFragmentInteractionListener, MyToggleType, MyPairDate {

    /**
     * Nested bundle key. getIntent and getIntentParams must use the same pair of keys, or the
     * params are lost on launch.
     */
    private static final String STAT_BUNDLE = "com.welvetia.ihabit.ui.stat.SpecificStatActivity.STAT_BUNDLE";
    private static final String STAT_PARAMS = "com.welvetia.ihabit.ui.stat.SpecificStatActivity.STAT_PARAMS";

    @Inject
    HabitRepository habitRepository;
    @Inject
    HabitStatusRepository habitStatusRepository;
    @Inject
    PreferencesHelper preferencesHelper;

    /**
     * Holds every in-flight query subscription. It is cleared on each period change and disposed
     * in onDestroy.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private ActivitySpecificStatBinding binding;

    // Ads
    private AdView adView;

    // Parameter
    private Params params = new Params();

    /**
     * Starts as WEEK to match the first call to notifyDataUpdate, and changes only through
     * setMainToggleType.
     */
    private ToggleType mainToggleType = ToggleType.WEEK;
    /**
     * Each period type has its own independent calendar, all starting at now. After moving back
     * two months and switching to the week tab, the screen still shows the current week.
     */
    private final Calendar weeklyCalendar = Calendar.getInstance();
    private final Calendar monthlyCalendar = Calendar.getInstance();
    private final Calendar yearlyCalendar = Calendar.getInstance();

    /**
     * The global layout listener is never removed, so it fires on every layout pass. This flag
     * makes only the first pass load the banner.
     */
    private boolean initialLayoutComplete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before addFragments and notifyDataUpdate, both of which use params.getHabit().
        // notifyDataUpdate calls getId() on the habit, so the intent is expected to carry one.
        getIntentParams(getIntent());

        binding = ActivitySpecificStatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setToolbar();
        initializeAdViewAndBanner();
        addFragments();
        setToolbarTitleAndSubtitle();
        setTabListener();
        setEnabledDayOfWeek();
        // Passes false, so no UpdateStatEvent is posted during creation.
        notifyDataUpdate(mainToggleType, false);

        // Click Listener
        binding.imageviewStatPrevious.setOnClickListener(view -> onClickPreviousDateIcon());
        binding.imageviewStatNext.setOnClickListener(view -> onClickNextDateIcon());
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_interface_arrows_button_left_18);
    }

    /**
     * The banner size depends on the container's measured width, so loading is deferred until the
     * first layout pass gives the container a size.
     */
    private void initializeAdViewAndBanner() {
        // Ad View
        this.adView = new AdView(this);
        // Add AdView to Container
        binding.framelayoutStatAdscontainer.addView(adView);
        // Initialize Ad Size to Container Size
        binding.framelayoutStatAdscontainer.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (!initialLayoutComplete) {
                initialLayoutComplete = true;
                loadBanner();
                evaluateAdContainerVisibility();
            }
        });
    }

    private void loadBanner() {
        // For premium users no ad request is made, and evaluateAdContainerVisibility then hides
        // the container.
        if (preferencesHelper.getPrefIsPremium()) return;

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Calculate the Container Ad Size
        AdSize adSize = AdManager.getAdSize(this, binding.framelayoutStatAdscontainer);

        // Start loading the ad in the background.
        adView.setAdUnitId(UnitUtil.getBannerAdUnitId());
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    private void evaluateAdContainerVisibility() {
        boolean isPremium = preferencesHelper.getPrefIsPremium();
        binding.framelayoutStatAdscontainer.setVisibility(isPremium ? View.GONE : View.VISIBLE);
    }

    /**
     * Both fragments receive StatType.SPECIFIC and the same habit object from params.
     */
    private void addFragments() {
        addFragment(R.id.framelayout_stat_linefragment, LineChartFragment.newInstance(StatType.SPECIFIC, params.getHabit()), "LineChartFragment", false);
        addFragment(R.id.framelayout_stat_piefragment, PieChartFragment.newInstance(StatType.SPECIFIC, params.getHabit()), "PieChartFragment", false);
    }

    /**
     * Exceptions are logged rather than crashing the screen. For example, if there is no action
     * bar, requireNonNull throws and the exception is caught here.
     */
    private void setToolbarTitleAndSubtitle() {
        try {
            if (params.getHabit() != null) {
                Objects.requireNonNull(getSupportActionBar()).setSubtitle(params.getHabit().getTitle());
            } else {
                Objects.requireNonNull(getSupportActionBar()).setSubtitle(null);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void setTabListener() {
        binding.tabWeekMonthYearLayout.weekMonthYearTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Identifies the tab by comparing its label text with the localized week, month
                // and year strings. Any other label yields null.
                ToggleType type = Objects.equals(tab.getText(), getString(R.string.str_week)) ? ToggleType.WEEK
                        : Objects.equals(tab.getText(), getString(R.string.str_month)) ? ToggleType.MONTH
                        : Objects.equals(tab.getText(), getString(R.string.str_year)) ? ToggleType.YEAR
                        : null;
                // true posts UpdateStatEvent so the chart fragments learn that the period changed.
                notifyDataUpdate(type, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Nothing Here
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Nothing Here
            }
        });
    }

    /**
     * Builds one label per enabled day, in the order DateTimeUtil returns them. Each number is set
     * as Calendar.DAY_OF_WEEK, where Sunday is 1 and Saturday is 7, within the current week. Only
     * the weekday matters here, because "EEE" formats just the short day name.
     */
    private void setEnabledDayOfWeek() {
        for (Integer enabledDayOfWeekNumber : DateTimeUtil.getEnabledDayOfWeek(params.getHabit())) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.DAY_OF_WEEK, enabledDayOfWeekNumber);

            View itemView = this.getLayoutInflater().inflate(R.layout.item_dayofweek, binding.linearlayoutStatDayofweek, false);
            TextView title = itemView.findViewById(R.id.textview_item_dayofweek);
            title.setText(DateTimeUtil.formatDate("EEE", calendar.getTimeInMillis()));
            binding.linearlayoutStatDayofweek.addView(itemView);
        }
    }

    private void setMainToggleType(ToggleType mainToggleType) {
        this.mainToggleType = mainToggleType;
    }

    private void setStatDate(ToggleType toggleType) {
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(System.currentTimeMillis());

        StringBuilder statDate = new StringBuilder();

        switch (toggleType) {
            case WEEK: {
                // e.g. Aug 6, 2018 - Aug 12 (the year is shown only when it differs from the current one)
                LocalDate weekStart = new LocalDate(weeklyCalendar).withDayOfWeek(DateTimeConstants.MONDAY);
                // Gives the Sunday of the same week. For a Wednesday, plusWeeks(1) reaches the
                // next Wednesday, withDayOfWeek(MONDAY) moves back to the Monday after the
                // original week, and minusDays(1) lands on the Sunday four days after the original
                // Wednesday.
                LocalDate weekEnd = new LocalDate(weeklyCalendar).plusWeeks(1).withDayOfWeek(DateTimeConstants.MONDAY).minusDays(1);
                Calendar weekStartCalendar = Calendar.getInstance();
                // Converts back to java.util.Calendar so the month name, day of month and year are
                // read in the default time zone.
                weekStartCalendar.setTime(weekStart.toDate());

                Calendar weekEndCalendar = Calendar.getInstance();
                weekEndCalendar.setTime(weekEnd.toDate());
                statDate.append(DateTimeUtil.formatDate("MMM", weekStartCalendar.getTimeInMillis()));
                statDate.append(" ");
                statDate.append(weekStartCalendar.get(Calendar.DAY_OF_MONTH));
                // Each end of the range is checked against today's year separately. A
                // late-December-to-early-January week viewed in the new year shows a year only
                // after the start date.
                if (weekStartCalendar.get(Calendar.YEAR) != today.get(Calendar.YEAR)) {
                    statDate.append(", ");
                    statDate.append(weekStartCalendar.get(Calendar.YEAR));
                }
                statDate.append(" - ");
                statDate.append(DateTimeUtil.formatDate("MMM", weekEndCalendar.getTimeInMillis()));
                statDate.append(" ");
                statDate.append(weekEndCalendar.get(Calendar.DAY_OF_MONTH));
                if (weekEndCalendar.get(Calendar.YEAR) != today.get(Calendar.YEAR)) {
                    statDate.append(", ");
                    statDate.append(weekEndCalendar.get(Calendar.YEAR));
                }
                break;
            }
            case MONTH: {
                // Unlike the week label, the month label always includes the year.
                statDate.append(DateTimeUtil.formatDate("MMM yyyy", monthlyCalendar.getTimeInMillis()));
                break;
            }
            case YEAR: {
                statDate.append(DateTimeUtil.formatDate("yyyy", yearlyCalendar.getTimeInMillis()));
                break;
            }
            default: {
            }
        }

        // For an unmatched type the builder stays empty, so the label is cleared.
        binding.textviewStatDate.setText(statDate);
    }

    /**
     * isPublishImmediately controls only whether UpdateStatEvent is posted.
     */
    private void notifyDataUpdate(ToggleType type, boolean isPublishImmediately) {
        setMainToggleType(type);
        setStatDate(type);

        String habitId = params.getHabit().getId();

        // The previous period's queries are cancelled, so a slower result cannot overwrite this
        // period's views.
        compositeDisposable.clear();
        // These six queries take only the habit id, so they return the same all-time figures
        // whatever period is selected. Only the last three queries use the date range.
        getTotalDone(habitId);
        getTotalFail(habitId);
        getTotalSkip(habitId);
        getTotalHabitCount(habitId);
        getLongestStreakByHabit(habitId);
        getCurrentStreakByHabit(habitId);

        // Returns null when the type matches no case, and the range queries then receive null
        // dates.
        Pair<Date, Date> startAndEndDate = this.getStartAndEndDate(type);
        Date startDate = startAndEndDate != null ? startAndEndDate.first : null;
        Date endDate = startAndEndDate != null ? startAndEndDate.second : null;

        if (isPublishImmediately) {
            // Posted after the toggle type and calendars are updated, so any listener that calls
            // getToggleType or getStartAndEndDate sees the new period.
            EventBus.getDefault().post(new UpdateStatEvent());
        }

        getAverageByHabitAndBetweenDate(habitId, startDate, endDate);
        getLongestStreakByHabitAndBetweenDate(habitId, startDate, endDate);
        getStreakPercentageByHabitAndBetweenDate(habitId, startDate, endDate);
    }

    /**
     * Recomputed from the calendar on each call. The date range therefore always follows the
     * latest arrow navigation for that period type.
     */
    private Pair<Date, Date> getStartAndEndDate(ToggleType type) {
        switch (type) {
            case WEEK:
                return DateTimeUtil.getWeekStartDateAndEndDate(weeklyCalendar);
            case MONTH:
                return DateTimeUtil.getMonthStartDateAndEndDate(monthlyCalendar);
            case YEAR:
                return DateTimeUtil.getYearStartDateAndEndDate(yearlyCalendar);
            default:
                return null;
        }
    }

    //region Network / Database
    private void getIntentParams(Intent intent) {
        Bundle bundle = intent.getBundleExtra(STAT_BUNDLE);
        if (bundle != null) {
            // If the bundle has no STAT_PARAMS entry, getParcelable returns null, which replaces
            // the default Params.
            params = bundle.getParcelable(STAT_PARAMS);
        }
    }

    private void getTotalDone(String habitId) {
        // Every query method follows the same pattern: run on the io scheduler, deliver on the
        // main thread, log errors with Timber, and register the disposable so clear() and
        // dispose() can cancel it.
        Disposable disposable = habitRepository.getTotalDone(habitId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setTotalDone, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void getTotalFail(String habitId) {
        Disposable disposable = habitRepository.getTotalFail(habitId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setTotalFail, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void getTotalSkip(String habitId) {
        Disposable disposable = habitRepository.getTotalSkip(habitId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setTotalSkip, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void getTotalHabitCount(String habitId) {
        Disposable disposable = habitRepository.getTotalHabitCount(habitId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setTotalHabitCount, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void getLongestStreakByHabit(String habitId) {
        Disposable disposable = habitRepository.getLongestStreakByHabit(habitId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setLongestStreak, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void getCurrentStreakByHabit(String habitId) {
        Disposable disposable = habitRepository.getCurrentStreakByHabit(habitId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setCurrentStreak, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void getAverageByHabitAndBetweenDate(String habitId, Date startDate, Date endDate) {
        Disposable disposable = habitStatusRepository.getAverageByHabitAndBetweenDate(habitId, startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setAverage, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void getLongestStreakByHabitAndBetweenDate(String habitId, Date startDate, Date endDate) {
        Disposable disposable = habitStatusRepository.getLongestStreakByHabitAndBetweenDate(habitId, startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setBestStreak, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void getStreakPercentageByHabitAndBetweenDate(String habitId, Date startDate, Date endDate) {
        Disposable disposable = habitStatusRepository.getStreakPercentageByHabitAndBetweenDate(habitId, startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setStreakPercentage, Timber::e);
        compositeDisposable.add(disposable);
    }
    //endregion

    //region Main UI Data Visibility
    private void setBestStreak(int bestStreak) {
        // This is the best streak within the selected range and carries a "days" suffix.
        // setLongestStreak shows the all-time value as a bare number.
        binding.textviewStatBeststreak.setText(bestStreak + " days");
    }

    private void setStreakPercentage(double averageStreakPercentage) {
        // The value is passed through NumberUtil.round with one decimal place and
        // removeTrailingZeros before "%" is appended. It is not multiplied by 100, so the query
        // must already return a percentage.
        binding.textviewStatStreakPercentage.setText(NumberUtil.removeTrailingZeros(NumberUtil.round(averageStreakPercentage, 1)) + "%");
    }

    private void setAverage(double averageScore) {
        binding.textviewStatAverage.setText(NumberUtil.removeTrailingZeros(NumberUtil.round(averageScore, 1)) + "%");
    }

    private void setTotalDone(int totalDone) {
        // Concatenating with "" makes a String. TextView.setText(int) would treat the number as a
        // string resource id.
        binding.textviewStatTotalDone.setText(totalDone + "");
    }

    private void setTotalFail(int totalFail) {
        binding.textviewStatTotalFail.setText(totalFail + "");
    }

    private void setTotalSkip(int totalSkip) {
        binding.textviewStatTotalSkip.setText(totalSkip + "");
    }

    private void setTotalHabitCount(int totalHabitCount) {
        binding.textviewStatTotalHabitCount.setText(totalHabitCount + "");
    }

    private void setLongestStreak(int longestStreak) {
        binding.textviewStatLongestStreak.setText(longestStreak + "");
    }

    private void setCurrentStreak(int currentStreak) {
        binding.textviewStatCurrentStreak.setText(currentStreak + "");
    }
    //endregion

    public static Intent getIntent(Context context, Params params) {
        // Pairs with getIntentParams: the params are wrapped in a bundle, which goes into the
        // intent under STAT_BUNDLE. This static method differs from Activity.getIntent() by its
        // signature, so the no-argument getIntent() call in onCreate still returns the launching
        // intent.
        Bundle bundle = new Bundle();
        bundle.putParcelable(SpecificStatActivity.STAT_PARAMS, params);

        Intent intent = new Intent(context, SpecificStatActivity.class);
        intent.putExtra(SpecificStatActivity.STAT_BUNDLE, bundle);
        return intent;
    }

    @Override
    public ToggleType getToggleType() {
        // Read by the chart fragments through MyToggleType, so it reflects the period most
        // recently set by notifyDataUpdate.
        return mainToggleType;
    }

    @Override
    public Pair<Date, Date> getStartAndEndDate() {
        return getStartAndEndDate(mainToggleType);
    }

    @Override
    public int getYear() {
        // Always returns the year of the yearly calendar, whatever period is currently selected.
        return yearlyCalendar.get(Calendar.YEAR);
    }

    @Override
    public void onFinishLoadData() {
        // Nothing Here
    }

    private void onClickPreviousDateIcon() {
        switch (mainToggleType) {
            case WEEK:
                // Adding -1 to WEEK_OF_MONTH shifts the calendar by seven days. Calendar.add
                // carries into the month and year, so the first week of a month steps back into
                // the previous month.
                weeklyCalendar.add(Calendar.WEEK_OF_MONTH, -1);
                break;
            case MONTH:
                monthlyCalendar.add(Calendar.MONTH, -1);
                break;
            case YEAR:
                yearlyCalendar.add(Calendar.YEAR, -1);
                break;
            default:
        }
        // Reloads with publishing on, so the fragments refresh for the moved period.
        notifyDataUpdate(mainToggleType, true);
    }

    private void onClickNextDateIcon() {
        // There is no upper or lower bound, so the arrows can move into future or arbitrarily old
        // periods.
        switch (mainToggleType) {
            case WEEK:
                weeklyCalendar.add(Calendar.WEEK_OF_MONTH, 1);
                break;
            case MONTH:
                monthlyCalendar.add(Calendar.MONTH, 1);
                break;
            case YEAR:
                yearlyCalendar.add(Calendar.YEAR, 1);
                break;
            default:
        }
        notifyDataUpdate(mainToggleType, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen instead of navigating to a parent.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // adView is created in onCreate even for premium users, so it is non-null here.
        adView.destroy();
        super.onDestroy();

        if (!compositeDisposable.isDisposed()) {
            // Disposing stops late query results from writing to the views after the activity is
            // gone.
            compositeDisposable.dispose();
        }
    }

    /**
     * Lombok supplies the builder, getters, setters, equals and hashCode. The Parcelable code
     * carries the single habit field, which therefore must itself be Parcelable.
     */
    @Builder
    @Data
    public static final class Params implements Parcelable {

        private HabitViewModel habit;

        public Params() {

        }

        public Params(HabitViewModel habit) {
            this.habit = habit;
        }

        Params(Parcel in) {
            // Must read exactly what writeToParcel wrote. HabitViewModel's class loader is
            // supplied so the nested object can be instantiated when unparceling.
            habit = in.readParcelable(HabitViewModel.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(habit, flags);
        }

        /**
         * Bundle.getParcelable uses this CREATOR to rebuild Params from the parcel.
         */
        public static final Creator<Params> CREATOR = new Creator<Params>() {
            @Override
            public Params createFromParcel(Parcel in) {
                return new Params(in);
            }

            @Override
            public Params[] newArray(int size) {
                return new Params[size];
            }
        };
    }
}
