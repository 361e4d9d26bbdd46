/*
 * Wraps the item_customer_footer layout, exposing an EditText and a ShapeableImageView found by ID
 * under a LinearLayout root. inflate builds the tree and calls bind. bind returns an instance with
 * both fields set or throws naming the first child it could not find.
 */
package com.teldatro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.teldatro.im.R;

public final class ItemCustomerFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final ShapeableImageView sivAvatarMe;

  private ItemCustomerFooterBinding(@NonNull LinearLayout rootView, @NonNull EditText etMsg,
      @NonNull ShapeableImageView sivAvatarMe) {
    this.rootView = rootView;
    this.etMsg = etMsg;
    this.sivAvatarMe = sivAvatarMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root for bind, not parent.
    // Attaching happens below only on request and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_customer_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerFooterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.et_msg;
      // The lookup result is cast to EditText on assignment, so a view with this ID of another
      // class throws ClassCastException here instead of being reported as missing.
      EditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.siv_avatar_me;
      ShapeableImageView sivAvatarMe = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatarMe == null) {
        break missingId;
      }

      return new ItemCustomerFooterBinding((LinearLayout) rootView, etMsg, sivAvatarMe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
