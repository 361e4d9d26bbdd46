/*
 * Binds the item_drag_subscribe_header layout: a RelativeLayout root with an edit-button TextView
 * and a title TextView. inflate builds the layout and forwards its root to bind. bind resolves the
 * edit button first and then the title, building the binding when both exist. Otherwise it throws
 * a NullPointerException that names the failing id.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ItemDragSubscribeHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemDragSubscribeHeaderBtnEdit;

  @NonNull
  public final TextView itemDragSubscribeHeaderTitle;

  private ItemDragSubscribeHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemDragSubscribeHeaderBtnEdit,
      @NonNull TextView itemDragSubscribeHeaderTitle) {
    this.rootView = rootView;
    this.itemDragSubscribeHeaderBtnEdit = itemDragSubscribeHeaderBtnEdit;
    this.itemDragSubscribeHeaderTitle = itemDragSubscribeHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDragSubscribeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDragSubscribeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root for bind. When attachToParent is true
    // the root is added by hand, so parent must be non-null.
    View root = inflater.inflate(R.layout.item_drag_subscribe_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDragSubscribeHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id last looked up. After a break it tells the error path which view was absent.
    int id;
    missingId: {
      id = R.id.item_drag_subscribe_header_btn_edit;
      TextView itemDragSubscribeHeaderBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemDragSubscribeHeaderBtnEdit == null) {
        break missingId;
      }

      // If the edit button is present but the title is not, the break leaves id at this value and
      // the message names item_drag_subscribe_header_title.
      id = R.id.item_drag_subscribe_header_title;
      TextView itemDragSubscribeHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDragSubscribeHeaderTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemDragSubscribeHeaderBinding((RelativeLayout) rootView,
          itemDragSubscribeHeaderBtnEdit, itemDragSubscribeHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
