/*
 * Gives typed access to an item_dynamic_form_check_info row: a LinearLayout root holding a user
 * image, an expandable text and its container, a comment container, a file display view, two views
 * typed only as View, and audit-site, status, time and user-name texts. Both inflate overloads end
 * in bind, which makes eleven child lookups in a fixed order and builds the instance only if every
 * one succeeds; the first missing child aborts the rest.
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

public final class ItemDynamicFormCheckInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView expandableTv;

  @NonNull
  public final ImageView imgUser;

  /**
   * Typed as plain View, so whatever view class the layout uses for this id satisfies the lookup,
   * and callers get only View methods.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llExpandable;

  @NonNull
  public final MultiFilesSelectView multiFileShow;

  @NonNull
  public final TextView tvAuditsite;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Also plain View, with the same effect as line.
   */
  @NonNull
  public final View vCommentLine;

  /**
   * Private and reached only from bind; the arguments are positional, so same-typed parameters
   * such as the two Views or four TextViews could be swapped without a compile error, wiring a
   * field to the wrong view.
   */
  private ItemDynamicFormCheckInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView expandableTv, @NonNull ImageView imgUser, @NonNull View line,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llExpandable,
      @NonNull MultiFilesSelectView multiFileShow, @NonNull TextView tvAuditsite,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvUserName,
      @NonNull View vCommentLine) {
    this.rootView = rootView;
    this.expandableTv = expandableTv;
    this.imgUser = imgUser;
    this.line = line;
    this.llComment = llComment;
    this.llExpandable = llExpandable;
    this.multiFileShow = multiFileShow;
    this.tvAuditsite = tvAuditsite;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.vCommentLine = vCommentLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicFormCheckInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicFormCheckInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true addView does it, and parent must
    // then be non-null or NullPointerException follows.
    View root = inflater.inflate(R.layout.item_dynamic_form_check_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicFormCheckInfoBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // Each id is set before its lookup so a break leaves the failed id in place; if every view
      // up to ll_comment is found but ll_expandable is not, the message names ll_expandable and
      // the last six lookups are skipped.
      id = R.id.expandable_tv;
      ExpandableTextView expandableTv = ViewBindings.findChildViewById(rootView, id);
      if (expandableTv == null) {
        break missingId;
      }

      id = R.id.img_user;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_expandable;
      LinearLayout llExpandable = ViewBindings.findChildViewById(rootView, id);
      if (llExpandable == null) {
        break missingId;
      }

      id = R.id.multi_file_show;
      MultiFilesSelectView multiFileShow = ViewBindings.findChildViewById(rootView, id);
      if (multiFileShow == null) {
        break missingId;
      }

      id = R.id.tv_auditsite;
      TextView tvAuditsite = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditsite == null) {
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

      // Last lookup; passing it means all eleven children were found.
      id = R.id.v_comment_line;
      View vCommentLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommentLine == null) {
        break missingId;
      }

      // The root is cast only now, so a missing child is reported before a non-LinearLayout root
      // would throw ClassCastException.
      return new ItemDynamicFormCheckInfoBinding((LinearLayout) rootView, expandableTv, imgUser,
          line, llComment, llExpandable, multiFileShow, tvAuditsite, tvStatus, tvTime, tvUserName,
          vCommentLine);
    }
    // getResourceName converts the int id into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
