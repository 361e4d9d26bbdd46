/*
 * Binds the dialog_fragment_select_user_after_deadline layout to typed fields: three ImageView,
 * three LinearLayout and four TextView children under a LinearLayout root. Each inflate overload
 * feeds its new root into bind. bind resolves all ten ids in a fixed order and calls the private
 * constructor only when every lookup succeeds. The resulting object has only final fields and
 * hands out the found views, and getRoot returns the same view that bind received.
 */
package com.teldatro.libtask.databinding;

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

import com.teldatro.libtask.R;

public final class DialogFragmentSelectUserAfterDeadlineBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it is given, so the layout's root element
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectedChecker;

  @NonNull
  public final ImageView ivSelectedCopy;

  @NonNull
  public final ImageView ivSelectedUser;

  @NonNull
  public final LinearLayout llSelectChecker;

  @NonNull
  public final LinearLayout llSelectCopy;

  @NonNull
  public final LinearLayout llSelectUser;

  @NonNull
  public final TextView tvChecker;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserContent;

  /**
   * Private so that bind is its only caller. It assigns the root and the ten looked-up views as
   * given and does no checks of its own.
   */
  private DialogFragmentSelectUserAfterDeadlineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectedChecker, @NonNull ImageView ivSelectedCopy,
      @NonNull ImageView ivSelectedUser, @NonNull LinearLayout llSelectChecker,
      @NonNull LinearLayout llSelectCopy, @NonNull LinearLayout llSelectUser,
      @NonNull TextView tvChecker, @NonNull TextView tvCopy, @NonNull TextView tvUser,
      @NonNull TextView tvUserContent) {
    this.rootView = rootView;
    this.ivSelectedChecker = ivSelectedChecker;
    this.ivSelectedCopy = ivSelectedCopy;
    this.ivSelectedUser = ivSelectedUser;
    this.llSelectChecker = llSelectChecker;
    this.llSelectCopy = llSelectCopy;
    this.llSelectUser = llSelectUser;
    this.tvChecker = tvChecker;
    this.tvCopy = tvCopy;
    this.tvUser = tvUser;
    this.tvUserContent = tvUserContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSelectUserAfterDeadlineBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSelectUserAfterDeadlineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout's own root. With true it would
    // return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_fragment_select_user_after_deadline, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSelectUserAfterDeadlineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order (image views, then layouts, then text views), and the first
    // absent id stops the scan. Example: if iv_selected_copy and tv_user are both missing, id
    // holds R.id.iv_selected_copy at the break, and only that name is reported.
    missingId: {
      id = R.id.iv_selected_checker;
      ImageView ivSelectedChecker = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedChecker == null) {
        break missingId;
      }

      id = R.id.iv_selected_copy;
      ImageView ivSelectedCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedCopy == null) {
        break missingId;
      }

      id = R.id.iv_selected_user;
      ImageView ivSelectedUser = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedUser == null) {
        break missingId;
      }

      id = R.id.ll_select_checker;
      LinearLayout llSelectChecker = ViewBindings.findChildViewById(rootView, id);
      if (llSelectChecker == null) {
        break missingId;
      }

      id = R.id.ll_select_copy;
      LinearLayout llSelectCopy = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCopy == null) {
        break missingId;
      }

      id = R.id.ll_select_user;
      LinearLayout llSelectUser = ViewBindings.findChildViewById(rootView, id);
      if (llSelectUser == null) {
        break missingId;
      }

      id = R.id.tv_checker;
      TextView tvChecker = ViewBindings.findChildViewById(rootView, id);
      if (tvChecker == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_user_content;
      TextView tvUserContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUserContent == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, so every public field is non-null.
      return new DialogFragmentSelectUserAfterDeadlineBinding((LinearLayout) rootView,
          ivSelectedChecker, ivSelectedCopy, ivSelectedUser, llSelectChecker, llSelectCopy,
          llSelectUser, tvChecker, tvCopy, tvUser, tvUserContent);
    }
    // getResourceName gives the id's full package:type/entry name, which reads better in the
    // exception text than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
