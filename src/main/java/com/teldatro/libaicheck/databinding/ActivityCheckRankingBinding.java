/*
 * Binds the activity_check_ranking layout. inflate builds the tree, and bind collects an
 * empty-state layout, the ranking list, the refresh layout and the toolbar by id. The toolbar is
 * not kept as a raw view but wrapped in its own ViewAicheckToolbarBinding, so callers reach its
 * children through viewToolbar. A missing view stops bind with a NullPointerException naming its
 * id, and the root is expected to be a LinearLayout.
 */
package com.teldatro.libaicheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libaicheck.R;

public final class ActivityCheckRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView rvRanking;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Nested binding built from the view with id view_toolbar, not that view itself.
   */
  @NonNull
  public final ViewAicheckToolbarBinding viewToolbar;

  private ActivityCheckRankingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutEmpty, @NonNull RecyclerView rvRanking,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ViewAicheckToolbarBinding viewToolbar) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.rvRanking = rvRanking;
    this.swipeRefresh = swipeRefresh;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back for bind. addView then
    // attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_check_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckRankingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.rv_ranking;
      RecyclerView rvRanking = ViewBindings.findChildViewById(rootView, id);
      if (rvRanking == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      // Looked up as a plain View because only ViewAicheckToolbarBinding.bind needs its type. Any
      // exception that bind raises propagates out of this one.
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }
      ViewAicheckToolbarBinding binding_viewToolbar = ViewAicheckToolbarBinding.bind(viewToolbar);

      return new ActivityCheckRankingBinding((LinearLayout) rootView, layoutEmpty, rvRanking,
          swipeRefresh, binding_viewToolbar);
    }
    // Reached only by a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
