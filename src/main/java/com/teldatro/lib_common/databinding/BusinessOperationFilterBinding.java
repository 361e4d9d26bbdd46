/*
 * Holds typed references to the views of the business_operation_filter layout: a title input,
 * start and end time texts, a custom time row, a controller row and commit and reset controls
 * under a RelativeLayout root. Both inflate overloads end in bind, which finds all seven children
 * by id and builds the holder only when each lookup succeeds. A missing child makes bind throw
 * with the name of the first id that failed, so a returned binding always has every field set.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class BusinessOperationFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, which matches the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommit;

  /**
   * Declared as a TextView, unlike btnCommit, so only TextView methods are available on it without
   * a cast.
   */
  @NonNull
  public final TextView btnReset;

  @NonNull
  public final EditText etFilterTitle;

  @NonNull
  public final LinearLayout llChangeTimeCustomLayout;

  /**
   * An AppCompat LinearLayoutCompat, a different class from the platform LinearLayout used for
   * llChangeTimeCustomLayout; the layout has to use the matching class for each id.
   */
  @NonNull
  public final LinearLayoutCompat llFilterController;

  @NonNull
  public final TextView tvFilterEndTime;

  @NonNull
  public final TextView tvFilterStartTime;

  /**
   * Private, so a binding can only come from bind, which checks every view before calling it.
   */
  private BusinessOperationFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCommit, @NonNull TextView btnReset, @NonNull EditText etFilterTitle,
      @NonNull LinearLayout llChangeTimeCustomLayout,
      @NonNull LinearLayoutCompat llFilterController, @NonNull TextView tvFilterEndTime,
      @NonNull TextView tvFilterStartTime) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnReset = btnReset;
    this.etFilterTitle = etFilterTitle;
    this.llChangeTimeCustomLayout = llChangeTimeCustomLayout;
    this.llFilterController = llFilterController;
    this.tvFilterEndTime = tvFilterEndTime;
    this.tvFilterStartTime = tvFilterStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessOperationFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessOperationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done by hand below, and
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.business_operation_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessOperationFilterBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps past the return to the error code, with id still set to the id
    // that failed.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.et_filter_title;
      EditText etFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (etFilterTitle == null) {
        break missingId;
      }

      id = R.id.ll_change_time_custom_layout;
      LinearLayout llChangeTimeCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llChangeTimeCustomLayout == null) {
        break missingId;
      }

      id = R.id.ll_filter_controller;
      // The generic lookup result is cast to LinearLayoutCompat when assigned, so a platform
      // LinearLayout under this id throws ClassCastException.
      LinearLayoutCompat llFilterController = ViewBindings.findChildViewById(rootView, id);
      if (llFilterController == null) {
        break missingId;
      }

      id = R.id.tv_filter_end_time;
      TextView tvFilterEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterEndTime == null) {
        break missingId;
      }

      id = R.id.tv_filter_start_time;
      TextView tvFilterStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterStartTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the root cast expects a
      // RelativeLayout.
      return new BusinessOperationFilterBinding((RelativeLayout) rootView, btnCommit, btnReset,
          etFilterTitle, llChangeTimeCustomLayout, llFilterController, tvFilterEndTime,
          tvFilterStartTime);
    }
    // For a missing et_filter_title the message ends with the package name followed by
    // ":id/et_filter_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
