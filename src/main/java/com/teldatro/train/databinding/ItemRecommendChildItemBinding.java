/*
 * Holds typed references to the three views of the item_recommend_child_item layout: an ImageView,
 * a RelativeLayout and a TextView. Both inflate overloads build the tree and pass it to bind. bind
 * looks up the IDs one by one and throws as soon as one is missing, naming that one. If all are
 * found, it builds the binding with rootView cast to RelativeLayout as the root.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.train.R;

public final class ItemRecommendChildItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTrainRecommendChild;

  @NonNull
  public final RelativeLayout rlTrainRecommendRoot;

  @NonNull
  public final TextView tvTrainRecommendChild;

  private ItemRecommendChildItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTrainRecommendChild,
      @NonNull RelativeLayout rlTrainRecommendRoot, @NonNull TextView tvTrainRecommendChild) {
    this.rootView = rootView;
    this.ivTrainRecommendChild = ivTrainRecommendChild;
    this.rlTrainRecommendRoot = rlTrainRecommendRoot;
    this.tvTrainRecommendChild = tvTrainRecommendChild;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the layout's own top view. The manual attach below
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recommend_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendChildItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Every failed check breaks to the throw that follows the block, and success returns from
    // inside it.
    missingId: {
      id = R.id.iv_train_recommend_child;
      ImageView ivTrainRecommendChild = rootView.findViewById(id);
      if (ivTrainRecommendChild == null) {
        missingId = "ivTrainRecommendChild";
        break missingId;
      }

      // findViewById also checks rootView itself, so this ID may name the top view or a layout
      // nested inside it.
      id = R.id.rl_train_recommend_root;
      RelativeLayout rlTrainRecommendRoot = rootView.findViewById(id);
      if (rlTrainRecommendRoot == null) {
        missingId = "rlTrainRecommendRoot";
        break missingId;
      }

      id = R.id.tv_train_recommend_child;
      TextView tvTrainRecommendChild = rootView.findViewById(id);
      if (tvTrainRecommendChild == null) {
        missingId = "tvTrainRecommendChild";
        break missingId;
      }

      // The cast needs a RelativeLayout at the root of the layout, or it throws a
      // ClassCastException.
      return new ItemRecommendChildItemBinding((RelativeLayout) rootView, ivTrainRecommendChild,
          rlTrainRecommendRoot, tvTrainRecommendChild);
    }
    // If both the image and the text were missing, only ivTrainRecommendChild would be named,
    // since the lookups stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
