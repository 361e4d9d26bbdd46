/*
 * Binds the activity_base_pull_refresh layout, whose root is a LinearLayout, to four typed fields.
 * inflate creates the tree and passes it to bind. bind looks up ll_headArea, ll_search,
 * search_cancel and search_edit in that order and builds the binding only when all four exist;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.teldatro.lib_queue_remind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_queue_remind.R;
import com.teldatro.widget.XEditText;

public final class ActivityBasePullRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeadArea;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView searchCancel;

  /**
   * The declared type is the type bind assigns to, so the view with ID search_edit must be an
   * XEditText or a subclass; any other class fails with ClassCastException at the assignment in
   * bind.
   */
  @NonNull
  public final XEditText searchEdit;

  private ActivityBasePullRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeadArea, @NonNull LinearLayout llSearch,
      @NonNull TextView searchCancel, @NonNull XEditText searchEdit) {
    this.rootView = rootView;
    this.llHeadArea = llHeadArea;
    this.llSearch = llSearch;
    this.searchCancel = searchCancel;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasePullRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasePullRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_base_pull_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasePullRefreshBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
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

      // Requires a LinearLayout root; calling bind on any other view type throws
      // ClassCastException here.
      return new ActivityBasePullRefreshBinding((LinearLayout) rootView, llHeadArea, llSearch,
          searchCancel, searchEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
