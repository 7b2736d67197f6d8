/*
 * Hosts TagFragment in a container and lets the user add tags through a dialog. The floating
 * button opens a dialog with a text field. On save, a non-empty name goes to createTag, which
 * reads the current highest sort index, builds a tag with a random UUID, an empty habit list and
 * the next index, saves it, and posts a TagChange CREATE event with the new id over EventBus.
 * Repository subscriptions are tracked in a CompositeDisposable that is disposed in onDestroy.
 */
package com.welvetia.ihabit.ui.tag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.welvetia.ihabit.R;
import com.welvetia.ihabit.data.enums.ChangeType;
import com.welvetia.ihabit.data.model.viewmodel.TagViewModel;
import com.welvetia.ihabit.data.repository.TagRepository;
import com.welvetia.ihabit.databinding.ActivityTagBinding;
import com.welvetia.ihabit.event.TagChange;
import com.welvetia.ihabit.ui.base.BaseActivity;
import com.welvetia.ihabit.ui.tag.fragment.TagFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class TagActivity extends BaseActivity {
    @Inject
    TagRepository tagRepository;
    private ActivityTagBinding binding;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTagBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setToolbar();
        initFragment();

        binding.extendedfloatingactionbuttonTagNew.setOnClickListener(v -> onClickButtonNewTag());
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbar);
        // requireNonNull fails immediately if no action bar is available after
        // setSupportActionBar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_interface_arrows_button_left_18);
    }

    private void initFragment() {
        addFragment(R.id.fragment_container, new TagFragment(), "TagFragment", false);
    }

    private void createTag(String tagName) {
        // Example: a stored maximum of 4 gives the new tag sort index 5. The flatMap callback runs
        // on the main thread because of the observeOn above it. On any error, the error is only
        // logged and no TagChange is posted.
        Disposable disposable = tagRepository.getMaxSortIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(maxSortIndex -> tagRepository.createUpdate(TagViewModel.builder()
                        .id(UUID.randomUUID().toString())
                        .habitViewModels(new ArrayList<>())
                        .name(tagName)
                        .sortIndex(++maxSortIndex)
                        .build())
                ).subscribe(tagViewModel -> EventBus.getDefault().post(new TagChange(ChangeType.CREATE, tagViewModel.getId())), Timber::e);
        compositeDisposable.add(disposable);
    }

    public static Intent getIntent(Context context) {
        return new Intent(context, TagActivity.class);
    }

    private void onClickButtonNewTag() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The view is inflated without a parent because the dialog attaches it through setView.
        View customView = getLayoutInflater().inflate(R.layout.eddittext_input_dialog, null);

        builder.setTitle(R.string.str_new_tag);
        builder.setView(customView);
        EditText editTextTagName = customView.findViewById(R.id.eddittext_tag_name);
        // No listener is set here; the button exists only once the dialog is shown, so its handler
        // is attached in the show listener below.
        builder.setPositiveButton(R.string.str_save, null);

        builder.setNegativeButton(R.string.str_cancel, (dialog, which) -> dialog.dismiss());
        // Tapping the field clears an earlier validation error.
        editTextTagName.setOnClickListener(v -> editTextTagName.setError(null));

        AlertDialog dialog = builder.create();

        // Custom positive click handler keeps the dialog open on invalid input
        dialog.setOnShowListener(dialogInterface -> {
            Button b = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
            b.setOnClickListener(v -> {
                String tagName = editTextTagName.getText().toString();
                // isEmpty rejects only zero-length text, so a name made only of spaces is
                // accepted.
                if (TextUtils.isEmpty(tagName)) {
                    editTextTagName.setError(getString(R.string.str_invalid_input));
                    editTextTagName.requestFocus();
                } else {
                    createTag(tagName);
                    dialogInterface.dismiss();
                }
            });
        });
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow simply closes this activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dispose is used rather than clear because the activity is ending; any disposable added
        // after this is disposed at once.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}
