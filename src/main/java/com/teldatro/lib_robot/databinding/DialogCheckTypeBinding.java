/*
 * Builds the view binding for the dialog_check_type layout, whose RelativeLayout root holds a
 * single RecyclerView.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class DialogCheckTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvCheckType;

  private DialogCheckTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvCheckType) {
    this.rootView = rootView;
    this.rvCheckType = rvCheckType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_check_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckTypeBinding bind(@NonNull View rootView) {
    // With only one required view, a direct null check throws at once, with no labelled block to
    // track which lookup failed.
    int id = R.id.rv_check_type;
    RecyclerView rvCheckType = ViewBindings.findChildViewById(rootView, id);
    if (rvCheckType == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast requires the root to be a RelativeLayout, matching the type getRoot returns.
    return new DialogCheckTypeBinding((RelativeLayout) rootView, rvCheckType);
  }
}
