/*
 * Binds the activity_base_pull_refresh layout to typed fields. It inflates the layout, or takes a
 * root that is already inflated, then looks up the head area, the search row, the cancel text, the
 * search field and the state view by id, and keeps them as final fields next to the root
 * LinearLayout. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so every instance goes through the same lookups. A missing child stops construction
 * with a NullPointerException that names its id, so a binding that exists has every field set.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;

public final class ActivityBasePullRefreshBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view passed to bind, cast to LinearLayout, not a
   * lookup result.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeadArea;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final XEditText searchEdit;

  @NonNull
  public final StateView stateview;

  private ActivityBasePullRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeadArea, @NonNull LinearLayout llSearch,
      @NonNull TextView searchCancel, @NonNull XEditText searchEdit,
      @NonNull StateView stateview) {
    this.rootView = rootView;
    this.llHeadArea = llHeadArea;
    this.llSearch = llSearch;
    this.searchCancel = searchCancel;
    this.searchEdit = searchEdit;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasePullRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is returned detached and its layout_
    // attributes get no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasePullRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attaching is asked for, so the inflater returns
    // the layout root rather than the parent while the parent still supplies LayoutParams.
    // Attaching is then done by addView, which throws NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.activity_base_pull_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasePullRefreshBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ll_headArea;
      LinearLayout llHeadArea = ViewBindings.findChildViewById(rootView, id);
      if (llHeadArea == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.search_cancel;
      TextView searchCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.search_edit;
      XEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here, after
      // all five lookups have passed.
      return new ActivityBasePullRefreshBinding((LinearLayout) rootView, llHeadArea, llSearch,
          searchCancel, searchEdit, stateview);
    }
    // Reached only through a break. For example, if search_cancel is absent, id still holds
    // R.id.search_cancel, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
