/*
 * Wraps the item_customer_me layout so callers get its views as typed fields. inflate builds the
 * view tree. bind then looks up three required child views by id and keeps them, with the
 * LinearLayout root, in final fields. The lookups run once per inflated tree, not on every access.
 */
package com.teldatro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.teldatro.im.R;

/**
 * Holds direct references into a single inflated tree. A new instance is needed for each inflated
 * copy of the layout.
 */
public final class ItemCustomerMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRight1;

  @NonNull
  public final ShapeableImageView sivAvatarRight1;

  @NonNull
  public final TextView tvContentRight1;

  private ItemCustomerMeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRight1, @NonNull ShapeableImageView sivAvatarRight1,
      @NonNull TextView tvContentRight1) {
    this.rootView = rootView;
    this.clRight1 = clRight1;
    this.sivAvatarRight1 = sivAvatarRight1;
    this.tvContentRight1 = tvContentRight1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while the parent still supplies
    // layout params. Attachment happens explicitly below, so bind receives the layout's own root
    // and not the parent.
    View root = inflater.inflate(R.layout.item_customer_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerMeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A null result breaks out of this block with id
    // still naming the failed view, so the error reports only the first missing view in this
    // order.
    missingId: {
      id = R.id.cl_right_1;
      ConstraintLayout clRight1 = ViewBindings.findChildViewById(rootView, id);
      if (clRight1 == null) {
        break missingId;
      }

      id = R.id.siv_avatar_right_1;
      ShapeableImageView sivAvatarRight1 = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatarRight1 == null) {
        break missingId;
      }

      id = R.id.tv_content_right_1;
      TextView tvContentRight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContentRight1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemCustomerMeBinding((LinearLayout) rootView, clRight1, sivAvatarRight1,
          tvContentRight1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
