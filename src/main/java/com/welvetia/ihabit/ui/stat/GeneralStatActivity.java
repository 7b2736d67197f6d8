/*
 * Shows overall habit statistics for a chosen week, month or year: line and pie chart fragments, a
 * list of top successful habits, and two streak cards. A tab or the previous and next arrows
 * change mainToggleType or move one of three calendars. notifyDataUpdate then relabels the date,
 * may post an UpdateStatEvent, and starts three repository queries whose results fill the list and
 * the cards. Fragments read the current toggle, range and year back through the MyToggleType and
 * MyPairDate methods at the end. They call onFinishLoadData to dismiss the loading snackbar.
 */
package com.welvetia.ihabit.ui.stat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.welvetia.ihabit.R;
import com.welvetia.ihabit.ad.AdManager;
import com.welvetia.ihabit.data.enums.StatType;
import com.welvetia.ihabit.data.enums.ToggleType;
import com.welvetia.ihabit.data.model.viewmodel.HabitCompletionViewModel;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.model.viewmodel.MyPairDate;
import com.welvetia.ihabit.data.model.viewmodel.MyToggleType;
import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.data.repository.HabitStatusRepository;
import com.welvetia.ihabit.databinding.ActivityGeneralStatBinding;
import com.welvetia.ihabit.databinding.ItemTophabitsBinding;
import com.welvetia.ihabit.event.UpdateStatEvent;
import com.welvetia.ihabit.navigator.Navigator;
import com.welvetia.ihabit.ui.base.BaseActivity;
import com.welvetia.ihabit.ui.stat.fragment.LineChartFragment;
import com.welvetia.ihabit.ui.stat.fragment.PieChartFragment;
import com.welvetia.ihabit.util.DateTimeUtil;
import com.welvetia.ihabit.util.DrawableUtil;
import com.welvetia.ihabit.util.NumberUtil;
import com.welvetia.ihabit.util.UnitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

import timber.log.Timber;

/**
 * <h1>GeneralStatActivity</h1>
 * Activity to display the general stats.
 */
