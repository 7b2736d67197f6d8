/*
 * Shows one habit in three tab pages (calendar, dots, timeline) and offers toolbar actions to edit
 * it, open its statistics, delete it, archive or unarchive it, and export a date range to PDF. The
 * habit and a time in milliseconds arrive as a parceled Params inside a bundle built by getIntent,
 * and onCreate reads them before it builds the fragments. Repository work runs on the io scheduler
 * with results handled on the main thread, and each subscription is added to one
 * CompositeDisposable that onDestroy disposes. PDF export runs as a chain: form dialog, zipped
 * note and status queries, per-day rows stored in a field, a document-creation intent, and the
 * launcher callback that hands everything to PDFExport.
 */
package com.welvetia.ihabit.ui.overview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.welvetia.ihabit.R;
import com.welvetia.ihabit.data.enums.HabitStatusType;
import com.welvetia.ihabit.data.model.viewmodel.HabitStatusViewModel;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.model.viewmodel.NotesViewModel;
import com.welvetia.ihabit.data.model.viewmodel.PDFViewModel;
import com.welvetia.ihabit.data.repository.HabitRepository;
import com.welvetia.ihabit.data.repository.HabitStatusRepository;
import com.welvetia.ihabit.data.repository.NoteRepository;
import com.welvetia.ihabit.databinding.ActivityOverviewBinding;
import com.welvetia.ihabit.event.OnChooseHabitStatusEvent;
import com.welvetia.ihabit.event.ReloadEvent;
import com.welvetia.ihabit.event.UpdateHabitIndexEvent;
import com.welvetia.ihabit.export.ExportCallback;
import com.welvetia.ihabit.export.PDFExport;
import com.welvetia.ihabit.navigator.Navigator;
import com.welvetia.ihabit.ui.base.BaseActivity;
import com.welvetia.ihabit.ui.create.CreateHabitActivity;
import com.welvetia.ihabit.ui.main.bottomsheet.StatusBottomSheet;
import com.welvetia.ihabit.ui.overview.adapter.ViewPagerAdapter;
import com.welvetia.ihabit.ui.overview.fragment.CalendarFragment;
import com.welvetia.ihabit.ui.overview.fragment.DotFragment;
import com.welvetia.ihabit.ui.overview.fragment.TimelineFragment;
import com.welvetia.ihabit.ui.stat.SpecificStatActivity;
import com.welvetia.ihabit.util.DateTimeUtil;
import com.welvetia.ihabit.util.ReminderUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import timber.log.Timber;

/**
 * Implements both listener interfaces so that a day tapped in CalendarFragment opens a
 * StatusBottomSheet here, and the status picked in that sheet comes back here to be rebroadcast on
 * the EventBus.
 */
