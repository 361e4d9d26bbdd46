/*
 * Wraps an inflated list_item_task_detail_link view in typed fields: an image, a nested
 * LinearLayout and a text view under a LinearLayout root. Callers inflate through either overload,
 * both ending in bind, or pass an existing view to bind directly.
 */
package com.teldatro.libtask.databinding;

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

import com.teldatro.libtask.R;

public final class ListItemTaskDetailLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLink;

  /**
   * Found through the ll_link id lookup rather than taken from the root.
   */
  @NonNull
  public final LinearLayout llLink;

  @NonNull
  public final TextView tvLink;

  private ListItemTaskDetailLinkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLink,
      @NonNull LinearLayout llLink, @NonNull TextView tvLink) {
    this.rootView = rootView;
    this.ivLink = ivLink;
    this.llLink = llLink;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTaskDetailLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTaskDetailLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root comes back unattached, so bind always receives that root; parent, when not
    // null, only supplies layout params for it.
    View root = inflater.inflate(R.layout.list_item_task_detail_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTaskDetailLinkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_link, ll_link, tv_link; if ll_link and tv_link are both absent, the exception
    // names ll_link, because the block is left at the first miss.
    missingId: {
      id = R.id.iv_link;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.ll_link;
      LinearLayout llLink = ViewBindings.findChildViewById(rootView, id);
      if (llLink == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after the three children are found; a root of
      // another type throws ClassCastException.
      return new ListItemTaskDetailLinkBinding((LinearLayout) rootView, ivLink, llLink, tvLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
