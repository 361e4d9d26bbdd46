/*
 * Gives typed access to an item_dynamic_comment_new row: a LinearLayout root holding an expandable
 * text and its container, a file display view, status and user-head images, and status, time and
 * user-name texts. Both inflate overloads end in bind, which runs eight child lookups in a fixed
 * order and calls the private constructor only when all succeed. The root appears twice on the
 * instance, as getRoot and as llRoot.
 */
package com.teldatro.lib_crm_work_order.databinding;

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

import com.teldatro.lib_crm_work_order.R;
import com.teldatro.libmediaviewer.widget.MultiFilesSelectView;
import com.teldatro.widget.ExpandableTextView;

public final class ItemDynamicCommentNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView expandableTv;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final LinearLayout llExpandable;

  /**
   * The root itself, the same object as rootView; it has no lookup of its own in bind.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final MultiFilesSelectView multiFileShow;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemDynamicCommentNewBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView expandableTv, @NonNull ImageView ivStatus,
      @NonNull ImageView ivUserHead, @NonNull LinearLayout llExpandable,
      @NonNull LinearLayout llRoot, @NonNull MultiFilesSelectView multiFileShow,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.expandableTv = expandableTv;
    this.ivStatus = ivStatus;
    this.ivUserHead = ivUserHead;
    this.llExpandable = llExpandable;
    this.llRoot = llRoot;
    this.multiFileShow = multiFileShow;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicCommentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row; with no parent, the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicCommentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; addView inserts the row when attachToParent is true, and a null
    // parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_dynamic_comment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicCommentNewBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // id is updated before each lookup so a break leaves it on the failed view; with
      // expandable_tv and iv_status present and iv_user_head absent, the message names
      // iv_user_head and the later five lookups never run.
      id = R.id.expandable_tv;
      ExpandableTextView expandableTv = ViewBindings.findChildViewById(rootView, id);
      if (expandableTv == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_expandable;
      LinearLayout llExpandable = ViewBindings.findChildViewById(rootView, id);
      if (llExpandable == null) {
        break missingId;
      }

      // Taken by cast, not lookup, because ViewBindings.findChildViewById does not match the root
      // view itself; a root of another type throws ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.multi_file_show;
      MultiFilesSelectView multiFileShow = ViewBindings.findChildViewById(rootView, id);
      if (multiFileShow == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemDynamicCommentNewBinding((LinearLayout) rootView, expandableTv, ivStatus,
          ivUserHead, llExpandable, llRoot, multiFileShow, tvStatus, tvTime, tvUserName);
    }
    // Reached only through a break; getResourceName gives the id's package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
