/*
 * Binds the item_helper_adapter layout to typed fields: under the root LinearLayout it finds an
 * ImageView, a nested LinearLayout and four TextViews. Both inflate methods inflate the layout and
 * then call bind. bind performs the id lookups in field order, stops at the first one that returns
 * null and throws an exception carrying that view's resource name. When every lookup succeeds, the
 * private constructor stores the root and all six children.
 */
package com.teldatro.libshopreportmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libshopreportmarket.R;

public final class ItemHelperAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgUserHead;

  /**
   * A LinearLayout found by the ll_root id below the root, distinct from the private rootView that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemHelperAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgUserHead,
      @NonNull LinearLayout llRoot, @NonNull TextView tvContent, @NonNull TextView tvTag,
      @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgUserHead = imgUserHead;
    this.llRoot = llRoot;
    this.tvContent = tvContent;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelperAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelperAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. When attachToParent is true, the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_helper_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelperAdapterBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view, the break jumps past the return to the code after the block, with id left
    // at the failing view. For instance, if tv_tag is absent, the message names tv_tag and tv_time
    // is never searched.
    missingId: {
      id = R.id.img_user_head;
      ImageView imgUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imgUserHead == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemHelperAdapterBinding((LinearLayout) rootView, imgUserHead, llRoot, tvContent,
          tvTag, tvTime, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
