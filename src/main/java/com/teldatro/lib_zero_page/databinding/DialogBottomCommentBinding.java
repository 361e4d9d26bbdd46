/*
 * Binds the bottom comment dialog layout, whose root LinearLayout also serves as the llComment
 * container. bind finds the edit field and the send text beneath that root and builds a binding
 * whose fields are never reassigned. If either view is absent it throws, naming the first view it
 * could not find.
 */
package com.teldatro.lib_zero_page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_zero_page.R;

public final class DialogBottomCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etComment;

  /**
   * Same object as the private root, since bind passes rootView for both, so changes made through
   * one show on the other.
   */
  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final TextView tvSend;

  private DialogBottomCommentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etComment, @NonNull LinearLayout llComment,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.llComment = llComment;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root comes back; with attachToParent true the parent must be
    // non-null before addView.
    View root = inflater.inflate(R.layout.dialog_bottom_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the labelled block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.et_comment;
      AppCompatEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      // llComment is the root itself, not a child. findChildViewById searches only beneath the
      // root, so this view is obtained by casting rootView and needs no null check.
      LinearLayout llComment = (LinearLayout) rootView;

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new DialogBottomCommentBinding((LinearLayout) rootView, etComment, llComment, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
