/*
 * Wraps the item_qt_check_info layout, a LinearLayout root with an ImageView, two bare Views, a
 * nested LinearLayout, a RecyclerView and a TextView. Both inflate overloads lead to bind, which
 * checks the six IDs one after another and returns a binding only when every lookup found a view.
 * The RecyclerView is only referenced here; nothing in this class sets an adapter or layout
 * manager on it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_crm_work_order.R;

public final class ItemQtCheckInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgUser;

  /**
   * line and vCommentLine are held as plain View, so their IDs may belong to a view of any type.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final RecyclerView rcyComment;

  @NonNull
  public final TextView tvAuditsite;

  @NonNull
  public final View vCommentLine;

  private ItemQtCheckInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgUser,
      @NonNull View line, @NonNull LinearLayout llComment, @NonNull RecyclerView rcyComment,
      @NonNull TextView tvAuditsite, @NonNull View vCommentLine) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.line = line;
    this.llComment = llComment;
    this.rcyComment = rcyComment;
    this.tvAuditsite = tvAuditsite;
    this.vCommentLine = vCommentLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQtCheckInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQtCheckInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind always receives the inflated root rather than parent; the
    // manual addView below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_qt_check_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQtCheckInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the ID before the lookup, so after a break id names the view that was not
      // found; a layout without rcy_comment, for example, stops at the fourth step with id set to
      // R.id.rcy_comment.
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

      id = R.id.rcy_comment;
      RecyclerView rcyComment = ViewBindings.findChildViewById(rootView, id);
      if (rcyComment == null) {
        break missingId;
      }

      id = R.id.tv_auditsite;
      TextView tvAuditsite = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditsite == null) {
        break missingId;
      }

      id = R.id.v_comment_line;
      View vCommentLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommentLine == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a different root type raises ClassCastException.
      return new ItemQtCheckInfoBinding((LinearLayout) rootView, imgUser, line, llComment,
          rcyComment, tvAuditsite, vCommentLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
