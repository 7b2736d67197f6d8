/*
 * Binds the fragment_line_chart layout: a legend container, a LineChart and an included tab
 * section, all under a LinearLayout root. inflate creates the tree and bind finds each by id in
 * that order. The included section's view is then wrapped in TabAllDoneSkipFailLayoutBinding, so
 * its children are reached through that nested binding, and binding stops with an exception at the
 * first id it cannot find.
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

import com.github.mikephil.charting.charts.LineChart;
import com.welvetia.ihabit.R;

public final class FragmentLineChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearlayoutStatLinechartlegend;

  /**
   * LineChart is a chart view from the MPAndroidChart library, found here like any other view.
   */
  @NonNull
  public final LineChart linechartStat;

  @NonNull
  public final TabAllDoneSkipFailLayoutBinding tabAllDoneSkipFailLayout;

  private FragmentLineChartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearlayoutStatLinechartlegend, @NonNull LineChart linechartStat,
      @NonNull TabAllDoneSkipFailLayoutBinding tabAllDoneSkipFailLayout) {
    this.rootView = rootView;
    this.linearlayoutStatLinechartlegend = linearlayoutStatLinechartlegend;
    this.linechartStat = linechartStat;
    this.tabAllDoneSkipFailLayout = tabAllDoneSkipFailLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToParent false during inflation so the returned view is the chart layout's root,
    // the one bind expects.
    View root = inflater.inflate(R.layout.fragment_line_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLineChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.linearlayout_stat_linechartlegend;
      LinearLayout linearlayoutStatLinechartlegend = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutStatLinechartlegend == null) {
        break missingId;
      }

      id = R.id.linechart_stat;
      LineChart linechartStat = ViewBindings.findChildViewById(rootView, id);
      if (linechartStat == null) {
        break missingId;
      }

      id = R.id.tabAllDoneSkipFailLayout;
      // Fetched as a plain View because its concrete type belongs to the included layout; it is
      // wrapped below only after the null check passes.
      View tabAllDoneSkipFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabAllDoneSkipFailLayout == null) {
        break missingId;
      }
      TabAllDoneSkipFailLayoutBinding binding_tabAllDoneSkipFailLayout = TabAllDoneSkipFailLayoutBinding.bind(tabAllDoneSkipFailLayout);

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new FragmentLineChartBinding((LinearLayout) rootView,
          linearlayoutStatLinechartlegend, linechartStat, binding_tabAllDoneSkipFailLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
