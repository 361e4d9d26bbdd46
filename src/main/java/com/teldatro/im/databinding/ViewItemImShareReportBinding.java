/*
 * Wraps the view_item_im_share_report layout: a FrameLayout root whose descendants include an
 * ImageView, a RelativeLayout and two TextViews. The inflate overloads create the tree and pass
 * its root to bind. bind looks up the four views by id in a set order and builds the holder only
 * when all are present; otherwise it throws with the name of the first one missing.
 */
package com.teldatro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.im.R;

public final class ViewItemImShareReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImShareCover;

  @NonNull
  public final RelativeLayout rlImShareRoot;

  @NonNull
  public final TextView tvImShareContent;

  @NonNull
  public final TextView tvImShareTitle;

  private ViewItemImShareReportBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivImShareCover, @NonNull RelativeLayout rlImShareRoot,
      @NonNull TextView tvImShareContent, @NonNull TextView tvImShareTitle) {
    this.rootView = rootView;
    this.ivImShareCover = ivImShareCover;
    this.rlImShareRoot = rlImShareRoot;
    this.tvImShareContent = tvImShareContent;
    this.tvImShareTitle = tvImShareTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemImShareReportBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent, so the root carries no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemImShareReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here when attachToParent is false. It is used only for layout params, and
    // the inflater returns the new root for bind to cast.
    View root = inflater.inflate(R.layout.view_item_im_share_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemImShareReportBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The order is iv_im_share_cover, rl_im_share_root, tv_im_share_content, tv_im_share_title.
      // If only the two TextViews are missing, the break comes at tv_im_share_content and that
      // name is reported.
      id = R.id.iv_im_share_cover;
      ImageView ivImShareCover = ViewBindings.findChildViewById(rootView, id);
      if (ivImShareCover == null) {
        break missingId;
      }

      id = R.id.rl_im_share_root;
      RelativeLayout rlImShareRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlImShareRoot == null) {
        break missingId;
      }

      id = R.id.tv_im_share_content;
      TextView tvImShareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvImShareContent == null) {
        break missingId;
      }

      id = R.id.tv_im_share_title;
      TextView tvImShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImShareTitle == null) {
        break missingId;
      }

      return new ViewItemImShareReportBinding((FrameLayout) rootView, ivImShareCover, rlImShareRoot,
          tvImShareContent, tvImShareTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
