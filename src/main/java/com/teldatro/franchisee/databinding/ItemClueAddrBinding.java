/*
 * Binds a card from item_clue_addr whose ConstraintLayout root holds a FlowLayout, an ImageView, a
 * nested ConstraintLayout and twelve TextViews. The inflate overloads create the card and hand it
 * to bind. bind resolves all fifteen children in a fixed order, assigning id before each lookup so
 * the shared failure path can name whichever one came back null. Every field is final and set once
 * in the private constructor, so a binding cannot be pointed at other views after bind returns.
 */
package com.teldatro.franchisee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.franchisee.R;
import com.teldatro.widget.FlowLayout;

public final class ItemClueAddrBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it with its concrete ConstraintLayout type, so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout flDoorPhotoVideo;

  @NonNull
  public final ImageView ivMore;

  /**
   * Typed as ConstraintLayout, and bind assigns its lookup to this type, so a different view class
   * under ll_evaluation_form fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llEvaluationForm;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAreas;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusValue;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final TextView tvTemplateScore;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final TextView tvViewAll;

  private ItemClueAddrBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout flDoorPhotoVideo, @NonNull ImageView ivMore,
      @NonNull ConstraintLayout llEvaluationForm, @NonNull TextView tvAddress,
      @NonNull TextView tvAreas, @NonNull TextView tvCreateTime, @NonNull TextView tvLocationName,
      @NonNull TextView tvScore, @NonNull TextView tvStatus, @NonNull TextView tvStatusValue,
      @NonNull TextView tvTemplateName, @NonNull TextView tvTemplateScore,
      @NonNull TextView tvUserName, @NonNull TextView tvValidity, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.flDoorPhotoVideo = flDoorPhotoVideo;
    this.ivMore = ivMore;
    this.llEvaluationForm = llEvaluationForm;
    this.tvAddress = tvAddress;
    this.tvAreas = tvAreas;
    this.tvCreateTime = tvCreateTime;
    this.tvLocationName = tvLocationName;
    this.tvScore = tvScore;
    this.tvStatus = tvStatus;
    this.tvStatusValue = tvStatusValue;
    this.tvTemplateName = tvTemplateName;
    this.tvTemplateScore = tvTemplateScore;
    this.tvUserName = tvUserName;
    this.tvValidity = tvValidity;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClueAddrBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the card is not attached, and its root's XML layout parameters are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClueAddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The parent, when present, only shapes layout
    // parameters, and a true flag with a null parent has nothing to add the card to.
    View root = inflater.inflate(R.layout.item_clue_addr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after the card has been attached, so a missing child throws with the card
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ItemClueAddrBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The success path returns inside this block, so leaving the block through a break is the only
    // way to reach the exception below.
    missingId: {
      id = R.id.fl_door_photo_video;
      // The generic result is cast to FlowLayout at this assignment. A view of another class under
      // this id therefore throws ClassCastException rather than taking the missing-view path.
      FlowLayout flDoorPhotoVideo = ViewBindings.findChildViewById(rootView, id);
      if (flDoorPhotoVideo == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_evaluation_form;
      ConstraintLayout llEvaluationForm = ViewBindings.findChildViewById(rootView, id);
      if (llEvaluationForm == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_areas;
      TextView tvAreas = ViewBindings.findChildViewById(rootView, id);
      if (tvAreas == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_value;
      TextView tvStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusValue == null) {
        break missingId;
      }

      id = R.id.tv_template_name;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      id = R.id.tv_template_score;
      TextView tvTemplateScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateScore == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_validity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // The root cast happens only after all fifteen lookups succeed, so a layout with a wrong
      // root type but missing children reports the missing child first.
      return new ItemClueAddrBinding((ConstraintLayout) rootView, flDoorPhotoVideo, ivMore,
          llEvaluationForm, tvAddress, tvAreas, tvCreateTime, tvLocationName, tvScore, tvStatus,
          tvStatusValue, tvTemplateName, tvTemplateScore, tvUserName, tvValidity, tvViewAll);
    }
    // Worked case: if tv_status were missing, the eight lookups before it succeed, id is left at
    // tv_status, and its full resource name goes into the message. The six views after it are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
