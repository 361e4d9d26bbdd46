/*
 * Wraps item_profile_summary, a SwipeItemLayout row whose children include the avatar, name and
 * description views, the itemIcon FrameLayout, the itemMessageLayout LinearLayout and the
 * itemMessageDelete TextView. The root also serves as the itemMessageSwipeLayout field. inflate
 * creates the tree and passes the root to bind, which resolves six ids in a fixed order and throws
 * a NullPointerException naming the first one absent, so every field of a returned binding is set.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.SwipeItemLayout;

public final class ItemProfileSummaryBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout itemIcon;

  @NonNull
  public final TextView itemMessageDelete;

  @NonNull
  public final LinearLayout itemMessageLayout;

  /**
   * Same object as rootView, exposed under this name as well as through getRoot().
   */
  @NonNull
  public final SwipeItemLayout itemMessageSwipeLayout;

  @NonNull
  public final TextView name;

  private ItemProfileSummaryBinding(@NonNull SwipeItemLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView description, @NonNull FrameLayout itemIcon,
      @NonNull TextView itemMessageDelete, @NonNull LinearLayout itemMessageLayout,
      @NonNull SwipeItemLayout itemMessageSwipeLayout, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.description = description;
    this.itemIcon = itemIcon;
    this.itemMessageDelete = itemMessageDelete;
    this.itemMessageLayout = itemMessageLayout;
    this.itemMessageSwipeLayout = itemMessageSwipeLayout;
    this.name = name;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row root itself; if attachToParent is true
    // with a null parent, addView throws, so a parent must accompany it.
    View root = inflater.inflate(R.layout.item_profile_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.item_icon;
      FrameLayout itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_message_delete;
      TextView itemMessageDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageDelete == null) {
        break missingId;
      }

      id = R.id.item_message_layout;
      LinearLayout itemMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageLayout == null) {
        break missingId;
      }

      // Taken by a cast rather than findChildViewById, which skips the view it is called on and so
      // cannot return the root; the cast throws ClassCastException for a root of another type.
      SwipeItemLayout itemMessageSwipeLayout = (SwipeItemLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemProfileSummaryBinding((SwipeItemLayout) rootView, avatar, description,
          itemIcon, itemMessageDelete, itemMessageLayout, itemMessageSwipeLayout, name);
    }
    // For example, if item_message_layout is missing, avatar through item_message_delete have been
    // found, name is never checked, and the message names item_message_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
