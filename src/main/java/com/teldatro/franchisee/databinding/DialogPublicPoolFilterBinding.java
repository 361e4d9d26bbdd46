/*
 * Binds eleven required child views of dialog_public_pool_filter, plus its LinearLayout root, to
 * final typed fields. Either inflate overload ends in bind. bind looks up each view by id in a
 * fixed order and stops at the first one that is absent. It then either builds the binding through
 * the private constructor or throws an exception naming that id. Each field is assigned once, so a
 * binding always refers to the view tree it was built from.
 */
package com.teldatro.franchisee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.franchisee.R;

public final class DialogPublicPoolFilterBinding implements ViewBinding {
  /**
   * getRoot returns this root, and bind casts the supplied view to LinearLayout to obtain it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  /**
   * findChildViewById is generic, so its result takes the type of the variable it is assigned to
   * in bind. If the layout uses a widget under btn_reset that is not a TextView, the assignment
   * throws ClassCastException, so this field and bind must change together.
   */
  @NonNull
  public final TextView btnReset;

  @NonNull
  public final LinearLayout llFilterController;

  @NonNull
  public final RadioButton rbHigh;

  @NonNull
  public final RadioButton rbLow;

  @NonNull
  public final RadioButton rbMid;

  @NonNull
  public final RadioGroup rgLevel;

  @NonNull
  public final TextView tvCreateEndTime;

  @NonNull
  public final TextView tvCreateStartTime;

  @NonNull
  public final TextView tvTitleLevel;

  /**
   * Typed as a plain View, so any widget under view_outside satisfies the lookup.
   */
  @NonNull
  public final View viewOutside;

  private DialogPublicPoolFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull TextView btnReset, @NonNull LinearLayout llFilterController,
      @NonNull RadioButton rbHigh, @NonNull RadioButton rbLow, @NonNull RadioButton rbMid,
      @NonNull RadioGroup rgLevel, @NonNull TextView tvCreateEndTime,
      @NonNull TextView tvCreateStartTime, @NonNull TextView tvTitleLevel,
      @NonNull View viewOutside) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnReset = btnReset;
    this.llFilterController = llFilterController;
    this.rbHigh = rbHigh;
    this.rbLow = rbLow;
    this.rbMid = rbMid;
    this.rgLevel = rgLevel;
    this.tvCreateEndTime = tvCreateEndTime;
    this.tvCreateStartTime = tvCreateStartTime;
    this.tvTitleLevel = tvTitleLevel;
    this.viewOutside = viewOutside;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublicPoolFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublicPoolFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The parent only provides layout params, and attaching
    // is done separately below. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_public_pool_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublicPoolFilterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run alphabetically by id. For example, if btn_commit through rb_high are found but
    // rb_low is absent, the search stops there, id holds R.id.rb_low, and rb_mid onward are never
    // checked.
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

      id = R.id.ll_filter_controller;
      LinearLayout llFilterController = ViewBindings.findChildViewById(rootView, id);
      if (llFilterController == null) {
        break missingId;
      }

      id = R.id.rb_high;
      RadioButton rbHigh = ViewBindings.findChildViewById(rootView, id);
      if (rbHigh == null) {
        break missingId;
      }

      id = R.id.rb_low;
      RadioButton rbLow = ViewBindings.findChildViewById(rootView, id);
      if (rbLow == null) {
        break missingId;
      }

      id = R.id.rb_mid;
      RadioButton rbMid = ViewBindings.findChildViewById(rootView, id);
      if (rbMid == null) {
        break missingId;
      }

      // rg_level is looked up after its three radio buttons. The order only decides which missing
      // id is reported first.
      id = R.id.rg_level;
      RadioGroup rgLevel = ViewBindings.findChildViewById(rootView, id);
      if (rgLevel == null) {
        break missingId;
      }

      id = R.id.tv_create_end_time;
      TextView tvCreateEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateEndTime == null) {
        break missingId;
      }

      id = R.id.tv_create_start_time;
      TextView tvCreateStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title_level;
      TextView tvTitleLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLevel == null) {
        break missingId;
      }

      id = R.id.view_outside;
      View viewOutside = ViewBindings.findChildViewById(rootView, id);
      if (viewOutside == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several are TextViews or
      // RadioButtons, so swapping two of the same type still compiles and binds the wrong views.
      return new DialogPublicPoolFilterBinding((LinearLayout) rootView, btnCommit, btnReset,
          llFilterController, rbHigh, rbLow, rbMid, rgLevel, tvCreateEndTime, tvCreateStartTime,
          tvTitleLevel, viewOutside);
    }
    // Resolves the id from the failed lookup into its resource name so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
