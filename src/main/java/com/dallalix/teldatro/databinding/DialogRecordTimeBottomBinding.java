/*
 * Binds dialog_record_time_bottom, whose ConstraintLayout root holds a title, cancel and save
 * actions, and the two choices tv_all_time and tv_custom_time. inflate builds the tree and
 * delegates to bind. bind checks the five ids in field order and creates the binding only when
 * none is missing. Callers then work through these fields and getRoot, which returns that same
 * ConstraintLayout.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class DialogRecordTimeBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the layout ids in camel case, so cancel_tv becomes cancelTv and tv_all_time
   * becomes tvAllTime; the mixed styles mirror the ids.
   */
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAllTime;

  @NonNull
  public final TextView tvCustomTime;

  private DialogRecordTimeBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView saveTv, @NonNull TextView titleTv,
      @NonNull TextView tvAllTime, @NonNull TextView tvCustomTime) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.saveTv = saveTv;
    this.titleTv = titleTv;
    this.tvAllTime = tvAllTime;
    this.tvCustomTime = tvCustomTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordTimeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordTimeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the ConstraintLayout root for
    // bind. The parent contributes only layout params.
    View root = inflater.inflate(R.layout.dialog_record_time_bottom, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordTimeBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is recorded before its search. With the first three views present and tv_all_time
    // absent, the break leaves id at R.id.tv_all_time, and tv_custom_time is never searched.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_all_time;
      TextView tvAllTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTime == null) {
        break missingId;
      }

      id = R.id.tv_custom_time;
      TextView tvCustomTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogRecordTimeBottomBinding((ConstraintLayout) rootView, cancelTv, saveTv,
          titleTv, tvAllTime, tvCustomTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