public class OverviewActivity extends BaseActivity implements CalendarFragment.OnFragmentInteractionListener,
        StatusBottomSheet.OnFragmentInteractionListener {

    private static final String PDF_EXTENSION = ".pdf";
    /**
     * getIntent and getIntentParams both use this bundle key and the params key below, so a change
     * to either value must be made in both places.
     */
    private static final String STATS_BUNDLE = "com.welvetia.ihabit.ui.stats.OverviewActivity.STATS_BUNDLE";
    private static final String STATS_PARAMS = "com.welvetia.ihabit.ui.stats.OverviewActivity.STATS_PARAMS";

    @Inject
    HabitRepository habitRepository;
    @Inject
    NoteRepository noteRepository;
    @Inject
    HabitStatusRepository habitStatusRepository;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Starts empty and is replaced by the parceled Params from the intent. onCreate calls
     * params.getHabit() straight away, so callers must start this activity through getIntent with
     * a non-null habit.
     */
    private Params params = new Params();
    private ActivityOverviewBinding binding;
    private PDFExport pdfExport;
    /**
     * Holds the export rows between prepareExportToPDF and the launcher callback, because the user
     * picks the output file asynchronously.
     */
    private List<PDFViewModel> pdfViewModels = new ArrayList<>();

    /**
     * The launcher is registered in a field initializer, which runs before the activity starts, as
     * registerForActivityResult requires. Its callback passes the returned intent data, the
     * current habit and the stored rows to PDFExport.
     */
    ActivityResultLauncher<Intent> exportToPdfResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        pdfExport.exportPdf(result.getData(), params.getHabit(), pdfViewModels);
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOverviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registering before the rest of setup means ReloadEvent posts from elsewhere reach
        // onSubscribeReloadEvent for as long as the activity lives. onDestroy unregisters it
        // again.
        EventBus.getDefault().register(this);
        setToolbar();
        // This must run before initViewPagerAdapter and setTitle, because both read the habit from
        // params.
        getIntentParams();
        initViewPagerAdapter();
        setupTabLayout();
        setTitle(params.getHabit().getTitle());
        // The exporter is built once here and reused by every export started from the menu.
        setUpPDFExport();
        binding.fancybuttonStatEdit.setOnClickListener(view -> onClickEditButton());
        binding.fancybuttonStatStat.setOnClickListener(view -> onClickStatButton());
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbar);
        // requireNonNull throws if there is no action bar. The setSupportActionBar call just above
        // installs the binding's toolbar as the action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_interface_arrows_button_left_18);
    }

    private void getIntentParams() {
        // The params are stored in a bundle nested inside the intent extras, the same layout that
        // getIntent builds.
        Bundle extra = getIntent().getBundleExtra(STATS_BUNDLE);
        if (extra != null) {
            params = extra.getParcelable(STATS_PARAMS);
        }
    }

    private void initViewPagerAdapter() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        TimelineFragment timelineFragment = TimelineFragment.newInstance(params.getHabit().getId());
        // The timeline fragment receives only the habit id, while the calendar and dot fragments
        // receive the whole habit and params.timeInMillis. Fragments keep what they were given
        // here, so a later reload updates only params and the title.
        CalendarFragment calendarFragment = CalendarFragment.newInstance(params.getHabit(), params.getTimeInMillis());
        DotFragment dotFragment = DotFragment.newInstance(params.getHabit(), params.getTimeInMillis());
        // The order of these calls sets the page positions: calendar 0, dots 1, timeline 2. The
        // tabs follow the same order.
        adapter.addFragment(calendarFragment, getString(R.string.str_calendar));
        adapter.addFragment(dotFragment, getString(R.string.str_dots));
        adapter.addFragment(timelineFragment, getString(R.string.str_timeline));
        binding.viewpager.setAdapter(adapter);
        binding.viewpager.setPagingEnabled(false);
        // With three pages, a limit of 2 keeps both other pages retained from any position, so
        // switching tabs does not recreate the fragments.
        binding.viewpager.setOffscreenPageLimit(2);
        // Moves the tab indicator when the pager's page changes, which keeps the two in step in
        // that direction.
        binding.viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tablayout));
    }

    private void setupTabLayout() {
        binding.tablayout.setupWithViewPager(binding.viewpager);
        // Handles the other direction: a selected tab scrolls the pager to the same position with
        // smooth scrolling on.
        binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewpager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void setUpPDFExport() {
        // The success callback ignores its message and shows a fixed toast. The error callback
        // shows its message in a dialog. complete does nothing.
        pdfExport = PDFExport.builder()
                .context(this)
                .callback(new ExportCallback() {
                    @Override
                    public void success(String message) {
                        Toast.makeText(OverviewActivity.this, R.string.str_pdf_successfully_exported, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void complete() {

                    }

                    @Override
                    public void error(String message) {
                        showExportErrorDialog(message);
                    }
                })
                .build();
    }

    private void showExportErrorDialog(String message) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.str_error)
                .setMessage(message)
                .setPositiveButton(R.string.str_ok, (dialogInterface, i) -> dialogInterface.dismiss())
                .create()
                .show();
    }

    /**
     * Static factory for callers. It puts params into a bundle under STATS_PARAMS and attaches
     * that bundle under STATS_BUNDLE, which is the layout getIntentParams unpacks.
     */
    public static Intent getIntent(Context context, Params params) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(STATS_PARAMS, params);
        Intent intent = new Intent(context, OverviewActivity.class);
        intent.putExtra(STATS_BUNDLE, bundle);
        return intent;
    }

    /**
     * Fetches the habit by id again and replaces the one in params and the title.
     * onSubscribeReloadEvent calls it after the habit may have changed elsewhere.
     */
    private void getHabitById(String id) {
        Disposable disposable = habitRepository.getHabitById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(habitViewModel -> {
                    params.setHabit(habitViewModel);
                    setTitle(params.getHabit().getTitle());
                }, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void showDeleteDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(R.string.str_are_you_sure_to_delete_this_habit);
        alertDialog.setPositiveButton(R.string.str_ok, (dialogInterface, i) -> {
            deleteHabit(params.getHabit().getId());
            dialogInterface.dismiss();
        });
        alertDialog.setNegativeButton(R.string.str_cancel, (dialogInterface, i) -> dialogInterface.dismiss());
        alertDialog.create().show();
    }

    /**
     * After the delete succeeds, it cancels the reminder using the habit still held in params. It
     * then posts UpdateHabitIndexEvent(true) and closes the screen. On failure it only logs, and
     * the screen stays open.
     */
    private void deleteHabit(String habitId) {
        Disposable disposable = habitRepository.deleteHabitById(habitId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // The deleted record is gone, but the in-memory habit still has the unique
                    // number and data needed to rebuild the reminder intent that gets cancelled.
                    ReminderUtil.cancelReminder(this, params.getHabit().getUniqueNumber(), ReminderUtil.createReminderIntent(this, params.getHabit()));
                    EventBus.getDefault().post(new UpdateHabitIndexEvent(true));
                    finish();
                }, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void showArchiveConfirmDialog(HabitViewModel habit) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(R.string.str_are_you_sure_to_archive_this_habit);
        alertDialog.setPositiveButton(R.string.str_yes, (dialog, i) -> {
            // The flag is set on the same object held in params, before the save runs.
            habit.setArchive(true);
            archiveOrUnArchiveHabit(habit);
            dialog.dismiss();
        });
        alertDialog.setNegativeButton(R.string.str_cancel, (dialog, i) -> dialog.dismiss());
        alertDialog.create().show();
    }

    private void showUnArchiveConfirmDialog(HabitViewModel habit) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(R.string.str_are_you_sure_to_unarchive_this_habit);
        alertDialog.setPositiveButton(R.string.str_yes, (dialog, i) -> {
            // Mirrors the archive dialog: the flag is cleared on the shared habit object before
            // archiveOrUnArchiveHabit saves it.
            habit.setArchive(false);
            archiveOrUnArchiveHabit(habit);
            dialog.dismiss();
        });
        alertDialog.setNegativeButton(R.string.str_cancel, (dialog, i) -> dialog.dismiss());
        alertDialog.create().show();
    }

    /**
     * Saves the habit with its new archive flag and then adjusts the reminder from the returned
     * habit. An archived habit has its reminder cancelled. An unarchived habit with a reminder
     * gets it set again through setReminderConditionally.
     */
    private void archiveOrUnArchiveHabit(HabitViewModel habitViewModel) {
        Disposable disposable = habitRepository.createUpdateHabit(habitViewModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(habit -> {
                    if (habit.isArchive()) {
                        // cancel reminder if exists
                        ReminderUtil.cancelReminder(this, habit.getUniqueNumber(), ReminderUtil.createReminderIntent(this, habit));
                    } else {
                        // reset reminder if it exists
                        if (habit.getReminder() != null) {
                            ReminderUtil.setReminderConditionally(this, habit);
                        }
                    }
                    // This activity is still registered, so this post also reaches
                    // onSubscribeReloadEvent and starts a reload. That reload's subscription is
                    // disposed once finish leads to onDestroy.
                    EventBus.getDefault().post(new ReloadEvent());
                    finish();
                }, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void onClickEditButton() {
        Navigator.navigateToCreateHabitActivity(this,
                new CreateHabitActivity.Params(params.getHabit()));
    }

    private void onClickStatButton() {
        Navigator.navigateToSpecificStatActivity(this,
                new SpecificStatActivity.Params(params.getHabit()));
    }

    private void showExportFormDialog() {

        // Inflating with a null parent is intended here, because the AlertDialog becomes the
        // layout's parent through setView.
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.export_form_layout, null);
        TextInputEditText startDateEditText = dialogLayout.findViewById(R.id.startDate);
        TextInputEditText endDateEditText = dialogLayout.findViewById(R.id.endDate);

        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(System.currentTimeMillis());
        // The default range covers seven calendar days ending today. For example, if today is day
        // 10 of a month, start is day 4 and end is day 10, both inclusive.
        start.add(Calendar.DATE, -6);

        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(System.currentTimeMillis());

        startDateEditText.setText(DateTimeUtil.formatDate("MMM d, yyyy", start.getTimeInMillis()));
        endDateEditText.setText(DateTimeUtil.formatDate("MMM d, yyyy", end.getTimeInMillis()));

        startDateEditText.setOnClickListener(view -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    OverviewActivity.this,
                    (datePicker, year, monthOfYear, dayOfMonth) -> {
                        // The picker's monthOfYear is zero-based, like Calendar.MONTH, so it is
                        // stored without adjustment. The time of day stays as it was and is
                        // normalized when the export runs.
                        start.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        start.set(Calendar.MONTH, monthOfYear);
                        start.set(Calendar.YEAR, year);
                        startDateEditText.setText(DateTimeUtil.formatDate("MMM d, yyyy", start.getTimeInMillis()));

                    },
                    start.get(Calendar.YEAR),
                    start.get(Calendar.MONTH),
                    start.get(Calendar.DAY_OF_MONTH)
            );
            datePickerDialog.show();
        });

        endDateEditText.setOnClickListener(view -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    OverviewActivity.this,
                    (datePicker, year, monthOfYear, dayOfMonth) -> {
                        // Same handling as the start picker. Nothing here compares end with start.
                        end.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        end.set(Calendar.MONTH, monthOfYear);
                        end.set(Calendar.YEAR, year);
                        endDateEditText.setText(DateTimeUtil.formatDate("MMM d, yyyy", end.getTimeInMillis()));
                    },
                    end.get(Calendar.YEAR),
                    end.get(Calendar.MONTH),
                    end.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogLayout);
        builder.setTitle(R.string.export_form);
        builder.setPositiveButton(R.string.export, (dialog, i) -> {
            // Before the query runs, the start calendar goes through DateTimeUtil.setStartTime and
            // the end calendar through DateTimeUtil.setEndTime. The export then reads the values
            // the calendars hold when the button is pressed.
            getRecordsByHabitAndBetweenDate(params.getHabit().getId(),
                    DateTimeUtil.setStartTime(start.getTime()).getTime(),
                    DateTimeUtil.setEndTime(end.getTime()).getTime());
            dialog.dismiss();
        });
        builder.setNegativeButton(R.string.str_cancel, (dialog, i) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * Builds one PDFViewModel per day in the range by pairing each day with that habit's status
     * and notes. It then hands the list to prepareExportToPDF.
     */
    private void getRecordsByHabitAndBetweenDate(String habitId, Date startDate, Date endDate) {

        // The bounds are turned into local dates in the system time zone. The same zone is used
        // below when matching records to days, so both sides agree on day boundaries.
        List<LocalDate> localDates = DateTimeUtil.getDatesBetweenTwoDates(startDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate(),
                endDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate(), true);

        Single<List<NotesViewModel>> notesQuery = noteRepository.getNotesByHabitAndBetweenDate(habitId, startDate, endDate);
        Single<List<HabitStatusViewModel>> habitStatusesQuery = habitStatusRepository.getHabitStatusByHabitAndBetweenDate(habitId, startDate, endDate);

        // zip waits for both queries and fails if either one fails. The combiner runs once with
        // both full lists. Each day then scans both lists, so the cost grows with days times
        // records.
        Disposable disposable = Single.zip(
                        notesQuery,
                        habitStatusesQuery,
                        (notesViewModels, habitStatusViewModels) ->
                                localDates.stream().map(localDate -> {
                                    PDFViewModel pdfViewModel = new PDFViewModel();
                                    pdfViewModel.setLocalDate(localDate);
                                    // Takes the first status whose timestamp falls on that day, or
                                    // null if there is none. For example, a three-day range with
                                    // one status on the middle day gives rows with status null,
                                    // set, null.
                                    pdfViewModel.setHabitStatusViewModel(habitStatusViewModels.stream().filter(habitStatusViewModel ->
                                            localDate.isEqual(
                                                    habitStatusViewModel.getTimestamp()
                                                            .toInstant().atZone(ZoneId.systemDefault())
                                                            .toLocalDate()
                                            )
                                    ).findFirst().orElse(null));
                                    // Collects every note dated on that day. Days without notes
                                    // get an empty list, not null.
                                    pdfViewModel.setNotesViewModels(notesViewModels.stream().filter(notesViewModel ->
                                            localDate.isEqual(
                                                    notesViewModel.getDate()
                                                            .toInstant().atZone(ZoneId.systemDefault())
                                                            .toLocalDate()
                                            )
                                    ).collect(Collectors.toList()));
                                    return pdfViewModel;
                                }).collect(Collectors.toList())
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pdfViewModelList -> {
                    prepareExportToPDF(pdfViewModelList, startDate, endDate);
                }, throwable -> {
                    Timber.e(throwable);
                });

        compositeDisposable.add(disposable);
    }

    private void prepareExportToPDF(List<PDFViewModel> pdfViewModels, Date startDate, Date endDate) {
        // A copy is stored in the field because the rows are needed later, in the launcher
        // callback, after the user has picked a file.
        this.pdfViewModels = new ArrayList<>(pdfViewModels);
        // The suggested name has the form title-startDate_endDate.pdf, with each date in
        // MMM-dd-yyyy format.
        createPDFExportFile(params.getHabit().getTitle() + "-" +
                DateTimeUtil.formatDate("MMM-dd-yyyy", startDate.getTime()) +
                "_" +
                DateTimeUtil.formatDate("MMM-dd-yyyy", endDate.getTime())
                + PDF_EXTENSION);
    }

    private void createPDFExportFile(String filename) {
        // ACTION_CREATE_DOCUMENT opens the system picker so the user chooses where the file goes.
        // CATEGORY_OPENABLE asks for a URI that can be opened as a stream, and EXTRA_TITLE
        // pre-fills the suggested name.
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_TITLE, filename);
        exportToPdfResultLauncher.launch(intent);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread. The reload uses the id of the habit
     * currently in params.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeReloadEvent(ReloadEvent e) {
        getHabitById(params.getHabit().getId());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_overview, menu);
        // Exactly one of the archive and unarchive items is switched visible, chosen by the
        // habit's archive flag. Any exception, such as a missing habit or item, is logged, and the
        // menu is still shown.
        try {
            if (params.getHabit().isArchive()) {
                menu.findItem(R.id.menu_unarchive).setVisible(true);
            } else {
                menu.findItem(R.id.menu_archive).setVisible(true);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The habit is read once and passed to the archive dialogs, which change this same object.
        HabitViewModel habit = params.getHabit();
        int itemId = item.getItemId();

        if (itemId == android.R.id.home) {
            finish();
            return true;
        } else if (itemId == R.id.menu_delete) {
            showDeleteDialog();
            return true;
        } else if (itemId == R.id.menu_archive) {
            showArchiveConfirmDialog(habit);
            return true;
        } else if (itemId == R.id.menu_unarchive) {
            showUnArchiveConfirmDialog(habit);
            return true;
        } else if (itemId == R.id.menu_export_to_pdf) {
            showExportFormDialog();
            return true;
        }

        // Items not handled above fall through to the default behaviour.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the register call in onCreate. Disposing the pending requests afterward
        // stops their callbacks from touching this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void onClickedHabitDayOfWeek(HabitViewModel habitViewModel, Date timestamp) {
        StatusBottomSheet sheet = StatusBottomSheet.newInstance(habitViewModel, timestamp);
        sheet.show(getSupportFragmentManager(), sheet.getTag());
    }

    @Override
    public void onChooseStatus(HabitStatusType statusType, HabitViewModel habitViewModel, Date timeStamp) {
        EventBus.getDefault().post(new OnChooseHabitStatusEvent(statusType, habitViewModel, timeStamp));
    }

    /**
     * Lombok generates the getters, setters, builder and both constructors. The Parcelable methods
     * below are written out by hand.
     */
    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static final class Params implements Parcelable {

        private HabitViewModel habit;
        private long timeInMillis;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is habit first, then timeInMillis. The Parcel constructor must read
            // the fields in this same order.
            dest.writeParcelable(this.habit, flags);
            dest.writeLong(this.timeInMillis);
        }

        Params(Parcel in) {
            // Passing HabitViewModel's class loader lets the nested parcelable be rebuilt when the
            // bundle is read.
            this.habit = in.readParcelable(HabitViewModel.class.getClassLoader());
            this.timeInMillis = in.readLong();
        }

        /**
         * Android uses this CREATOR to rebuild Params from the parcel when getIntentParams reads
         * it out of the bundle.
         */
        public static final Creator<Params> CREATOR = new Creator<Params>() {
            @Override
            public Params createFromParcel(Parcel source) {
                return new Params(source);
            }

            @Override
            public Params[] newArray(int size) {
                return new Params[size];
            }
        };
    }
}
