/*
 * Holds typed references to the views of the dialog_study_plan_info layout: a CardView root plus
 * thirteen children, made up of nine text views, one image view and three linear layouts. Callers
 * either inflate the layout through one of the two inflate methods, both of which end in bind, or
 * pass an already inflated root straight to bind. bind resolves every child by id before the
 * object is built, so an instance exists only when all thirteen were found. The public fields are
 * final and keep the views found at bind time.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class DialogStudyPlanInfoBinding implements ViewBinding {
  /**
   * Root of the layout, typed as CardView because bind casts the view it is given to that type;
   * getRoot hands back this same object on every call.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnBottomLeft2;

  @NonNull
  public final TextView btnBottomRight2;

  @NonNull
  public final TextView btnLeft13;

  @NonNull
  public final TextView btnRight13;

  @NonNull
  public final TextView btnTop2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llButtonsMode13;

  @NonNull
  public final LinearLayout llButtonsMode2;

  @NonNull
  public final LinearLayout llScheduledInfo;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvScheduleDate;

  @NonNull
  public final TextView tvStatusBadge;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogStudyPlanInfoBinding(@NonNull CardView rootView, @NonNull TextView btnBottomLeft2,
      @NonNull TextView btnBottomRight2, @NonNull TextView btnLeft13, @NonNull TextView btnRight13,
      @NonNull TextView btnTop2, @NonNull ImageView ivClose, @NonNull LinearLayout llButtonsMode13,
      @NonNull LinearLayout llButtonsMode2, @NonNull LinearLayout llScheduledInfo,
      @NonNull TextView tvDialogMessage, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvScheduleDate, @NonNull TextView tvStatusBadge) {
    this.rootView = rootView;
    this.btnBottomLeft2 = btnBottomLeft2;
    this.btnBottomRight2 = btnBottomRight2;
    this.btnLeft13 = btnLeft13;
    this.btnRight13 = btnRight13;
    this.btnTop2 = btnTop2;
    this.ivClose = ivClose;
    this.llButtonsMode13 = llButtonsMode13;
    this.llButtonsMode2 = llButtonsMode2;
    this.llScheduledInfo = llScheduledInfo;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
    this.tvScheduleDate = tvScheduleDate;
    this.tvStatusBadge = tvStatusBadge;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds getRoot somewhere.
   */
  @NonNull
  public static DialogStudyPlanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly to add the
   * view.
   */
  @NonNull
  public static DialogStudyPlanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; with attach set it would return the parent rather
    // than the layout root, and bind would then search the wrong view. Passing parent still lets
    // the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.dialog_study_plan_info, parent, false);
    if (attachToParent) {
      // addView appends the root after any children parent already has.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order and the first absent one ends the search. For example,
   * if both tv_dialog_title and tv_schedule_date are missing, the exception names only
   * tv_dialog_title, because it comes first.
   */
  @NonNull
  public static DialogStudyPlanInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_bottom_left_2;
      // findChildViewById searches the subtrees under rootView's children, not rootView itself,
      // and returns null when rootView is not a ViewGroup, so that case also breaks out here.
      TextView btnBottomLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomLeft2 == null) {
        break missingId;
      }

      id = R.id.btn_bottom_right_2;
      TextView btnBottomRight2 = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomRight2 == null) {
        break missingId;
      }

      id = R.id.btn_left_1_3;
      TextView btnLeft13 = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft13 == null) {
        break missingId;
      }

      id = R.id.btn_right_1_3;
      TextView btnRight13 = ViewBindings.findChildViewById(rootView, id);
      if (btnRight13 == null) {
        break missingId;
      }

      id = R.id.btn_top_2;
      TextView btnTop2 = ViewBindings.findChildViewById(rootView, id);
      if (btnTop2 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_buttons_mode_1_3;
      LinearLayout llButtonsMode13 = ViewBindings.findChildViewById(rootView, id);
      if (llButtonsMode13 == null) {
        break missingId;
      }

      id = R.id.ll_buttons_mode_2;
      LinearLayout llButtonsMode2 = ViewBindings.findChildViewById(rootView, id);
      if (llButtonsMode2 == null) {
        break missingId;
      }

      id = R.id.ll_scheduled_info;
      LinearLayout llScheduledInfo = ViewBindings.findChildViewById(rootView, id);
      if (llScheduledInfo == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_schedule_date;
      TextView tvScheduleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleDate == null) {
        break missingId;
      }

      id = R.id.tv_status_badge;
      TextView tvStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBadge == null) {
        break missingId;
      }

      // The cast runs only after every child was found; a layout whose root is not a CardView
      // fails here with ClassCastException rather than with the missing-view message.
      return new DialogStudyPlanInfoBinding((CardView) rootView, btnBottomLeft2, btnBottomRight2,
          btnLeft13, btnRight13, btnTop2, ivClose, llButtonsMode13, llButtonsMode2, llScheduledInfo,
          tvDialogMessage, tvDialogTitle, tvScheduleDate, tvStatusBadge);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable id name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
