/*
 * Binds the fragment_pie_chart layout: a legend container and a PieChart beneath a LinearLayout
 * root. Either inflate overload builds the tree and passes its root on. bind resolves both views
 * by id, constructing the holder only if both exist and otherwise throwing with the name of the
 * first absent id.
 */
package com.welvetia.ihabit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.welvetia.ihabit.R;

public final class FragmentPieChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearlayoutStatPiechartlegend;

  @NonNull
  public final PieChart piechartStat;

  private FragmentPieChartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearlayoutStatPiechartlegend, @NonNull PieChart piechartStat) {
    this.rootView = rootView;
    this.linearlayoutStatPiechartlegend = linearlayoutStatPiechartlegend;
    this.piechartStat = piechartStat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPieChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation yields the layout's root rather than parent; attaching is a separate
    // step.
    View root = inflater.inflate(R.layout.fragment_pie_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPieChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The legend is checked before the chart, so if neither is present id remains
    // R.id.linearlayout_stat_piechartlegend and that name appears in the message.
    missingId: {
      id = R.id.linearlayout_stat_piechartlegend;
      LinearLayout linearlayoutStatPiechartlegend = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutStatPiechartlegend == null) {
        break missingId;
      }

      id = R.id.piechart_stat;
      PieChart piechartStat = ViewBindings.findChildViewById(rootView, id);
      if (piechartStat == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new FragmentPieChartBinding((LinearLayout) rootView,
          linearlayoutStatPiechartlegend, piechartStat);
    }
    // Looks up the textual resource name for the id that stopped the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
