/*
 * Binds the item_dynamic_new_check_info_select_user layout to typed fields. It uses the same six
 * child ids and view types as ItemDynamicNewCheckInfoBinding but inflates a different layout
 * resource, so both layouts need all six ids. inflate builds the tree and hands its root to bind.
 * bind resolves img_user, line, ll_comment, rcy_comment, tv_auditsite and v_comment_line in that
 * order and constructs the object only when all six are found.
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

public final class ItemDynamicNewCheckInfoSelectUserBinding implements ViewBinding {
  /**
   * Same object bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final RecyclerView rcyComment;

  @NonNull
  public final TextView tvAuditsite;

  /**
   * Declared as View, so the layout may use any view class for v_comment_line.
   */
  @NonNull
  public final View vCommentLine;

  private ItemDynamicNewCheckInfoSelectUserBinding(@NonNull LinearLayout rootView,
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
  public static ItemDynamicNewCheckInfoSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the returned root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicNewCheckInfoSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false; the parent is attached below only when asked, and a true
    // flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_dynamic_new_check_info_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicNewCheckInfoSelectUserBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each step assigns id before searching, so whichever check breaks out, id already names the
    // absent view.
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

      return new ItemDynamicNewCheckInfoSelectUserBinding((LinearLayout) rootView, imgUser, line,
          llComment, rcyComment, tvAuditsite, vCommentLine);
    }
    // Resolves the id through the root's Resources; with img_user missing, the message ends in
    // id/img_user.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
