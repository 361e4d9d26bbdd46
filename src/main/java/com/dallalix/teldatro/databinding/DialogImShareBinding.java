/*
 * Gives typed access to the dialog_im_share layout. Its RelativeLayout root holds an input field,
 * confirm and cancel text, a title, a group name, and a group head made up of an ImageView, a
 * CircleTextView and a RelativeLayout container. inflate produces the tree and hands it to bind.
 * bind checks all nine ids in a fixed order and builds the binding only if every one is found.
 * rootView and rlImShareRoot are held separately; the latter comes from its own lookup by id
 * rather than from the root passed in.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.CircleTextView;

public final class DialogImShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etImShareInput;

  @NonNull
  public final ImageView ivImShareGroupHead;

  @NonNull
  public final RelativeLayout rlImShareGroupHead;

  @NonNull
  public final RelativeLayout rlImShareRoot;

  @NonNull
  public final TextView tvImShareCancel;

  @NonNull
  public final TextView tvImShareConfirm;

  /**
   * Typed as the project's CircleTextView rather than a plain TextView, so the view under
   * tv_im_share_group_head must be of that class.
   */
  @NonNull
  public final CircleTextView tvImShareGroupHead;

  @NonNull
  public final TextView tvImShareGroupName;

  @NonNull
  public final TextView tvImShareTitle;

  private DialogImShareBinding(@NonNull RelativeLayout rootView, @NonNull EditText etImShareInput,
      @NonNull ImageView ivImShareGroupHead, @NonNull RelativeLayout rlImShareGroupHead,
      @NonNull RelativeLayout rlImShareRoot, @NonNull TextView tvImShareCancel,
      @NonNull TextView tvImShareConfirm, @NonNull CircleTextView tvImShareGroupHead,
      @NonNull TextView tvImShareGroupName, @NonNull TextView tvImShareTitle) {
    this.rootView = rootView;
    this.etImShareInput = etImShareInput;
    this.ivImShareGroupHead = ivImShareGroupHead;
    this.rlImShareGroupHead = rlImShareGroupHead;
    this.rlImShareRoot = rlImShareRoot;
    this.tvImShareCancel = tvImShareCancel;
    this.tvImShareConfirm = tvImShareConfirm;
    this.tvImShareGroupHead = tvImShareGroupHead;
    this.tvImShareGroupName = tvImShareGroupName;
    this.tvImShareTitle = tvImShareTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is always this layout's root, which
    // is what bind expects. Attaching happens only through the explicit addView that follows.
    View root = inflater.inflate(R.layout.dialog_im_share, parent, false);
    // A null parent with attachToParent true fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every search first records its id, so the first miss decides the message. For example, with
    // eight views present and tv_im_share_title missing, all earlier searches succeed, and the
    // break leaves id at R.id.tv_im_share_title.
    missingId: {
      id = R.id.et_im_share_input;
      EditText etImShareInput = ViewBindings.findChildViewById(rootView, id);
      if (etImShareInput == null) {
        break missingId;
      }

      id = R.id.iv_im_share_group_head;
      ImageView ivImShareGroupHead = ViewBindings.findChildViewById(rootView, id);
      if (ivImShareGroupHead == null) {
        break missingId;
      }

      id = R.id.rl_im_share_group_head;
      RelativeLayout rlImShareGroupHead = ViewBindings.findChildViewById(rootView, id);
      if (rlImShareGroupHead == null) {
        break missingId;
      }

      id = R.id.rl_im_share_root;
      RelativeLayout rlImShareRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlImShareRoot == null) {
        break missingId;
      }

      id = R.id.tv_im_share_cancel;
      TextView tvImShareCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvImShareCancel == null) {
        break missingId;
      }

      id = R.id.tv_im_share_confirm;
      TextView tvImShareConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvImShareConfirm == null) {
        break missingId;
      }

      id = R.id.tv_im_share_group_head;
      // The lookup result is assigned to a CircleTextView variable, so a view of another class
      // under this id fails with ClassCastException at this assignment rather than being reported
      // as missing.
      CircleTextView tvImShareGroupHead = ViewBindings.findChildViewById(rootView, id);
      if (tvImShareGroupHead == null) {
        break missingId;
      }

      id = R.id.tv_im_share_group_name;
      TextView tvImShareGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvImShareGroupName == null) {
        break missingId;
      }

      id = R.id.tv_im_share_title;
      TextView tvImShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImShareTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. Because the constructor runs
      // only after all nine null checks pass, no field of the binding is ever null.
      return new DialogImShareBinding((RelativeLayout) rootView, etImShareInput, ivImShareGroupHead,
          rlImShareGroupHead, rlImShareRoot, tvImShareCancel, tvImShareConfirm, tvImShareGroupHead,
          tvImShareGroupName, tvImShareTitle);
    }
    // getResourceName yields the package:type/entry form, so the message shows the full resource
    // name instead of the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
