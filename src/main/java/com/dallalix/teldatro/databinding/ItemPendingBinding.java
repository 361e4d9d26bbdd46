/*
 * Binds a pending-item row whose root is a SwipeItemLayout to eleven typed views: ten descendants
 * resolved by ID, plus the root itself exposed again as itemMessageSwipeLayout. Both inflate
 * overloads create the row and pass it to bind, which checks each required ID in sequence and
 * constructs the binding only after all succeed. A missing child raises a NullPointerException
 * carrying its resource name. A root that is not a SwipeItemLayout raises ClassCastException.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.SwipeItemLayout;

/**
 * A view binding class for the layout R.layout.item_pending.
 */
public final class ItemPendingBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final ConstraintLayout ctlPra;

  @NonNull
  public final FrameLayout flSelectLayout;

  @NonNull
  public final TextView itemMessageDelete;

  @NonNull
  public final TextView itemMessageRead;

  /**
   * Refers to the same object as rootView; bind casts the root rather than searching for it, so
   * getRoot() and this field are interchangeable.
   */
  @NonNull
  public final SwipeItemLayout itemMessageSwipeLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelectIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Private; callers obtain instances only from bind, after every argument has been checked for
   * null.
   */
  private ItemPendingBinding(@NonNull SwipeItemLayout rootView, @NonNull ConstraintLayout ctlPra,
      @NonNull FrameLayout flSelectLayout, @NonNull TextView itemMessageDelete,
      @NonNull TextView itemMessageRead, @NonNull SwipeItemLayout itemMessageSwipeLayout,
      @NonNull ImageView ivIcon, @NonNull ImageView ivSelectIcon, @NonNull TextView tvContent,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDeadline, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ctlPra = ctlPra;
    this.flSelectLayout = flSelectLayout;
    this.itemMessageDelete = itemMessageDelete;
    this.itemMessageRead = itemMessageRead;
    this.itemMessageSwipeLayout = itemMessageSwipeLayout;
    this.ivIcon = ivIcon;
    this.ivSelectIcon = ivSelectIcon;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvDeadline = tvDeadline;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, so the new row, not parent, is the returned root. When attachToParent is
   * true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ItemPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it on the failed view. For example, if
    // tv_deadline is absent, the eight earlier lookups succeeded and the message names
    // tv_deadline.
    missingId: {
      id = R.id.ctl_pra;
      ConstraintLayout ctlPra = ViewBindings.findChildViewById(rootView, id);
      if (ctlPra == null) {
        break missingId;
      }

      id = R.id.fl_select_layout;
      FrameLayout flSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (flSelectLayout == null) {
        break missingId;
      }

      id = R.id.item_message_delete;
      TextView itemMessageDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageDelete == null) {
        break missingId;
      }

      id = R.id.item_message_read;
      TextView itemMessageRead = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageRead == null) {
        break missingId;
      }

      // The cast sits between lookups, so a non-SwipeItemLayout root fails here with
      // ClassCastException after the first four children were found and before iv_icon is
      // searched.
      SwipeItemLayout itemMessageSwipeLayout = (SwipeItemLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_select_icon;
      ImageView ivSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new ItemPendingBinding((SwipeItemLayout) rootView, ctlPra, flSelectLayout,
          itemMessageDelete, itemMessageRead, itemMessageSwipeLayout, ivIcon, ivSelectIcon,
          tvContent, tvCreateTime, tvDeadline, tvTypeName);
    }
    // Only reachable by a break; the numeric ID is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
