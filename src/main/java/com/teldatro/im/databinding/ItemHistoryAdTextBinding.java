/*
 * Binds the item_history_ad_text layout, whose root is a SwipeItemLayout. bind takes the root
 * itself as itemSwipeLayout and then resolves five required children by id. Those children include
 * a delete LinearLayout with its ImageView, a title and content TextView pair, and a plain View.
 * Both rootView and itemSwipeLayout end up referring to the same SwipeItemLayout object.
 */
package com.teldatro.im.databinding;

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

import com.teldatro.im.R;
import com.teldatro.widget.SwipeItemLayout;

public final class ItemHistoryAdTextBinding implements ViewBinding {
  /**
   * The same object as itemSwipeLayout. getRoot returns it typed as SwipeItemLayout, so callers
   * need no cast.
   */
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final SwipeItemLayout itemSwipeLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held only as a View, so its concrete class does not matter to this binding.
   */
  @NonNull
  public final View viewLine;

  private ItemHistoryAdTextBinding(@NonNull SwipeItemLayout rootView,
      @NonNull SwipeItemLayout itemSwipeLayout, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llDelete, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.itemSwipeLayout = itemSwipeLayout;
    this.ivDelete = ivDelete;
    this.llDelete = llDelete;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryAdTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryAdTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root passed to bind is the SwipeItemLayout, not the
    // parent.
    View root = inflater.inflate(R.layout.item_history_ad_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryAdTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is not searched for by id but cast directly. A layout whose root is not a
      // SwipeItemLayout throws ClassCastException here, before any child lookup.
      SwipeItemLayout itemSwipeLayout = (SwipeItemLayout) rootView;

      // The child lookups start here. Only these five can trigger the missing-view exception, and
      // the first absent one in order is reported.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView and itemSwipeLayout are passed as the same object, so both fields alias one view.
      return new ItemHistoryAdTextBinding((SwipeItemLayout) rootView, itemSwipeLayout, ivDelete,
          llDelete, tvContent, tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
