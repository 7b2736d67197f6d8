/*
 * Hosts the settings screen and carries out the requests that SettingFragment cannot handle
 * itself, which reach it through the fragment's listener interface. A backup or restore request
 * opens the system document picker. The chosen document comes back in onActivityResult, where the
 * request code decides whether RealmBackupRestore writes the database to it or reads it back. The
 * RealmBackupRestore callback reports each outcome on screen. A successful restore also posts a
 * ReloadEvent and offers to restart the process with ProcessPhoenix, while a theme change restarts
 * the process without asking.
 */
package com.welvetia.ihabit.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.welvetia.ihabit.R;
import com.welvetia.ihabit.data.storage.RealmBackupRestore;
import com.welvetia.ihabit.databinding.ActivitySettingBinding;
import com.welvetia.ihabit.event.ReloadEvent;
import com.welvetia.ihabit.navigator.Navigator;
import com.welvetia.ihabit.ui.base.BaseActivity;
import com.welvetia.ihabit.util.DateTimeUtil;
import com.jakewharton.processphoenix.ProcessPhoenix;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity
    implements SettingFragment.OnFragmentInteractionListener {
    /**
     * The two request codes only need to differ from each other so that onActivityResult can route
     * a result to backUp or to restore.
     */
    private static final int REQUEST_CODE_BACKUP_REALM_FILE = 666;
    private static final int REQUEST_CODE_RESTORE_REALM_FILE = 777;
    /**
     * Day, short month name, year, then the time with dashes in place of colons, so the suggested
     * file name has no ':' in it.
     */
    private static final String EXPORT_DATE_FORMAT = "dd-MMM-yyyy_HH-mm-ss";
    private static final String REALM_EXTENSION = ".realm";
    private ActivitySettingBinding binding;
    private RealmBackupRestore realmBackupRestore;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setToolbar();

        // SettingFragment.onAttach throws unless its host implements
        // OnFragmentInteractionListener, which this class does.
        addFragment(R.id.fragment_container, new SettingFragment(), SettingFragment.class.getSimpleName(),
            false);
        setBackUpRestore();
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbar);
        // getSupportActionBar returns the toolbar just installed by setSupportActionBar;
        // requireNonNull makes a missing action bar fail here at once.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar())
            .setHomeAsUpIndicator(R.drawable.ic_interface_arrows_button_left_18);
    }

    public static Intent getIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    private void setBackUpRestore() {
        realmBackupRestore = RealmBackupRestore.builder()
            .context(this)
            .callback(new RealmBackupRestore.Callback() {
                @Override public void backUpSuccess(String backUpPath) {
                    Toast.makeText(SettingActivity.this, R.string.str_back_up_successfully_created,
                        Toast.LENGTH_LONG)
                        .show();
                }

                @Override public void restoreSuccess() {
                    // Posted before the dialog, so subscribed screens refresh from the restored
                    // data whether or not the user picks restart.
                    EventBus.getDefault().post(new ReloadEvent());
                    showDialogBackUpRestored();
                }

                @Override public void error(String message) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(SettingActivity.this);
                    alertDialog.setTitle(R.string.str_error)
                        .setMessage(message)
                        .setPositiveButton(R.string.str_ok, (dialog, which) -> dialog.dismiss())
                        .create()
                        .show();
                }
            })
            .build();
    }

    private void showDialogBackUpRestored() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(R.string.str_backup_restored)
            .setMessage(R.string.str_backup_restored_message)
            .setPositiveButton(R.string.str_restart, (dialog, which) -> ProcessPhoenix.triggerRebirth(this))
            .create()
            .show();
    }

    private void restoreRealmFile() {
        Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(i, REQUEST_CODE_RESTORE_REALM_FILE);
    }

    private void createRealmBackUpFile(String fileName) {
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        // EXTRA_TITLE only suggests the name; the user can change it in the picker.
        intent.putExtra(Intent.EXTRA_TITLE, fileName);
        startActivityForResult(intent, REQUEST_CODE_BACKUP_REALM_FILE);
    }

    private String composeFileName() {
        return "ihabit-backup_"
            + DateTimeUtil.formatDate(EXPORT_DATE_FORMAT, System.currentTimeMillis())
            + REALM_EXTENSION;
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_BACKUP_REALM_FILE) {
            // A cancelled picker gives null data, so nothing is backed up or restored; the
            // decision rests on data alone, not on resultCode.
            if (data != null) {
                realmBackupRestore.backUp(data);
            }
        } else if (requestCode == REQUEST_CODE_RESTORE_REALM_FILE) {
            if (data != null) {
                realmBackupRestore.restore(data);
            }
        }
    }

    @Override public void onBackUp() {
        createRealmBackUpFile(composeFileName());
    }

    @Override public void onRestoreBackUp() {
        restoreRealmFile();
    }

    @Override public void navigateToPurchase() {
        Navigator.navigateToPurchaseActivity(this);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onChangeTheme() {
        // The restart runs 600 ms later on the main looper, not inside the preference change
        // callback that called this method.
        new Handler(Looper.getMainLooper()).postDelayed(() -> ProcessPhoenix.triggerRebirth(this), 600);
    }
}
