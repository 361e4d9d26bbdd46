/*
 * Binds the item_handover_image layout, a FrameLayout root whose nine required children include
 * two SquareImageViews, three ImageViews, three TextViews and a LinearLayout. inflate creates the
 * tree and passes its root to bind, which searches the ids in field order and either returns a
 * holder with every view set or throws naming the first id not found. Both inflate overloads end
 * in bind, so the same checks apply however the tree was made.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.SquareImageView;

public final class ItemHandoverImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as SquareImageView, so the view with this id must be that class or a subclass; a
   * plain ImageView there makes bind throw ClassCastException.
   */
  @NonNull
  public final SquareImageView aiSquareImage;

  @NonNull
  public final ImageView handoverCommentImageDelete;

  @NonNull
  public final ImageView handoverCommentImagePlay;

  @NonNull
  public final ImageView handoverNormalImage;

  @NonNull
  public final SquareImageView handoverSquareImage;

  @NonNull
  public final TextView handoverVideoTime;

  /**
   * Held as a LinearLayout; a view of another type under rl_ai_layout fails the assignment in
   * bind.
   */
  @NonNull
  public final LinearLayout rlAiLayout;

  @NonNull
  public final TextView tvAiText;

  @NonNull
  public final TextView tvMoreCount;

  private ItemHandoverImageBinding(@NonNull FrameLayout rootView,
      @NonNull SquareImageView aiSquareImage, @NonNull ImageView handoverCommentImageDelete,
      @NonNull ImageView handoverCommentImagePlay, @NonNull ImageView handoverNormalImage,
      @NonNull SquareImageView handoverSquareImage, @NonNull TextView handoverVideoTime,
      @NonNull LinearLayout rlAiLayout, @NonNull TextView tvAiText,
      @NonNull TextView tvMoreCount) {
    this.rootView = rootView;
    this.aiSquareImage = aiSquareImage;
    this.handoverCommentImageDelete = handoverCommentImageDelete;
    this.handoverCommentImagePlay = handoverCommentImagePlay;
    this.handoverNormalImage = handoverNormalImage;
    this.handoverSquareImage = handoverSquareImage;
    this.handoverVideoTime = handoverVideoTime;
    this.rlAiLayout = rlAiLayout;
    this.tvAiText = tvAiText;
    this.tvMoreCount = tvMoreCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHandoverImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout params are not derived from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHandoverImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, because that would return the parent and bind would receive
    // it instead of the new FrameLayout.
    View root = inflater.inflate(R.layout.item_handover_image, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandoverImageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Nine lookups in a fixed order: if ai_square_image and tv_more_count were both missing, only
    // ai_square_image is reported, because the first break ends the block and the other seven are
    // never searched.
    missingId: {
      id = R.id.ai_square_image;
      SquareImageView aiSquareImage = ViewBindings.findChildViewById(rootView, id);
      if (aiSquareImage == null) {
        break missingId;
      }

      id = R.id.handover_comment_image_delete;
      ImageView handoverCommentImageDelete = ViewBindings.findChildViewById(rootView, id);
      if (handoverCommentImageDelete == null) {
        break missingId;
      }

      id = R.id.handover_comment_image_play;
      ImageView handoverCommentImagePlay = ViewBindings.findChildViewById(rootView, id);
      if (handoverCommentImagePlay == null) {
        break missingId;
      }

      id = R.id.handover_normal_image;
      ImageView handoverNormalImage = ViewBindings.findChildViewById(rootView, id);
      if (handoverNormalImage == null) {
        break missingId;
      }

      id = R.id.handover_square_image;
      SquareImageView handoverSquareImage = ViewBindings.findChildViewById(rootView, id);
      if (handoverSquareImage == null) {
        break missingId;
      }

      id = R.id.handover_video_time;
      TextView handoverVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (handoverVideoTime == null) {
        break missingId;
      }

      id = R.id.rl_ai_layout;
      LinearLayout rlAiLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAiLayout == null) {
        break missingId;
      }

      id = R.id.tv_ai_text;
      TextView tvAiText = ViewBindings.findChildViewById(rootView, id);
      if (tvAiText == null) {
        break missingId;
      }

      id = R.id.tv_more_count;
      TextView tvMoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCount == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all nine children are found, so child errors
      // are reported before a wrong root type.
      return new ItemHandoverImageBinding((FrameLayout) rootView, aiSquareImage,
          handoverCommentImageDelete, handoverCommentImagePlay, handoverNormalImage,
          handoverSquareImage, handoverVideoTime, rlAiLayout, tvAiText, tvMoreCount);
    }
    // Uses the id left by the failing lookup and turns it into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
