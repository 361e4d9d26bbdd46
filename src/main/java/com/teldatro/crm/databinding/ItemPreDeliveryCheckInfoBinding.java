/*
 * Holds typed references to the six required views of the item_pre_delivery_check_info layout,
 * whose root is a LinearLayout. inflate builds the view tree and passes its root to bind. bind
 * looks each view up by id in a fixed order and throws on the first one absent; otherwise it
 * constructs the holder from views that were all found.
 */
package com.teldatro.crm.databinding;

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

import com.teldatro.crm.R;

public final class ItemPreDeliveryCheckInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgUser;

  /**
   * Typed as plain View, so bind accepts any view class for this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llComment;

  /**
   * The RecyclerView is only referenced here; any adapter or layout manager has to be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView rcyComment;

  @NonNull
  public final TextView tvAuditsite;

  @NonNull
  public final View vCommentLine;

  private ItemPreDeliveryCheckInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgUser, @NonNull View line, @NonNull LinearLayout llComment,
      @NonNull RecyclerView rcyComment, @NonNull TextView tvAuditsite,
      @NonNull View vCommentLine) {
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
  public static ItemPreDeliveryCheckInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreDeliveryCheckInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout parameters suited to it without attaching it yet.
    // Attaching happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_pre_delivery_check_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreDeliveryCheckInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first, so breaking out leaves id on the view that failed. For
    // example, if img_user and line exist but ll_comment does not, the message names ll_comment
    // and the lookups from rcy_comment onward are never run.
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

      // The root cast to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new ItemPreDeliveryCheckInfoBinding((LinearLayout) rootView, imgUser, line, llComment,
          rcyComment, tvAuditsite, vCommentLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
