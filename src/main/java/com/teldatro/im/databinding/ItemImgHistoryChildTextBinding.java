/*
 * Holds typed references to the item_img_history_child_text layout. Its root is a SwipeItemLayout
 * carrying edit and delete actions (each an image inside a LinearLayout), a title text and a
 * divider. inflate builds the tree and passes the root to bind, and bind can also be called on a
 * view inflated elsewhere. bind checks six child IDs in a fixed order and throws a
 * NullPointerException naming the first one missing, so a returned binding has every field set.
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

public final class ItemImgHistoryChildTextBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final SwipeItemLayout itemSwipeLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private ItemImgHistoryChildTextBinding(@NonNull SwipeItemLayout rootView,
      @NonNull SwipeItemLayout itemSwipeLayout, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEdit, @NonNull LinearLayout llDelete, @NonNull LinearLayout llEdit,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.itemSwipeLayout = itemSwipeLayout;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgHistoryChildTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgHistoryChildTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, the explicit addView
    // below attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_img_history_child_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgHistoryChildTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken by cast rather than lookup because the swipe layout is the root. A root of another
      // type fails here with ClassCastException before any ID is checked.
      SwipeItemLayout itemSwipeLayout = (SwipeItemLayout) rootView;

      // Setting id before each lookup keeps it pointing at the view being sought, so a break
      // leaves the failing ID in id for the message below.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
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

      return new ItemImgHistoryChildTextBinding((SwipeItemLayout) rootView, itemSwipeLayout,
          ivDelete, ivEdit, llDelete, llEdit, tvTitle, viewLine);
    }
    // Example: a layout without view_line passes the first five lookups, then breaks with id equal
    // to R.id.view_line, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
