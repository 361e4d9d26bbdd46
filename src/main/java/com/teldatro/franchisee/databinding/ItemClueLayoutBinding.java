/*
 * Binds a clue row from item_clue_layout: a ConstraintLayout root, btnEdit and btnSubmit as
 * TextViews, btnMore as an ImageView, a LinearLayout and seven more TextViews, all held as final
 * typed fields. Both inflate overloads end in bind. bind resolves the children in field order and
 * takes the root itself for itemClue between the btn lookups and llApprove. It throws
 * NullPointerException naming the first id it cannot find.
 */
package com.teldatro.franchisee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.franchisee.R;

public final class ItemClueLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Holds the same object as rootView; bind takes it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout itemClue;

  @NonNull
  public final LinearLayout llApprove;

  @NonNull
  public final TextView tvAllocationTime;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvFollowTime;

  @NonNull
  public final TextView tvFollowType;

  @NonNull
  public final TextView tvFollower;

  @NonNull
  public final TextView tvIntentionLevel;

  @NonNull
  public final TextView tvName;

  private ItemClueLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnEdit,
      @NonNull ImageView btnMore, @NonNull TextView btnSubmit, @NonNull ConstraintLayout itemClue,
      @NonNull LinearLayout llApprove, @NonNull TextView tvAllocationTime,
      @NonNull TextView tvCreateTime, @NonNull TextView tvFollowTime, @NonNull TextView tvFollowType,
      @NonNull TextView tvFollower, @NonNull TextView tvIntentionLevel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnMore = btnMore;
    this.btnSubmit = btnSubmit;
    this.itemClue = itemClue;
    this.llApprove = llApprove;
    this.tvAllocationTime = tvAllocationTime;
    this.tvCreateTime = tvCreateTime;
    this.tvFollowTime = tvFollowTime;
    this.tvFollowType = tvFollowType;
    this.tvFollower = tvFollower;
    this.tvIntentionLevel = tvIntentionLevel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is left unattached and its root's layout parameters are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. A given parent only supplies layout parameters, and
    // attachToParent true requires that parent to be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_clue_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows any attach, so a missing child throws with the row already in the parent.
    return bind(root);
  }

  @NonNull
  public static ItemClueLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_edit;
      // The generic lookup is cast to TextView at this assignment, so btn_edit must be a TextView
      // or a subclass of it; any other class throws ClassCastException instead of the missing-view
      // error.
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Needs no null check because it is the root itself, which findChildViewById would not
      // match. id is not reassigned here and still holds btn_submit, but no break can happen
      // before the next assignment.
      ConstraintLayout itemClue = (ConstraintLayout) rootView;

      id = R.id.ll_approve;
      LinearLayout llApprove = ViewBindings.findChildViewById(rootView, id);
      if (llApprove == null) {
        break missingId;
      }

      id = R.id.tv_allocation_time;
      TextView tvAllocationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocationTime == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_follow_time;
      TextView tvFollowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTime == null) {
        break missingId;
      }

      id = R.id.tv_followType;
      TextView tvFollowType = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowType == null) {
        break missingId;
      }

      id = R.id.tv_follower;
      TextView tvFollower = ViewBindings.findChildViewById(rootView, id);
      if (tvFollower == null) {
        break missingId;
      }

      id = R.id.tv_intentionLevel;
      TextView tvIntentionLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvIntentionLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemClueLayoutBinding((ConstraintLayout) rootView, btnEdit, btnMore, btnSubmit,
          itemClue, llApprove, tvAllocationTime, tvCreateTime, tvFollowTime, tvFollowType,
          tvFollower, tvIntentionLevel, tvName);
    }
    // If ll_approve were absent, the three btn lookups and the root cast would already have
    // succeeded, id would hold ll_approve, and the seven TextView lookups after it would not run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
