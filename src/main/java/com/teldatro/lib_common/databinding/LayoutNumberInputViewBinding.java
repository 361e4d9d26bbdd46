/*
 * Connects layout_number_input_view to code: a ConstraintLayout root with an AppCompatEditText, a
 * TextView and two ImageViews named leftIv and rightIv. inflate builds the tree and hands it to
 * bind. bind resolves the four ids in the order edit_text, left_iv, right_iv, value_tv and fails
 * on the first one missing. Only a fully resolved tree produces an instance, so the public fields
 * are never null.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class LayoutNumberInputViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView valueTv;

  private LayoutNumberInputViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull ImageView leftIv, @NonNull ImageView rightIv,
      @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.editText = editText;
    this.leftIv = leftIv;
    this.rightIv = rightIv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNumberInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNumberInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means attachToParent true
    // must come with a non-null parent.
    View root = inflater.inflate(R.layout.layout_number_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNumberInputViewBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup that ran last. Breaking out of this block therefore carries the
    // missing id to the message below.
    missingId: {
      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.left_iv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast fails otherwise, even when all four children
      // exist.
      return new LayoutNumberInputViewBinding((ConstraintLayout) rootView, editText, leftIv,
          rightIv, valueTv);
    }
    // For example, a tree with edit_text and left_iv but lacking right_iv reports a name ending in
    // :id/right_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
