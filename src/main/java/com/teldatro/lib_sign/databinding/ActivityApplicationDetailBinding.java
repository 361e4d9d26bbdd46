/*
 * Binds the views of the activity_application_detail layout to typed final fields, so callers
 * reach them without repeated findViewById calls. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up 32 required descendants by ID in a fixed order and stops
 * at the first one that is absent. Nine of those lookups are not stored as raw views but wrapped
 * in ItemHBinding objects. The private constructor only stores what bind resolved, so an instance
 * always refers to one fully resolved view tree.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_sign.R;
import com.teldatro.widget.settingview.SettingView;

/**
 * Instances can only be obtained through bind or inflate, because the constructor is private;
 * getRoot fulfils the ViewBinding contract by returning rootView.
 */
public final class ActivityApplicationDetailBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the supplied root to FrameLayout, so a root of any
   * other class fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView applicationPhoto;

  @NonNull
  public final FrameLayout flController;

  @NonNull
  public final ImageView ivAbnormal;

  @NonNull
  public final ImageView ivBackAbnormal;

  @NonNull
  public final LinearLayout llAbnormalLayout;

  @NonNull
  public final LinearLayout llApproverNoteEdit;

  @NonNull
  public final LinearLayout llApproversV2;

  /**
   * Typed as LinearLayoutCompat rather than LinearLayout, so the view at ll_item_container must be
   * that class or a subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llItemContainer;

  @NonNull
  public final LinearLayout llLookMore;

  @NonNull
  public final LinearLayout llNeedIExamine;

  @NonNull
  public final LinearLayout llRemindAndRevoke;

  @NonNull
  public final LinearLayout llShiftAbnormal;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final EditText sedtApproverNote;

  @NonNull
  public final SettingView svAttendanceSwitchDetail;

  @NonNull
  public final TextView tvAbnormal;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvRevokeApply;

  /**
   * vItem1 through vItem9 hold ItemHBinding objects built by bind from the view found at each
   * v_item ID, not the found views themselves.
   */
  @NonNull
  public final ItemHBinding vItem1;

  @NonNull
  public final ItemHBinding vItem2;

  @NonNull
  public final ItemHBinding vItem3;

  @NonNull
  public final ItemHBinding vItem4;

  @NonNull
  public final ItemHBinding vItem5;

  @NonNull
  public final ItemHBinding vItem6;

  @NonNull
  public final ItemHBinding vItem7;

  @NonNull
  public final ItemHBinding vItem8;

  @NonNull
  public final ItemHBinding vItem9;

  /**
   * viewLine and viewLine2 are typed as plain View, so bind accepts a view of any class at those
   * IDs.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Performs no checks of its own and relies on bind having rejected a null result for every
   * lookup before calling it.
   */
  private ActivityApplicationDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView applicationPhoto, @NonNull FrameLayout flController,
      @NonNull ImageView ivAbnormal, @NonNull ImageView ivBackAbnormal,
      @NonNull LinearLayout llAbnormalLayout, @NonNull LinearLayout llApproverNoteEdit,
      @NonNull LinearLayout llApproversV2, @NonNull LinearLayoutCompat llItemContainer,
      @NonNull LinearLayout llLookMore, @NonNull LinearLayout llNeedIExamine,
      @NonNull LinearLayout llRemindAndRevoke, @NonNull LinearLayout llShiftAbnormal,
      @NonNull RelativeLayout rlTagHeader, @NonNull EditText sedtApproverNote,
      @NonNull SettingView svAttendanceSwitchDetail, @NonNull TextView tvAbnormal,
      @NonNull TextView tvDescription, @NonNull TextView tvPass, @NonNull TextView tvReject,
      @NonNull TextView tvRemind, @NonNull TextView tvRevokeApply, @NonNull ItemHBinding vItem1,
      @NonNull ItemHBinding vItem2, @NonNull ItemHBinding vItem3, @NonNull ItemHBinding vItem4,
      @NonNull ItemHBinding vItem5, @NonNull ItemHBinding vItem6, @NonNull ItemHBinding vItem7,
      @NonNull ItemHBinding vItem8, @NonNull ItemHBinding vItem9, @NonNull View viewLine,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.applicationPhoto = applicationPhoto;
    this.flController = flController;
    this.ivAbnormal = ivAbnormal;
    this.ivBackAbnormal = ivBackAbnormal;
    this.llAbnormalLayout = llAbnormalLayout;
    this.llApproverNoteEdit = llApproverNoteEdit;
    this.llApproversV2 = llApproversV2;
    this.llItemContainer = llItemContainer;
    this.llLookMore = llLookMore;
    this.llNeedIExamine = llNeedIExamine;
    this.llRemindAndRevoke = llRemindAndRevoke;
    this.llShiftAbnormal = llShiftAbnormal;
    this.rlTagHeader = rlTagHeader;
    this.sedtApproverNote = sedtApproverNote;
    this.svAttendanceSwitchDetail = svAttendanceSwitchDetail;
    this.tvAbnormal = tvAbnormal;
    this.tvDescription = tvDescription;
    this.tvPass = tvPass;
    this.tvReject = tvReject;
    this.tvRemind = tvRemind;
    this.tvRevokeApply = tvRevokeApply;
    this.vItem1 = vItem1;
    this.vItem2 = vItem2;
    this.vItem3 = vItem3;
    this.vItem4 = vItem4;
    this.vItem5 = vItem5;
    this.vItem6 = vItem6;
    this.vItem7 = vItem7;
    this.vItem8 = vItem8;
    this.vItem9 = vItem9;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  /**
   * Returns the FrameLayout that bind received, i.e. the top of the bound tree.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller decides where it goes.
   */
  @NonNull
  public static ActivityApplicationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root's layout attributes can be turned into
   * layout params for that parent, while attachToRoot stays false; attaching is done separately
   * below.
   */
  @NonNull
  public static ActivityApplicationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_application_detail, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if an ID is missing the exception is thrown while the root
    // may already be a child of parent.
    return bind(root);
  }

  /**
   * Resolves every required view beneath rootView and then builds the binding; nothing is stored
   * unless all 32 lookups return non-null.
   */
  @NonNull
  public static ActivityApplicationDetailBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it still holds the ID that was not found,
    // which the code after the block reports.
    int id;
    // Labeled block used as a single exit for any failed lookup: a break skips the return and
    // falls through to the shared exception, instead of a separate throw after each check.
    missingId: {
      id = R.id.application_photo;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when the ID is absent or rootView is not a ViewGroup; the generic
      // result is cast to the declared type on assignment.
      ImageView applicationPhoto = ViewBindings.findChildViewById(rootView, id);
      if (applicationPhoto == null) {
        break missingId;
      }

      id = R.id.fl_controller;
      FrameLayout flController = ViewBindings.findChildViewById(rootView, id);
      if (flController == null) {
        break missingId;
      }

      id = R.id.iv_abnormal;
      ImageView ivAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (ivAbnormal == null) {
        break missingId;
      }

      id = R.id.iv_back_abnormal;
      ImageView ivBackAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAbnormal == null) {
        break missingId;
      }

      id = R.id.ll_abnormal_layout;
      LinearLayout llAbnormalLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAbnormalLayout == null) {
        break missingId;
      }

      id = R.id.ll_approver_note_edit;
      LinearLayout llApproverNoteEdit = ViewBindings.findChildViewById(rootView, id);
      if (llApproverNoteEdit == null) {
        break missingId;
      }

      id = R.id.ll_approvers_v2;
      LinearLayout llApproversV2 = ViewBindings.findChildViewById(rootView, id);
      if (llApproversV2 == null) {
        break missingId;
      }

      id = R.id.ll_item_container;
      LinearLayoutCompat llItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llItemContainer == null) {
        break missingId;
      }

      id = R.id.ll_look_more;
      LinearLayout llLookMore = ViewBindings.findChildViewById(rootView, id);
      if (llLookMore == null) {
        break missingId;
      }

      id = R.id.ll_need_i_examine;
      LinearLayout llNeedIExamine = ViewBindings.findChildViewById(rootView, id);
      if (llNeedIExamine == null) {
        break missingId;
      }

      id = R.id.ll_remind_and_revoke;
      LinearLayout llRemindAndRevoke = ViewBindings.findChildViewById(rootView, id);
      if (llRemindAndRevoke == null) {
        break missingId;
      }

      id = R.id.ll_shift_abnormal;
      LinearLayout llShiftAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (llShiftAbnormal == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.sedt_approver_note;
      EditText sedtApproverNote = ViewBindings.findChildViewById(rootView, id);
      if (sedtApproverNote == null) {
        break missingId;
      }

      id = R.id.sv_attendance_switch_detail;
      SettingView svAttendanceSwitchDetail = ViewBindings.findChildViewById(rootView, id);
      if (svAttendanceSwitchDetail == null) {
        break missingId;
      }

      id = R.id.tv_abnormal;
      TextView tvAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormal == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_revoke_apply;
      TextView tvRevokeApply = ViewBindings.findChildViewById(rootView, id);
      if (tvRevokeApply == null) {
        break missingId;
      }

      // Each v_item view is fetched as a plain View and only wrapped after its null check, so
      // ItemHBinding.bind is never called with null.
      id = R.id.v_item_1;
      View vItem1 = ViewBindings.findChildViewById(rootView, id);
      if (vItem1 == null) {
        break missingId;
      }
      // The constructor receives this nested binding for vItem1; the same find, check and wrap
      // steps repeat for vItem2 through vItem9.
      ItemHBinding binding_vItem1 = ItemHBinding.bind(vItem1);

      id = R.id.v_item_2;
      View vItem2 = ViewBindings.findChildViewById(rootView, id);
      if (vItem2 == null) {
        break missingId;
      }
      ItemHBinding binding_vItem2 = ItemHBinding.bind(vItem2);

      id = R.id.v_item_3;
      View vItem3 = ViewBindings.findChildViewById(rootView, id);
      if (vItem3 == null) {
        break missingId;
      }
      ItemHBinding binding_vItem3 = ItemHBinding.bind(vItem3);

      id = R.id.v_item_4;
      View vItem4 = ViewBindings.findChildViewById(rootView, id);
      if (vItem4 == null) {
        break missingId;
      }
      ItemHBinding binding_vItem4 = ItemHBinding.bind(vItem4);

      id = R.id.v_item_5;
      View vItem5 = ViewBindings.findChildViewById(rootView, id);
      if (vItem5 == null) {
        break missingId;
      }
      ItemHBinding binding_vItem5 = ItemHBinding.bind(vItem5);

      id = R.id.v_item_6;
      View vItem6 = ViewBindings.findChildViewById(rootView, id);
      if (vItem6 == null) {
        break missingId;
      }
      ItemHBinding binding_vItem6 = ItemHBinding.bind(vItem6);

      id = R.id.v_item_7;
      View vItem7 = ViewBindings.findChildViewById(rootView, id);
      if (vItem7 == null) {
        break missingId;
      }
      ItemHBinding binding_vItem7 = ItemHBinding.bind(vItem7);

      id = R.id.v_item_8;
      View vItem8 = ViewBindings.findChildViewById(rootView, id);
      if (vItem8 == null) {
        break missingId;
      }
      ItemHBinding binding_vItem8 = ItemHBinding.bind(vItem8);

      id = R.id.v_item_9;
      View vItem9 = ViewBindings.findChildViewById(rootView, id);
      if (vItem9 == null) {
        break missingId;
      }
      ItemHBinding binding_vItem9 = ItemHBinding.bind(vItem9);

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast of rootView to FrameLayout happens here,
      // last, so a wrongly typed root surfaces as ClassCastException rather than as a missing ID.
      return new ActivityApplicationDetailBinding((FrameLayout) rootView, applicationPhoto,
          flController, ivAbnormal, ivBackAbnormal, llAbnormalLayout, llApproverNoteEdit,
          llApproversV2, llItemContainer, llLookMore, llNeedIExamine, llRemindAndRevoke,
          llShiftAbnormal, rlTagHeader, sedtApproverNote, svAttendanceSwitchDetail, tvAbnormal,
          tvDescription, tvPass, tvReject, tvRemind, tvRevokeApply, binding_vItem1, binding_vItem2,
          binding_vItem3, binding_vItem4, binding_vItem5, binding_vItem6, binding_vItem7,
          binding_vItem8, binding_vItem9, viewLine, viewLine2);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see an incomplete layout as NullPointerException, and the message names only the
    // first missing ID even if later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
