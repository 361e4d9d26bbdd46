/*
 * Binds the item_fragment_message_change layout, whose root is a SwipeItemLayout, to seven typed
 * views. These are four TextViews, a RoundView icon, an inner LinearLayout, and the root itself
 * exposed a second time as itemMessageSwipeLayout. inflate creates the tree without attaching and
 * hands it to bind. bind looks up the children by id in field order and throws
 * NullPointerException naming the first one it cannot find. Each field is final and filled in the
 * constructor, so a binding stays tied to the single tree it was built from.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.widgets.RoundView;
import com.teldatro.widget.SwipeItemLayout;

public final class ItemFragmentMessageChangeBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final TextView itemMessageDelete;

  @NonNull
  public final RoundView itemMessageIcon;

  @NonNull
  public final LinearLayout itemMessageLayout;

  @NonNull
  public final TextView itemMessageMsg;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final SwipeItemLayout itemMessageSwipeLayout;

  @NonNull
  public final TextView itemMessageTime;

  @NonNull
  public final TextView itemMessageTitle;

  private ItemFragmentMessageChangeBinding(@NonNull SwipeItemLayout rootView,
      @NonNull TextView itemMessageDelete, @NonNull RoundView itemMessageIcon,
      @NonNull LinearLayout itemMessageLayout, @NonNull TextView itemMessageMsg,
      @NonNull SwipeItemLayout itemMessageSwipeLayout, @NonNull TextView itemMessageTime,
      @NonNull TextView itemMessageTitle) {
    this.rootView = rootView;
    this.itemMessageDelete = itemMessageDelete;
    this.itemMessageIcon = itemMessageIcon;
    this.itemMessageLayout = itemMessageLayout;
    this.itemMessageMsg = itemMessageMsg;
    this.itemMessageSwipeLayout = itemMessageSwipeLayout;
    this.itemMessageTime = itemMessageTime;
    this.itemMessageTitle = itemMessageTitle;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentMessageChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentMessageChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below, so parent only shapes the layout parameters;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_fragment_message_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentMessageChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported: a tree missing both item_message_delete and
      // item_message_time reports item_message_delete, because the break happens here before
      // item_message_time is ever checked.
      id = R.id.item_message_delete;
      TextView itemMessageDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageDelete == null) {
        break missingId;
      }

      id = R.id.item_message_icon;
      RoundView itemMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageIcon == null) {
        break missingId;
      }

      id = R.id.item_message_layout;
      LinearLayout itemMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageLayout == null) {
        break missingId;
      }

      id = R.id.item_message_msg;
      TextView itemMessageMsg = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageMsg == null) {
        break missingId;
      }

      // The swipe layout is the root itself, so it needs no lookup and leaves id unchanged. A root
      // of another type fails here with ClassCastException, not with the missing-view exception.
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

      return new ItemFragmentMessageChangeBinding((SwipeItemLayout) rootView, itemMessageDelete,
          itemMessageIcon, itemMessageLayout, itemMessageMsg, itemMessageSwipeLayout,
          itemMessageTime, itemMessageTitle);
    }
    // The id still holds the view whose lookup broke out of the block, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
