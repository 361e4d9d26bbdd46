/*
 * Binds the item_oral_role_select layout, a FrameLayout whose single required child is a
 * CircleImageView. inflate creates the tree, and bind looks that one view up, throwing with its
 * resource name when it is absent.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.CircleImageView;

public final class ItemOralRoleSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivRoleSelect;

  private ItemOralRoleSelectBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivRoleSelect) {
    this.rootView = rootView;
    this.ivRoleSelect = ivRoleSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOralRoleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOralRoleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root can still get layout params suited to the parent. Attachment
    // happens through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_oral_role_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOralRoleSelectBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain if replaces the labeled block; id is set once and reused
    // for the error message.
    int id = R.id.iv_role_select;
    CircleImageView ivRoleSelect = ViewBindings.findChildViewById(rootView, id);
    if (ivRoleSelect == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout root to be a FrameLayout.
    return new ItemOralRoleSelectBinding((FrameLayout) rootView, ivRoleSelect);
  }
}
