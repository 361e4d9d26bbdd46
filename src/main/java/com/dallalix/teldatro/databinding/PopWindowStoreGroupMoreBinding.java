/*
 * Binds the pop_window_store_group_more layout as a FrameLayout root with two LinearLayout
 * children, each found once and stored in a final field. inflate builds the tree from the layout
 * and hands it to bind, and bind can be called alone on an existing tree. bind constructs the
 * object only after both lookups succeed, so neither field is ever null.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class PopWindowStoreGroupMoreBinding implements ViewBinding {
  /**
   * The root passed to bind and cast to FrameLayout there; a root of another type throws a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llAddStore;

  @NonNull
  public final LinearLayout llSeeSee;

  private PopWindowStoreGroupMoreBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llAddStore, @NonNull LinearLayout llSeeSee) {
    this.rootView = rootView;
    this.llAddStore = llAddStore;
    this.llSeeSee = llSeeSee;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowStoreGroupMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowStoreGroupMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root its layout params, and false leaves the root detached.
    // addView below attaches it and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_window_store_group_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowStoreGroupMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    // ll_add_store is checked before ll_see_see, so if both are missing the error names
    // ll_add_store. If only the second is missing, id is R.id.ll_see_see at the break.
    missingId: {
      id = R.id.ll_add_store;
      LinearLayout llAddStore = ViewBindings.findChildViewById(rootView, id);
      if (llAddStore == null) {
        break missingId;
      }

      id = R.id.ll_see_see;
      LinearLayout llSeeSee = ViewBindings.findChildViewById(rootView, id);
      if (llSeeSee == null) {
        break missingId;
      }

      return new PopWindowStoreGroupMoreBinding((FrameLayout) rootView, llAddStore, llSeeSee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
