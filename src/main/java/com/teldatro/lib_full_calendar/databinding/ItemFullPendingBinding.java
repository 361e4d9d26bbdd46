/*
 * Inflates or wraps the item_full_pending layout and exposes its child views as public final
 * fields, so callers reach them without repeated lookups. Both inflate overloads end in bind. bind
 * looks up each required id under the root in a fixed order and stops at the first one it cannot
 * find, reporting it by resource name in a NullPointerException. The root must be a
 * SwipeItemLayout, and bind stores that same object both as rootView and as
 * itemMessageSwipeLayout.
 */
package com.teldatro.lib_full_calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_full_calendar.R;
import com.teldatro.widget.SwipeItemLayout;

/**
 * 待办Item对应的布局
 */
public final class ItemFullPendingBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. It is typed as SwipeItemLayout, so callers need no
   * cast.
   */
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final ConstraintLayout ctlPra;

  @NonNull
  public final FrameLayout flSelectLayout;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final SwipeItemLayout itemMessageSwipeLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelectIcon;

  @NonNull
  public final LinearLayout llClean;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvRecommen;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Private, so instances come only from bind, which has already checked every child argument
   * against null.
   */
  private ItemFullPendingBinding(@NonNull SwipeItemLayout rootView,
      @NonNull ConstraintLayout ctlPra, @NonNull FrameLayout flSelectLayout,
      @NonNull SwipeItemLayout itemMessageSwipeLayout, @NonNull ImageView ivIcon,
      @NonNull ImageView ivSelectIcon, @NonNull LinearLayout llClean,
      @NonNull LinearLayout llFinish, @NonNull TextView tvContent, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDeadline, @NonNull TextView tvRecommen, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ctlPra = ctlPra;
    this.flSelectLayout = flSelectLayout;
    this.itemMessageSwipeLayout = itemMessageSwipeLayout;
    this.ivIcon = ivIcon;
    this.ivSelectIcon = ivSelectIcon;
    this.llClean = llClean;
    this.llFinish = llFinish;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvDeadline = tvDeadline;
    this.tvRecommen = tvRecommen;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullPendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root stays detached and its XML layout params
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root and
    // not the parent. The parent is still passed so the root's layout params are built for it, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_full_pending, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullPendingBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the view that was
    // missing, and the error message below relies on that.
    int id;
    // Each failed lookup breaks out of this labeled block. Reaching the return inside means every
    // required view was found.
    missingId: {
      id = R.id.ctl_pra;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no child carries the id.
      ConstraintLayout ctlPra = ViewBindings.findChildViewById(rootView, id);
      if (ctlPra == null) {
        break missingId;
      }

      id = R.id.fl_select_layout;
      FrameLayout flSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (flSelectLayout == null) {
        break missingId;
      }

      // The root itself is this field's view, so it is cast rather than searched. If the root is
      // not a SwipeItemLayout, this throws ClassCastException even though the first two lookups
      // succeeded.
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

      id = R.id.ll_clean;
      LinearLayout llClean = ViewBindings.findChildViewById(rootView, id);
      if (llClean == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      LinearLayout llFinish = ViewBindings.findChildViewById(rootView, id);
      if (llFinish == null) {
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

      id = R.id.tv_recommen;
      TextView tvRecommen = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommen == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, and both casts yield the same
      // object.
      return new ItemFullPendingBinding((SwipeItemLayout) rootView, ctlPra, flSelectLayout,
          itemMessageSwipeLayout, ivIcon, ivSelectIcon, llClean, llFinish, tvContent, tvCreateTime,
          tvDeadline, tvRecommen, tvTypeName);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name, so a missing tv_deadline is reported by that name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
