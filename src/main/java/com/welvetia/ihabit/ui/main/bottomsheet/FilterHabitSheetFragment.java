/*
 * Shows a bottom sheet that lists every stored tag as a checkable chip, pre-checks the tags passed
 * in at creation, and posts the checked tag ids on the default EventBus when applied. Tags load
 * from TagRepository on the IO scheduler and arrive on the main thread. There the chips are
 * rebuilt and then re-checked against the active list, and a TagChange event repeats this load.
 * The fragment registers on the bus in onCreate and unregisters in onDestroy, while the view
 * binding and the load subscriptions live only between onCreateView and onDestroyView.
 */
package com.welvetia.ihabit.ui.main.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.chip.Chip;
import com.welvetia.ihabit.R;
import com.welvetia.ihabit.data.model.viewmodel.TagViewModel;
import com.welvetia.ihabit.data.repository.TagRepository;
import com.welvetia.ihabit.databinding.FragmentFilterHabitSheetBinding;
import com.welvetia.ihabit.event.FilterHabitByTag;
import com.welvetia.ihabit.event.TagChange;
import com.welvetia.ihabit.navigator.Navigator;
import com.welvetia.ihabit.ui.base.BaseBottomSheetFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class FilterHabitSheetFragment extends BaseBottomSheetFragment {

    public static final String TAG = FilterHabitSheetFragment.class.getSimpleName();
    /**
     * Bundle key for the tags that were active when the sheet opened; newInstance writes it and
     * onCreate reads it back.
     */
    private static final String ACTIVE_FILTERED_TAGS =
            "com.welvetia.ihabit.ui.main.bottomsheet.FilterHabitSheetFragment.ACTIVE_FILTERED_TAGS";

    private FragmentFilterHabitSheetBinding binding;

    /**
     * Tags that start checked. onCreate replaces this with the argument list, so the empty default
     * stays only when no arguments are set. The list is compared against chip tags each time the
     * chips are rebuilt.
     */
    private List<TagViewModel> tagViewModels = new ArrayList<>();

    /**
     * Filled by FilterHabitSheetFragment_MembersInjector, so it must be set before onViewCreated
     * starts the first load.
     */
    @Inject
    TagRepository tagRepository;
    /**
     * Holds the findAll subscriptions so that onDestroyView can cancel any load still in flight.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static FilterHabitSheetFragment newInstance(List<TagViewModel> tagViewModels) {
        FilterHabitSheetFragment filterHabitSheetFragment = new FilterHabitSheetFragment();
        Bundle args = new Bundle();
        // Copied into an ArrayList because the bundle stores ArrayLists; the caller's own list
        // object is not kept.
        args.putParcelableArrayList(ACTIVE_FILTERED_TAGS, new ArrayList<>(tagViewModels));
        filterHabitSheetFragment.setArguments(args);
        return filterHabitSheetFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here rather than with the view, so TagChange events reach the fragment for
        // its whole lifetime; this is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            tagViewModels = getArguments().getParcelableArrayList(ACTIVE_FILTERED_TAGS);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // When the dialog is shown, this looks up the sheet container and replaces its background
        // with the rounded drawable.
        dialog.setOnShowListener(dialog1 -> {
            FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackground(ContextCompat.getDrawable(requireContext(),
                    R.drawable.curve_edge_background));
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFilterHabitSheetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initTags();
        binding.linkHabitButton.setOnClickListener(v -> Navigator.navigateToTagActivity(requireContext()));
        binding.applyFilterButton.setOnClickListener(v -> onClickApplyButton());
        binding.cancelButton.setOnClickListener(v -> dismiss());
        binding.clearButton.setOnClickListener(v -> onClickClearIcon());
    }

    /**
     * Each call adds another subscription. Results are handled on the main thread because they
     * touch views, and errors are only logged, which leaves the chips as they were.
     */
    private void initTags() {
        Disposable disposable = tagRepository.findAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tags -> {
                    inflateTags(tags);
                    checkMatchActiveTags();
                }, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void inflateTags(List<TagViewModel> tagViewModels) {
        // Old chips are removed first so that a reload after TagChange does not duplicate them;
        // for example, three tags loaded twice still show three chips.
        binding.tagsChipGroup.removeAllViews();
        for (TagViewModel tagViewModel : tagViewModels) {
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.item_filter_chip, null);
            // The chip carries its TagViewModel as the view tag, which checkMatchActiveTags and
            // getCheckedTagIds read back.
            chip.setTag(tagViewModel);
            chip.setText(tagViewModel.getName());
            binding.tagsChipGroup.addView(chip);
        }
    }

    /**
     * Must run after inflateTags. A chip is checked when the active list contains its
     * TagViewModel, which relies on TagViewModel equality. With active [work] and loaded [work,
     * gym, sleep], only the work chip ends up checked.
     */
    private void checkMatchActiveTags() {
        for (int i = 0; i < binding.tagsChipGroup.getChildCount(); i++) {
            Chip chip = (Chip) binding.tagsChipGroup.getChildAt(i);
            chip.setChecked(tagViewModels.contains(chip.getTag()));
        }
    }

    /**
     * Maps the group's checked chip view ids back to tag ids through each chip's stored
     * TagViewModel, and returns an empty list when nothing is checked.
     */
    private List<String> getCheckedTagIds() {
        List<String> tagIds = new ArrayList<>();
        for (Integer id : binding.tagsChipGroup.getCheckedChipIds()) {
            Chip chip = binding.tagsChipGroup.findViewById(id);
            tagIds.add(((TagViewModel) chip.getTag()).getId());
        }
        return tagIds;
    }

    private void onClickApplyButton() {
        List<String> checkedTags = getCheckedTagIds();
        // Posts the checked ids, possibly an empty list, to FilterHabitByTag subscribers, then
        // closes the sheet.
        EventBus.getDefault().post(new FilterHabitByTag(checkedTags));
        dismiss();
    }

    private void onClickClearIcon() {
        // Only unchecks the chips; nothing is posted until apply is pressed.
        binding.tagsChipGroup.clearCheck();
    }

    /**
     * Delivered on the main thread, so the reload starts from the UI thread just like the first
     * load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeTagEvent(TagChange tagChange) {
        initTags();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped because the view is gone, and the disposable is disposed so that a pending load
        // does not deliver into the released binding.
        binding = null;
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
