/*
 * A screen that both creates a new habit and edits an existing one, collecting title, icon, icon
 * color, weekdays, priority, reminder time and archive flag into fields before saving them. The
 * mode comes from the Params parcel passed in the launch intent: with no habit it fills defaults,
 * otherwise it loads the stored habit through the repository and pushes every value into the same
 * setters. Each setter writes both the field and the matching widget, so the fields are what the
 * save reads. Saving validates the form, builds a HabitViewModel, assigns a sort index, persists
 * it, updates the reminder, posts a ReloadEvent and closes the screen.
 */
package com.welvetia.ihabit.ui.create;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.welvetia.ihabit.R;
import com.welvetia.ihabit.data.enums.ArchiveType;
import com.welvetia.ihabit.data.enums.DaysOfWeek;
import com.welvetia.ihabit.data.enums.PriorityType;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.repository.HabitRepository;
import com.welvetia.ihabit.databinding.ActivityCreateHabitBinding;
import com.welvetia.ihabit.databinding.ItemFilterColorChipBinding;
import com.welvetia.ihabit.event.ReloadEvent;
import com.welvetia.ihabit.ui.base.BaseActivity;
import com.welvetia.ihabit.util.AssetUtil;
import com.welvetia.ihabit.util.ColorUtil;
import com.welvetia.ihabit.util.DateTimeUtil;
import com.welvetia.ihabit.util.DrawableUtil;
import com.welvetia.ihabit.util.NumberUtil;
import com.welvetia.ihabit.util.ReminderUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class CreateHabitActivity extends BaseActivity {

    private static final String TAG = CreateHabitActivity.class.getSimpleName();
    /**
     * Outer intent-extra key; getIntent stores a Bundle under it, and getIntentParams reads the
     * Bundle back.
     */
    private static final String CREATE_BUNDLE = "com.welvetia.ihabit.ui.create.CreateHabitActivity.CREATE_BUNDLE";
    /**
     * Key of the Params parcel inside the CREATE_BUNDLE bundle.
     */
    private static final String CREATE_PARAMS = "com.welvetia.ihabit.ui.create.CreateHabitActivity.CREATE_PARAMS";
    /**
     * Asset files whose first entry supplies the default icon name and default icon color for a
     * new habit.
     */
    private static final String DEFAULT_ICON_NAME_FILENAME = "default_icon_name.txt";
    private static final String DEFAULT_ICON_COLOR_FILENAME = "default_icon_color.txt";
    /**
     * Appended to a bare icon name to find its drawable resource, so "run" is looked up as
     * "run_24dp".
     */
    private static final String DRAWABLE_SIZE_SUFFIX_24DP = "_24dp";

    private ActivityCreateHabitBinding binding;

    @Inject
    HabitRepository habitRepository;

    /**
     * Holds the load and save subscriptions so onDestroy can cancel any still running.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Weekday flags are kept as 1 or 0 rather than booleans because they are passed unchanged into
     * the model's day fields; selectDaysOfWeek is the only writer.
     */
    private int sunday = 0;
    private int monday = 0;
    private int tuesday = 0;
    private int wednesday = 0;
    private int thursday = 0;
    private int friday = 0;
    private int saturday = 0;
    private PriorityType priorityType;
    private Date reminderTime = null;
    /**
     * Not editable on this screen; it carries the loaded habit's archive state through to the
     * save, so editing does not change it.
     */
    private boolean archive = false;
    /**
     * Icon name without the size suffix, as stored in the model.
     */
    private String mainIconName;
    /**
     * Icon picked in the open dialog; it becomes mainIconName only when the dialog's OK button is
     * pressed.
     */
    private String tempMainIconName;
    private String iconColor;
    /**
     * An empty Params means create mode; getIntentParams replaces it when the launch intent
     * carries one.
     */
    private Params params = new Params();
    /**
     * Buttons of the icon dialog currently shown, kept so a click can retint all of them.
     */
    private final List<FloatingActionButton> floatingActionButtons = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // View binding replaces findViewById; every later method reaches widgets through this
        // field, so it must be set before any of them run.
        binding = ActivityCreateHabitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Params must be read before determineIfCreateOrUpdate, which branches on it, and
        // initColors must build the chips before either branch calls setChipMatchColor to check
        // one.
        getIntentParams();
        initColors();
        determineIfCreateOrUpdate();
        setWeekDaysMultiSelectToggleGroupListener();
        setPrioritySingleSelectToggleGroupListener();
        binding.clearSetReminder.setOnClickListener((v) -> {
            onClickClearSetReminder();
        });
        binding.circleView.setOnClickListener((v) -> {
            onClickChangeIcon();
        });
        binding.cancelButton.setOnClickListener((v) -> {
            finish();
        });
        binding.saveButton.setOnClickListener((v) -> onClickPersistHabitButton());
        binding.colorsChipGroup.setOnCheckedStateChangeListener((group, chipId) -> {
            try{
                // If the last chip is unchecked, getCheckedChipId returns View.NO_ID and
                // findViewById returns null; the resulting exception is logged and iconColor keeps
                // its earlier value.
                int checkedId = group.getCheckedChipId();
                Chip chip = group.findViewById(checkedId);
                setIconColor((String) chip.getTag());
            } catch (Exception e) {
                Timber.e(e);
            }
        });
    }

    private void getIntentParams() {
        Bundle bundle = this.getIntent().getBundleExtra(CREATE_BUNDLE);
        if(bundle != null) {
            params = bundle.getParcelable(CREATE_PARAMS);
        }
    }

    /**
     * A null habit means create mode with defaults: all seven days, medium priority, unarchived,
     * no reminder, and the first entries of the default icon and color assets; otherwise the
     * fields are filled later, when the asynchronous load returns.
     */
    private void determineIfCreateOrUpdate() {

        if(params.getHabit() == null) {
            selectAllDaysOfWeek();
            setPriority(PriorityType.MEDIUM);
            setArchiveStatus(ArchiveType.UNARCHIVE);
            setReminderTime(null);
            setIconName(getDefaultIconName());
            String defaultIconColor = getDefaultIconColor();
            // The color is applied after setIconName so the tint lands on the drawable that was
            // just set, and setChipMatchColor then marks the chip whose tag equals that color.
            setIconColor(defaultIconColor);
            setChipMatchColor(defaultIconColor);
            setActivityTitle(getString(R.string.new_word));
        }
        else {
            getHabitById(params.getHabit().getId());
        }
    }

    private void setActivityTitle(String title) {
        binding.titleTextView.setText(title);
    }

    private void setWeekDaysMultiSelectToggleGroupListener() {
        // Maps each toggle id to its weekday and stores the new state; an id outside the seven
        // toggles is ignored.
        binding.multiselecttogglegroupCreateWeekdays.setOnCheckedChangeListener((group, checkedId, isChecked) -> {
            if(checkedId == R.id.circulartoggle_create_sunday) {
                selectDaysOfWeek(DaysOfWeek.SUNDAY, isChecked);
            }
            else if(checkedId == R.id.circulartoggle_create_monday) {
                selectDaysOfWeek(DaysOfWeek.MONDAY, isChecked);
            }
            else if(checkedId == R.id.circulartoggle_create_tuesday) {
                selectDaysOfWeek(DaysOfWeek.TUESDAY, isChecked);
            }
            else if(checkedId == R.id.circulartoggle_create_wednesday) {
                selectDaysOfWeek(DaysOfWeek.WEDNESDAY, isChecked);
            }
            else if(checkedId == R.id.circulartoggle_create_thursday) {
                selectDaysOfWeek(DaysOfWeek.THURSDAY, isChecked);
            }
            else if(checkedId == R.id.circulartoggle_create_friday) {
                selectDaysOfWeek(DaysOfWeek.FRIDAY, isChecked);
            }
            else if(checkedId == R.id.circulartoggle_create_saturday) {
                selectDaysOfWeek(DaysOfWeek.SATURDAY, isChecked);
            }
        });
    }

    public void setPrioritySingleSelectToggleGroupListener() {
        // Only the three priority toggle ids change the priority; any other id leaves pt null and
        // the current value is kept.
        binding.singleselecttogglegroupCreatePriority.setOnCheckedChangeListener((group, checkedId) -> {
            PriorityType pt = null;
            if(checkedId == R.id.circulartoggle_create_high) {
                pt = PriorityType.HIGH;
            }
            else if(checkedId == R.id.circulartoggle_create_medium) {
                pt = PriorityType.MEDIUM;
            }
            else if(checkedId == R.id.circulartoggle_create_low) {
                pt = PriorityType.LOW;
            }
            if(pt != null) {
                setPriority(pt);
            }
        });
    }

    private void getHabitById(String habitId) {
        // The query runs on the io scheduler and its result is handled on the main thread, since
        // the callbacks write to views.
        Disposable disposable = habitRepository.getHabitById(habitId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<HabitViewModel>() {
                    @Override public void onSuccess(@NonNull HabitViewModel habitViewModel) {
                        // Setters run in the same order as in create mode: icon before color so
                        // the tint reaches the loaded drawable.
                        setHabitTitle(habitViewModel.getTitle());
                        setIconName(habitViewModel.getIconName());
                        setIconColor(habitViewModel.getIconColor());
                        setChipMatchColor(habitViewModel.getIconColor());
                        setActivityTitle(getString(R.string.edit));
                        // Stored day values are treated as selected when non-zero, so 1 checks the
                        // toggle and 0 clears it.
                        selectDaysOfWeek(DaysOfWeek.SUNDAY, habitViewModel.getSunday() != 0);
                        selectDaysOfWeek(DaysOfWeek.MONDAY, habitViewModel.getMonday() != 0);
                        selectDaysOfWeek(DaysOfWeek.TUESDAY, habitViewModel.getTuesday() != 0);
                        selectDaysOfWeek(DaysOfWeek.WEDNESDAY, habitViewModel.getWednesday() != 0);
                        selectDaysOfWeek(DaysOfWeek.THURSDAY, habitViewModel.getThursday() != 0);
                        selectDaysOfWeek(DaysOfWeek.FRIDAY, habitViewModel.getFriday() != 0);
                        selectDaysOfWeek(DaysOfWeek.SATURDAY, habitViewModel.getSaturday() != 0);
                        // requireNonNull throws at once when the stored priority string does not
                        // map to a PriorityType, rather than handing null to setPriority's switch.
                        setPriority(Objects.requireNonNull(PriorityType.fromString(habitViewModel.getPriorityType())));
                        setReminderTime(habitViewModel.getReminder());
                        setArchiveStatus(habitViewModel.isArchive()?
                                ArchiveType.ARCHIVE : ArchiveType.UNARCHIVE);
                    }

                    @Override public void onError(@NonNull Throwable e) {
                        Timber.e(e);
                        // On failure the form keeps its current contents and the Snackbar's retry
                        // action calls this method again with the same id.
                        Snackbar.make(binding.contentLayout,
                                R.string.str_error_retrieving_habit,
                                Snackbar.LENGTH_LONG)
                                .setAction(R.string.str_retry,
                                        (view) -> getHabitById(habitId))
                                .show();
                    }
                });
        compositeDisposable.add(disposable);
    }
    private void setHabitTitle(String habitTitle) {
        // Null and empty titles both clear the field.
        if(TextUtils.isEmpty(habitTitle)) {
            binding.title.setText("");
            return;
        }
        binding.title.setText(habitTitle);
    }

    private void setIconName(String iconName) {
        mainIconName = iconName;
        setImageViewIcon(mainIconName);
    }

    private void setImageViewIcon(String iconName) {
        // For example, "book" becomes "book_24dp" before the lookup; the bare name stays in
        // mainIconName.
        iconName = iconName + DRAWABLE_SIZE_SUFFIX_24DP;
        Drawable mainIcon = DrawableUtil.getDrawableByName(
                iconName, this);
        binding.habitIconImageView.setImageDrawable(mainIcon);
    }

    /**
     * Stores the color for saving and tints the current icon; callers set the icon first, because
     * the tint applies to whatever drawable the ImageView holds at that moment.
     */
    private void setIconColor(String iconColor) {
        this.iconColor = iconColor;
        setImageViewIconColor(iconColor);
    }

    private void initColors() {
        // Clearing first makes the chip list exactly one chip per entry of ColorUtil.getColors,
        // each tagged with its color string, which setChipMatchColor and the chip listener later
        // compare against.
        binding.colorsChipGroup.removeAllViews();
        for (String color : ColorUtil.getColors()) {
            ItemFilterColorChipBinding itemFilterColorChipBinding =
                    ItemFilterColorChipBinding.inflate(getLayoutInflater(), binding.colorsChipGroup, true);
            itemFilterColorChipBinding.getRoot().setTag(color);
            itemFilterColorChipBinding.getRoot().setChipBackgroundColor(
                    ColorStateList.valueOf(Color.parseColor(color)));
        }
    }

    private void setChipMatchColor(String color) {
        // Every chip is visited so that exactly the chips whose tag equals the color are checked
        // and all others are unchecked; a color with no matching chip leaves none checked.
        for (int i = 0; i < binding.colorsChipGroup.getChildCount(); i++) {
            Chip chip = (Chip) binding.colorsChipGroup.getChildAt(i);
            chip.setChecked(chip.getTag().equals(color));
        }
    }

    private void setImageViewIconColor(String iconColor) {
        try{
            // mutate gives this ImageView its own drawable state so the tint does not spread to
            // other users of the same resource; a null drawable or an unparseable color is caught
            // and logged, leaving the icon untinted.
            Drawable habitIcon = binding.habitIconImageView.getDrawable();
            Drawable wrappedDrawable = habitIcon.mutate();
            DrawableCompat.setTint(wrappedDrawable, Color.parseColor(iconColor));
            binding.circleView.setCircleColor(getSemiTransparentColor(iconColor));
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Builds a faint version of the color by inserting alpha 0F: "#20bf6b" becomes "#0F20bf6b",
     * about 6% opacity. A null color, or one that already has an alpha byte and so grows too long
     * to parse, falls back to a fixed color given the same alpha.
     */
    private int getSemiTransparentColor(String color) {
        try{
            return Color.parseColor(color.replace("#", "#0F"));
        } catch (Exception e) {
            Timber.e(e);
            return Color.parseColor("#0fb9b1".replace("#", "#0F"));
        }
    }

    private void setTempMainIconName(String tempMainIconName) {
        this.tempMainIconName = tempMainIconName;
    }

    /**
     * Returns the first line of the asset, or null when reading fails or the list is empty, since
     * the IndexOutOfBoundsException is caught too.
     */
    private String getDefaultIconName() {
        String ret = null;

        try {
            List<String> names = AssetUtil.getIconNamesFromAsset(this, DEFAULT_ICON_NAME_FILENAME);
            ret = names.get(0);
        } catch (Exception e) {
            Timber.e(e);
        }

        return ret;
    }

    /**
     * Same lookup as getDefaultIconName, reading the color asset and returning null on any
     * failure.
     */
    private String getDefaultIconColor() {
        String ret = null;

        try {
            List<String> names = AssetUtil.getIconNamesFromAsset(this, DEFAULT_ICON_COLOR_FILENAME);
            ret = names.get(0);
        } catch (Exception e) {
            Timber.e(e);
        }

        return ret;
    }

    private void selectAllDaysOfWeek() {
        selectDaysOfWeek(DaysOfWeek.SUNDAY, true);
        selectDaysOfWeek(DaysOfWeek.MONDAY, true);
        selectDaysOfWeek(DaysOfWeek.TUESDAY, true);
        selectDaysOfWeek(DaysOfWeek.WEDNESDAY, true);
        selectDaysOfWeek(DaysOfWeek.THURSDAY, true);
        selectDaysOfWeek(DaysOfWeek.FRIDAY, true);
        selectDaysOfWeek(DaysOfWeek.SATURDAY, true);
    }

    private View inflateIconListInView() {
        // Inflated without a parent because the view is handed to the dialog afterwards.
        View v = getLayoutInflater().inflate(R.layout.layout_create_iconlist, null);
        @SuppressLint("CutPasteId") FlexboxLayout flexbox = v.findViewById(R.id.flexbox);
        flexbox.removeAllViews();
        // Clearing the list drops buttons from any earlier dialog so later retinting only touches
        // the buttons now shown.
        floatingActionButtons.clear();
        try {
            List<String> iconNames = AssetUtil.getIconNamesFromAsset(this, "icon_names.txt");
            // Icons appear in alphabetical order regardless of their order in the asset.
            Collections.sort(iconNames, String::compareTo);

            for (String iconName : iconNames) {

                View child = getLayoutInflater().inflate(R.layout.item_icon, flexbox, false);

                FloatingActionButton fab = child.findViewById(R.id.floatingactionbutton_all_icon);
                // The tag holds the bare name, which is what a click copies into tempMainIconName,
                // while the drawable is loaded with the size suffix.
                fab.setTag(iconName);
                setIconListDrawable(fab, iconName + DRAWABLE_SIZE_SUFFIX_24DP);
                // The current icon is tinted with the current icon color and all others light
                // gray, so the dialog opens with the current choice highlighted.
                setIconListColor(fab, iconName);
                setOnClickIconListListener(fab);

                flexbox.addView(child);
                floatingActionButtons.add(fab);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return v;
    }

    private void setIconListDrawable(FloatingActionButton fab, String iconName) {
        Drawable drawable = DrawableUtil.getDrawableByName(iconName, this);
        // A name with no matching drawable still gets a button, shown with a fixed flame icon, so
        // the list never holds an empty button.
        fab.setImageDrawable(drawable == null?
                ContextCompat.getDrawable(this, R.drawable.ic_icon_trends_hot_flame_24dp) : drawable);
    }

    private void setIconListColor(FloatingActionButton fab, String iconName) {
        Drawable dr = fab.getDrawable().mutate();
        if(TextUtils.equals(iconName, mainIconName)) {
            DrawableCompat.setTint(dr, Color.parseColor(iconColor));
        }
        else {
            DrawableCompat.setTint(dr, ContextCompat.getColor(this, R.color.colorLightGray));
        }
    }

    private void setOnClickIconListListener(FloatingActionButton fab) {
        fab.setOnClickListener((v) -> {
            // Only the temporary choice changes here; the habit's icon is left alone until OK is
            // pressed.
            setTempMainIconName((String) v.getTag());
            updateListIconBackgroundOnClick(v);
        });
    }

    private void updateListIconBackgroundOnClick(View view) {
        for (FloatingActionButton fab : floatingActionButtons) {
            Drawable dr = fab.getDrawable().mutate();
            // Tags are compared by reference; the clicked view is itself one of the listed
            // buttons, so its own tag object matches and that button is tinted in the icon color.
            if(fab.getTag() == view.getTag()) {
                DrawableCompat.setTint(dr, Color.parseColor(iconColor));
            }
            else {
                DrawableCompat.setTint(dr, ContextCompat.getColor(this, R.color.colorLightGray));
            }
        }
    }

    private void showIconListDialog() {
        // Start from the current icon so confirming without a pick keeps it
        setTempMainIconName(mainIconName);
        View v = inflateIconListInView();
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.str_choose_icon)
                .setNegativeButton(R.string.str_cancel, (dialogInterface, i) -> dialogInterface.dismiss())
                .setPositiveButton(R.string.str_ok, null)
                .create();
        dialog.setView(v);
        dialog.setOnShowListener(dialogInterface -> {
            Button button = ((AlertDialog) dialogInterface)
                    .getButton(AlertDialog.BUTTON_POSITIVE);
            button.setOnClickListener((View view) -> {

                // The color is re-applied after the icon change because setting a new drawable
                // drops the tint from the old one.
                setIconName(tempMainIconName);
                setIconColor(iconColor);

                dialog.dismiss();
            });
        });
        dialog.show();
    }
    /**
     * Pair of getIntentParams: the Params parcel is nested in a Bundle stored under CREATE_BUNDLE.
     */
    public static Intent getIntent(Context context, Params params) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(CREATE_PARAMS, params);
        Intent intent = new Intent(context, CreateHabitActivity.class);
        intent.putExtra(CREATE_BUNDLE, bundle);
        return intent;
    }

    private void selectDaysOfWeek(DaysOfWeek daysOfWeek, boolean selected) {

        // Each of the seven enum cases sets resId; the flag is stored before the toggle is updated
        // so the field and the widget agree.
        int resId = 0;
        switch (daysOfWeek) {
            case SUNDAY:
                sunday = (selected)? 1 : 0;
                resId = R.id.circulartoggle_create_sunday;
                break;
            case MONDAY:
                monday = selected? 1 : 0;
                resId = R.id.circulartoggle_create_monday;
                break;
            case TUESDAY:
                tuesday = selected? 1 : 0;
                resId = R.id.circulartoggle_create_tuesday;
                break;
            case WEDNESDAY:
                wednesday = selected? 1 : 0;
                resId = R.id.circulartoggle_create_wednesday;
                break;
            case THURSDAY:
                thursday = selected? 1 : 0;
                resId = R.id.circulartoggle_create_thursday;
                break;
            case FRIDAY:
                friday = selected? 1 : 0;
                resId = R.id.circulartoggle_create_friday;
                break;
            case SATURDAY:
                saturday = selected? 1 : 0;
                resId = R.id.circulartoggle_create_saturday;
                break;
        }
        // Called from both the toggle listener and code paths such as selectAllDaysOfWeek, so it
        // keeps widget and flag in step whichever side started the change.
        binding.multiselecttogglegroupCreateWeekdays.check(resId, selected);
    }

    private void setPriority(PriorityType priorityType) {
        int id = 0;
        switch (priorityType) {
            case HIGH:
                id = R.id.circulartoggle_create_high;
                break;
            case MEDIUM:
                id = R.id.circulartoggle_create_medium;
                break;
            case LOW:
                id = R.id.circulartoggle_create_low;
                break;
        }
        // The field feeds both priorityType.name and priorityType.order in the saved model.
        this.priorityType = priorityType;
        binding.singleselecttogglegroupCreatePriority.check(id);
    }

    /**
     * One button serves both actions: with a reminder set it clears it, otherwise it opens a time
     * picker starting at the current hour and minute.
     */
    private void onClickClearSetReminder() {
        if(reminderTime != null) {
            setReminderTime(null);
            return;
        }

        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        new TimePickerDialog(this,  (view, hourOfDay, minute) -> {
            // Only hour and minute are replaced, so the date and seconds stay those of the moment
            // the button was pressed: pressing at 14:05:33 and picking 07:30 gives today at
            // 07:30:33.
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            setReminderTime(calendar.getTime());
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(this)).show();
    }

    private void setReminderTime(Date date) {
        // Null shows "--:--" and labels the button "set"; a date shows its hour and minute and
        // labels the button "clear", matching the branch onClickClearSetReminder will take.
        if(date == null) {
            binding.reminderTime.setText("--:--");
            reminderTime = null;
            binding.clearSetReminder.setText(getString(R.string.str_set));
            return;
        }

        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        reminderTime = date;

        CharSequence time = DateTimeUtil.formatHourMin(this, calendar);
        binding.reminderTime.setText(time);
        binding.clearSetReminder.setText(getString(R.string.str_clear));
    }

    private void setArchiveStatus(ArchiveType archiveType) {
        switch (archiveType) {
            case ARCHIVE:
                archive = true;
                break;
            case UNARCHIVE:
                archive = false;
                break;
        }
    }

    private boolean validateTitle() {

        // Clearing any earlier error first means a title that was fixed no longer shows the old
        // message.
        binding.title.setError(null);
        if(binding.title.length() == 0) {

            binding.title.setError(getString(R.string.str_set_title));
            binding.title.requestFocus();

            return false;
        }
        return true;
    }

    private boolean validateDays() {
        // True when at least one weekday flag is non-zero; saving is blocked when all seven are
        // zero.
        return sunday != 0 || monday != 0 ||
                tuesday != 0 || wednesday != 0 ||
                thursday != 0 || friday != 0 ||
                saturday != 0;
    }

    private void showDialogToSelectAtLeastOneDay() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.str_kindly_select_atleast_one_day)
                .setPositiveButton(R.string.str_ok, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * With no reminder time, any alarm registered under the habit's unique number is cancelled;
     * otherwise ReminderUtil schedules it. Edits reuse the stored unique number, so the number
     * passed here is the same one the habit was saved with before.
     */
    private void initReminder(HabitViewModel model) {
        if(model.getReminder() == null) {
            ReminderUtil.cancelReminder(this, model.getUniqueNumber(),
                    ReminderUtil.createReminderIntent(this, model));
            return;
        }
        ReminderUtil.setReminderConditionally(this, model);
    }

    private void onClickChangeIcon() {
        showIconListDialog();
    }

    private void onClickPersistHabitButton() {

        // Title is checked before days, so an empty title only shows the field error and the days
        // dialog is not reached.
        if(!validateTitle())
            return;

        if(!validateDays()) {
            showDialogToSelectAtLeastOneDay();
            return;
        }

        // Edits keep the stored id and unique number so the save targets the same habit; a new
        // habit gets a random UUID and a newly generated number.
        String id = (params.getHabit() != null)?
                params.getHabit().getId() : UUID.randomUUID().toString();

        int uniqueId = (params.getHabit() != null)?
                params.getHabit().getUniqueNumber() : NumberUtil.generateRandomUniqueNumber();

        String habitTitle = Objects.requireNonNull(binding.title.getText()).toString();

        final HabitViewModel model =
                HabitViewModel.builder()
                        .id(id)
                        .title(habitTitle)
                        .description(null)
                        .iconName(mainIconName)
                        .iconColor(iconColor)
                        .sunday(sunday)
                        .monday(monday)
                        .tuesday(tuesday)
                        .wednesday(wednesday)
                        .thursday(thursday)
                        .friday(friday)
                        .saturday(saturday)
                        .priorityType(priorityType.name)
                        .priorityOrder(priorityType.order)
                        .reminder(reminderTime)
                        .archive(archive)
                        .uniqueNumber(uniqueId)
                        .build();

        // The sort index is set only after the current maximum is known; the save happens inside
        // flatMap so it runs after that.
        Disposable disposable =
                habitRepository.getMaxSortIndex()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap((maxSortIndex) -> {
                            // A new habit goes after all others: with a maximum of 4 it gets 5. An
                            // edited habit keeps its old index so its place in the list does not
                            // change.
                            if(params.getHabit() == null) {
                                model.setSortIndex(maxSortIndex + 1);
                            }
                            else {
                                model.setSortIndex(params.getHabit().getSortIndex());
                            }
                            return habitRepository.createUpdateHabit(model);
                        })
                        .subscribe((savedHabit) -> {
                          // The reminder is set from the saved model returned by the repository,
                          // then other screens are told to reload before this one closes.
                          initReminder(savedHabit);
                          EventBus.getDefault().post(new ReloadEvent());
                          finish();
                        }, Timber::e);
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels a load or save still in progress so its callbacks do not touch this
        // activity's views after it is destroyed.
        if(!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Parcelable carrier for the launch arguments; a null habit selects create mode.
     */
    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    @NoArgsConstructor
    @Builder
    @AllArgsConstructor
    public static final class Params implements Parcelable {

        private HabitViewModel habit;

        // region: Parcelable
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeToParcel and the Parcel constructor must handle the same fields in the same
            // order, since the constructor reads back exactly what is written here.
            dest.writeParcelable(this.habit, flags);
        }

        protected Params(Parcel in) {
            // The HabitViewModel class loader is passed so its parcel can be rebuilt when the
            // intent is unpacked.
            this.habit = in.readParcelable(HabitViewModel.class.getClassLoader());
        }

        /**
         * Parcelable requires this static CREATOR to rebuild Params objects and arrays from a
         * Parcel.
         */
        public static final Parcelable.Creator<Params> CREATOR = new Parcelable.Creator<Params>() {
            @Override
            public Params createFromParcel(Parcel source) {return new Params(source);}

            @Override
            public Params[] newArray(int size) {return new Params[size];}
        };
        // endregion: Parcelable
    }
}
