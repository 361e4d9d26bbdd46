/*
 * Holds typed references to every required widget of the dialog_all_clue_filter layout: the commit
 * and reset controls, the radio buttons with their groups, and the text views for titles, times
 * and user. Either inflate overload produces the root view and passes it to bind. bind searches
 * the tree for each id in a fixed order, throws on the first one not found, and otherwise calls
 * the private constructor. Callers read the public final fields after bind returns; nothing here
 * listens to or changes the widgets, so selection and text handling stay with the code that owns
 * the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.franchisee.R;

public final class DialogAllClueFilterBinding implements ViewBinding {
  /**
   * Private; getRoot is the only way out, typed as the LinearLayout that the layout's root must
   * be.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCommit is a Button while btnReset is a TextView; both take click listeners the same way,
   * but code that casts or styles them must respect the different types.
   */
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final TextView btnReset;

  /**
   * clApprove and clFranchiseStatus are found separately from rgApprove and rgFranchiseStatus;
   * bind does not check that a group sits inside its layout.
   */
  @NonNull
  public final ConstraintLayout clApprove;

  @NonNull
  public final ConstraintLayout clFranchiseStatus;

  @NonNull
  public final LinearLayout llFilterController;

  /**
   * Each radio button is resolved by its own id from the root, so a field exists for it no matter
   * which RadioGroup contains it; comparing a group's checked id against these buttons' ids is
   * left to callers.
   */
  @NonNull
  public final RadioButton rbExaminePass;

  @NonNull
  public final RadioButton rbExamineRefused;

  @NonNull
  public final RadioButton rbFranchiseExamineRefused;

  @NonNull
  public final RadioButton rbFranchiseInExamine;

  @NonNull
  public final RadioButton rbFranchiseNoExamine;

  @NonNull
  public final RadioButton rbHigh;

  @NonNull
  public final RadioButton rbInExamine;

  @NonNull
  public final RadioButton rbInFollow;

  @NonNull
  public final RadioButton rbLow;

  @NonNull
  public final RadioButton rbMid;

  @NonNull
  public final RadioButton rbNoExamine;

  @NonNull
  public final RadioButton rbUnFollow;

  @NonNull
  public final RadioButton rbUnPlan;

  /**
   * The RadioGroup fields let callers read or clear a whole set of buttons at once, separately
   * from the button fields.
   */
  @NonNull
  public final RadioGroup rgApprove;

  @NonNull
  public final RadioGroup rgFranchiseStatus;

  @NonNull
  public final RadioGroup rgLevel;

  @NonNull
  public final RadioGroup rgType;

  /**
   * tvStartTime, tvEndTime and tvMins are plain TextViews, so this class holds no time values,
   * only the views that show them.
   */
  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMins;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitleApprove;

  @NonNull
  public final TextView tvTitleFranchiseStatus;

  @NonNull
  public final TextView tvTitleLevel;

  @NonNull
  public final TextView tvTitleTime;

  @NonNull
  public final TextView tvTitleType;

  @NonNull
  public final TextView tvTitleUser;

  @NonNull
  public final TextView tvUser;

  /**
   * Private so that instances come only from bind, after every argument has been checked non-null;
   * the argument order must match the call in bind exactly, since many neighbours share a type and
   * a swap would still compile.
   */
  private DialogAllClueFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull TextView btnReset, @NonNull ConstraintLayout clApprove,
      @NonNull ConstraintLayout clFranchiseStatus, @NonNull LinearLayout llFilterController,
      @NonNull RadioButton rbExaminePass, @NonNull RadioButton rbExamineRefused,
      @NonNull RadioButton rbFranchiseExamineRefused, @NonNull RadioButton rbFranchiseInExamine,
      @NonNull RadioButton rbFranchiseNoExamine, @NonNull RadioButton rbHigh,
      @NonNull RadioButton rbInExamine, @NonNull RadioButton rbInFollow, @NonNull RadioButton rbLow,
      @NonNull RadioButton rbMid, @NonNull RadioButton rbNoExamine, @NonNull RadioButton rbUnFollow,
      @NonNull RadioButton rbUnPlan, @NonNull RadioGroup rgApprove,
      @NonNull RadioGroup rgFranchiseStatus, @NonNull RadioGroup rgLevel,
      @NonNull RadioGroup rgType, @NonNull TextView tvEndTime, @NonNull TextView tvMins,
      @NonNull TextView tvStartTime, @NonNull TextView tvTitleApprove,
      @NonNull TextView tvTitleFranchiseStatus, @NonNull TextView tvTitleLevel,
      @NonNull TextView tvTitleTime, @NonNull TextView tvTitleType, @NonNull TextView tvTitleUser,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnReset = btnReset;
    this.clApprove = clApprove;
    this.clFranchiseStatus = clFranchiseStatus;
    this.llFilterController = llFilterController;
    this.rbExaminePass = rbExaminePass;
    this.rbExamineRefused = rbExamineRefused;
    this.rbFranchiseExamineRefused = rbFranchiseExamineRefused;
    this.rbFranchiseInExamine = rbFranchiseInExamine;
    this.rbFranchiseNoExamine = rbFranchiseNoExamine;
    this.rbHigh = rbHigh;
    this.rbInExamine = rbInExamine;
    this.rbInFollow = rbInFollow;
    this.rbLow = rbLow;
    this.rbMid = rbMid;
    this.rbNoExamine = rbNoExamine;
    this.rbUnFollow = rbUnFollow;
    this.rbUnPlan = rbUnPlan;
    this.rgApprove = rgApprove;
    this.rgFranchiseStatus = rgFranchiseStatus;
    this.rgLevel = rgLevel;
    this.rgType = rgType;
    this.tvEndTime = tvEndTime;
    this.tvMins = tvMins;
    this.tvStartTime = tvStartTime;
    this.tvTitleApprove = tvTitleApprove;
    this.tvTitleFranchiseStatus = tvTitleFranchiseStatus;
    this.tvTitleLevel = tvTitleLevel;
    this.tvTitleTime = tvTitleTime;
    this.tvTitleType = tvTitleType;
    this.tvTitleUser = tvTitleUser;
    this.tvUser = tvUser;
  }

  /**
   * Returns the same view that was passed to bind, cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllClueFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: null parent and no attachment, so the caller adds getRoot() to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllClueFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; passing parent only supplies layout params,
    // and the explicit addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_all_clue_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogAllClueFilterBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go in alphabetical order of id, and that order decides which id is reported when
      // several views are missing.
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

      id = R.id.cl_approve;
      ConstraintLayout clApprove = ViewBindings.findChildViewById(rootView, id);
      if (clApprove == null) {
        break missingId;
      }

      id = R.id.cl_franchise_status;
      ConstraintLayout clFranchiseStatus = ViewBindings.findChildViewById(rootView, id);
      if (clFranchiseStatus == null) {
        break missingId;
      }

      id = R.id.ll_filter_controller;
      LinearLayout llFilterController = ViewBindings.findChildViewById(rootView, id);
      if (llFilterController == null) {
        break missingId;
      }

      // From here rb_ ids are checked; for example, with rb_high and rb_mid both absent, id is
      // R.id.rb_high at the break and rb_mid is never looked up.
      id = R.id.rb_examine_pass;
      RadioButton rbExaminePass = ViewBindings.findChildViewById(rootView, id);
      if (rbExaminePass == null) {
        break missingId;
      }

      id = R.id.rb_examine_refused;
      RadioButton rbExamineRefused = ViewBindings.findChildViewById(rootView, id);
      if (rbExamineRefused == null) {
        break missingId;
      }

      id = R.id.rb_franchise_examine_refused;
      RadioButton rbFranchiseExamineRefused = ViewBindings.findChildViewById(rootView, id);
      if (rbFranchiseExamineRefused == null) {
        break missingId;
      }

      id = R.id.rb_franchise_in_examine;
      RadioButton rbFranchiseInExamine = ViewBindings.findChildViewById(rootView, id);
      if (rbFranchiseInExamine == null) {
        break missingId;
      }

      id = R.id.rb_franchise_no_examine;
      RadioButton rbFranchiseNoExamine = ViewBindings.findChildViewById(rootView, id);
      if (rbFranchiseNoExamine == null) {
        break missingId;
      }

      id = R.id.rb_high;
      RadioButton rbHigh = ViewBindings.findChildViewById(rootView, id);
      if (rbHigh == null) {
        break missingId;
      }

      id = R.id.rb_in_examine;
      RadioButton rbInExamine = ViewBindings.findChildViewById(rootView, id);
      if (rbInExamine == null) {
        break missingId;
      }

      id = R.id.rb_in_follow;
      RadioButton rbInFollow = ViewBindings.findChildViewById(rootView, id);
      if (rbInFollow == null) {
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

      id = R.id.rb_no_examine;
      RadioButton rbNoExamine = ViewBindings.findChildViewById(rootView, id);
      if (rbNoExamine == null) {
        break missingId;
      }

      id = R.id.rb_un_follow;
      RadioButton rbUnFollow = ViewBindings.findChildViewById(rootView, id);
      if (rbUnFollow == null) {
        break missingId;
      }

      id = R.id.rb_un_plan;
      RadioButton rbUnPlan = ViewBindings.findChildViewById(rootView, id);
      if (rbUnPlan == null) {
        break missingId;
      }

      // The RadioGroup ids are checked only after all radio buttons, so a layout missing both
      // rg_level and rb_low reports rb_low.
      id = R.id.rg_approve;
      RadioGroup rgApprove = ViewBindings.findChildViewById(rootView, id);
      if (rgApprove == null) {
        break missingId;
      }

      id = R.id.rg_franchise_status;
      RadioGroup rgFranchiseStatus = ViewBindings.findChildViewById(rootView, id);
      if (rgFranchiseStatus == null) {
        break missingId;
      }

      id = R.id.rg_level;
      RadioGroup rgLevel = ViewBindings.findChildViewById(rootView, id);
      if (rgLevel == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      // findChildViewById returns the first match it meets, so if an id appears twice in the tree,
      // the field binds whichever view the search reaches first.
      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_mins;
      TextView tvMins = ViewBindings.findChildViewById(rootView, id);
      if (tvMins == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title_approve;
      TextView tvTitleApprove = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleApprove == null) {
        break missingId;
      }

      id = R.id.tv_title_franchise_status;
      TextView tvTitleFranchiseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFranchiseStatus == null) {
        break missingId;
      }

      id = R.id.tv_title_level;
      TextView tvTitleLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLevel == null) {
        break missingId;
      }

      id = R.id.tv_title_time;
      TextView tvTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTime == null) {
        break missingId;
      }

      id = R.id.tv_title_type;
      TextView tvTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleType == null) {
        break missingId;
      }

      id = R.id.tv_title_user;
      TextView tvTitleUser = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUser == null) {
        break missingId;
      }

      // Last lookup; passing it means every field is non-null, so the constructor below needs no
      // further checks.
      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Argument order here mirrors the constructor signature; the root cast to LinearLayout
      // throws ClassCastException if the layout root has another type.
      return new DialogAllClueFilterBinding((LinearLayout) rootView, btnCommit, btnReset, clApprove,
          clFranchiseStatus, llFilterController, rbExaminePass, rbExamineRefused,
          rbFranchiseExamineRefused, rbFranchiseInExamine, rbFranchiseNoExamine, rbHigh, rbInExamine,
          rbInFollow, rbLow, rbMid, rbNoExamine, rbUnFollow, rbUnPlan, rgApprove, rgFranchiseStatus,
          rgLevel, rgType, tvEndTime, tvMins, tvStartTime, tvTitleApprove, tvTitleFranchiseStatus,
          tvTitleLevel, tvTitleTime, tvTitleType, tvTitleUser, tvUser);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of inflate and bind declare nothing; the
    // message ends with the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
