/*
 * Binds the item_appliaction_name_parent layout. inflate builds the tree, and bind finds the
 * BorderTextView btv_custom and the TextView tv_type under the ConstraintLayout root and returns
 * them with it. The binding holds only these view references, so the text and any click handling
 * on btv_custom are set by the caller.
 */
package com.teldatro.lib_problem_audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_problem_audit.R;
import com.teldatro.widget.BorderTextView;

public final class ItemAppliactionNameParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTextView btvCustom;

  @NonNull
  public final TextView tvType;

  /**
   * Called only from bind after both lookups succeed, so both fields are always non-null.
   */
  private ItemAppliactionNameParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView btvCustom, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btvCustom = btvCustom;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppliactionNameParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppliactionNameParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. The root is added only by addView, when
    // attachToParent is true, and a null parent in that case throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_appliaction_name_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppliactionNameParentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // btv_custom is checked before tv_type, so a layout lacking both reports btv_custom, and
    // tv_type is not looked up.
    missingId: {
      id = R.id.btv_custom;
      BorderTextView btvCustom = ViewBindings.findChildViewById(rootView, id);
      if (btvCustom == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ItemAppliactionNameParentBinding((ConstraintLayout) rootView, btvCustom, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
