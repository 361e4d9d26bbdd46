/*
 * Binds the item_project_shift_manage layout, a LinearLayout root holding two child views. inflate
 * creates the tree, and bind finds both children by id, in order, before building the binding. A
 * missing child ends bind with a NullPointerException naming its id.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.CircleImageView;

public final class ItemProjectShiftManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivManageAvatar;

  @NonNull
  public final TextView tvManageName;

  private ItemProjectShiftManageBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivManageAvatar, @NonNull TextView tvManageName) {
    this.rootView = rootView;
    this.ivManageAvatar = ivManageAvatar;
    this.tvManageName = tvManageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectShiftManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-derived LayoutParams are set on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectShiftManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and any attach is done by addView below, so bind always receives
    // the inflated root. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_project_shift_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectShiftManageBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.iv_manage_avatar;
      CircleImageView ivManageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivManageAvatar == null) {
        break missingId;
      }

      id = R.id.tv_manage_name;
      TextView tvManageName = ViewBindings.findChildViewById(rootView, id);
      if (tvManageName == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new ItemProjectShiftManageBinding((LinearLayout) rootView, ivManageAvatar,
          tvManageName);
    }
    // Reached only through a break, and reports the first id that resolved to null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
