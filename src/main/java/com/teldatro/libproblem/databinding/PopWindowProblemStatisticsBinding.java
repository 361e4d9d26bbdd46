/*
 * Binds pop_window_problem_statistics, a FrameLayout tree holding three LinearLayouts (delete,
 * edit, switch mode) and the tv_mode TextView. inflate builds the tree and hands its root to bind.
 * bind looks up the four ids in order and either returns a binding with all of them or throws
 * naming the first missing one.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

/**
 * Only bind creates instances, so an existing binding always has all four children set.
 */
public final class PopWindowProblemStatisticsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llSwitchMode;

  /**
   * Searched last in bind, so it is reported missing only when the three LinearLayouts were all
   * found.
   */
  @NonNull
  public final TextView tvMode;

  private PopWindowProblemStatisticsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llSwitchMode, @NonNull TextView tvMode) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.llSwitchMode = llSwitchMode;
    this.tvMode = tvMode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowProblemStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowProblemStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens through addView below and needs
    // a non-null parent when requested.
    View root = inflater.inflate(R.layout.pop_window_problem_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowProblemStatisticsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    // The first null lookup stops the search. For example, with llEdit and tvMode both absent, the
    // message names ll_edit, since it is looked up second and tv_mode fourth.
    missingId: {
      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_switch_mode;
      LinearLayout llSwitchMode = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchMode == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException once every
      // child has been found.
      return new PopWindowProblemStatisticsBinding((FrameLayout) rootView, llDelete, llEdit,
          llSwitchMode, tvMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
