/*
 * Gives typed access to the views of the pop_task_list_more layout: a LinearLayout root and three
 * TextViews found by ID. Callers either call inflate, which builds the view tree and passes it to
 * bind, or call bind on a tree they already have. bind checks every required child before the
 * private constructor stores them, so a returned instance never has a missing field. The root is
 * also exposed as llRoot, so getRoot and llRoot return the same object.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class PopTaskListMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAgentHandover;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTempGallery;

  private PopTaskListMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView tvAgentHandover, @NonNull TextView tvSearch, @NonNull TextView tvTempGallery) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvAgentHandover = tvAgentHandover;
    this.tvSearch = tvSearch;
    this.tvTempGallery = tvTempGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTaskListMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTaskListMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns the layout's own top view, not the parent, because bind
    // needs that view as its root. A given parent still shapes the layout params. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_task_list_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTaskListMoreBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a break reports the first missing child. If tv_search is
    // absent, tv_temp_gallery is never looked up.
    missingId: {
      // The root serves as llRoot without a lookup. A root that is not a LinearLayout throws
      // ClassCastException here, before any child is checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_agent_handover;
      TextView tvAgentHandover = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentHandover == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_temp_gallery;
      TextView tvTempGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvTempGallery == null) {
        break missingId;
      }

      return new PopTaskListMoreBinding((LinearLayout) rootView, llRoot, tvAgentHandover, tvSearch,
          tvTempGallery);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
