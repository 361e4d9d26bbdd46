/*
 * Holds typed references to the image and name views of one item_search_tag_review layout, built
 * either by inflating the layout or by binding an existing tree. Both inflate methods end in bind,
 * which finds the two children or throws, naming the first missing id.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;

public final class ItemSearchTagReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imTagIcon;

  @NonNull
  public final TextView tvTagName;

  private ItemSearchTagReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imTagIcon, @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.imTagIcon = imTagIcon;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTagReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTagReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that the layout root, not parent, comes back and can be
    // handed to bind.
    View root = inflater.inflate(R.layout.item_search_tag_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTagReviewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in id.
    int id;
    missingId: {
      // If im_tag_icon is present but tv_tag_name is not, id still holds R.id.tv_tag_name when the
      // block is left, and that name goes into the message.
      id = R.id.im_tag_icon;
      ImageView imTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (imTagIcon == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemSearchTagReviewBinding((ConstraintLayout) rootView, imTagIcon, tvTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
