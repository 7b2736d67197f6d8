/*
 * Builds the settings screen from R.xml.preferences and attaches a listener to each preference it
 * finds by key. The three indicator switches each post a ReloadEvent shortly after they change.
 * The theme list saves the chosen ThemeType through PreferencesHelper and asks the host to
 * restart. Backup, restore and remove-ads clicks go to the host activity through
 * OnFragmentInteractionListener, which onAttach demands. The biometric switch can only be turned
 * on when the device reports that biometric authentication is available; otherwise a dialog
 * explains why and the switch stays off.
 */
package com.welvetia.ihabit.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricManager;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.welvetia.ihabit.R;
import com.welvetia.ihabit.data.enums.ThemeType;
import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.event.ReloadEvent;
import com.welvetia.ihabit.ui.base.BasePreferenceFragmentCompat;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class SettingFragment extends BasePreferenceFragmentCompat {
    /**
     * Read in onCreatePreferences, so it must be injected before that runs;
     * SettingFragment_MembersInjector assigns it directly, which needs the field to be
     * non-private.
     */
    @Inject
    PreferencesHelper preferencesHelper;

    /**
     * Set in onAttach and cleared in onDetach; the click and change listeners call it, so they
     * rely on the fragment being attached.
     */
    private OnFragmentInteractionListener mListener;

    @Override public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preferences);

        // findPreference returns null when the key is not in the XML, hence a guard around each
        // listener setup.
        SwitchPreferenceCompat showPriorityIndicator = findPreference("pref_show_priority_indicator");
        if (showPriorityIndicator != null) {
            showPriorityIndicator.setOnPreferenceChangeListener((preference, newValue) -> {
                // Returning true lets the switch save newValue after this listener returns; the
                // 300 ms delay posts the ReloadEvent after that save, so subscribers read the new
                // setting.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    EventBus.getDefault().post(new ReloadEvent());
                }, 300);
                return true;
            });
        }

        SwitchPreferenceCompat showNoteIndicator = findPreference("pref_show_note_indicator");
        if (showNoteIndicator != null) {
            showNoteIndicator.setOnPreferenceChangeListener((preference, newValue) -> {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    EventBus.getDefault().post(new ReloadEvent());
                }, 300);
                return true;
            });
        }

        SwitchPreferenceCompat showReminderIndicator = findPreference("pref_show_reminder_indicator");
        if (showReminderIndicator != null) {
            showReminderIndicator.setOnPreferenceChangeListener((preference, newValue) -> {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    EventBus.getDefault().post(new ReloadEvent());
                }, 300);
                return true;
            });
        }

        Preference privacyPolicy = findPreference("privacy_policy");
        if (privacyPolicy != null) {
            privacyPolicy.setOnPreferenceClickListener(preference -> {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://privacy-policy.example/app"));
                    startActivity(intent);
                } catch (Exception ex) {
                    Timber.e(ex);
                }
                // Returning false lets the preference's default click handling run as well.
                return false;
            });
        }

        Preference rateUs = findPreference("rate_us");
        if (rateUs != null) {
            rateUs.setOnPreferenceClickListener(preference -> {
                String url = "market://details?id=" + requireContext().getPackageName();
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(
                            "http://play.google.com/store/apps/details?id=" + requireContext().getPackageName()));
                    startActivity(intent);
                }
                return false;
            });
        }

        Preference appVersion = findPreference("app_version");
        if (appVersion != null) {
            appVersion.setSummary("1.124.0");
        }

        ListPreference themePreference = findPreference("pref_theme");
        // Read once when the screen is built; the click listener below reuses this captured value.
        String savedTheme = preferencesHelper.getPrefThemeType(getContext());
        if (themePreference != null) {
            themePreference.setSummary(savedTheme);
            themePreference.setOnPreferenceClickListener(preference -> {
                // Selects the saved theme's entry in the list by matching its text against
                // R.array.array_themes.
                setThemeListPreferenceValue(themePreference, savedTheme);
                return true;
            });
            themePreference.setOnPreferenceChangeListener((preference, newValue) -> {
                // newValue is the picked entry's value; the same text is shown as the summary and
                // converted to a ThemeType, and requireNonNull throws if no ThemeType matches it.
                themePreference.setSummary((CharSequence) newValue);
                preferencesHelper.setPrefThemeType(requireContext(),
                    Objects.requireNonNull(ThemeType.getThemeByText(String.valueOf(newValue))));
                // The host restarts the process after a delay; the theme was already stored just
                // above, before this call.
                mListener.onChangeTheme();
                return true;
            });
        }

        Preference backUpBtn = findPreference("back_up");
        if (backUpBtn != null) {
            backUpBtn.setOnPreferenceClickListener(preference -> {
                mListener.onBackUp();
                return false;
            });
        }

        Preference restoreBtn = findPreference("restore");
        if (restoreBtn != null) {
            restoreBtn.setOnPreferenceClickListener(preference -> {
                mListener.onRestoreBackUp();
                return false;
            });
        }

        Preference removeAds = findPreference("remove_ads");
        if (removeAds != null) {
            removeAds.setOnPreferenceClickListener(preference -> {
                mListener.navigateToPurchase();
                return false;
            });
        }

        Preference biometric = findPreference("pref_biometric");
        if (biometric != null) {
            biometric.setOnPreferenceChangeListener((preference, newValue) -> {
                // Switching off is always accepted. Switching on is accepted on BIOMETRIC_SUCCESS;
                // each listed error status shows a dialog and returns false so the stored value
                // stays off, and any other status falls through to the final return true.
                if ((boolean) newValue) {
                    BiometricManager biometricManager = BiometricManager.from(requireContext());
                    switch (biometricManager.canAuthenticate(
                        BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
                        case BiometricManager.BIOMETRIC_SUCCESS:
                            return true;

                        case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                        case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                        case BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED:
                            showBiometricErrorDialog(R.string.str_this_device_does_not_support_biometric);
                            return false;

                        case BiometricManager.BIOMETRIC_STATUS_UNKNOWN:
                            showBiometricErrorDialog(R.string.str_biometric_status_is_unknown);
                            return false;

                        case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                            showBiometricErrorDialog(R.string.str_no_biometric_is_enrolled_in_this_device);
                            return false;

                        case BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED:
                            showBiometricErrorDialog(R.string.str_biometric_need_update);
                            return false;
                    }
                }
                return true;
            });
        }
    }

    private void showBiometricErrorDialog(int res) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(R.string.str_error)
            .setMessage(res)
            .setPositiveButton(R.string.str_ok, (dialog, which) -> dialog.dismiss())
            .create()
            .show();
    }

    private void setThemeListPreferenceValue(ListPreference preference, String themeType) {
        // The list entries' text is matched exactly; indexOf yields -1 when themeType is not one
        // of them.
        String[] stringArray = getResources().getStringArray(R.array.array_themes);
        ArrayList<String> themesList = new ArrayList<>(Arrays.asList(stringArray));
        preference.setValueIndex(themesList.indexOf(themeType));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Failing here makes a host that lacks the interface break at attach time instead of on
        // the first click.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Requests that need the host activity: document pickers for backup and restore, navigation to
     * the purchase screen, and a process restart on a theme change.
     */
    public interface OnFragmentInteractionListener {
        void onBackUp();

        void onRestoreBackUp();

        void navigateToPurchase();

        void onChangeTheme();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference so the detached fragment does not keep the activity.
        mListener = null;
    }
}
