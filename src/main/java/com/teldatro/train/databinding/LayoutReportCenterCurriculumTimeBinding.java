/*
 * Gives typed access to four child views of layout_report_center_curriculum_time under a
 * LinearLayoutCompat root: an MPAndroidChart PieChart, a RecyclerView, an image view and a text
 * view. inflate creates the tree and passes its root to bind. bind finds each child by ID in turn
 * and throws on the first missing one, so a returned binding holds all four views.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.teldatro.train.R;

/**
 * This class was generated from one of the following layouts:
 * <ul>
 * <li>{@code R.layout.layout_report_center_curriculum_time}</li>
 * </ul>
 */
public final class LayoutReportCenterCurriculumTimeBinding implements ViewBinding {

  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PieChart pctTimeDistribute;

  @NonNull
  public final RecyclerView rvTypeList;

  /**
   * Declared as ImageView, so the layout's view with the stateview ID must be an ImageView or a
   * subclass of it.
   */
  @NonNull
  public final ImageView stateview;

  @NonNull
  public final TextView tvDisplayName;

  /**
   * Private: bind is the sole caller, and it passes only non-null views.
   */
  private LayoutReportCenterCurriculumTimeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PieChart pctTimeDistribute, @NonNull RecyclerView rvTypeList,
      @NonNull ImageView stateview, @NonNull TextView tvDisplayName) {
    this.rootView = rootView;
    this.pctTimeDistribute = pctTimeDistribute;
    this.rvTypeList = rvTypeList;
    this.stateview = stateview;
    this.tvDisplayName = tvDisplayName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportCenterCurriculumTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportCenterCurriculumTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attachment, if requested, is done by addView
    // below, so the returned root is this layout's own.
    View root = inflater.inflate(R.layout.layout_report_center_curriculum_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportCenterCurriculumTimeBinding bind(@NonNull View rootView) {
    int id;
    // With id set ahead of each lookup, a break leaves it on the missing view. For example, if
    // rv_type_list is absent, pct_time_distribute is found first, the exception names
    // rv_type_list, and the lookups for stateview and tv_display_name are skipped.
    missingId: {
      id = R.id.pct_time_distribute;
      PieChart pctTimeDistribute = ViewBindings.findChildViewById(rootView, id);
      if (pctTimeDistribute == null) {
        break missingId;
      }

      id = R.id.rv_type_list;
      RecyclerView rvTypeList = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeList == null) {
        break missingId;
      }

      id = R.id.stateview;
      ImageView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayoutCompat; any other type throws
      // ClassCastException.
      return new LayoutReportCenterCurriculumTimeBinding((LinearLayoutCompat) rootView,
          pctTimeDistribute, rvTypeList, stateview, tvDisplayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
