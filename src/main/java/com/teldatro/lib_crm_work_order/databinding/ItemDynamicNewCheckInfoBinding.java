/*
 * Binds the item_dynamic_new_check_info layout to typed fields: a user ImageView, two views held
 * as plain View, a LinearLayout, a RecyclerView and a TextView under a LinearLayout root. inflate
 * builds the view tree and passes its root to bind. bind resolves the six children by id in
 * declaration order and constructs the object, or throws NullPointerException naming the first
 * absent id.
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

public final class ItemDynamicNewCheckInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgUser;

  /**
   * Held as a plain View, so bind accepts any view class under R.id.line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llComment;

  /**
   * Only the reference is held; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rcyComment;

  @NonNull
  public final TextView tvAuditsite;

  @NonNull
  public final View vCommentLine;

  private ItemDynamicNewCheckInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgUser, @NonNull View line, @NonNull LinearLayout llComment,
      @NonNull RecyclerView rcyComment, @NonNull TextView tvAuditsite, @NonNull View vCommentLine) {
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
  public static ItemDynamicNewCheckInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicNewCheckInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching happens below with addView, which
    // throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_dynamic_new_check_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicNewCheckInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // If both img_user and line are missing, only img_user is reported, because the block exits at
    // the first null lookup and id still holds that value.
    missingId: {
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

      // The root cast comes after every lookup, so a root that is not a LinearLayout but has all
      // six children fails here with ClassCastException rather than with the missing-id error.
      return new ItemDynamicNewCheckInfoBinding((LinearLayout) rootView, imgUser, line, llComment,
          rcyComment, tvAuditsite, vCommentLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
