/*
 * Binds the item_open_shop_message_new_product layout, whose root is a RelativeLayout, to typed
 * fields for a point image and three text views. inflate builds the tree and passes its root to
 * bind, which checks each required child in turn and throws with the name of the first one absent.
 * The root is exposed twice, through getRoot and as llContent.
 */
package com.teldatro.lib_new_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_new_product.R;

public final class ItemOpenShopMessageNewProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPoint;

  /**
   * Same object as getRoot returns; the two references are interchangeable.
   */
  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so only bind, after its null checks, creates instances.
   */
  private ItemOpenShopMessageNewProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPoint, @NonNull RelativeLayout llContent, @NonNull TextView tvDetail,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivPoint = ivPoint;
    this.llContent = llContent;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root element have no container to be
   * resolved against.
   */
  @NonNull
  public static ItemOpenShopMessageNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenShopMessageNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root for bind rather than the parent.
    View root = inflater.inflate(R.layout.item_open_shop_message_new_product, parent, false);
    // Requires a non-null parent when true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenShopMessageNewProductBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      // llContent is the root itself, taken by a cast with no lookup, so it can never be reported
      // missing; a root that is not a RelativeLayout throws ClassCastException here, before
      // tv_detail is checked.
      RelativeLayout llContent = (RelativeLayout) rootView;

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemOpenShopMessageNewProductBinding((RelativeLayout) rootView, ivPoint, llContent,
          tvDetail, tvName, tvTime);
    }
    // id is the last one tried; for example R.id.tv_name when iv_point and tv_detail were found
    // but tv_name was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
