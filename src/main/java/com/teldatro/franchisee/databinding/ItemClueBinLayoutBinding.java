/*
 * Binds a clue row from item_clue_bin_layout, keeping the ConstraintLayout root and six TextViews
 * as final typed fields. Both inflate overloads end in bind. bind first takes the root itself as
 * itemClue, then resolves the six TextViews by id in order and stops at the first one that is
 * absent, throwing NullPointerException with that view's resource name.
 */
package com.teldatro.franchisee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.franchisee.R;

public final class ItemClueBinLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView; bind fills both from the root view.
   */
  @NonNull
  public final ConstraintLayout itemClue;

  @NonNull
  public final TextView tvDeleteReasonName;

  @NonNull
  public final TextView tvDeleteTime;

  @NonNull
  public final TextView tvDeleteUserName;

  @NonNull
  public final TextView tvIntentionLevel;

  @NonNull
  public final TextView tvLastFollower;

  @NonNull
  public final TextView tvName;

  private ItemClueBinLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemClue, @NonNull TextView tvDeleteReasonName,
      @NonNull TextView tvDeleteTime, @NonNull TextView tvDeleteUserName,
      @NonNull TextView tvIntentionLevel, @NonNull TextView tvLastFollower,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemClue = itemClue;
    this.tvDeleteReasonName = tvDeleteReasonName;
    this.tvDeleteTime = tvDeleteTime;
    this.tvDeleteUserName = tvDeleteUserName;
    this.tvIntentionLevel = tvIntentionLevel;
    this.tvLastFollower = tvLastFollower;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClueBinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClueBinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the addView below does it, so a
    // non-null parent is needed in that case.
    View root = inflater.inflate(R.layout.item_clue_bin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClueBinLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Cast before any lookup and without a null check, because findChildViewById only searches
      // beneath the root. A root of another type fails here with ClassCastException before any
      // child is checked.
      ConstraintLayout itemClue = (ConstraintLayout) rootView;

      id = R.id.tv_delete_reason_name;
      TextView tvDeleteReasonName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteReasonName == null) {
        break missingId;
      }

      id = R.id.tv_delete_time;
      TextView tvDeleteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteTime == null) {
        break missingId;
      }

      id = R.id.tv_delete_user_name;
      TextView tvDeleteUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteUserName == null) {
        break missingId;
      }

      id = R.id.tv_intentionLevel;
      TextView tvIntentionLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvIntentionLevel == null) {
        break missingId;
      }

      id = R.id.tv_last_follower;
      TextView tvLastFollower = ViewBindings.findChildViewById(rootView, id);
      if (tvLastFollower == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All six lookups succeeded; the root is cast once more for the private rootView field, so
      // both fields refer to one object.
      return new ItemClueBinLayoutBinding((ConstraintLayout) rootView, itemClue,
          tvDeleteReasonName, tvDeleteTime, tvDeleteUserName, tvIntentionLevel, tvLastFollower,
          tvName);
    }
    // With tv_delete_time absent, id still holds that id when the block is left, so the message
    // names it and the four later TextViews go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
