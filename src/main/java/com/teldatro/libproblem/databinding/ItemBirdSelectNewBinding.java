/*
 * Binds the item_bird_select_new layout under a LinearLayout root, using the same three ids and
 * view classes as ItemBirdSelectBinding. inflate hands the new root to bind, which looks up
 * btv_score, iv_select and tv_bird_name in that order. It returns an instance holding them, with
 * fields that never change, or throws NullPointerException naming the first id not found.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;

public final class ItemBirdSelectNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvScore;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvBirdName;

  /**
   * Private, so an instance exists only once bind has found all three views.
   */
  private ItemBirdSelectNewBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvScore, @NonNull ImageView ivSelect,
      @NonNull TextView tvBirdName) {
    this.rootView = rootView;
    this.btvScore = btvScore;
    this.ivSelect = ivSelect;
    this.tvBirdName = tvBirdName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBirdSelectNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached and no parent supplies
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBirdSelectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for parent while still
    // returning the root itself.
    View root = inflater.inflate(R.layout.item_bird_select_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBirdSelectNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btv_score;
      BorderTextView btvScore = ViewBindings.findChildViewById(rootView, id);
      if (btvScore == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_bird_name;
      TextView tvBirdName = ViewBindings.findChildViewById(rootView, id);
      if (tvBirdName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemBirdSelectNewBinding((LinearLayout) rootView, btvScore, ivSelect, tvBirdName);
    }
    // Only the break paths land here; if tv_bird_name is the sole absent child, id holds it and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
