/*
 * Holds the four views of the item_ai_media_content layout: a card, an inner frame, and two
 * images. The inflate methods create the tree and pass its root to bind, which searches for each
 * id in turn, then builds the binding only if all four were found. Otherwise it throws with the
 * name of the first id that was absent.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemAiMediaContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvMediaContainer;

  /**
   * A separate FrameLayout found by id inside the tree, not the root, even though both have the
   * same class.
   */
  @NonNull
  public final FrameLayout flMediaContainer;

  @NonNull
  public final ImageView ivMedia;

  @NonNull
  public final ImageView ivMediaPlay;

  private ItemAiMediaContentBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvMediaContainer, @NonNull FrameLayout flMediaContainer,
      @NonNull ImageView ivMedia, @NonNull ImageView ivMediaPlay) {
    this.rootView = rootView;
    this.cvMediaContainer = cvMediaContainer;
    this.flMediaContainer = flMediaContainer;
    this.ivMedia = ivMedia;
    this.ivMediaPlay = ivMediaPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiMediaContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiMediaContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, and the parent is only used for layout params, so
    // bind works on the item's own root.
    View root = inflater.inflate(R.layout.item_ai_media_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiMediaContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    // On a failed lookup id keeps the missing id: if only iv_media_play is missing, the three
    // earlier views are found and then dropped, and the message names iv_media_play.
    missingId: {
      id = R.id.cv_media_container;
      CardView cvMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvMediaContainer == null) {
        break missingId;
      }

      id = R.id.fl_media_container;
      FrameLayout flMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMediaContainer == null) {
        break missingId;
      }

      id = R.id.iv_media;
      ImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.iv_media_play;
      ImageView ivMediaPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaPlay == null) {
        break missingId;
      }

      // Only reached when all four lookups returned a view; the root is cast to FrameLayout.
      return new ItemAiMediaContentBinding((FrameLayout) rootView, cvMediaContainer,
          flMediaContainer, ivMedia, ivMediaPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
