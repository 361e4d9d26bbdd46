/*
 * Binds the item_template_mark layout, a LinearLayout root that holds two avatar views: a
 * RoundTextView, rtv_avatar, and a ShapeableImageView, siv_avatar. Both inflate overloads end in
 * bind. bind resolves both children by ID, checking rtv_avatar first, and throws with the resource
 * name of the first one absent.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.RoundTextView;

public final class ItemTemplateMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView rtvAvatar;

  @NonNull
  public final ShapeableImageView sivAvatar;

  private ItemTemplateMarkBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView rtvAvatar, @NonNull ShapeableImageView sivAvatar) {
    this.rootView = rootView;
    this.rtvAvatar = rtvAvatar;
    this.sivAvatar = sivAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_template_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateMarkBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.rtv_avatar;
      RoundTextView rtvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rtvAvatar == null) {
        break missingId;
      }

      id = R.id.siv_avatar;
      ShapeableImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException rather than the missing-view error.
      return new ItemTemplateMarkBinding((LinearLayout) rootView, rtvAvatar, sivAvatar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message reads
    // like the ID in the layout file; an ID unknown to the resources would instead throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
