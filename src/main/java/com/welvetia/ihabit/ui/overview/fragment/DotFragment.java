/*
 * Shows one habit's statuses for a single year as a grid of dots, with one row per month and one
 * dot per day, colored by whether the habit was done, failed or skipped. The year starts from the
 * time passed to newInstance and is kept in mainCalendar; the previous and next buttons move it by
 * one year and reload. Each load queries the repository on an io thread and hands the list to
 * inflatePixelBox on the main thread, which rebuilds every row and then applies the show or hide
 * dates setting. That setting is read from preferences when the view is made and written back on
 * every tab selection, and reload events from the event bus redraw the current year.
 */
package com.welvetia.ihabit.ui.overview.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.welvetia.ihabit.R;
import com.welvetia.ihabit.data.enums.HabitStatusType;
import com.welvetia.ihabit.data.model.viewmodel.HabitStatusViewModel;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.data.repository.HabitStatusRepository;
import com.welvetia.ihabit.databinding.FragmentDotBinding;
import com.welvetia.ihabit.event.ReloadEvent;
import com.welvetia.ihabit.event.ReloadHabitFragments;
import com.welvetia.ihabit.ui.base.BaseFragment;
import com.welvetia.ihabit.util.DateTimeUtil;
import com.welvetia.roundtextview.RoundTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class DotFragment extends BaseFragment {

    /**
     * Set in onCreateView and nulled in onDestroyView; the loader checks it before drawing
     * anything.
     */
    private FragmentDotBinding binding;
    /**
     * Holds the year on screen and is shifted in place by the arrow buttons, so the chosen year
     * stays while the fragment lives, even if its view is rebuilt; the label shows only its year.
     */
    private final Calendar mainCalendar = Calendar.getInstance();
    /**
     * Bundle keys for the habit and the starting time in milliseconds; newInstance writes both and
     * onCreate reads them back.
     */
    private static final String HABIT = "com.welvetia.ihabit.ui.stats.fragments.DotFragment.HABIT";
    private static final String TIME_MILLIS = "com.welvetia.ihabit.ui.stats.fragments.DotFragment.TIME_MILLIS";

    private HabitViewModel habit;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Injected fields are package-private so the members injector in this package can assign them.
     */
    @Inject
    HabitStatusRepository habitStatusRepository;
    @Inject
    PreferencesHelper preferencesHelper;

    /**
     * Whether day numbers are drawn on the dots; it mirrors the saved preference and is updated by
     * showHideDates.
     */
    private boolean showDates = false;

    /**
     * Arguments go in a Bundle rather than a constructor so the system can recreate the fragment
     * with the same habit and starting time.
     */
    public static DotFragment newInstance(HabitViewModel habit, long mainDate) {
        DotFragment fragment = new DotFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(HABIT, habit);
        bundle.putLong(TIME_MILLIS, mainDate);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Arguments are expected: without them habit stays null and the habit.getId() call in
        // onViewCreated throws a NullPointerException, while mainCalendar keeps the current time.
        if (getArguments() != null) {
            this.habit = getArguments().getParcelable(HABIT);
            this.mainCalendar.setTimeInMillis(getArguments().getLong(TIME_MILLIS));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDotBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initDateDisplayOnDot runs before setTabListener, so selecting the saved tab here does
        // not reach the listener and write the preference back; the load comes after it, so
        // inflatePixelBox sees showDates already read.
        initDateDisplayOnDot();
        setTabListener();
        getHabitStatusByHabitAndYear(habit.getId(), mainCalendar);
        setYear();

        binding.previous.setOnClickListener(v -> onClickPreviousIcon());
        binding.next.setOnClickListener(v -> onClickNextIcon());

    }


    private void setYear() {
        // The yyyy pattern gives the four-digit year of mainCalendar, so this must run after every
        // change to it.
        binding.year.setText(DateTimeUtil.formatDate("yyyy", mainCalendar.getTimeInMillis()));
    }

    private void setTabListener(){
        binding.tabShowHideLayout.showHideTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are matched by label text, not position; a tab whose text is neither string
                // leaves showDates unchanged, but the current value is still saved below.
                if (Objects.equals(tab.getText(), getString(R.string.str_show))) {
                    showHideDates(true);
                }else if (Objects.equals(tab.getText(), getString(R.string.str_hide))) {
                    showHideDates(false);
                }
                preferencesHelper.setPrefShowDateOnDots(showDates);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void initDateDisplayOnDot(){

        // The saved choice is read before any dots exist; inflatePixelBox applies it after each
        // build.
        this.showDates = preferencesHelper.getPrefShowDateOnDots();

        // Tab 0 shows the dates, tab 1 hides them
        TabLayout.Tab showTab = binding.tabShowHideLayout.showHideTablayout.getTabAt(0);
        TabLayout.Tab hideTab = binding.tabShowHideLayout.showHideTablayout.getTabAt(1);

        // getTabAt returns null for an index past the last tab, and that case is skipped, leaving
        // the layout's own default selection.
        if (showDates) {
            if (showTab != null) {
                showTab.select();
            }
        }else {
            if (hideTab != null) {
                hideTab.select();
            }
        }
    }

    private void getHabitStatusByHabitAndYear(String habitId, Calendar calendar) {
        // Without a view (a reload event can come after onDestroyView) there is nothing to draw
        // into; a new view loads in onViewCreated.
        if (binding == null) return;
        // An earlier load still running is cancelled, so its year cannot be drawn over this one.
        this.compositeDisposable.clear();
        // The query runs on Schedulers.io and the list arrives on the main thread because
        // inflatePixelBox touches views; errors are only logged with Timber.
        Disposable disposable = habitStatusRepository.getHabitStatusByHabitAndYear(habitId, calendar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::inflatePixelBox, Timber::e);
        this.compositeDisposable.add(disposable);
    }

    /**
     * Builds the whole year from scratch, and removeAllViews comes first so a reload or year
     * change never stacks a second set of rows.
     */
    private void inflatePixelBox(List<HabitStatusViewModel> habitStatuses) {

        binding.dotBox.removeAllViews();

        // getDisplayNames maps each English long month name to its Calendar constant, from 0 for
        // January to 11 for December; the map's order is not guaranteed, hence the sort by value
        // below.
        Set<Map.Entry<String, Integer>> monthNames = Objects.requireNonNull(mainCalendar.getDisplayNames(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH)).entrySet();

        List<Map.Entry<String, Integer>> months = new ArrayList<>(monthNames);
        Collections.sort(months, Map.Entry.comparingByValue());

        for (Map.Entry<String, Integer> month : months) {

            // Day 1 of that month in the shown year; month.getValue() is the 0-based Calendar
            // month, so a status's getMonth must use the same base to match below.
            Calendar cal = new GregorianCalendar(mainCalendar.get(Calendar.YEAR), month.getValue(), 1);
            // Number of dots in the row: 31 for January, 30 for April, and 28 or 29 for February
            // depending on leap year.
            int daysOfMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

            // Inflated with attachToRoot false and added to dotBox only after its dots are filled;
            // showHideDates later expects each row to be a LinearLayout that holds the box holder.
            View monthRow = LayoutInflater.from(this.getContext()).inflate(R.layout.dot_layout, binding.dotBox, false);

            TextView monthLabelTextview = monthRow.findViewById(R.id.month_label);
            LinearLayout boxHolder = monthRow.findViewById(R.id.box_holder);

            // The label comes from DateTimeUtil's MMM format of this month's first day, not from
            // the English map key.
            monthLabelTextview.setText(DateTimeUtil.formatDate("MMM", cal.getTimeInMillis()));

            // One dot per day of the month
            for (int day = 1; day < daysOfMonth + 1; day++) {

                View dotView = LayoutInflater.from(this.getContext()).inflate(R.layout.dot_textview, boxHolder, false);
                RoundTextView roundTextView = dotView.findViewById(R.id.round_textview);
                roundTextView.setText(String.valueOf(day));

                //if we have found statuses.

                for (HabitStatusViewModel habitStatus : habitStatuses) {
                    // Every status is checked against every day, so a year with n statuses costs
                    // about 365 times n comparisons; if two statuses match one day, the later one
                    // in the list sets the final color.
                    if (habitStatus.getDayOfMonth() == day && habitStatus.getMonth() == month.getValue()) {
                        // valueOf needs the stored status string to equal a constant name exactly;
                        // any type not listed here leaves the dot's default background.
                        switch (HabitStatusType.valueOf(habitStatus.getStatus())) {
                            case DONE:
                                // A done day takes the habit's own icon color, which must be a
                                // string Color.parseColor accepts, such as a hash-prefixed hex
                                // value.
                                roundTextView.setBgColor(Color.parseColor(habit.getIconColor()));
                                break;
                            case FAIL:
                                roundTextView.setBgColor(ContextCompat.getColor(requireContext(), R.color.colorRed));
                                break;
                            case SKIP:
                                roundTextView.setBgColor(ContextCompat.getColor(requireContext(), R.color.skipHabitColor));
                                break;
                        }
                        // The view id joins the day and month digits as text, so day 5 of month 2
                        // becomes 52.
                        roundTextView.setId(Integer.parseInt(habitStatus.getDayOfMonth() + "" + habitStatus.getMonth()));
                    }
                }
                boxHolder.addView(dotView);
            }
            binding.dotBox.addView(monthRow);

        }

        // New dots are created without the date setting, so it is applied once the whole year is
        // in place.
        showHideDates(showDates);
    }

    /**
     * Sets showDates and recolors day numbers only on views that exist now: grey when shown,
     * transparent when hidden, so each dot keeps its size and background either way.
     */
    private void showHideDates(boolean show){
        this.showDates = show;

        // Walks the dotBox rows, then their LinearLayout children, then those children's
        // RoundTextView children; views of any other type at each level are passed over.
        for (int i = 0; i < binding.dotBox.getChildCount(); i++) {
            View monthRow = binding.dotBox.getChildAt(i);
            if (monthRow instanceof LinearLayout) {
                LinearLayout monthLinearLayout = (LinearLayout) monthRow;
                for (int j = 0; j < monthLinearLayout.getChildCount(); j++) {
                    View monthRowChild = monthLinearLayout.getChildAt(j);
                    if (monthRowChild instanceof LinearLayout) {
                        LinearLayout boxHolder = (LinearLayout) monthRowChild;
                        for (int k = 0; k < boxHolder.getChildCount(); k++) {
                            View dotView = boxHolder.getChildAt(k);
                            if (dotView instanceof RoundTextView) {
                                if (show) {
                                    ((RoundTextView) dotView).setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGrey200));
                                }else {
                                    ((RoundTextView) dotView).setTextColor(Color.TRANSPARENT);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void onClickPreviousIcon() {
        // Calendar.add changes only the year and keeps month and day, pulling a 29 February back
        // to 28 February when the new year is not a leap year.
        this.mainCalendar.add(Calendar.YEAR, -1);
        this.setYear();
        this.getHabitStatusByHabitAndYear(this.habit.getId(), this.mainCalendar);

    }

    private void onClickNextIcon() {
        this.mainCalendar.add(Calendar.YEAR, 1);
        this.setYear();
        this.getHabitStatusByHabitAndYear(this.habit.getId(), this.mainCalendar);
    }

    /**
     * Registered in onCreate and unregistered in onDestroy, so events can arrive while no view
     * exists, and the binding check in the loader then skips them; ThreadMode.MAIN delivers them
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeReloadEvent(ReloadEvent reloadEvent) {
        getHabitStatusByHabitAndYear(this.habit.getId(), this.mainCalendar);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeReloadHabitFragments(ReloadHabitFragments event) {
        getHabitStatusByHabitAndYear(this.habit.getId(), this.mainCalendar);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
        // Cleared, not disposed: the fragment outlives its view, and onViewCreated loads into
        // the same container for a new view.
        this.compositeDisposable.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops holding this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
