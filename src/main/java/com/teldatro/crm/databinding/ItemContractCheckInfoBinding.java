/*
 * Binds the check-info item layout, exposing a user image, a text view, a comment container with
 * its RecyclerView, and two divider-like views as typed final fields. inflate builds the tree and
 * passes it to bind. bind resolves the six children in order and builds the binding only when all
 * are found; otherwise it throws a NullPointerException naming the first missing id. This class
 * sets no adapter or layout manager on the RecyclerView, so callers must do that themselves.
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

public final class ItemContractCheckInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgUser;

  /**
   * Typed as plain View, so any widget carrying the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final RecyclerView rcyComment;

  @NonNull
  public final TextView tvAuditsite;

  /**
   * Also a plain View, and like line it is only located here, never configured.
   */
  @NonNull
  public final View vCommentLine;

  private ItemContractCheckInfoBinding(@NonNull LinearLayout rootView,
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
  public static ItemContractCheckInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractCheckInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent without adding it. attachToParent then adds it explicitly, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_contract_check_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractCheckInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Children are searched below rootView, and the assignment to id comes before each lookup so
      // the failure path can report it.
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

      // Reached only after all six lookups returned non-null. If the top view is not a
      // LinearLayout, the cast throws ClassCastException instead of the missing-view exception.
      return new ItemContractCheckInfoBinding((LinearLayout) rootView, imgUser, line, llComment,
          rcyComment, tvAuditsite, vCommentLine);
    }
    // For example, a missing rcy_comment leaves id at R.id.rcy_comment, and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
