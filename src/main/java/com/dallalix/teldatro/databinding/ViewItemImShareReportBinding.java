/*
 * Holds the views of the view_item_im_share_report layout: a cover image, an inner RelativeLayout
 * and title and content text views under a FrameLayout root. Callers either inflate a new tree or
 * bind one they already have, and both paths end in bind. Bind looks each child up by id in a
 * fixed order and throws a NullPointerException naming the first one missing. The returned fields
 * stay valid for as long as the bound view tree exists.
 */
package com.dallalix.teldatro.databinding;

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

import com.dallalix.teldatro.R;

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
    // Inflates without a parent, so the root gets no layout params from the XML and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemImShareReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; a non-null parent only helps build layout params before the optional
    // addView below.
    View root = inflater.inflate(R.layout.view_item_im_share_report, parent, false);
    // Passing true together with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemImShareReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is cover, inner layout, content, title, and id is set before each search. For
    // example, a layout lacking both tv_im_share_content and tv_im_share_title reports
    // tv_im_share_content.
    missingId: {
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

      // Only here is the root checked, by cast, to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ViewItemImShareReportBinding((FrameLayout) rootView, ivImShareCover, rlImShareRoot,
          tvImShareContent, tvImShareTitle);
    }
    // Only a failed lookup reaches this point; id still holds that view's resource id, and
    // getResourceName turns it into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
