/*
 * Binds the item_local_log layout, a ConstraintLayout root, to typed references for three text
 * views: content, date and type. The inflate overloads inflate the layout and always hand the root
 * to bind, which may also be called directly on a view inflated elsewhere. bind checks
 * tv_log_content, then tv_log_date, then tv_log_type, and stops at the first missing one with a
 * NullPointerException naming it.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ItemLocalLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLogContent;

  @NonNull
  public final TextView tvLogDate;

  @NonNull
  public final TextView tvLogType;

  private ItemLocalLogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLogContent,
      @NonNull TextView tvLogDate, @NonNull TextView tvLogType) {
    this.rootView = rootView;
    this.tvLogContent = tvLogContent;
    this.tvLogDate = tvLogDate;
    this.tvLogType = tvLogType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-style layout params. The
    // root is added only if attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_local_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalLogBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error message.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path below instead of
    // repeating the throw. The block exits normally only through the return.
    missingId: {
      id = R.id.tv_log_content;
      TextView tvLogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLogContent == null) {
        break missingId;
      }

      id = R.id.tv_log_date;
      TextView tvLogDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLogDate == null) {
        break missingId;
      }

      id = R.id.tv_log_type;
      TextView tvLogType = ViewBindings.findChildViewById(rootView, id);
      if (tvLogType == null) {
        break missingId;
      }

      return new ItemLocalLogBinding((ConstraintLayout) rootView, tvLogContent, tvLogDate,
          tvLogType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
