/*
 * Wraps the dialog_scheduling_select_period layout, exposing two text views and a WheelView under
 * a LinearLayout root. Either inflate overload creates the root and hands it to bind. bind finds
 * the three views in the order cancel, commit, wheel and throws a NullPointerException naming the
 * first one absent. The finished binding holds only the found references, so listeners and wheel
 * data are set by its user.
 */
package com.teldatro.scheduling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.scheduling.R;
import com.teldatro.widget.wheelview.WheelView;

public final class DialogSchedulingSelectPeriodBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView tvCancel;

  @NonNull public final TextView tvCommit;

  @NonNull public final WheelView wheelviewSchedulingSelectPeriod;

  private DialogSchedulingSelectPeriodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvCommit,
      @NonNull WheelView wheelviewSchedulingSelectPeriod) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.wheelviewSchedulingSelectPeriod = wheelviewSchedulingSelectPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSchedulingSelectPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSchedulingSelectPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than parent,
    // which bind needs; adding to parent is done separately below.
    View root = inflater.inflate(R.layout.dialog_scheduling_select_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSchedulingSelectPeriodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.wheelview_scheduling_select_period;
      WheelView wheelviewSchedulingSelectPeriod = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewSchedulingSelectPeriod == null) {
        break missingId;
      }

      // The WheelView field is typed to the imported widget class, so the lookup above throws
      // ClassCastException if the layout puts a different view class under that id.
      return new DialogSchedulingSelectPeriodBinding((LinearLayout) rootView, tvCancel, tvCommit,
          wheelviewSchedulingSelectPeriod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
