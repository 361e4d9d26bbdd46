/*
 * Binds the fragment_attendance_application layout, exposing the apply-entry container, the
 * history category row, the entry RecyclerView and its RecycleViewIndicator as public final fields
 * over a LinearLayout root. inflate loads the layout and passes its root to bind. bind resolves
 * the four children in order and returns a binding only when each exists, otherwise throwing with
 * the first missing id.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_sign.R;
import com.teldatro.lib_sign.widget.RecycleViewIndicator;

public final class FragmentAttendanceApplicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayoutCompat, so the view under ll_apply_entry must be that class or a
   * subclass, unlike the plain LinearLayout root.
   */
  @NonNull
  public final LinearLayoutCompat llApplyEntry;

  @NonNull
  public final LinearLayout llApplyHistoryCategory;

  @NonNull
  public final RecyclerView rvApplyEntry;

  @NonNull
  public final RecycleViewIndicator rvIndicator;

  private FragmentAttendanceApplicationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat llApplyEntry, @NonNull LinearLayout llApplyHistoryCategory,
      @NonNull RecyclerView rvApplyEntry, @NonNull RecycleViewIndicator rvIndicator) {
    this.rootView = rootView;
    this.llApplyEntry = llApplyEntry;
    this.llApplyHistoryCategory = llApplyHistoryCategory;
    this.rvApplyEntry = rvApplyEntry;
    this.rvIndicator = rvIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so bind always gets the layout root.
    // parent only supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_attendance_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceApplicationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned just before each lookup, so a break leaves it naming the view that was not
    // found. If both rv_apply_entry and rv_indicator are absent, only rv_apply_entry is reported.
    missingId: {
      id = R.id.ll_apply_entry;
      LinearLayoutCompat llApplyEntry = ViewBindings.findChildViewById(rootView, id);
      if (llApplyEntry == null) {
        break missingId;
      }

      id = R.id.ll_apply_history_category;
      LinearLayout llApplyHistoryCategory = ViewBindings.findChildViewById(rootView, id);
      if (llApplyHistoryCategory == null) {
        break missingId;
      }

      id = R.id.rv_apply_entry;
      RecyclerView rvApplyEntry = ViewBindings.findChildViewById(rootView, id);
      if (rvApplyEntry == null) {
        break missingId;
      }

      id = R.id.rv_indicator;
      // The indicator is this module's own widget, and like the other children it is found by id
      // among the root's descendants and cast to its declared type.
      RecycleViewIndicator rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a LinearLayout or the cast
      // throws.
      return new FragmentAttendanceApplicationBinding((LinearLayout) rootView, llApplyEntry,
          llApplyHistoryCategory, rvApplyEntry, rvIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
