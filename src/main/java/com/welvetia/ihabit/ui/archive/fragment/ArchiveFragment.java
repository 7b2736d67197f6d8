/*
 * Shows archived habits in a RecyclerView built in code and reports taps to the host activity. One
 * Realm instance is opened in onCreateView, backs every query, and is closed in onDestroyView, so
 * queries work only while the view exists. Each change of priority filter runs a fresh query and
 * hands the results to the adapter.
 */
package com.welvetia.ihabit.ui.archive.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvetia.ihabit.data.enums.PriorityType;
import com.welvetia.ihabit.data.model.Habit;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.ui.base.BaseFragment;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * The archived habits, read straight from Realm, all of them or those of one priority. Taps go to
 * the host.
 */
public class ArchiveFragment extends BaseFragment {
    private OnFragmentInteractionListener listener;
    private ArchiveAdapter archiveAdapter;
    private Realm realm;
    /**
     * This is held by the fragment rather than the view, so a recreated view queries with the last
     * filter chosen.
     */
    private PriorityType priorityType = PriorityType.ALL;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Checking the host at attach time makes a wrong host fail at once instead of on the first
        // tap.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // One Realm instance per view, closed in onDestroyView, as in the search fragments.
        realm = Realm.getDefaultInstance();
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter gets this fragment so that card taps come back through onClickedCardview.
        archiveAdapter = new ArchiveAdapter(this, findArchivedHabits(), true);
        recyclerView.setAdapter(archiveAdapter);
        return recyclerView;
    }

    /**
     * ALL shows every archived habit; any other type only those stored with its name.
     */
    public void filterRecyclerViewByPriority(PriorityType priorityType) {
        this.priorityType = priorityType;
        updateDataset();
    }

    /**
     * This works only between onCreateView and onDestroyView, because the adapter and the open
     * Realm are set up in onCreateView.
     */
    public void updateDataset() {
        archiveAdapter.updateData(findArchivedHabits());
    }

    private RealmResults<Habit> findArchivedHabits() {
        RealmQuery<Habit> query = realm.where(Habit.class).equalTo("archive", true);
        if (priorityType != PriorityType.ALL) {
            query.equalTo("priorityType", priorityType.name);
        }
        // The results come back highest sortIndex first; for example, sortIndex values 3, 1 and 2
        // are listed as 3, 2, 1.
        return query.findAll().sort("sortIndex", Sort.DESCENDING);
    }

    void onClickedCardview(HabitViewModel habitViewModel) {
        listener.onClickedCardview(habitViewModel);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Results from this Realm can't be read after it is closed, so the adapter's data must not
        // be used past this point.
        realm.close();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener means a tap after detach does not reach the old host.
        listener = null;
    }

    /**
     * ArchiveActivity opens the overview of the tapped habit.
     */
    public interface OnFragmentInteractionListener {
        void onClickedCardview(HabitViewModel habitViewModel);
    }
}
