/*
 * Binds the video list fragment layout, which has a LinearLayout root, to typed fields: a progress
 * bar with two text views, a refresh layout wrapping a RecyclerView, a state view, and a custom
 * SwitchView inside a settings row. The inflate overloads always delegate to bind. bind resolves
 * nine views in order and throws on the first missing one, so a returned binding never holds a
 * null field.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatro.train.R;
import com.teldatro.train.widgets.SwitchView;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCourseVideoListBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as LinearLayout, and bind's cast fails if the layout root is
   * any other class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbCourseLearnProgress;

  @NonNull
  public final RecyclerView recyclelists;

  @NonNull
  public final RelativeLayout rlAutoSetting;

  @NonNull
  public final RelativeLayout rlCourseLearnProgressRoot;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final SwitchView svAutoView;

  @NonNull
  public final TextView tvCourseLearn;

  @NonNull
  public final TextView tvCoursePercent;

  private FragmentCourseVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbCourseLearnProgress, @NonNull RecyclerView recyclelists,
      @NonNull RelativeLayout rlAutoSetting, @NonNull RelativeLayout rlCourseLearnProgressRoot,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull SwitchView svAutoView, @NonNull TextView tvCourseLearn,
      @NonNull TextView tvCoursePercent) {
    this.rootView = rootView;
    this.pbCourseLearnProgress = pbCourseLearnProgress;
    this.recyclelists = recyclelists;
    this.rlAutoSetting = rlAutoSetting;
    this.rlCourseLearnProgressRoot = rlCourseLearnProgressRoot;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.svAutoView = svAutoView;
    this.tvCourseLearn = tvCourseLearn;
    this.tvCoursePercent = tvCoursePercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes are not resolved against a container; the
    // caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated layout root as the return value even when a parent is given, so
    // bind receives the root it expects.
    View root = inflater.inflate(R.layout.fragment_course_video_list, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true but a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseVideoListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name recorded.
    int id;
    // Holds the field name for the lookup in progress; the throw below reads it after a break.
    String missingId;
    missingId: {
      id = R.id.pb_course_learn_progress;
      missingId = "pbCourseLearnProgress";
      ProgressBar pbCourseLearnProgress = rootView.findViewById(id);
      if (pbCourseLearnProgress == null) {
        break missingId;
      }

      id = R.id.recyclelists;
      missingId = "recyclelists";
      RecyclerView recyclelists = rootView.findViewById(id);
      if (recyclelists == null) {
        break missingId;
      }

      id = R.id.rl_auto_setting;
      missingId = "rlAutoSetting";
      RelativeLayout rlAutoSetting = rootView.findViewById(id);
      if (rlAutoSetting == null) {
        break missingId;
      }

      id = R.id.rl_course_learn_progress_root;
      missingId = "rlCourseLearnProgressRoot";
      RelativeLayout rlCourseLearnProgressRoot = rootView.findViewById(id);
      if (rlCourseLearnProgressRoot == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      missingId = "smartRefreshLayout";
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      missingId = "stateview";
      StateView stateview = rootView.findViewById(id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.sv_auto_view;
      missingId = "svAutoView";
      // The lookup returns the view as the project's own SwitchView type; a plain switch widget
      // under this id would fail the cast.
      SwitchView svAutoView = rootView.findViewById(id);
      if (svAutoView == null) {
        break missingId;
      }

      id = R.id.tv_course_learn;
      missingId = "tvCourseLearn";
      TextView tvCourseLearn = rootView.findViewById(id);
      if (tvCourseLearn == null) {
        break missingId;
      }

      id = R.id.tv_course_percent;
      missingId = "tvCoursePercent";
      TextView tvCoursePercent = rootView.findViewById(id);
      if (tvCoursePercent == null) {
        break missingId;
      }

      // Only reached when all nine views were found, so the constructor receives no nulls.
      return new FragmentCourseVideoListBinding((LinearLayout) rootView, pbCourseLearnProgress,
          recyclelists, rlAutoSetting, rlCourseLearnProgressRoot, smartRefreshLayout, stateview,
          svAutoView, tvCourseLearn, tvCoursePercent);
    }
    // Example: if every view but tv_course_percent exists, eight checks pass and the message ends
    // with tvCoursePercent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
