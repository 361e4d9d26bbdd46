/*
 * Inflates or wraps the dialog_bottom_delete layout and holds its LinearLayout root with two
 * BorderTextView children and a TextView. inflate builds the view tree and hands it to bind, which
 * resolves the three children by id and either returns a fully populated instance or throws.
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

public final class DialogBottomDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvCancle;

  @NonNull
  public final BorderTextView btvDelete;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomDeleteBinding(@NonNull LinearLayout rootView,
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
  public static DialogBottomDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; when attachToParent is true the root is added to parent
    // afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_bottom_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomDeleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btv_cancle, btv_delete, tv_title and stop at the first null; with a
    // missing btv_delete, id stays R.id.btv_delete and tv_title is not looked up.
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

      return new DialogBottomDeleteBinding((LinearLayout) rootView, btvCancle, btvDelete, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
