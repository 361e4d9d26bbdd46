/*
 * Holds the views of the view_open_shop_summary_progress layout under its LinearLayoutCompat root:
 * an ImageView, a RelativeLayout, a RecyclerView and two TextViews. The inflate overloads inflate
 * that layout and hand its root to bind, which checks each id in order and throws naming the first
 * missing one, so a returned binding has every view set.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;

public final class ViewOpenShopSummaryProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivOpenShopPlanView;

  /**
   * rl_open_shop_progress and tv_open_shop_display_name also appear in the display summary
   * binding, and tv_open_shop_file_list_none in the file summary binding; each bind searches only
   * its own root, so shared ids in separate layouts resolve to separate views.
   */
  @NonNull
  public final RelativeLayout rlOpenShopProgress;

  @NonNull
  public final RecyclerView rvProgressGroup;

  @NonNull
  public final TextView tvOpenShopDisplayName;

  @NonNull
  public final TextView tvOpenShopFileListNone;

  private ViewOpenShopSummaryProgressBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivOpenShopPlanView, @NonNull RelativeLayout rlOpenShopProgress,
      @NonNull RecyclerView rvProgressGroup, @NonNull TextView tvOpenShopDisplayName,
      @NonNull TextView tvOpenShopFileListNone) {
    this.rootView = rootView;
    this.ivOpenShopPlanView = ivOpenShopPlanView;
    this.rlOpenShopProgress = rlOpenShopProgress;
    this.rvProgressGroup = rvProgressGroup;
    this.tvOpenShopDisplayName = tvOpenShopDisplayName;
    this.tvOpenShopFileListNone = tvOpenShopFileListNone;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOpenShopSummaryProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOpenShopSummaryProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent builds the root's layout params for that parent, while false leaves attaching
    // to the next step so bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_open_shop_summary_progress, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, and a root already
    // attached stays attached if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOpenShopSummaryProgressBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so a missing view can be named in the error.
    int id;
    // Lookups stop at the first null, and id then still names that lookup, so an absent
    // iv_open_shop_plan_view is reported even if later ids are absent too.
    missingId: {
      id = R.id.iv_open_shop_plan_view;
      ImageView ivOpenShopPlanView = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenShopPlanView == null) {
        break missingId;
      }

      id = R.id.rl_open_shop_progress;
      RelativeLayout rlOpenShopProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenShopProgress == null) {
        break missingId;
      }

      id = R.id.rv_progress_group;
      RecyclerView rvProgressGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvProgressGroup == null) {
        break missingId;
      }

      id = R.id.tv_open_shop_display_name;
      TextView tvOpenShopDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenShopDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_open_shop_file_list_none;
      TextView tvOpenShopFileListNone = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenShopFileListNone == null) {
        break missingId;
      }

      // Cast last, so a root holding every id but of another class throws ClassCastException here.
      return new ViewOpenShopSummaryProgressBinding((LinearLayoutCompat) rootView,
          ivOpenShopPlanView, rlOpenShopProgress, rvProgressGroup, tvOpenShopDisplayName,
          tvOpenShopFileListNone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception with the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
