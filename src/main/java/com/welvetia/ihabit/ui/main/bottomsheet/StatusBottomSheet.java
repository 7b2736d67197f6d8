/*
 * Shows a bottom sheet for setting one habit's status on a given day and reports the choice to the
 * host context. The habit and the day travel in the argument bundle, the day as epoch
 * milliseconds, and onCreate reads them back. Each of the four status cards calls the host's
 * onChooseStatus with its status, the habit and the day rebuilt as a Date, then dismisses the
 * sheet. The host must implement OnFragmentInteractionListener, which onAttach checks.
 */
package com.welvetia.ihabit.ui.main.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.welvetia.ihabit.R;
import com.welvetia.ihabit.data.enums.HabitStatusType;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.databinding.LayoutStatusBinding;
import com.welvetia.ihabit.ui.base.BaseBottomSheetFragment;

import java.util.Calendar;
import java.util.Date;

public class StatusBottomSheet extends BaseBottomSheetFragment {

    private LayoutStatusBinding binding;

    /**
     * Bundle keys for the parcelable habit and for the selected day's milliseconds.
     */
    private static final String HABIT_PARAM =
            "com.welvetia.ihabit.ui.main.bottomsheet.StatusBottomSheet.HABIT_PARAM";
    private static final String SELECTED_DATE_PARAM =
            "com.welvetia.ihabit.ui.main.bottomsheet.StatusBottomSheet.SELECTED_DATE_PARAM";

    private OnFragmentInteractionListener mListener;

    private HabitViewModel habitViewModel;
    /**
     * Day the status applies to, in epoch milliseconds, as read from the arguments.
     */
    private long dateSelectedInMillis;

    public static StatusBottomSheet newInstance(HabitViewModel habitViewModel,
                                                Date date) {
        StatusBottomSheet fragment = new StatusBottomSheet();
        Bundle args = new Bundle();
        args.putParcelable(HABIT_PARAM, habitViewModel);
        // Only the millisecond value is stored, so the caller's Date object is not kept. For
        // example, a Date at 1,700,000,000,000 ms comes back later as a new Date at that same
        // instant.
        args.putLong(SELECTED_DATE_PARAM, date.getTime());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            habitViewModel = getArguments().getParcelable(HABIT_PARAM);
            // Falls back to the current time if the key is absent from the bundle.
            dateSelectedInMillis = getArguments().getLong(SELECTED_DATE_PARAM, new Date().getTime());
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialog1 -> {
            FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackground(ContextCompat.getDrawable(requireContext(),
                    R.drawable.curve_edge_background));
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LayoutStatusBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The done card uses the habit's own icon colour, which Color.parseColor must accept, such
        // as a #RRGGBB string, or it throws IllegalArgumentException. The other three cards use
        // fixed resource colours.
        binding.doneCardView.setCardBackgroundColor(Color.parseColor(habitViewModel.getIconColor()));
        binding.doneCardView.setOnClickListener(view1 -> onClickStatusTypeButton(HabitStatusType.DONE));
        binding.failCardView.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorRed));
        binding.failCardView.setOnClickListener(view1 -> onClickStatusTypeButton(HabitStatusType.FAIL));
        binding.skipCardView.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.skipHabitColor));
        binding.skipCardView.setOnClickListener(view1 -> onClickStatusTypeButton(HabitStatusType.SKIP));
        binding.pendingCardView.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.pendingColor));
        binding.pendingCardView.setOnClickListener(view1 -> onClickStatusTypeButton(HabitStatusType.PENDING));

        binding.cancelButton.setOnClickListener(v -> dismiss());

    }

    /**
     * Rebuilds a Date from the stored milliseconds through a Calendar, notifies the host, then
     * closes, so every status selection ends the sheet.
     */
    private void onClickStatusTypeButton(HabitStatusType habitStatusType) {
        Calendar chosenDate = Calendar.getInstance();
        chosenDate.setTimeInMillis(dateSelectedInMillis);
        mListener.onChooseStatus(habitStatusType, habitViewModel, chosenDate.getTime());
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws a RuntimeException when the host does not implement the callback, so a status
        // choice always has somewhere to go while the sheet is attached.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released with the view, because the fragment can outlive it.
        binding = null;
    }

    /**
     * Host callback that receives the chosen status, the habit it applies to and the selected day.
     */
    public interface OnFragmentInteractionListener {
        void onChooseStatus(HabitStatusType habitStatusType,
                            HabitViewModel habitViewModel, Date chosenDate);
    }
}
