/*
 * Gives typed access to the views of layout_time_select_dialog: a close image, cancel and commit
 * text views, two checkboxes and three Wheel3DView widgets for day, month and year. Inflation
 * produces the LinearLayout root, and bind resolves the eight children in field order. The private
 * constructor then stores them once in final fields. A missing child makes bind throw, naming the
 * first id that was not found.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.train.widgets.wheelview.Wheel3DView;

/**
 * A view binding for {@code layout/layout_time_select_dialog.xml}.
 */
@SuppressWarnings("all")
public final class LayoutTimeSelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although named as a button, the declared type is TextView, so only TextView methods are
   * available without a cast.
   */
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  /**
   * Declared as CheckBox despite the tv prefix, so it carries a checked state; the same holds for
   * tvStartTime.
   */
  @NonNull
  public final CheckBox tvEndTime;

  @NonNull
  public final CheckBox tvStartTime;

  /**
   * The three wheels use the app's own Wheel3DView class. The view under each id must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final Wheel3DView wvDay;

  @NonNull
  public final Wheel3DView wvMonth;

  @NonNull
  public final Wheel3DView wvYear;

  private LayoutTimeSelectDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCommit,
      @NonNull ImageView ivClose, @NonNull TextView tvCancel, @NonNull CheckBox tvEndTime,
      @NonNull CheckBox tvStartTime, @NonNull Wheel3DView wvDay, @NonNull Wheel3DView wvMonth,
      @NonNull Wheel3DView wvYear) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.wvDay = wvDay;
    this.wvMonth = wvMonth;
    this.wvYear = wvYear;
  }

  /**
   * Returns the LinearLayout root, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters while the
    // returned view remains the dialog layout's root.
    View root = inflater.inflate(R.layout.layout_time_select_dialog, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeSelectDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // btn_commit is looked up first and wv_year last; the first null result decides which id the
      // exception names.
      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      CheckBox tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      CheckBox tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.wv_day;
      Wheel3DView wvDay = ViewBindings.findChildViewById(rootView, id);
      if (wvDay == null) {
        break missingId;
      }

      id = R.id.wv_month;
      Wheel3DView wvMonth = ViewBindings.findChildViewById(rootView, id);
      if (wvMonth == null) {
        break missingId;
      }

      id = R.id.wv_year;
      Wheel3DView wvYear = ViewBindings.findChildViewById(rootView, id);
      if (wvYear == null) {
        break missingId;
      }

      // All eight lookups have succeeded here; the root must be a LinearLayout for the cast to
      // pass.
      return new LayoutTimeSelectDialogBinding((LinearLayout) rootView, btnCommit, ivClose,
          tvCancel, tvEndTime, tvStartTime, wvDay, wvMonth, wvYear);
    }
    // Turns the stored integer id into its resource name, so the message ends with something like
    // ':id/wv_day' rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
