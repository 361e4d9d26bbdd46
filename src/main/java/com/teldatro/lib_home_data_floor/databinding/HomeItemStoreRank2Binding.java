/*
 * Binds the home_item_store_rank_2 layout: a ConstraintLayout root holding a LinePercentView and
 * four TextViews for an area average percentage, a problem count, a rank and a store name. Both
 * inflate overloads create the views and send them to bind, which checks the five children one by
 * one in declaration order. If every child is found, bind builds an instance with final references
 * to them; if any is missing, it throws an exception naming the first absent id.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.floor.lib_home_data_floor.homeV2View.LinePercentView;
import com.teldatro.lib_home_data_floor.R;

public final class HomeItemStoreRank2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * LinePercentView is a custom view from this module's homeV2View package; the binding only
   * stores the reference and sets nothing on it.
   */
  @NonNull
  public final LinePercentView percentStoreBuild;

  @NonNull
  public final TextView tvAreaAvgPercent;

  @NonNull
  public final TextView tvProblemCount;

  @NonNull
  public final TextView tvRank1;

  @NonNull
  public final TextView tvStoreName;

  private HomeItemStoreRank2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinePercentView percentStoreBuild, @NonNull TextView tvAreaAvgPercent,
      @NonNull TextView tvProblemCount, @NonNull TextView tvRank1, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.percentStoreBuild = percentStoreBuild;
    this.tvAreaAvgPercent = tvAreaAvgPercent;
    this.tvProblemCount = tvProblemCount;
    this.tvRank1 = tvRank1;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemStoreRank2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemStoreRank2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; attachment, if
    // asked for, uses addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_store_rank_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemStoreRank2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order fixes which id is reported: with percent_store_build and tv_store_name both
    // missing, the first check fails and only percent_store_build is named.
    missingId: {
      id = R.id.percent_store_build;
      LinePercentView percentStoreBuild = ViewBindings.findChildViewById(rootView, id);
      if (percentStoreBuild == null) {
        break missingId;
      }

      id = R.id.tv_area_avg_percent;
      TextView tvAreaAvgPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaAvgPercent == null) {
        break missingId;
      }

      id = R.id.tv_problem_count;
      TextView tvProblemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemCount == null) {
        break missingId;
      }

      // This layout reuses the tv_rank_1 and tv_store_name ids that HomeItemStoreRank1Binding also
      // looks up, each resolved within its own root.
      id = R.id.tv_rank_1;
      TextView tvRank1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRank1 == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      return new HomeItemStoreRank2Binding((ConstraintLayout) rootView, percentStoreBuild,
          tvAreaAvgPercent, tvProblemCount, tvRank1, tvStoreName);
    }
    // id still holds the child whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
