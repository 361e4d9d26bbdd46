/*
 * Wraps the popwindow_delete_layout view tree, a LinearLayout root containing one inner
 * LinearLayout found by id. Both inflate overloads create the tree and call bind. bind either
 * returns the holder or throws NullPointerException naming the missing id.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class PopwindowDeleteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  private PopwindowDeleteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDelete) {
    this.rootView = rootView;
    this.llDelete = llDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the returned view the layout root.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popwindow_delete_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowDeleteLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llDelete is a separate view from the root. Both fields are LinearLayouts, but only this
      // one comes from the id lookup.
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, R.id.ll_delete);
      if (llDelete == null) {
        id = R.id.ll_delete;
        break missingId;
      }

      return new PopwindowDeleteLayoutBinding((LinearLayout) rootView, llDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
