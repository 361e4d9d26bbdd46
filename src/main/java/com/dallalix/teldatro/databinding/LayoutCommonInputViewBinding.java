/*
 * Binds the layout_common_input_view form, a LinearLayout with a title, two XEditText inputs and
 * cancel and confirm texts, to typed fields. inflate creates the tree and gives its root to bind,
 * which looks up five children by id in order and returns only when all exist; otherwise it
 * throws, naming the first missing id.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.XEditText;

public final class LayoutCommonInputViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * XEditText comes from com.teldatro.widget; bind requires the views with the top and bottom ids
   * to be of that class.
   */
  @NonNull
  public final XEditText commonInputEditBottom;

  @NonNull
  public final TextView commonInputEditTitle;

  @NonNull
  public final XEditText commonInputEditTop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Top and bottom inputs share the type XEditText, and cancel and confirm share TextView, so
   * swapped arguments in bind would compile; the order here must match the call.
   */
  private LayoutCommonInputViewBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText commonInputEditBottom, @NonNull TextView commonInputEditTitle,
      @NonNull XEditText commonInputEditTop, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.commonInputEditBottom = commonInputEditBottom;
    this.commonInputEditTitle = commonInputEditTitle;
    this.commonInputEditTop = commonInputEditTop;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; addView below does the attaching, and it
    // dereferences parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_common_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonInputViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.common_input_edit_bottom;
      XEditText commonInputEditBottom = ViewBindings.findChildViewById(rootView, id);
      if (commonInputEditBottom == null) {
        break missingId;
      }

      id = R.id.common_input_edit_title;
      TextView commonInputEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonInputEditTitle == null) {
        break missingId;
      }

      id = R.id.common_input_edit_top;
      XEditText commonInputEditTop = ViewBindings.findChildViewById(rootView, id);
      if (commonInputEditTop == null) {
        break missingId;
      }

      // Example: with the title and both inputs found but tv_cancel absent, id is tv_cancel at the
      // break, the tv_confirm lookup is skipped and the message names tv_cancel.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new LayoutCommonInputViewBinding((LinearLayout) rootView, commonInputEditBottom,
          commonInputEditTitle, commonInputEditTop, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
