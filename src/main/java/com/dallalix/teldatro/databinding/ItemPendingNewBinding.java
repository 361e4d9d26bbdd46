/*
 * Binds the item_pending_new layout into one object of public final view fields: a SwipeItemLayout
 * root and thirteen fields, one of which is the root itself. inflate builds the view tree and
 * hands it to bind. bind resolves the twelve child ids in a fixed order and stops at the first one
 * it cannot find, throwing with that id's resource name, so a returned binding has every field
 * non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.CircleTextView;
import com.teldatro.widget.SwipeItemLayout;

public final class ItemPendingNewBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final ConstraintLayout ctlPra;

  @NonNull
  public final CircleTextView ctvNum;

  @NonNull
  public final FrameLayout flSelectLayout;

  /**
   * Same object as rootView and getRoot(); bind does no lookup of its own for it.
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

  private ItemPendingNewBinding(@NonNull SwipeItemLayout rootView,
      @NonNull ConstraintLayout ctlPra, @NonNull CircleTextView ctvNum,
      @NonNull FrameLayout flSelectLayout, @NonNull SwipeItemLayout itemMessageSwipeLayout,
      @NonNull ImageView ivIcon, @NonNull ImageView ivSelectIcon, @NonNull LinearLayout llClean,
      @NonNull LinearLayout llFinish, @NonNull TextView tvContent, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDeadline, @NonNull TextView tvRecommen, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ctlPra = ctlPra;
    this.ctvNum = ctvNum;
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
  public static ItemPendingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes have no container to turn them into
    // LayoutParams; callers that need them honored use the three-argument overload with a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root, not parent; attaching
    // through addView afterwards keeps that reference for bind. attachToParent true with a null
    // parent fails at addView, so a parent is required in that case.
    View root = inflater.inflate(R.layout.item_pending_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingNewBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when a lookup returns null the break leaves the block
    // with id naming the missing view. For example, if tv_deadline is absent, ctl_pra through
    // tv_create_time have already passed and the message reports tv_deadline's resource name.
    int id;
    missingId: {
      id = R.id.ctl_pra;
      ConstraintLayout ctlPra = ViewBindings.findChildViewById(rootView, id);
      if (ctlPra == null) {
        break missingId;
      }

      id = R.id.ctv_num;
      CircleTextView ctvNum = ViewBindings.findChildViewById(rootView, id);
      if (ctvNum == null) {
        break missingId;
      }

      id = R.id.fl_select_layout;
      FrameLayout flSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (flSelectLayout == null) {
        break missingId;
      }

      // findChildViewById does not match the view it is called on, so the swipe layout, which is
      // the root, is taken by a cast; a root that is not a SwipeItemLayout throws
      // ClassCastException here.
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

      return new ItemPendingNewBinding((SwipeItemLayout) rootView, ctlPra, ctvNum, flSelectLayout,
          itemMessageSwipeLayout, ivIcon, ivSelectIcon, llClean, llFinish, tvContent, tvCreateTime,
          tvDeadline, tvRecommen, tvTypeName);
    }
    // getResourceName gives the full package:id/name form, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
