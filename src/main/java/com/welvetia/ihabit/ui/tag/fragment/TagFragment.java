/*
 * Manages tags and their habit links. onViewCreated registers with EventBus and loads the tags.
 * Every repository call runs on an I/O thread and is observed on the main thread, and each
 * subscription goes into compositeDisposable, cleared with the view. Deleting a tag passes through
 * a confirm dialog, then deleteTag. Adding habits loads all habits, then a multi-choice dialog,
 * then saveTag. Both paths end by posting a TagChange, which this fragment's own subscriber
 * receives to reload the list. Registration and subscriptions are paired with onDestroyView.
 */
package com.welvetia.ihabit.ui.tag.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welvetia.ihabit.R;
import com.welvetia.ihabit.data.enums.ChangeType;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.model.viewmodel.TagViewModel;
import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.data.repository.HabitRepository;
import com.welvetia.ihabit.data.repository.TagRepository;
import com.welvetia.ihabit.databinding.FragmentTagBinding;
import com.welvetia.ihabit.databinding.TagHabitButtonBinding;
import com.welvetia.ihabit.databinding.TagItemBinding;
import com.welvetia.ihabit.event.TagChange;
import com.welvetia.ihabit.ui.base.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * The tags, each with the habits linked to it. A tag can be deleted and its habits picked from all
 * habits; every change is posted as a TagChange, which also reloads this list.
 */
public class TagFragment extends BaseFragment {
    /**
     * The three repository and preference fields are set by injection and read only by the
     * handlers below.
     */
    @Inject
    HabitRepository habitRepository;

    @Inject
    TagRepository tagRepository;

    @Inject
    PreferencesHelper preferencesHelper;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Created once with the fragment, so it outlives a destroyed view and is attached again to
     * each new RecyclerView.
     */
    private final TagAdapter tagAdapter = new TagAdapter();
    /**
     * Null from onDestroyView until the next onCreateView.
     */
    private FragmentTagBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTagBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister call in onDestroyView; EventBus refuses to register the same
        // object twice.
        EventBus.getDefault().register(this);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerview.setAdapter(tagAdapter);
        loadTags();
    }

    private void loadTags() {
        // Each call adds a new subscription, and its result replaces the whole tag list.
        Disposable disposable = tagRepository.findAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tagAdapter::setTags, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void onClickRemoveTag(TagViewModel tag) {
        // Nothing is deleted until the positive button is pressed; cancel only closes the dialog.
        new AlertDialog.Builder(requireContext())
                .setTitle(tag.getName())
                .setMessage(R.string.str_are_you_sure_to_delete_this_tag)
                .setPositiveButton(R.string.str_delete, (dialog, which) -> deleteTag(tag))
                .setNegativeButton(R.string.str_cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * The tag also leaves the board's filter, which would otherwise keep hiding every habit.
     */
    private void deleteTag(TagViewModel tag) {
        Disposable disposable = tagRepository.deleteById(tag.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // Runs only after the delete succeeds. List.remove drops the first matching
                    // id. If the id was not in the filter, the list is written back unchanged.
                    // Example: ["a","b"] minus "a" is stored as the JSON text ["b"].
                    List<String> filteredTagIds = preferencesHelper.getPrefFilteredTagIds();
                    filteredTagIds.remove(tag.getId());
                    preferencesHelper.setPrefFilteredTagIds(new Gson().toJson(filteredTagIds));
                    // Posted after the filter is rewritten, so subscribers that react to it read
                    // the updated preference.
                    EventBus.getDefault().post(new TagChange(ChangeType.DELETE, tag.getId()));
                }, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void onClickAddHabit(TagViewModel tag) {
        // The picker lists every habit returned by findAll, not only the ones already linked.
        Disposable disposable = habitRepository.findAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(habits -> showHabitPicker(tag, habits), Timber::e);
        compositeDisposable.add(disposable);
    }

    /**
     * Every habit with a check box, checked where linked; saving links exactly the checked ones,
     * so a habit is unlinked by unchecking it.
     */
    private void showHabitPicker(TagViewModel tag, List<HabitViewModel> habits) {
        // Linked habits are matched by id, because the tag's view models and those from findAll
        // are separate objects.
        Set<String> linkedHabitIds = tag.getHabitViewModels().stream()
                .map(HabitViewModel::getId)
                .collect(Collectors.toSet());
        // Parallel arrays: index i in titles and checked is habit i.
        String[] titles = new String[habits.size()];
        boolean[] checked = new boolean[habits.size()];
        for (int i = 0; i < habits.size(); i++) {
            titles[i] = habits.get(i).getTitle();
            checked[i] = linkedHabitIds.contains(habits.get(i).getId());
        }
        new AlertDialog.Builder(requireContext())
                .setTitle(tag.getName())
                .setMultiChoiceItems(titles, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(R.string.str_save, (dialog, which) -> {
                    // Worked example: habits A, B and C with only A linked; the user unchecks A
                    // and checks C, so only C is kept as the tag's link list.
                    List<HabitViewModel> linkedHabits = new ArrayList<>();
                    for (int i = 0; i < habits.size(); i++) {
                        if (checked[i]) {
                            linkedHabits.add(habits.get(i));
                        }
                    }
                    // Changes the tag object shown in the list before the save; the TagChange
                    // reload then replaces it.
                    tag.setHabitViewModels(linkedHabits);
                    saveTag(tag);
                })
                .setNegativeButton(R.string.str_cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void saveTag(TagViewModel tag) {
        Disposable disposable = tagRepository.createUpdate(tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> EventBus.getDefault().post(new TagChange(ChangeType.UPDATE, saved.getId())), Timber::e);
        compositeDisposable.add(disposable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeTagEvent(TagChange tagChange) {
        loadTags();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // clear, not dispose, so the same CompositeDisposable still accepts subscriptions when the
        // view is created again.
        compositeDisposable.clear();
        // Dropping the binding lets the old view be released while the fragment lives on.
        binding = null;
    }

    /**
     * One tag_item card per tag: its name, a remove icon, a button per linked habit and the link
     * that opens the habit picker.
     */
    private class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {
        /**
         * setTags keeps the given list object itself instead of copying it.
         */
        private List<TagViewModel> tags = new ArrayList<>();

        void setTags(List<TagViewModel> tags) {
            this.tags = tags;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TagViewHolder(TagItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
            TagViewModel tag = tags.get(position);
            holder.binding.textviewItemName.setText(tag.getName());
            // The click listeners are set again on each bind so they capture this row's tag.
            holder.binding.imageviewItemRemove.setOnClickListener(v -> onClickRemoveTag(tag));
            holder.binding.textviewTagAddhabit.setOnClickListener(v -> onClickAddHabit(tag));
            // Recycled cards keep their old buttons unless they are cleared.
            holder.binding.flexbox.removeAllViews();
            for (HabitViewModel habit : tag.getHabitViewModels()) {
                // With attachToRoot set to true, each inflated button is added to the flexbox
                // straight away; its text is the habit's title.
                TagHabitButtonBinding.inflate(getLayoutInflater(), holder.binding.flexbox, true).getRoot().setText(habit.getTitle());
            }
        }

        @Override
        public int getItemCount() {
            return tags.size();
        }

        class TagViewHolder extends RecyclerView.ViewHolder {
            final TagItemBinding binding;

            TagViewHolder(TagItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
