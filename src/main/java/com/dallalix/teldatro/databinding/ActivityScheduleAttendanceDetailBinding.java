/*
 * Binds the schedule attendance detail layout, a list screen with a refresh container, a state
 * view and a two-button tab group, to typed fields. inflate expands
 * R.layout.activity_schedule_attendance_detail and passes its root to bind, which resolves six
 * child views by id and then calls the private constructor. Because bind is the only path to an
 * instance, each field is non-null once a binding exists. The first id that is not found stops the
 * lookups and is reported in a NullPointerException.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityScheduleAttendanceDetailBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final RadioButton tabMonth;

  @NonNull
  public final RadioButton tabWeek;

  /**
   * Reached only from bind, after all six lookups have succeeded.
   */
  private ActivityScheduleAttendanceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleview, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview, @NonNull RadioGroup tabGroup, @NonNull RadioButton tabMonth,
      @NonNull RadioButton tabWeek) {
    this.rootView = rootView;
    this.recycleview = recycleview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tabGroup = tabGroup;
    this.tabMonth = tabMonth;
    this.tabWeek = tabWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleAttendanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleAttendanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached on the next step when asked, so
    // bind always gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_schedule_attendance_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleAttendanceDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in order and stop at the first miss. If both tab_month and tab_week were absent,
    // only tab_month would be named.
    missingId: {
      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tab_group;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.tab_month;
      RadioButton tabMonth = ViewBindings.findChildViewById(rootView, id);
      if (tabMonth == null) {
        break missingId;
      }

      id = R.id.tab_week;
      RadioButton tabWeek = ViewBindings.findChildViewById(rootView, id);
      if (tabWeek == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the view passed to bind is not a
      // LinearLayout.
      return new ActivityScheduleAttendanceDetailBinding((LinearLayout) rootView, recycleview,
          smartRefreshLayout, stateview, tabGroup, tabMonth, tabWeek);
    }
    // id still holds the failed lookup's id here, and its full resource name is placed after the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
