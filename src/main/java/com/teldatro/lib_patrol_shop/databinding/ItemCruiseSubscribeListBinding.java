/*
 * Binds the item_cruise_subscribe_list row, whose root is a SwipeItemLayout, to an icon, title,
 * time and overdue text views, a RelativeLayout, a plain View and a nested binding for the swipe
 * menu. bind checks each child id in turn and uses the root itself for one field. It passes the
 * swipe_layout child to ItemCruiseSubscribeSwipeLayoutBinding.bind, so the inner delete and edit
 * views are required as well. Either inflate overload ends in the same bind call.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.SwipeItemLayout;

public final class ItemCruiseSubscribeListBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final ImageView itemCruiseSubscribeIconIv;

  @NonNull
  public final RelativeLayout itemCruiseSubscribeLayoutRl;

  @NonNull
  public final TextView itemCruiseSubscribeOverdueTv;

  @NonNull
  public final View itemCruiseSubscribeSpear;

  @NonNull
  public final SwipeItemLayout itemCruiseSubscribeSwipeLayout;

  @NonNull
  public final TextView itemCruiseSubscribeTimeTv;

  @NonNull
  public final TextView itemCruiseSubscribeTitleTv;

  /**
   * Nested binding over the swipe_layout child; its getRoot returns that child, not this row's
   * root.
   */
  @NonNull
  public final ItemCruiseSubscribeSwipeLayoutBinding swipeLayout;

  private ItemCruiseSubscribeListBinding(@NonNull SwipeItemLayout rootView,
      @NonNull ImageView itemCruiseSubscribeIconIv,
      @NonNull RelativeLayout itemCruiseSubscribeLayoutRl,
      @NonNull TextView itemCruiseSubscribeOverdueTv, @NonNull View itemCruiseSubscribeSpear,
      @NonNull SwipeItemLayout itemCruiseSubscribeSwipeLayout,
      @NonNull TextView itemCruiseSubscribeTimeTv, @NonNull TextView itemCruiseSubscribeTitleTv,
      @NonNull ItemCruiseSubscribeSwipeLayoutBinding swipeLayout) {
    this.rootView = rootView;
    this.itemCruiseSubscribeIconIv = itemCruiseSubscribeIconIv;
    this.itemCruiseSubscribeLayoutRl = itemCruiseSubscribeLayoutRl;
    this.itemCruiseSubscribeOverdueTv = itemCruiseSubscribeOverdueTv;
    this.itemCruiseSubscribeSpear = itemCruiseSubscribeSpear;
    this.itemCruiseSubscribeSwipeLayout = itemCruiseSubscribeSwipeLayout;
    this.itemCruiseSubscribeTimeTv = itemCruiseSubscribeTimeTv;
    this.itemCruiseSubscribeTitleTv = itemCruiseSubscribeTitleTv;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruiseSubscribeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseSubscribeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cruise_subscribe_list, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruiseSubscribeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_cruise_subscribe_icon_iv;
      ImageView itemCruiseSubscribeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseSubscribeIconIv == null) {
        break missingId;
      }

      id = R.id.item_cruise_subscribe_layout_rl;
      RelativeLayout itemCruiseSubscribeLayoutRl = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseSubscribeLayoutRl == null) {
        break missingId;
      }

      id = R.id.item_cruise_subscribe_overdue_tv;
      TextView itemCruiseSubscribeOverdueTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseSubscribeOverdueTv == null) {
        break missingId;
      }

      id = R.id.item_cruise_subscribe_spear;
      View itemCruiseSubscribeSpear = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseSubscribeSpear == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the field for the root's own layout is
      // filled by a cast with no id check. As a result, rootView and
      // itemCruiseSubscribeSwipeLayout refer to the same object.
      SwipeItemLayout itemCruiseSubscribeSwipeLayout = (SwipeItemLayout) rootView;

      id = R.id.item_cruise_subscribe_time_tv;
      TextView itemCruiseSubscribeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseSubscribeTimeTv == null) {
        break missingId;
      }

      id = R.id.item_cruise_subscribe_title_tv;
      TextView itemCruiseSubscribeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseSubscribeTitleTv == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      // The child is fetched as a plain View because the nested bind does its own cast to
      // LinearLayout.
      View swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }
      // A missing delete or edit view inside swipe_layout throws from the nested bind, with the
      // inner id in the message. Control never reaches the break or the handler below in that
      // case.
      ItemCruiseSubscribeSwipeLayoutBinding binding_swipeLayout = ItemCruiseSubscribeSwipeLayoutBinding.bind(swipeLayout);

      return new ItemCruiseSubscribeListBinding((SwipeItemLayout) rootView,
          itemCruiseSubscribeIconIv, itemCruiseSubscribeLayoutRl, itemCruiseSubscribeOverdueTv,
          itemCruiseSubscribeSpear, itemCruiseSubscribeSwipeLayout, itemCruiseSubscribeTimeTv,
          itemCruiseSubscribeTitleTv, binding_swipeLayout);
    }
    // Only ids checked in this method reach here, because the nested bind reports its own
    // failures.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
