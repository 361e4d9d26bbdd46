/*
 * Maps the item_problem_pic_video layout, a ConstraintLayout root with two ImageViews, onto typed
 * fields. Both inflate overloads end in bind, and bind can also be given a view that is already
 * inflated. bind resolves each child by id and throws if one is absent, so a returned binding has
 * every field set.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ItemProblemPicVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imPlayVideoDesc;

  @NonNull
  public final ImageView imProblemPicVideo;

  private ItemProblemPicVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imPlayVideoDesc, @NonNull ImageView imProblemPicVideo) {
    this.rootView = rootView;
    this.imPlayVideoDesc = imPlayVideoDesc;
    this.imProblemPicVideo = imProblemPicVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemPicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemPicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the inflater returns the layout root itself and bind
    // receives that root, never the parent. The parent only lends layout params, and attaching is
    // done by hand below. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_problem_pic_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemPicVideoBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first child not found.
    // If both children are missing, the message names im_play_video_desc.
    missingId: {
      id = R.id.im_play_video_desc;
      ImageView imPlayVideoDesc = ViewBindings.findChildViewById(rootView, id);
      if (imPlayVideoDesc == null) {
        break missingId;
      }

      id = R.id.im_problem_pic_video;
      ImageView imProblemPicVideo = ViewBindings.findChildViewById(rootView, id);
      if (imProblemPicVideo == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemProblemPicVideoBinding((ConstraintLayout) rootView, imPlayVideoDesc,
          imProblemPicVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
