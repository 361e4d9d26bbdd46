/*
 * Wraps one inflated conversation-row layout whose root is a SwipeItemLayout and exposes its
 * avatar container, message row, text views and delete label as final fields. Either inflate
 * overload builds the view tree and hands it to bind. bind resolves each child by id, fails fast
 * on the first one that is absent, and passes the views to the private constructor. Once built,
 * the fields never change, so a caller can keep the binding for as long as it keeps the row view.
 */
package com.dallalix.teldatro.databinding;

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

import com.dallalix.teldatro.R;
import com.teldatro.widget.SwipeItemLayout;

public final class ItemConversationBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final RelativeLayout itemMessageLayout;

  /**
   * This is the same object as the root view: bind casts the root rather than searching for it, so
   * this field and getRoot always return one instance.
   */
  @NonNull
  public final SwipeItemLayout itemMessageSwipeLayout;

  @NonNull
  public final TextView lastMessage;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView unreadNum;

  private ItemConversationBinding(@NonNull SwipeItemLayout rootView, @NonNull FrameLayout flAvatar,
      @NonNull RelativeLayout itemMessageLayout, @NonNull SwipeItemLayout itemMessageSwipeLayout,
      @NonNull TextView lastMessage, @NonNull TextView messageTime, @NonNull TextView name,
      @NonNull TextView tvDelete, @NonNull TextView unreadNum) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.itemMessageLayout = itemMessageLayout;
    this.itemMessageSwipeLayout = itemMessageSwipeLayout;
    this.lastMessage = lastMessage;
    this.messageTime = messageTime;
    this.name = name;
    this.tvDelete = tvDelete;
    this.unreadNum = unreadNum;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater is always told not to attach, so parent only supplies layout params here.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToRoot is
    // true.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found, and the code after this block reports it. The lookups run in this fixed order.
    missingId: {
      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.item_message_layout;
      RelativeLayout itemMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageLayout == null) {
        break missingId;
      }

      // The swipe layout is the root itself. ViewBindings.findChildViewById looks only beneath the
      // root, so the root is cast instead, and a root of another type throws ClassCastException.
      SwipeItemLayout itemMessageSwipeLayout = (SwipeItemLayout) rootView;

      id = R.id.last_message;
      TextView lastMessage = ViewBindings.findChildViewById(rootView, id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.unread_num;
      TextView unreadNum = ViewBindings.findChildViewById(rootView, id);
      if (unreadNum == null) {
        break missingId;
      }

      return new ItemConversationBinding((SwipeItemLayout) rootView, flAvatar, itemMessageLayout,
          itemMessageSwipeLayout, lastMessage, messageTime, name, tvDelete, unreadNum);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
