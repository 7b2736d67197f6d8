/*
 * Hosts the archive screen. It places an ArchiveFragment in the container and opens a
 * PriorityBottomSheet from the query button. The priority picked in the sheet becomes the button
 * label and the fragment's filter. Tapping a card opens OverviewActivity for that habit at the
 * current time. The activity is registered on the default EventBus from onCreate until onDestroy,
 * and each ReloadEvent makes the fragment refresh its dataset.
 */
package com.welvetia.ihabit.ui.archive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.welvetia.ihabit.R;
import com.welvetia.ihabit.data.enums.PriorityType;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.databinding.ActivityArchiveBinding;
import com.welvetia.ihabit.event.ReloadEvent;
import com.welvetia.ihabit.navigator.Navigator;
import com.welvetia.ihabit.ui.archive.fragment.ArchiveFragment;
import com.welvetia.ihabit.ui.base.BaseActivity;
import com.welvetia.ihabit.ui.main.bottomsheet.PriorityBottomSheet;
import com.welvetia.ihabit.ui.overview.OverviewActivity;

import java.util.Objects;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArchiveActivity extends BaseActivity implements ArchiveFragment.OnFragmentInteractionListener, PriorityBottomSheet.OnFragmentInteractionListener {

    private ArchiveFragment archiveFragment;
    private PriorityBottomSheet priorityBottomSheet;

    private ActivityArchiveBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before setToolbar and initView, which both read views from it.
        binding = ActivityArchiveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Registration is undone in onDestroy; the two calls must stay paired so the bus does not
        // keep delivering to a destroyed activity.
        EventBus.getDefault().register(this);

        setToolbar();
        // This creates a new fragment on every onCreate, and replace swaps out any fragment
        // restored into the container, so archiveFragment always points at the one shown.
        addFragment();
        // After a rotation the open sheet comes back restored, and onPriorityChange dismisses it.
        priorityBottomSheet = (PriorityBottomSheet) getSupportFragmentManager().findFragmentByTag("PriorityBottomSheet");
        initView();
    }

    private void initView() {
        binding.queryPriority.setOnClickListener(v->onClickQueryPriority());
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_interface_arrows_button_left_18);

    }

    private void addFragment() {
        archiveFragment = new ArchiveFragment();
        // No back stack entry is added, so Back leaves the activity instead of emptying the
        // container.
        addFragment(R.id.fragment_container, archiveFragment, "ArchiveFragment", false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow arrives as android.R.id.home and closes the screen. Other items
        // fall through to the default handling.
        if (item.getItemId()==android.R.id.home) {
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds the explicit intent used to start this screen; no extras are needed.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, ArchiveActivity.class);
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread whatever thread posted it. The fragment
     * is then asked to reload its list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeReloadEvent(ReloadEvent reloadEvent) {
        archiveFragment.updateDataset();
    }

    private void onClickQueryPriority() {
        // A new sheet is made on every tap. The field keeps the latest one so onPriorityChange can
        // dismiss it, and its tag lets onCreate find it again after a rotation.
        priorityBottomSheet = new PriorityBottomSheet();
        priorityBottomSheet.show(getSupportFragmentManager(), "PriorityBottomSheet");
    }

    @Override
    public void onClickedCardview(HabitViewModel habitViewModel) {
        // Setting the calendar to the current millis and reading it back gives the same value as
        // System.currentTimeMillis(), so the overview opens at the moment of the tap.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        OverviewActivity.Params params = new OverviewActivity.Params(habitViewModel, calendar.getTimeInMillis());
        Navigator.navigateToOverviewActivity(this, params);
    }

    @Override
    public void onPriorityChange(PriorityType priorityType) {
        // Expects the callback to come from the sheet opened in onClickQueryPriority, or restored in
        // onCreate.
        priorityBottomSheet.dismiss();
        // The label shows the name field of the chosen priority, so the button reflects the active
        // filter.
        binding.queryPriority.setText(priorityType.name);
        archiveFragment.filterRecyclerViewByPriority(priorityType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
