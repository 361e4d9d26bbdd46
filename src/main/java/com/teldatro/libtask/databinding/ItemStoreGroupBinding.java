/*
 * Wraps the item_store_group layout. The inflate methods turn the layout into views and pass the
 * root to bind, which looks up each required child by id, stops at the first one absent, and
 * otherwise stores every view in a final field. The LinearLayout root itself serves as both
 * rootView and llItem. The constructor is private, so every instance comes from bind and every
 * field refers to a view that was present.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ItemStoreGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemInfoListItem;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayoutCompat llItemLayout;

  @NonNull
  public final RecyclerView tflTag;

  @NonNull
  public final TextView tvNumberIndicator;

  @NonNull
  public final TextView tvTagAll;

  private ItemStoreGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView itemInfoListItem,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llItem,
      @NonNull LinearLayoutCompat llItemLayout, @NonNull RecyclerView tflTag,
      @NonNull TextView tvNumberIndicator, @NonNull TextView tvTagAll) {
    this.rootView = rootView;
    this.itemInfoListItem = itemInfoListItem;
    this.ivSelect = ivSelect;
    this.llItem = llItem;
    this.llItemLayout = llItemLayout;
    this.tflTag = tflTag;
    this.tvNumberIndicator = tvNumberIndicator;
    this.tvTagAll = tvTagAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes the root's layout params and the view is
    // attached by hand below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_store_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreGroupBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break out of the labelled block, it holds the id of
    // the first missing view; with iv_select absent, the error names iv_select even if later views
    // are also absent.
    int id;
    missingId: {
      id = R.id.item_info_list_item;
      TextView itemInfoListItem = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoListItem == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // The root is reused as llItem rather than searched for; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.ll_item_layout;
      LinearLayoutCompat llItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (llItemLayout == null) {
        break missingId;
      }

      id = R.id.tfl_tag;
      RecyclerView tflTag = ViewBindings.findChildViewById(rootView, id);
      if (tflTag == null) {
        break missingId;
      }

      id = R.id.tv_number_indicator;
      TextView tvNumberIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberIndicator == null) {
        break missingId;
      }

      id = R.id.tv_tag_all;
      TextView tvTagAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTagAll == null) {
        break missingId;
      }

      return new ItemStoreGroupBinding((LinearLayout) rootView, itemInfoListItem, ivSelect, llItem,
          llItemLayout, tflTag, tvNumberIndicator, tvTagAll);
    }
    // getResourceName turns the numeric id into a name of the form package:id/name, so the
    // NullPointerException says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
