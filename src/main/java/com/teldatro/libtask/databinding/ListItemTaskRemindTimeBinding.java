/*
 * Wraps an inflated list_item_task_remind_time row, whose root is a SwipeItemLayout, in typed
 * fields for its delete text, inner LinearLayout, select image and time text. Both inflate
 * overloads end in bind, and bind also accepts an existing row. It casts the root first, then
 * checks the four children in order and reports the first missing id through a
 * NullPointerException.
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
import com.teldatro.widget.SwipeItemLayout;

public final class ListItemTaskRemindTimeBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  /**
   * Holds the same object as rootView, because bind takes it by casting the root.
   */
  @NonNull
  public final SwipeItemLayout itemContactSwipeLayout;

  @NonNull
  public final TextView itemTimeDelete;

  @NonNull
  public final LinearLayout itemTimeLayout;

  @NonNull
  public final ImageView itemTimeSelectImg;

  @NonNull
  public final TextView itemTimeText;

  private ListItemTaskRemindTimeBinding(@NonNull SwipeItemLayout rootView,
      @NonNull SwipeItemLayout itemContactSwipeLayout, @NonNull TextView itemTimeDelete,
      @NonNull LinearLayout itemTimeLayout, @NonNull ImageView itemTimeSelectImg,
      @NonNull TextView itemTimeText) {
    this.rootView = rootView;
    this.itemContactSwipeLayout = itemContactSwipeLayout;
    this.itemTimeDelete = itemTimeDelete;
    this.itemTimeLayout = itemTimeLayout;
    this.itemTimeSelectImg = itemTimeSelectImg;
    this.itemTimeText = itemTimeText;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTaskRemindTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTaskRemindTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the row root itself reaches bind; a non-null parent only lends the
    // type of its layout params.
    View root = inflater.inflate(R.layout.list_item_task_remind_time, parent, false);
    // With true, parent must be non-null, because the row is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTaskRemindTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a SwipeItemLayout throws
      // ClassCastException even when every child id is present.
      SwipeItemLayout itemContactSwipeLayout = (SwipeItemLayout) rootView;

      // Order matters for reporting: with item_time_delete and item_time_text both absent, only
      // item_time_delete is named.
      id = R.id.item_time_delete;
      TextView itemTimeDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeDelete == null) {
        break missingId;
      }

      id = R.id.item_time_layout;
      LinearLayout itemTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeLayout == null) {
        break missingId;
      }

      id = R.id.item_time_select_img;
      ImageView itemTimeSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeSelectImg == null) {
        break missingId;
      }

      id = R.id.item_time_text;
      TextView itemTimeText = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeText == null) {
        break missingId;
      }

      return new ListItemTaskRemindTimeBinding((SwipeItemLayout) rootView, itemContactSwipeLayout,
          itemTimeDelete, itemTimeLayout, itemTimeSelectImg, itemTimeText);
    }
    // id is the id of the lookup that broke out of the block; getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
