/*
 * Binds the item_aicheck_list_item layout, a CardView root with one ImageView and five TextViews.
 * Both inflate overloads inflate the layout and hand its root to bind. bind looks up the six
 * children in a fixed order, and each failed lookup exits the labeled block with id still holding
 * the absent view's id. Only when all six are found is the root cast and the binding built.
 * Otherwise a NullPointerException names the missing resource.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ItemAicheckListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView tvAppearDuration;

  @NonNull
  public final TextView tvConfigTime;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvStatus;

  private ItemAicheckListItemBinding(@NonNull CardView rootView, @NonNull ImageView play,
      @NonNull TextView tvAppearDuration, @NonNull TextView tvConfigTime,
      @NonNull TextView tvCreateTime, @NonNull TextView tvResult, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.play = play;
    this.tvAppearDuration = tvAppearDuration;
    this.tvConfigTime = tvConfigTime;
    this.tvCreateTime = tvCreateTime;
    this.tvResult = tvResult;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAicheckListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAicheckListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root itself. Attaching is
    // done below with addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_aicheck_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAicheckListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is assigned before the lookup on every step. This check order decides which id is
      // reported when several views are absent.
      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.tv_appear_duration;
      TextView tvAppearDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAppearDuration == null) {
        break missingId;
      }

      id = R.id.tv_config_time;
      TextView tvConfigTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigTime == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_result;
      // Example: with tv_result missing, play and the three time views are found, id stays
      // R.id.tv_result, tv_status is never looked up, and the message names tv_result.
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Unlike a binding that reads the root first, this cast happens only after every child
      // lookup. A root that is not a CardView throws ClassCastException here.
      return new ItemAicheckListItemBinding((CardView) rootView, play, tvAppearDuration,
          tvConfigTime, tvCreateTime, tvResult, tvStatus);
    }
    // Converts the id held at the break into its package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
