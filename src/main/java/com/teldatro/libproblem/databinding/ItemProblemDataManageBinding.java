/*
 * Inflates or wraps the item_problem_data_manage layout, a CardView with a name text and a time
 * text. Inflation optionally attaches the root to a parent and always continues into bind. bind
 * finds both texts by id, throws naming the first missing one, or builds the holder around the
 * given root.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class ItemProblemDataManageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Public and final, so callers set its text directly but cannot replace the view.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemProblemDataManageBinding(@NonNull CardView rootView, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemDataManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemDataManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the CardView root rather than the parent.
    View root = inflater.inflate(R.layout.item_problem_data_manage, parent, false);
    // With this flag true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemDataManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is named in the exception.
    int id;
    missingId: {
      // tv_name is checked before tv_time, so when both are absent the message names tv_name.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A root of any type other than CardView fails this cast with ClassCastException.
      return new ItemProblemDataManageBinding((CardView) rootView, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
