/*
 * Wraps the item_workcircle_select layout so callers reach its image, inner RelativeLayout and
 * title through typed final fields instead of repeated id lookups. Both inflate overloads build
 * the view tree and pass its root to bind, which finds each child by id and builds the binding.
 * bind can also be called directly on a view that is already inflated, so a reused row can be
 * rebound without inflating again. Each instance stays tied to the one view tree it was built
 * from.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

public final class ItemWorkcircleSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWorkcircleSelect;

  @NonNull
  public final RelativeLayout rlWorkcircleSelectRoot;

  @NonNull
  public final TextView tvWorkcircleSelectTitle;

  private ItemWorkcircleSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivWorkcircleSelect, @NonNull RelativeLayout rlWorkcircleSelectRoot,
      @NonNull TextView tvWorkcircleSelectTitle) {
    this.rootView = rootView;
    this.ivWorkcircleSelect = ivWorkcircleSelect;
    this.rlWorkcircleSelectRoot = rlWorkcircleSelectRoot;
    this.tvWorkcircleSelectTitle = tvWorkcircleSelectTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkcircleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkcircleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, while false keeps the
    // root detached until the explicit addView below; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_workcircle_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkcircleSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the id of the first view
    // not found; if the image and inner layout are found but the title is not, id equals
    // R.id.tv_workcircle_select_title.
    missingId: {
      id = R.id.iv_workcircle_select;
      ImageView ivWorkcircleSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkcircleSelect == null) {
        break missingId;
      }

      id = R.id.rl_workcircle_select_root;
      RelativeLayout rlWorkcircleSelectRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkcircleSelectRoot == null) {
        break missingId;
      }

      id = R.id.tv_workcircle_select_title;
      TextView tvWorkcircleSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkcircleSelectTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException rather than through
      // the missing-view path.
      return new ItemWorkcircleSelectBinding((RelativeLayout) rootView, ivWorkcircleSelect,
          rlWorkcircleSelectRoot, tvWorkcircleSelectTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
