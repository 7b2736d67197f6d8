/*
 * Shows a bottom sheet of four priority buttons and forwards the chosen PriorityType to the
 * hosting context, which must implement OnFragmentInteractionListener. The listener is captured in
 * onAttach and cleared in onDetach. The view binding is held from onCreateView to onDestroyView.
 */
package com.welvetia.ihabit.ui.main.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.welvetia.ihabit.R;
import com.welvetia.ihabit.data.enums.PriorityType;
import com.welvetia.ihabit.databinding.LayoutPriorityBinding;
import com.welvetia.ihabit.ui.base.BaseBottomSheetFragment;

public class PriorityBottomSheet extends BaseBottomSheetFragment {
    private LayoutPriorityBinding binding;
    /**
     * This is the host context itself, cast in onAttach; it is null after onDetach.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Sets an empty argument bundle because the sheet takes no parameters.
     */
    public static PriorityBottomSheet newInstance() {
        PriorityBottomSheet fragment = new PriorityBottomSheet();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Once the dialog is shown, the sheet container gets the rounded background drawable.
        dialog.setOnShowListener(dialog1 -> {
            FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackground(ContextCompat.getDrawable(requireContext(),
                    R.drawable.curve_edge_background));
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LayoutPriorityBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each priority button reports one fixed PriorityType, and ALL counts as one of the four
        // choices.
        binding.fabAllPriority.setOnClickListener(v -> onClickFabAllPriority());
        binding.fabHighPriority.setOnClickListener(v -> onClickFabHighPriority());
        binding.fabMediumPriority.setOnClickListener(v -> onClickFabMediumPriority());
        binding.fabLowPriority.setOnClickListener(v -> onClickFabLowPriority());
        binding.cancelButton.setOnClickListener(v -> dismiss());
    }

    private void onClickFabAllPriority() {
        mListener.onPriorityChange(PriorityType.ALL);
    }

    private void onClickFabHighPriority() {
        mListener.onPriorityChange(PriorityType.HIGH);
    }

    private void onClickFabMediumPriority() {
        mListener.onPriorityChange(PriorityType.MEDIUM);
    }

    private void onClickFabLowPriority() {
        mListener.onPriorityChange(PriorityType.LOW);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host does not implement the callback, so the
        // sheet cannot run in a context that has nowhere to send the chosen priority.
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
        // Released with the view, because the fragment itself can outlive it.
        binding = null;
    }

    /**
     * Callback that the host implements to receive the selected priority.
     */
    public interface OnFragmentInteractionListener {
        void onPriorityChange(PriorityType priorityType);
    }
}
