/*
 * Binds the item_space_recylerview layout: a LinearLayout root holding a RecyclerView and a plain
 * View named space. Inflating goes through the same bind step as a caller-supplied root. bind
 * resolves both children before any instance exists, so the public fields are never null. A
 * missing child ends the lookup with an exception naming its id.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_sign.R;

public final class ItemSpaceRecylerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View space;

  private ItemSpaceRecylerviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View space) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.space = space;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpaceRecylerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no container to turn them into layout
    // params, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpaceRecylerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the layout root; addView
    // then attaches it only on request and fails if parent is null.
    View root = inflater.inflate(R.layout.item_space_recylerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpaceRecylerviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // recycler_view is searched first; if it is absent, space is never looked up, and the
      // message names recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast instead of the
      // missing-view exception.
      return new ItemSpaceRecylerviewBinding((LinearLayout) rootView, recyclerView, space);
    }
    // getResourceName turns the int id into its full resource name for the message; this line runs
    // only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
