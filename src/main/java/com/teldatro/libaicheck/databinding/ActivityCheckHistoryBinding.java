/*
 * Inflates R.layout.activity_check_history and resolves a history list, its swipe-to-refresh
 * container, an empty-state block with its text, and a toolbar. The flow is inflate, then bind,
 * then the private constructor. The toolbar is wrapped in its own ViewAicheckToolbarBinding
 * instead of being stored as a raw view. A missing required view stops binding with a
 * NullPointerException that names its resource.
 */
package com.teldatro.libaicheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libaicheck.R;

public final class ActivityCheckHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutEmptyState;

  @NonNull
  public final RecyclerView rvAllHistory;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshHistory;

  @NonNull
  public final TextView tvEmptyText;

  @NonNull
  public final ViewAicheckToolbarBinding viewToolbar;

  /**
   * Only bind calls this, after every lookup has succeeded, so each public field is non-null.
   */
  private ActivityCheckHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutEmptyState, @NonNull RecyclerView rvAllHistory,
      @NonNull SwipeRefreshLayout swipeRefreshHistory, @NonNull TextView tvEmptyText,
      @NonNull ViewAicheckToolbarBinding viewToolbar) {
    this.rootView = rootView;
    this.layoutEmptyState = layoutEmptyState;
    this.rvAllHistory = rvAllHistory;
    this.swipeRefreshHistory = swipeRefreshHistory;
    this.tvEmptyText = tvEmptyText;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the result is the layout root; that root is what
    // bind searches and casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_check_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks to the exception code below, with id still naming the view that
    // was not found.
    missingId: {
      id = R.id.layout_empty_state;
      LinearLayout layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }

      id = R.id.rv_all_history;
      RecyclerView rvAllHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvAllHistory == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_history;
      SwipeRefreshLayout swipeRefreshHistory = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshHistory == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      // The toolbar is found first as an untyped View, and its presence is checked with the same
      // missing-id exit as the other views.
      id = R.id.view_toolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }
      // The toolbar's own views are reached through this nested binding, for example
      // binding.viewToolbar.getRoot(), rather than through fields on this class.
      ViewAicheckToolbarBinding binding_viewToolbar = ViewAicheckToolbarBinding.bind(viewToolbar);

      return new ActivityCheckHistoryBinding((LinearLayout) rootView, layoutEmptyState, rvAllHistory,
          swipeRefreshHistory, tvEmptyText, binding_viewToolbar);
    }
    // For a missing list, for example, the message ends in
    // "com.teldatro.libaicheck:id/rv_all_history".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
