/*
 * Inflates or wraps the dialog_bottom_label_tip layout and exposes its LinearLayout root, two
 * BorderTextView children and a TextView. The children are resolved by the same three ids and
 * types as in DialogBottomDeleteBinding, but from this binding's own layout resource.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;
import com.teldatro.widget.BorderTextView;

public final class DialogBottomLabelTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvCancle;

  @NonNull
  public final BorderTextView btvDelete;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomLabelTipBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvCancle, @NonNull BorderTextView btvDelete,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btvCancle = btvCancle;
    this.btvDelete = btvDelete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomLabelTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomLabelTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without adding
    // the view; the addView below does the attach only on request.
    View root = inflater.inflate(R.layout.dialog_bottom_label_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomLabelTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still holding the id just tried, for example a layout
    // lacking tv_title leaves id at R.id.tv_title after both BorderTextViews were found.
    missingId: {
      id = R.id.btv_cancle;
      BorderTextView btvCancle = ViewBindings.findChildViewById(rootView, id);
      if (btvCancle == null) {
        break missingId;
      }

      id = R.id.btv_delete;
      BorderTextView btvDelete = ViewBindings.findChildViewById(rootView, id);
      if (btvDelete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBottomLabelTipBinding((LinearLayout) rootView, btvCancle, btvDelete,
          tvTitle);
    }
    // getResourceName yields the full resource name used in the exception message; the code after
    // the labelled block runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
