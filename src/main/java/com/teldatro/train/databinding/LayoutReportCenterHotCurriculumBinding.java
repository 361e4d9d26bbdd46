/*
 * Binds the hot curriculum layout, which has a RelativeLayout header, a list and a display-name
 * text. inflate builds the tree from the layout resource, optionally attaches it, then calls bind.
 * bind finds the three children under the root and builds the holder, or throws naming the first
 * id it could not resolve.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class LayoutReportCenterHotCurriculumBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout rlGrowth;

  @NonNull
  public final RecyclerView rvHotCourse;

  @NonNull
  public final TextView tvDisplayName;

  /**
   * Only bind calls this, after all three lookups succeed.
   */
  private LayoutReportCenterHotCurriculumBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout rlGrowth, @NonNull RecyclerView rvHotCourse,
      @NonNull TextView tvDisplayName) {
    this.rootView = rootView;
    this.rlGrowth = rlGrowth;
    this.rvHotCourse = rvHotCourse;
    this.tvDisplayName = tvDisplayName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportCenterHotCurriculumBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportCenterHotCurriculumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the layout's own root, which bind needs; the
    // parent only contributes LayoutParams.
    View root = inflater.inflate(R.layout.layout_report_center_hot_curriculum, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportCenterHotCurriculumBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its id for the error message.
    int id;
    // Lookups go rl_growth, rv_hot_course, tv_display_name. If only tv_display_name is absent, the
    // first two succeed and the message names tv_display_name.
    missingId: {
      id = R.id.rl_growth;
      RelativeLayout rlGrowth = ViewBindings.findChildViewById(rootView, id);
      if (rlGrowth == null) {
        break missingId;
      }

      id = R.id.rv_hot_course;
      RecyclerView rvHotCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvHotCourse == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new LayoutReportCenterHotCurriculumBinding((LinearLayoutCompat) rootView, rlGrowth,
          rvHotCourse, tvDisplayName);
    }
    // Only a break reaches this line, so id is the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
