/*
 * Gives typed access to the views of layout_report_static_status_filter, whose root must be a
 * FrameLayout. The layout holds a commit button, a reset view typed as TextView, three check
 * boxes, a LinearLayoutCompat controller and a mask view. Both inflate overloads inflate the
 * resource and funnel into bind. bind looks up each child in a fixed order and throws on the first
 * one missing. A returned binding therefore has every field set, and none of them is reassigned
 * later.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class LayoutReportStaticStatusFilterBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, whose FrameLayout return type narrows the
   * ViewBinding contract.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCommit;

  /**
   * Declared as TextView, so the view with id btn_reset only needs to be some TextView;
   * Button-specific members need a cast.
   */
  @NonNull
  public final TextView btnReset;

  @NonNull
  public final CheckBox cbLeave;

  @NonNull
  public final CheckBox cbNormal;

  @NonNull
  public final CheckBox cbStop;

  @NonNull
  public final LinearLayoutCompat llFilterController;

  @NonNull
  public final View viewMask;

  /**
   * Private; bind is the only caller and passes views in the parameter order, where the three
   * check boxes share a type and could be swapped without a compile error.
   */
  private LayoutReportStaticStatusFilterBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCommit, @NonNull TextView btnReset, @NonNull CheckBox cbLeave,
      @NonNull CheckBox cbNormal, @NonNull CheckBox cbStop,
      @NonNull LinearLayoutCompat llFilterController, @NonNull View viewMask) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnReset = btnReset;
    this.cbLeave = cbLeave;
    this.cbNormal = cbNormal;
    this.cbStop = cbStop;
    this.llFilterController = llFilterController;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportStaticStatusFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, leaving placement of the
    // root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportStaticStatusFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root of this layout, not the parent, is passed to
    // bind. Attaching is done only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_report_static_status_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportStaticStatusFilterBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after an early break it carries the id of the first missing
    // child into the message built below.
    int id;
    missingId: {
      id = R.id.btn_commit;
      // The generic lookup result is assigned to Button, so a view with this id of an incompatible
      // type throws ClassCastException at this line.
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.cb_leave;
      CheckBox cbLeave = ViewBindings.findChildViewById(rootView, id);
      if (cbLeave == null) {
        break missingId;
      }

      id = R.id.cb_normal;
      CheckBox cbNormal = ViewBindings.findChildViewById(rootView, id);
      if (cbNormal == null) {
        break missingId;
      }

      id = R.id.cb_stop;
      CheckBox cbStop = ViewBindings.findChildViewById(rootView, id);
      if (cbStop == null) {
        break missingId;
      }

      id = R.id.ll_filter_controller;
      LinearLayoutCompat llFilterController = ViewBindings.findChildViewById(rootView, id);
      if (llFilterController == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // All children were found; the cast additionally requires the root view passed to bind to be
      // a FrameLayout.
      return new LayoutReportStaticStatusFilterBinding((FrameLayout) rootView, btnCommit, btnReset,
          cbLeave, cbNormal, cbStop, llFilterController, viewMask);
    }
    // e.g. "com.teldatro.train:id/cb_stop".
    String missingId = rootView.getResources().getResourceName(id);
    // Bind fails loudly with this exception, which is what guarantees the @NonNull on every public
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
