/*
 * Binds the three views of an editable field row: a delete ImageView, a label TextView and a value
 * EditText. inflate builds R.layout.item_create_edit and passes its root to bind. bind looks up
 * each id in order and throws, naming the first missing one. The root must be a LinearLayout.
 */
package com.teldatro.lib_certificates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_certificates.R;

public final class ItemCreateEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvEditName;

  /**
   * Typed as EditText despite the tv prefix, so the lookup in bind requires an editable view under
   * tv_edit_value.
   */
  @NonNull
  public final EditText tvEditValue;

  private ItemCreateEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull TextView tvEditName, @NonNull EditText tvEditValue) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvEditName = tvEditName;
    this.tvEditValue = tvEditValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to build matching LayoutParams; the returned view is the row.
    View root = inflater.inflate(R.layout.item_create_edit, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // iv_delete is checked first, so with iv_delete and tv_edit_value both absent the message
    // names iv_delete.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit_name;
      TextView tvEditName = ViewBindings.findChildViewById(rootView, id);
      if (tvEditName == null) {
        break missingId;
      }

      id = R.id.tv_edit_value;
      EditText tvEditValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEditValue == null) {
        break missingId;
      }

      // The LinearLayout cast happens after all three lookups, so a wrong root type throws
      // ClassCastException, not the missing-view error.
      return new ItemCreateEditBinding((LinearLayout) rootView, ivDelete, tvEditName, tvEditValue);
    }
    // The id becomes a package:id/entry name so the error names the layout id instead of an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
