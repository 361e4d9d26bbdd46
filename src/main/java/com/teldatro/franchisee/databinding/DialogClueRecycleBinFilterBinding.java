/*
 * Binds the dialog_clue_recycle_bin_filter layout: commit and reset controls, a filter container,
 * text views for create and delete time ranges, user names and delete reason, a time title, and a
 * separate viewOutside view. inflate produces the root and hands it to bind. bind resolves each id
 * in order and throws naming the first one not found; otherwise it builds the holder with every
 * field non-null. The class only exposes views; no values or listeners are kept here.
 */
package com.teldatro.franchisee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.franchisee.R;

public final class DialogClueRecycleBinFilterBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as the LinearLayout this layout's root must be.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final LinearLayout llFilterController;

  @NonNull
  public final TextView tvCreateEndTime;

  @NonNull
  public final TextView tvCreateStartTime;

  @NonNull
  public final TextView tvCreateUserName;

  @NonNull
  public final TextView tvDeleteEndTime;

  @NonNull
  public final TextView tvDeleteReasonName;

  @NonNull
  public final TextView tvDeleteStartTime;

  @NonNull
  public final TextView tvDeleteUserName;

  @NonNull
  public final TextView tvTitleTime;

  /**
   * Typed as plain View, so bind accepts any widget class at view_outside; only the id matters.
   */
  @NonNull
  public final View viewOutside;

  /**
   * The arguments are mostly TextViews in a row, so the order in bind's call is what keeps, for
   * instance, tvCreateEndTime and tvCreateStartTime from being swapped, since the compiler cannot
   * tell them apart.
   */
  private DialogClueRecycleBinFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCommit, @NonNull TextView btnReset,
      @NonNull LinearLayout llFilterController, @NonNull TextView tvCreateEndTime,
      @NonNull TextView tvCreateStartTime, @NonNull TextView tvCreateUserName,
      @NonNull TextView tvDeleteEndTime, @NonNull TextView tvDeleteReasonName,
      @NonNull TextView tvDeleteStartTime, @NonNull TextView tvDeleteUserName,
      @NonNull TextView tvTitleTime, @NonNull View viewOutside) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnReset = btnReset;
    this.llFilterController = llFilterController;
    this.tvCreateEndTime = tvCreateEndTime;
    this.tvCreateStartTime = tvCreateStartTime;
    this.tvCreateUserName = tvCreateUserName;
    this.tvDeleteEndTime = tvDeleteEndTime;
    this.tvDeleteReasonName = tvDeleteReasonName;
    this.tvDeleteStartTime = tvDeleteStartTime;
    this.tvDeleteUserName = tvDeleteUserName;
    this.tvTitleTime = tvTitleTime;
    this.viewOutside = viewOutside;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClueRecycleBinFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the result has no parent layout params until the caller adds
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClueRecycleBinFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when attachToParent is true the addView below attaches instead,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_clue_recycle_bin_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static DialogClueRecycleBinFilterBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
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

      // Create-time ids are checked end before start, following alphabetical order; with both
      // missing, the message names tv_create_end_time.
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

      id = R.id.tv_create_user_name;
      TextView tvCreateUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateUserName == null) {
        break missingId;
      }

      id = R.id.tv_delete_end_time;
      TextView tvDeleteEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteEndTime == null) {
        break missingId;
      }

      id = R.id.tv_delete_reason_name;
      TextView tvDeleteReasonName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteReasonName == null) {
        break missingId;
      }

      id = R.id.tv_delete_start_time;
      TextView tvDeleteStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteStartTime == null) {
        break missingId;
      }

      id = R.id.tv_delete_user_name;
      TextView tvDeleteUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteUserName == null) {
        break missingId;
      }

      id = R.id.tv_title_time;
      TextView tvTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTime == null) {
        break missingId;
      }

      // Last lookup; view_outside is required like the rest, so a layout without it fails here
      // even if every text view was found.
      id = R.id.view_outside;
      View viewOutside = ViewBindings.findChildViewById(rootView, id);
      if (viewOutside == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new DialogClueRecycleBinFilterBinding((LinearLayout) rootView, btnCommit, btnReset,
          llFilterController, tvCreateEndTime, tvCreateStartTime, tvCreateUserName, tvDeleteEndTime,
          tvDeleteReasonName, tvDeleteStartTime, tvDeleteUserName, tvTitleTime, viewOutside);
    }
    // id still holds the failed lookup's constant, and getResourceName expands it to
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
