/*
 * Holds typed references to the views of one inflated item layout whose root is a SwipeItemLayout,
 * so callers read fields instead of repeating lookups. Both inflate methods inflate the layout and
 * end in bind, and bind can also be called directly on a root inflated elsewhere. bind resolves
 * the children by id in a fixed order and constructs the object only after all eight lookups
 * succeed. The first absent id aborts the process with an exception that names it. The object
 * holds nothing beyond the final view references set at construction.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.SwipeItemLayout;

public final class ItemObjectTypeBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; itemMessageSwipeLayout refers to this same object
   * rather than to a separate child.
   */
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final TextView itemMessageDelete;

  @NonNull
  public final RelativeLayout itemMessageLayout;

  @NonNull
  public final TextView itemMessageMsg;

  @NonNull
  public final TextView itemMessageRead;

  /**
   * Not looked up as a child: bind assigns the root view itself here, so this is the identical
   * instance that getRoot returns.
   */
  @NonNull
  public final SwipeItemLayout itemMessageSwipeLayout;

  @NonNull
  public final TextView itemMessageTime;

  @NonNull
  public final TextView itemMessageTitle;

  @NonNull
  public final TextView unreadNum;

  private ItemObjectTypeBinding(@NonNull SwipeItemLayout rootView,
      @NonNull FrameLayout flAvatar, @NonNull TextView itemMessageDelete,
      @NonNull RelativeLayout itemMessageLayout, @NonNull TextView itemMessageMsg,
      @NonNull TextView itemMessageRead, @NonNull SwipeItemLayout itemMessageSwipeLayout,
      @NonNull TextView itemMessageTime, @NonNull TextView itemMessageTitle,
      @NonNull TextView unreadNum) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.itemMessageDelete = itemMessageDelete;
    this.itemMessageLayout = itemMessageLayout;
    this.itemMessageMsg = itemMessageMsg;
    this.itemMessageRead = itemMessageRead;
    this.itemMessageSwipeLayout = itemMessageSwipeLayout;
    this.itemMessageTime = itemMessageTime;
    this.itemMessageTitle = itemMessageTitle;
    this.unreadNum = unreadNum;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObjectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params from a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObjectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so inflation can build layout params for the root, but attaching is
    // false so the call returns the inflated root rather than the parent. Attaching is done by the
    // next step instead, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_object_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths reach bind, so the same id checks apply whether or not the root was
    // attached.
    return bind(root);
  }

  @NonNull
  public static ItemObjectTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out, id
    // still holds the view that was missing. For example, if item_message_read is absent, the four
    // earlier lookups succeed and the exception reports that id.
    missingId: {
      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.item_message_delete;
      TextView itemMessageDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageDelete == null) {
        break missingId;
      }

      id = R.id.item_message_layout;
      RelativeLayout itemMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageLayout == null) {
        break missingId;
      }

      id = R.id.item_message_msg;
      TextView itemMessageMsg = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageMsg == null) {
        break missingId;
      }

      id = R.id.item_message_read;
      TextView itemMessageRead = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageRead == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root itself is reused as the swipe
      // layout. The cast throws ClassCastException if the root is some other view type.
      SwipeItemLayout itemMessageSwipeLayout = (SwipeItemLayout) rootView;

      id = R.id.item_message_time;
      TextView itemMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTime == null) {
        break missingId;
      }

      id = R.id.item_message_title;
      TextView itemMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTitle == null) {
        break missingId;
      }

      id = R.id.unread_num;
      TextView unreadNum = ViewBindings.findChildViewById(rootView, id);
      if (unreadNum == null) {
        break missingId;
      }

      // Reached only when all eight lookups above returned non-null, so every field satisfies its
      // NonNull annotation.
      return new ItemObjectTypeBinding((SwipeItemLayout) rootView, flAvatar, itemMessageDelete,
          itemMessageLayout, itemMessageMsg, itemMessageRead, itemMessageSwipeLayout,
          itemMessageTime, itemMessageTitle, unreadNum);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable. Only the first missing view is reported, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
