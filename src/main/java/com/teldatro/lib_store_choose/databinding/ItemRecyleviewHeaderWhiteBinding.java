/*
 * Wraps the item_recyleview_header_white layout, a LinearLayout root with an ImageView and a
 * TextView exposed as ivExpandClose and tvDate. Callers either inflate through this class or pass
 * an existing tree to bind. Both paths end in bind, which finds the two children in order and
 * throws if one is missing, so a returned instance always has both set.
 */
package com.teldatro.lib_store_choose.databinding;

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

import com.teldatro.lib_store_choose.R;

public final class ItemRecyleviewHeaderWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpandClose;

  @NonNull
  public final TextView tvDate;

  private ItemRecyleviewHeaderWhiteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExpandClose, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivExpandClose = ivExpandClose;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyleviewHeaderWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyleviewHeaderWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recyleview_header_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyleviewHeaderWhiteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, iv_expand_close then tv_date; if both are absent the error
    // names iv_expand_close, because the first break stops the search.
    missingId: {
      id = R.id.iv_expand_close;
      ImageView ivExpandClose = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandClose == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type would throw
      // ClassCastException here rather than the missing-view error.
      return new ItemRecyleviewHeaderWhiteBinding((LinearLayout) rootView, ivExpandClose, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
