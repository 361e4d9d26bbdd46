/*
 * Wraps one inflated row layout and exposes its submit container and submit text as final fields,
 * so callers reach them without repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind checks the one required child and then builds the holder, and it can also
 * be called on a tree inflated elsewhere.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ItemTaskChildListBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSubmit;

  @NonNull
  public final TextView tvSubmit;

  private ItemTaskChildListBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSubmit, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.rlSubmit = rlSubmit;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskChildListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskChildListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach forced to false lets parent supply layout params while this method
    // decides on attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_task_child_list_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskChildListBottomBinding bind(@NonNull View rootView) {
    // rlSubmit is the root itself, not a lookup, so it and getRoot() are the same object, and the
    // cast throws ClassCastException unless the layout root is a RelativeLayout.
    RelativeLayout rlSubmit = (RelativeLayout) rootView;

    int id = R.id.tv_submit;
    TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
    if (tvSubmit == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new ItemTaskChildListBottomBinding((RelativeLayout) rootView, rlSubmit, tvSubmit);
  }
}
