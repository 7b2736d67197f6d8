/*
 * Stores and reads the app's user preferences from two SharedPreferences stores. Settings that
 * take a Context argument (reminders, theme, indicators, sound, vibration, tagging, biometric) go
 * through the default store from PreferenceManager. The rest (premium flag, counters, filters,
 * dialog flags, consent time) use the private store "PREFS" opened in the constructor. Each setter
 * writes with apply(), which commits asynchronously. Each getter supplies its own default when the
 * key is absent, so callers never see a missing value. The two filter lists are kept as JSON text
 * and parsed with Gson on every read.
 */
package com.welvetia.ihabit.data.pref;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvetia.ihabit.data.enums.HabitStatusType;
import com.welvetia.ihabit.data.enums.ThemeType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PreferencesHelper {

    /**
     * Private "PREFS" store, opened once per instance; used by every method that takes no Context.
     */
    private final SharedPreferences preferences;

    public static final String PREF_NAME = "PREFS";
    /**
     * These four keys are public while the rest are private; the first three are read or written
     * through the default store below, not through the "PREFS" store.
     */
    public static final String PREF_REMINDERS = "pref_reminders";
    public static final String PREF_REMINDERS_VIBRATE = "pref_reminders_vibrate";
    public static final String PREF_THEME = "pref_theme";
    private static final String PREF_IS_PREMIUM = "pref_is_premium";
    private static final String PREF_IS_SHOW_DIALOG_NOTIFY_SKIP_NOT_BREAK_STREAK =
            "pref_is_show_dialog_notify_skip_not_break_streak";
    private static final String PREF_FILTER_NOTES_WITH_CALENDAR =
            "pref_filter_notes_with_calendar";
    private static final String PREF_SHOW_AD_TRIGGER_COUNT = "pref_show_ad_trigger_count";
    private static final String PREF_SHOW_NOTE_INDICATOR = "pref_show_note_indicator";
    private static final String PREF_SHOW_REMINDER_INDICATOR = "pref_show_reminder_indicator";
    private static final String PREF_TIP_VERSION = "pref_tip_version";
    private static final String PREF_SOUND_ON_CHOOSE_STATUS = "pref_sound_on_choose_status";
    private static final String PREF_VIBRATE_ON_CHOOSE_STATUS = "pref_vibrate_on_choose_status";
    private static final String PREF_SHOW_DATE_ON_DOTS = "pref_show_date_on_dots";
    private static final String PREF_CARD_COLOR_RATIO = "pref_card_color_ratio";
    private static final String PREF_FILTERED_HABIT_STATUS_TYPES =
            "pref_filtered_habit_status_types";
    private static final String PREF_ENABLE_HABIT_TAGGING = "pref_enable_habit_tagging";
    private static final String PREF_FILTERED_TAG_IDS = "pref_filtered_tag_ids";
    private static final String PREF_SELECTED_TAG = "pref_selected_tag";
    private static final String PREF_BIOMETRIC = "pref_biometric";
    private static final String PREF_APP_REVIEW_COUNTER = "pref_app_review_counter";
    private static final String PREF_SHOW_SCHEDULE_EXACT_ALARM_DIALOG =
            "pref_show_schedule_exact_alarm_dialog";
    private static final String PREF_CONSENT_DATE_GRANTED_MILLIS =
            "pref_consent_date_granted_millis";

    /**
     * Opened with MODE_PRIVATE, so the file belongs to this app only; the injector supplies the
     * Context.
     */
    @Inject
    public PreferencesHelper(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Reads the default store on each call, not the "PREFS" field, so a value written under this
     * key in "PREFS" would never be seen here; reminders default to on.
     */
    public boolean getPrefReminders(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_REMINDERS, true);
    }

    public boolean getPrefRemindersVibrate(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_REMINDERS_VIBRATE, true);
    }

    /**
     * Stores the enum's theme string, not its name; getPrefThemeType returns that raw string, and
     * ThemeType.DEFAULT's string when nothing is stored.
     */
    public void setPrefThemeType(Context context, ThemeType themeType) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(PREF_THEME, themeType.theme)
                .apply();
    }

    public String getPrefThemeType(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(PREF_THEME, ThemeType.DEFAULT.theme);
    }

    public void setPrefIsPremium(boolean isSetPremium) {
        preferences.edit().putBoolean(PREF_IS_PREMIUM, isSetPremium).apply();
    }

    public boolean getPrefIsPremium() {
        return preferences.getBoolean(PREF_IS_PREMIUM, false);
    }

    public void setPrefIsShowDialogNotifySkipNotBreakStreak(boolean isShow) {
        preferences.edit().putBoolean(PREF_IS_SHOW_DIALOG_NOTIFY_SKIP_NOT_BREAK_STREAK,
                isShow).apply();
    }

    public boolean getPrefIsShowDialogNotifySkipNotBreakStreak() {
        return preferences.getBoolean(PREF_IS_SHOW_DIALOG_NOTIFY_SKIP_NOT_BREAK_STREAK,
                true);
    }

    public void setPrefFilterNotesWithCalendar(boolean isFilter) {
        preferences.edit().putBoolean(PREF_FILTER_NOTES_WITH_CALENDAR, isFilter).apply();
    }

    public boolean getPrefFilterNotesWithCalendar() {
        return preferences.getBoolean(PREF_FILTER_NOTES_WITH_CALENDAR, false);
    }

    /**
     * The count is stored as given; any increment or reset is done by the caller.
     */
    public void setPrefShowAdTriggerCount(int count) {
        preferences.edit().putInt(PREF_SHOW_AD_TRIGGER_COUNT, count).apply();
    }

    public int getPrefShowAdTriggerCount() {
        return preferences.getInt(PREF_SHOW_AD_TRIGGER_COUNT, 0);
    }

    public boolean getPrefShowNoteIndicator(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_SHOW_NOTE_INDICATOR, true);
    }

    public boolean getPrefShowReminderIndicator(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_SHOW_REMINDER_INDICATOR, true);
    }

    public void setPrefTipVersion(int version) {
        preferences.edit().putInt(PREF_TIP_VERSION, version).apply();
    }

    public int getPrefTipVersion() {
        return preferences.getInt(PREF_TIP_VERSION, 0);
    }

    public boolean getPrefSoundOnChooseStatus(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_SOUND_ON_CHOOSE_STATUS, true);
    }

    public boolean getPrefVibrateOnChooseStatus(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_VIBRATE_ON_CHOOSE_STATUS, false);
    }

    public void setPrefShowDateOnDots(boolean isShow) {
        preferences.edit().putBoolean(PREF_SHOW_DATE_ON_DOTS, isShow).apply();
    }

    public boolean getPrefShowDateOnDots() {
        return preferences.getBoolean(PREF_SHOW_DATE_ON_DOTS, false);
    }

    public void setPrefCardColorRatio(float ratio) {
        preferences.edit().putFloat(PREF_CARD_COLOR_RATIO, ratio).apply();
    }

    /**
     * Falls back to 0.8 until setPrefCardColorRatio has stored a value.
     */
    public float getPrefCardColorRatio() {
        return preferences.getFloat(PREF_CARD_COLOR_RATIO, 0.8f);
    }

    /**
     * Takes JSON the caller has already built; it must parse as a list of HabitStatusType, or
     * getPrefFilteredHabitStatusTypes will fail on its next read.
     */
    public void setPrefFilteredHabitStatusTypes(String habitStatusTypesJson) {
        preferences.edit().putString(PREF_FILTERED_HABIT_STATUS_TYPES, habitStatusTypesJson).apply();
    }

    /**
     * Builds a Gson TypeToken so the generic element type survives erasure and Gson returns
     * HabitStatusType values, not raw strings.
     */
    public List<HabitStatusType> getPrefFilteredHabitStatusTypes() {
        Gson gson = new Gson();
        Type type = new TypeToken<List<HabitStatusType>>() {
        }.getType();
        // With no stored value the default "[]" parses to an empty list.
        String habitStatusTypesJson = preferences.getString(PREF_FILTERED_HABIT_STATUS_TYPES, "[]");

        // Malformed stored JSON makes Gson throw here; nothing in this method catches it.
        List<HabitStatusType> habitStatusTypes = gson.fromJson(habitStatusTypesJson, type);

        // Gson yields null for an empty string or the JSON literal null; this branch returns an
        // empty list instead, so callers never get null.
        if (habitStatusTypes == null) {
            return new ArrayList<>();
        } else {
            return gson.fromJson(habitStatusTypesJson, type);
        }
    }

    public boolean getPrefEnableHabitTagging(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_ENABLE_HABIT_TAGGING, true);
    }

    /**
     * Expects a JSON array of tag id strings, the form getPrefFilteredTagIds parses back.
     */
    public void setPrefFilteredTagIds(String tagIdsJson) {
        preferences.edit().putString(PREF_FILTERED_TAG_IDS, tagIdsJson).apply();
    }

    public void setPrefSelectedTag(String tagId) {
        preferences.edit().putString(PREF_SELECTED_TAG, tagId).apply();
    }

    /**
     * Needs a Context because it first checks the tagging switch in the default store; with
     * tagging off it returns null even if a tag id is stored, and with tagging on it also returns
     * null until a tag has been selected.
     */
    public String getPrefSelectedTag(Context context) {
        if (getPrefEnableHabitTagging(context)) {
            return preferences.getString(PREF_SELECTED_TAG, null);
        }

        return null;
    }

    public boolean getPrefBiometric(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_BIOMETRIC, false);
    }

    /**
     * Works the same way as the status-type filter: "[]" when unset, and an empty list in place of
     * a null parse.
     */
    public List<String> getPrefFilteredTagIds() {
        Gson gson = new Gson();
        Type type = new TypeToken<List<String>>() {
        }.getType();
        String tagIdsJson = preferences.getString(PREF_FILTERED_TAG_IDS, "[]");

        List<String> tagIds = gson.fromJson(tagIdsJson, type);

        if (tagIds == null) {
            return new ArrayList<>();
        } else {
            return gson.fromJson(tagIdsJson, type);
        }
    }

    public void setPrefAppReviewCounter(int counter) {
        preferences.edit().putInt(PREF_APP_REVIEW_COUNTER, counter).apply();
    }

    public int getPrefAppReviewCounter() {
        return preferences.getInt(PREF_APP_REVIEW_COUNTER, 0);
    }

    public void setShowScheduleExactAlarmDialog(boolean show) {
        preferences.edit().putBoolean(PREF_SHOW_SCHEDULE_EXACT_ALARM_DIALOG, show).apply();
    }

    public boolean getShowScheduleExactAlarmDialog() {
        return preferences.getBoolean(PREF_SHOW_SCHEDULE_EXACT_ALARM_DIALOG, true);
    }

    /**
     * Holds the consent grant time as epoch milliseconds; the getter returns 0 when no grant has
     * been recorded.
     */
    public void setPrefConsentDateGrantedMillis(long millis) {
        preferences.edit().putLong(PREF_CONSENT_DATE_GRANTED_MILLIS, millis).apply();
    }

    public long getPrefConsentDateGrantedMillis() {
        return preferences.getLong(PREF_CONSENT_DATE_GRANTED_MILLIS, 0);
    }
}
