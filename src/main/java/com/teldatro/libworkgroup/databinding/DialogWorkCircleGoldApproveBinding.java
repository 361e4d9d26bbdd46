/*
 * Wraps the dialog_work_circle_gold_approve layout, whose root is a RelativeLayout, so getRoot
 * returns that type and bind casts to it. It holds ten children: one EditText, one ImageView, four
 * LinearLayouts and four TextViews. inflate produces the tree and hands it to bind, which fetches
 * the ten views by id in a fixed order. The binding is constructed only after all ten are found,
 * so every public field is non-null for the life of the instance; a missing id ends in
 * NullPointerException instead.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

public final class DialogWorkCircleGoldApproveBinding implements ViewBinding {
  /**
   * The root of the tree. bind casts the root view to RelativeLayout, so a layout with another
   * root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etGoldFour;

  @NonNull
  public final ImageView ivGoldClose;

  @NonNull
  public final LinearLayout llGoldFour;

  @NonNull
  public final LinearLayout llGoldOne;

  @NonNull
  public final LinearLayout llGoldThree;

  @NonNull
  public final LinearLayout llGoldTwo;

  @NonNull
  public final TextView tvGoldCommit;

  @NonNull
  public final TextView tvGoldOne;

  @NonNull
  public final TextView tvGoldThree;

  @NonNull
  public final TextView tvGoldTwo;

  /**
   * Private; bind is the only caller and passes each argument only after finding it.
   */
  private DialogWorkCircleGoldApproveBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etGoldFour, @NonNull ImageView ivGoldClose,
      @NonNull LinearLayout llGoldFour, @NonNull LinearLayout llGoldOne,
      @NonNull LinearLayout llGoldThree, @NonNull LinearLayout llGoldTwo,
      @NonNull TextView tvGoldCommit, @NonNull TextView tvGoldOne, @NonNull TextView tvGoldThree,
      @NonNull TextView tvGoldTwo) {
    this.rootView = rootView;
    this.etGoldFour = etGoldFour;
    this.ivGoldClose = ivGoldClose;
    this.llGoldFour = llGoldFour;
    this.llGoldOne = llGoldOne;
    this.llGoldThree = llGoldThree;
    this.llGoldTwo = llGoldTwo;
    this.tvGoldCommit = tvGoldCommit;
    this.tvGoldOne = tvGoldOne;
    this.tvGoldThree = tvGoldThree;
    this.tvGoldTwo = tvGoldTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkCircleGoldApproveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the caller to place the returned root, for
    // instance as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkCircleGoldApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is handled below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_work_circle_gold_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkCircleGoldApproveBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order they appear below, which is alphabetical by id name, and id
    // is set before each check. If ll_gold_two is missing, the first five lookups succeed, the
    // sixth breaks, and the four TextView lookups never run.
    missingId: {
      id = R.id.et_gold_four;
      EditText etGoldFour = ViewBindings.findChildViewById(rootView, id);
      if (etGoldFour == null) {
        break missingId;
      }

      id = R.id.iv_gold_close;
      ImageView ivGoldClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldClose == null) {
        break missingId;
      }

      id = R.id.ll_gold_four;
      LinearLayout llGoldFour = ViewBindings.findChildViewById(rootView, id);
      if (llGoldFour == null) {
        break missingId;
      }

      id = R.id.ll_gold_one;
      LinearLayout llGoldOne = ViewBindings.findChildViewById(rootView, id);
      if (llGoldOne == null) {
        break missingId;
      }

      id = R.id.ll_gold_three;
      LinearLayout llGoldThree = ViewBindings.findChildViewById(rootView, id);
      if (llGoldThree == null) {
        break missingId;
      }

      id = R.id.ll_gold_two;
      LinearLayout llGoldTwo = ViewBindings.findChildViewById(rootView, id);
      if (llGoldTwo == null) {
        break missingId;
      }

      id = R.id.tv_gold_commit;
      TextView tvGoldCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCommit == null) {
        break missingId;
      }

      id = R.id.tv_gold_one;
      TextView tvGoldOne = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldOne == null) {
        break missingId;
      }

      id = R.id.tv_gold_three;
      TextView tvGoldThree = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldThree == null) {
        break missingId;
      }

      id = R.id.tv_gold_two;
      TextView tvGoldTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldTwo == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The RelativeLayout cast is the last check that
      // can fail.
      return new DialogWorkCircleGoldApproveBinding((RelativeLayout) rootView, etGoldFour,
          ivGoldClose, llGoldFour, llGoldOne, llGoldThree, llGoldTwo, tvGoldCommit, tvGoldOne,
          tvGoldThree, tvGoldTwo);
    }
    // Turns the id left by the break into its resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
