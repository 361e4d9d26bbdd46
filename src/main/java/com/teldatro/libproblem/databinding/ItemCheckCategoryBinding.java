package com.teldatro.libproblem.databinding;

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

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;

/**
 * Views of R.layout.item_check_category: template icon, name and the closed/deleted labels of one category row.
 */
public final class ItemCheckCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvClose;

  @NonNull
  public final BorderTextView btvDelete;

  @NonNull
  public final ImageView ivTemplete;

  @NonNull
  public final TextView tvName;

  private ItemCheckCategoryBinding(@NonNull LinearLayout rootView, @NonNull BorderTextView btvClose, @NonNull BorderTextView btvDelete, @NonNull ImageView ivTemplete, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btvClose = btvClose;
    this.btvDelete = btvDelete;
    this.ivTemplete = ivTemplete;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_check_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btv_close;
      BorderTextView btvClose = ViewBindings.findChildViewById(rootView, id);
      if (btvClose == null) {
        break missingId;
      }

      id = R.id.btv_delete;
      BorderTextView btvDelete = ViewBindings.findChildViewById(rootView, id);
      if (btvDelete == null) {
        break missingId;
      }

      id = R.id.iv_templete;
      ImageView ivTemplete = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCheckCategoryBinding((LinearLayout) rootView, btvClose, btvDelete, ivTemplete, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
