/*
 * Binds the fragment_train_chapter layout and exposes its chapter list, refresh container, state
 * view, auto-setting row and switch as typed final fields. inflate creates the tree and passes it
 * to bind, which finds the five children under the root in a fixed order and builds the holder
 * only when all of them are present. A missing child ends binding with a NullPointerException that
 * names the field. A child of a different class ends it with a ClassCastException at its cast.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatro.train.R;
import com.teldatro.train.widgets.SwitchView;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTrainChapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and is set once in the private constructor, so the views a binding
   * refers to cannot change after bind returns.
   */
  @NonNull
  public final RecyclerView recyclerviewCourseChapter;

  @NonNull
  public final RelativeLayout rlAutoSetting;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final SwitchView svAutoView;

  private FragmentTrainChapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerviewCourseChapter,
      @NonNull RelativeLayout rlAutoSetting,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull SwitchView svAutoView) {
    this.rootView = rootView;
    this.recyclerviewCourseChapter = recyclerviewCourseChapter;
    this.rlAutoSetting = rlAutoSetting;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.svAutoView = svAutoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a given parent only supplies layout
    // parameters for the root. Attaching happens below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_train_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainChapterBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Control leaves this block by return after all five lookups succeed, or by break carrying the
    // name last assigned; for example, a null from R.id.stateview breaks with "stateview" and the
    // svAutoView lookup is skipped.
    missingId: {
      missingId = "recyclerviewCourseChapter";
      RecyclerView recyclerviewCourseChapter =
          (RecyclerView) rootView.findViewById(R.id.recyclerview_course_chapter);
      if (recyclerviewCourseChapter == null) {
        break missingId;
      }

      missingId = "rlAutoSetting";
      RelativeLayout rlAutoSetting = (RelativeLayout) rootView.findViewById(R.id.rl_auto_setting);
      if (rlAutoSetting == null) {
        break missingId;
      }

      missingId = "smartRefreshLayout";
      SmartRefreshLayout smartRefreshLayout =
          (SmartRefreshLayout) rootView.findViewById(R.id.smart_refresh_layout);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      missingId = "stateview";
      StateView stateview = (StateView) rootView.findViewById(R.id.stateview);
      if (stateview == null) {
        break missingId;
      }

      missingId = "svAutoView";
      SwitchView svAutoView = (SwitchView) rootView.findViewById(R.id.sv_auto_view);
      if (svAutoView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind only accepts a view tree whose top view is of
      // that class.
      return new FragmentTrainChapterBinding((RelativeLayout) rootView, recyclerviewCourseChapter,
          rlAutoSetting, smartRefreshLayout, stateview, svAutoView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