public class GeneralStatActivity extends BaseActivity
        implements LineChartFragment.OnFragmentInteractionListener,
        PieChartFragment.OnFragmentInteractionListener, MyToggleType, MyPairDate {

    /**
     * Appended to a habit's icon name to pick its 24dp drawable in getImageDrawable.
     */
    private static final String DRAWABLE_SIZE_SUFFIX_24DP = "_24dp";
    /**
     * Holds the running period queries. It is cleared on each period change and disposed in
     * onDestroy.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    @Inject
    HabitStatusRepository habitStatusRepository;
    @Inject
    PreferencesHelper preferencesHelper;
    private ActivityGeneralStatBinding binding;
    private AdView adView;
    /**
     * Starts at WEEK, matching the first notifyDataUpdate call in onCreate.
     */
    private ToggleType mainToggleType = ToggleType.WEEK;
    private boolean showDayOfWeek = false;
    /**
     * Each period keeps its own calendar, so switching tabs returns to the week, month or year
     * last browsed there. All three start at the current time.
     */
    private final Calendar weeklyCalendar = Calendar.getInstance();
    private final Calendar monthlyCalendar = Calendar.getInstance();
    private final Calendar yearlyCalendar = Calendar.getInstance();
    /**
     * Weekday layouts of the rows now in the habit list, rebuilt with each result so
     * setDayOfWeekVisibility can toggle them together.
     */
    private final List<LinearLayout> dayOfWeekLinearLayouts = new ArrayList<>();
    private Snackbar snackbar = null;
    /**
     * The global layout listener fires on every layout pass, so this flag makes the banner load
     * and visibility check run once.
     */
    private boolean initialLayoutComplete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGeneralStatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbar();
        initializeAdViewAndBanner();
        initSnackbar();
        addFragments();
        setTabListener();
        // The first load passes false, so no UpdateStatEvent is posted right after the fragments
        // are added.
        notifyDataUpdate(ToggleType.WEEK, false);

        binding.imageviewStatMenumore.setOnClickListener(this::onClickVerticalMoreIconInTopSuccessfulHabits);
        binding.imageviewStatPrevious.setOnClickListener(v -> onClickPreviousDateIcon());
        binding.imageviewStatNext.setOnClickListener(v -> onClickNextDateIcon());
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbar);
        // setSupportActionBar just above supplies the action bar; requireNonNull would fail fast
        // if it were missing.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_interface_arrows_button_left_18);
    }

    private void initializeAdViewAndBanner() {
        adView = new AdView(this);
        binding.framelayoutStatAdscontainer.addView(adView);
        binding.framelayoutStatAdscontainer.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // By the first layout pass the container has been measured, before it is handed to
            // AdManager.getAdSize.
            if (!initialLayoutComplete) {
                initialLayoutComplete = true;
                loadBanner();
                evaluateAdContainerVisibility();
            }
        });//Android Best Practice to make sure your view hierarchy finished execution before executing on this code block.
    }

    /**
     * Loads the Banner ad in background an updates the UI after finish loading
     */
    private void loadBanner() {
        //Check if it is a premium user
        if (preferencesHelper.getPrefIsPremium()) {
            // Premium users get no ad request at all; evaluateAdContainerVisibility then hides the
            // container.
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = AdManager.getAdSize(this, binding.framelayoutStatAdscontainer);

        // The unit id and size are set before loadAd, since the request is made with whatever the
        // AdView holds at that moment.
        adView.setAdUnitId(UnitUtil.getBannerAdUnitId());
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Evaluates and updates the ad container visibility based on whether
     * user is a premium user or not, to hide or display ads.
     */
    private void evaluateAdContainerVisibility() {
        boolean isPremium = preferencesHelper.getPrefIsPremium();
        binding.framelayoutStatAdscontainer.setVisibility(isPremium ? View.GONE : View.VISIBLE);
    }

    private void initSnackbar() {
        // Built once with an indefinite length, so once shown for a YEAR load it stays until
        // onFinishLoadData dismisses it.
        snackbar = Snackbar.make(binding.coordinatorlayoutStatMainlayout, R.string.str_fetching_data_with_dots, Snackbar.LENGTH_INDEFINITE);
    }

    private void addFragments() {
        // Both chart fragments are created for StatType.GENERAL with a null second argument and
        // tagged by class name.
        addFragment(R.id.framelayout_stat_linefragment,
                LineChartFragment.newInstance(StatType.GENERAL, null),
                LineChartFragment.class.getSimpleName(), false);

        addFragment(R.id.framelayout_stat_piefragment,
                PieChartFragment.newInstance(StatType.GENERAL, null),
                PieChartFragment.class.getSimpleName(), false);
    }

    private void setTabListener() {
        binding.tabWeekMonthYearLayout.weekMonthYearTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab is matched by its visible text against the week, month and year strings,
                // so tab labels must equal these resources.
                ToggleType toggleType = null;
                if (Objects.equals(tab.getText(), getString(R.string.str_week))) {
                    toggleType = ToggleType.WEEK;
                } else if (Objects.equals(tab.getText(), getString(R.string.str_month))) {
                    toggleType = ToggleType.MONTH;
                } else if (Objects.equals(tab.getText(), getString(R.string.str_year))) {
                    toggleType = ToggleType.YEAR;
                }
                // Unlike the first load, a tab change passes true, so an UpdateStatEvent is
                // posted.
                notifyDataUpdate(toggleType, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The flag is kept so the popup menu offers the opposite action and rows added later follow
     * it. Only rows already collected in dayOfWeekLinearLayouts change.
     */
    private void setDayOfWeekVisibility(boolean visible) {
        this.showDayOfWeek = visible;
        for (final LinearLayout linearLayout : dayOfWeekLinearLayouts) {
            linearLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void setMainToggleType(ToggleType toggleType) {
        this.mainToggleType = toggleType;
    }

    private void setStatDate(ToggleType toggleType) {
        // Only this calendar's year is used, to decide whether either end of a week label needs
        // its year.
        final Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeInMillis(System.currentTimeMillis());

        StringBuilder stringBuilder = new StringBuilder();
        switch (toggleType) {
            case WEEK:
                // LocalDate weeks run Monday to Sunday. withDayOfWeek(MONDAY) gives the Monday of
                // the calendar's week, and next week's Monday minus a day gives its Sunday. For a
                // Wednesday that is two days back and four days ahead; for a Sunday, six days back
                // and the same day.
                LocalDate startDate = new LocalDate(weeklyCalendar).withDayOfWeek(DateTimeConstants.MONDAY);
                LocalDate endDate = new LocalDate(weeklyCalendar).plusWeeks(1).withDayOfWeek(DateTimeConstants.MONDAY).minusDays(1);

                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTime(startDate.toDate());

                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(endDate.toDate());

                stringBuilder.append(DateTimeUtil.formatDate("MMM", startCalendar.getTimeInMillis()))
                        .append(" ").append(startCalendar.get(Calendar.DAY_OF_MONTH));
                // A year is appended to an end only when it differs from the current year. A week
                // that crosses New Year therefore shows the year on just the side outside it.
                if (startCalendar.get(Calendar.YEAR) != currentCalendar.get(Calendar.YEAR)) {
                    stringBuilder.append(", ").append(startCalendar.get(Calendar.YEAR));
                }
                stringBuilder.append(" - ")
                        .append(DateTimeUtil.formatDate("MMM", endCalendar.getTimeInMillis()))
                        .append(" ").append(endCalendar.get(Calendar.DAY_OF_MONTH));
                if (endCalendar.get(Calendar.YEAR) != currentCalendar.get(Calendar.YEAR)) {
                    stringBuilder.append(", ").append(endCalendar.get(Calendar.YEAR));
                }
                break;
            case MONTH:
                // MONTH and YEAR labels come straight from their own calendars and always include
                // the year.
                stringBuilder.append(DateTimeUtil.formatDate("MMM yyyy", monthlyCalendar.getTimeInMillis()));
                break;
            case YEAR:
                stringBuilder.append(DateTimeUtil.formatDate("yyyy", yearlyCalendar.getTimeInMillis()));
                break;
        }

        binding.textviewStatDate.setText(stringBuilder);
    }

    /**
     * Updates the date label and reloads the stats for the selected period.
     *
     * @param toggleType  toggleType
     * @param isCallEvent whether to post an {@link UpdateStatEvent}
     */
    private void notifyDataUpdate(ToggleType toggleType, boolean isCallEvent) {
        setMainToggleType(toggleType);
        setStatDate(toggleType);
        // Reads through mainToggleType, set just above, so the queried range matches the label.
        Pair<Date, Date> dateBetween = getStartAndEndDate(this.mainToggleType);
        Date startDate = null;
        Date endDate = null;
        if (dateBetween != null) {
            startDate = dateBetween.first;
            endDate = dateBetween.second;
        }
        if (isCallEvent) {
            EventBus.getDefault().post(new UpdateStatEvent());
        }
        if (toggleType == ToggleType.YEAR) {
            // Only the year view shows the loading snackbar. It is dismissed when a fragment calls
            // onFinishLoadData, not when the three queries below finish.
            snackbar.show();
        }
        // Three independent queries whose results can arrive in any order. Each one updates only
        // its own views. The previous period's queries are cancelled first, so a slower result
        // of theirs cannot overwrite this period's views.
        compositeDisposable.clear();
        getHabitCompletionBetweenDate(startDate, endDate);
        getHabitHighestStreakPercentageBetweenDate(startDate, endDate);
        getHabitWithLongestStreakPercentageBetweenDate(startDate, endDate);
    }

    /**
     * Start and end date of the selected week, month or year.
     *
     * @return details
     */
    private Pair<Date, Date> getStartAndEndDate(ToggleType toggleType) {
        Pair<Date, Date> dateBetween = null;
        switch (toggleType) {
            case WEEK:
                // Each range is computed by DateTimeUtil from that period's own calendar, so the
                // arrows move the periods independently.
                dateBetween = DateTimeUtil.getWeekStartDateAndEndDate(weeklyCalendar);
                break;
            case MONTH:
                dateBetween = DateTimeUtil.getMonthStartDateAndEndDate(monthlyCalendar);
                break;
            case YEAR:
                dateBetween = DateTimeUtil.getYearStartDateAndEndDate(yearlyCalendar);
                break;
        }
        return dateBetween;
    }

    private void getHabitCompletionBetweenDate(Date startDate, Date endDate) {
        // The query runs on the io scheduler and its list is delivered on the main thread, where
        // views may be changed. Errors are only logged, which leaves the previous list on screen.
        final Disposable disposable = habitStatusRepository.getHabitCompletionBetweenDate(startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::inflateTopSuccessfulHabits, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void getHabitHighestStreakPercentageBetweenDate(Date startDate, Date endDate) {
        final Disposable disposable = habitStatusRepository.getHabitHighestStreakPercentageBetweenDate(startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setHighestHabitStreak, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void getHabitWithLongestStreakPercentageBetweenDate(Date startDate, Date endDate) {
        final Disposable disposable = habitStatusRepository.getHabitWithLongestStreakPercentageBetweenDate(startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setHabitLongestStreak, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void inflateTopSuccessfulHabits(List<HabitCompletionViewModel> completionViewModelList) {
        // Clears the rows from the previous period, and their weekday views, before adding the
        // new ones.
        binding.linearlayoutStatTopsuccessfulhabits.removeAllViews();
        this.dayOfWeekLinearLayouts.clear();

        // Sorts descending by completion rate compared as whole percents, so 85.9 and 85.2 tie.
        // The list passed in is sorted in place.
        Collections.sort(completionViewModelList, (o1, o2)
                -> o2.getCompletionRate().intValue() - o1.getCompletionRate().intValue());

        for (final HabitCompletionViewModel completionViewModel : completionViewModelList) {
            // Passing true attaches each row to the list as it is inflated, so rows appear in
            // sorted order.
            ItemTophabitsBinding itemTophabitsBinding = ItemTophabitsBinding.inflate(getLayoutInflater(),
                    binding.linearlayoutStatTopsuccessfulhabits, true);
            // The habit is stored as the row's tag, and the click listener reads it back from the
            // clicked view instead of capturing the loop variable.
            itemTophabitsBinding.getRoot().setTag(completionViewModel.getHabitViewModel());

            final Drawable drawable = getImageDrawable(completionViewModel.getHabitViewModel().getIconName(),
                    completionViewModel.getHabitViewModel().getIconColor());
            itemTophabitsBinding.habitIconImageView.setImageDrawable(drawable);

            int color = getSemiTransparentColor(completionViewModel.getHabitViewModel());
            itemTophabitsBinding.circleView.setBorderColor(color);
            itemTophabitsBinding.circleView.setCircleColor(color);

            itemTophabitsBinding.textviewItemHabit.setText(completionViewModel.getHabitViewModel().getTitle());
            setEnabledDayOfWeek(completionViewModel.getHabitViewModel(), itemTophabitsBinding.linearlayoutStatDayofweek);

            // intValue truncates, so a rate of 66.7 shows as 66%.
            final String percentageStr = completionViewModel.getCompletionRate().intValue() + "%";
            itemTophabitsBinding.textviewItemPercent.setText(percentageStr);
            itemTophabitsBinding.getRoot().setOnClickListener(v -> {
                final HabitViewModel habitViewModel = (HabitViewModel) v.getTag();
                SpecificStatActivity.Params params = new SpecificStatActivity.Params(habitViewModel);
                Navigator.navigateToSpecificStatActivity(this, params);
            });

            // Collected so the weekday rows can later be shown or hidden without rebuilding the
            // list.
            this.dayOfWeekLinearLayouts.add(itemTophabitsBinding.linearlayoutStatDayofweek);
        }
        // New rows follow the current show or hide choice.
        setDayOfWeekVisibility(showDayOfWeek);
    }

    private int getSemiTransparentColor(HabitViewModel habitViewModel) {
        int color;
        try {
            // Replacing '#' with '#0F' turns a six-digit color into an eight-digit ARGB one with
            // alpha 0x0F, about 6% opacity; #112233 becomes #0F112233. A null or unparsable color
            // is logged, and the fixed fallback gets the same alpha.
            color = Color.parseColor(habitViewModel.getIconColor().replace("#", "#0F"));
        } catch (Exception e) {
            Timber.e(e);
            color = Color.parseColor("#0fb9b1".replace("#", "#0F"));
        }
        return color;
    }

    private void setEnabledDayOfWeek(HabitViewModel habitViewModel, LinearLayout linearLayout) {
        // Each integer is used as a Calendar.DAY_OF_WEEK value. The calendar is moved to that day
        // within the current week, only so its short name can be formatted with EEE.
        List<Integer> enabledDayOfWeeks = DateTimeUtil.getEnabledDayOfWeek(habitViewModel);
        for (final Integer dayOfWeek : enabledDayOfWeeks) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);

            // Inflated without attaching and then added explicitly, so each enabled day becomes
            // one child of the row's weekday layout, in the order DateTimeUtil returns.
            View dayOfWeekItemView = getLayoutInflater().inflate(R.layout.item_dayofweek,
                    linearLayout, false);

            TextView textviewItemDayofweek = dayOfWeekItemView.findViewById(R.id.textview_item_dayofweek);
            // A plain number in setTextSize is taken as sp.
            textviewItemDayofweek.setTextSize(11);
            textviewItemDayofweek.setTypeface(Typeface.DEFAULT);
            textviewItemDayofweek.setText(DateTimeUtil.formatDate("EEE", calendar.getTimeInMillis()));

            linearLayout.addView(dayOfWeekItemView);
        }
    }

    private Drawable getImageDrawable(String imageName, String color) {
        // mutate gives this drawable its own state, so tinting it does not recolor other uses of
        // the same icon resource.
        final Drawable drawable = DrawableUtil.getDrawableByName(imageName + DRAWABLE_SIZE_SUFFIX_24DP, this).mutate();
        DrawableCompat.setTint(drawable, Color.parseColor(color));
        return drawable;
    }

    private void setHighestHabitStreak(Map<HabitViewModel, Double> habitViewModelDoubleMap) {
        String habitTitle = getString(R.string.str_none);
        double percentage = 0;
        if (!habitViewModelDoubleMap.isEmpty()) {
            // Only the first entry is shown. An empty map leaves the card at the none string and
            // 0%.
            Map.Entry<HabitViewModel, Double> habitViewModelDoubleEntry = habitViewModelDoubleMap.entrySet().iterator().next();
            habitTitle = habitViewModelDoubleEntry.getKey().getTitle();
            percentage = habitViewModelDoubleEntry.getValue();
        }
        binding.textviewStatHighesthabitstreak.setText(habitTitle);

        // The percentage is rounded to one decimal and stripped of trailing zeros before the
        // percent sign is added.
        final String percentageString = NumberUtil.removeTrailingZeros(NumberUtil.round(percentage, 1)) + "%";
        binding.textviewStatHighesthabitstreakpercent.setText(percentageString);
    }

    private void setHabitLongestStreak(Map<HabitViewModel, Integer> habitViewModelIntegerMap) {
        String habitTitle = getString(R.string.str_none);
        int days = 0;
        if (!habitViewModelIntegerMap.isEmpty()) {
            // Same as setHighestHabitStreak: the first entry is used, or the none string and 0
            // days when the map is empty.
            Map.Entry<HabitViewModel, Integer> habitViewModelIntegerEntry = habitViewModelIntegerMap.entrySet().iterator().next();
            habitTitle = habitViewModelIntegerEntry.getKey().getTitle();
            days = habitViewModelIntegerEntry.getValue();
        }
        binding.textviewStatHabitlongeststreak.setText(habitTitle);

        final String daysStr = days + " days";
        binding.textviewStatHabitlongeststreakcount.setText(daysStr);
    }

    public static Intent getIntent(Context context) {
        // The screen takes no extras; it reads its period from its own calendars.
        return new Intent(context, GeneralStatActivity.class);
    }

    private void onClickVerticalMoreIconInTopSuccessfulHabits(View view) {
        PopupMenu popup = new PopupMenu(this, view);
        popup.getMenuInflater().inflate(R.menu.menu_stat_cardpopup, popup.getMenu());

        // The menu offers only the action opposite to the current showDayOfWeek state.
        if (showDayOfWeek) {
            popup.getMenu().findItem(R.id.menu_show_enabled_day_of_week).setVisible(false);
            popup.getMenu().findItem(R.id.menu_hide_enabled_day_of_week).setVisible(true);
        } else {
            popup.getMenu().findItem(R.id.menu_show_enabled_day_of_week).setVisible(true);
            popup.getMenu().findItem(R.id.menu_hide_enabled_day_of_week).setVisible(false);
        }

        popup.setOnMenuItemClickListener(item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.menu_show_enabled_day_of_week) {
                setDayOfWeekVisibility(true);
            } else if (itemId == R.id.menu_hide_enabled_day_of_week) {
                setDayOfWeekVisibility(false);
            }
            // Returning true marks any clicked item as handled, including items other than the
            // show and hide entries.
            return true;
        });
        popup.show();
    }

    private void onClickPreviousDateIcon() {
        switch (this.mainToggleType) {
            case WEEK:
                // Adding to WEEK_OF_MONTH moves the date by seven days, rolling over month and
                // year as needed. Only the calendar of the current toggle moves.
                this.weeklyCalendar.add(Calendar.WEEK_OF_MONTH, -1);
                break;
            case MONTH:
                this.monthlyCalendar.add(Calendar.MONTH, -1);

                break;
            case YEAR:
                this.yearlyCalendar.add(Calendar.YEAR, -1);
                break;
        }
        // Relabels, reloads and posts an UpdateStatEvent, as a tab change does.
        notifyDataUpdate(this.mainToggleType, true);
    }

    private void onClickNextDateIcon() {
        switch (this.mainToggleType) {
            case WEEK:
                this.weeklyCalendar.add(Calendar.WEEK_OF_MONTH, 1);
                break;
            case MONTH:
                this.monthlyCalendar.add(Calendar.MONTH, 1);
                break;
            case YEAR:
                this.yearlyCalendar.add(Calendar.YEAR, 1);
                break;
        }
        notifyDataUpdate(this.mainToggleType, true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow just closes this screen.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The AdView is destroyed before super.onDestroy. Any running queries are then disposed,
        // so late results do not reach the views.
        adView.destroy();
        super.onDestroy();
        if (!this.compositeDisposable.isDisposed()) {
            this.compositeDisposable.dispose();
        }
    }

    @Override
    public ToggleType getToggleType() {
        // Read by fragments hosted here through BaseStat.getToggleType.
        return this.mainToggleType;
    }

    @Override
    public void onFinishLoadData() {
        // Dismissing only while shown makes repeated calls harmless.
        if (this.snackbar.isShown()) {
            this.snackbar.dismiss();
        }
    }

    @Override
    public Pair<Date, Date> getStartAndEndDate() {
        // Returns the same range the queries use for the current toggle.
        return getStartAndEndDate(this.mainToggleType);
    }

    @Override
    public int getYear() {
        // Always the year calendar's year, even while WEEK or MONTH is selected.
        return this.yearlyCalendar.get(Calendar.YEAR);
    }
}
