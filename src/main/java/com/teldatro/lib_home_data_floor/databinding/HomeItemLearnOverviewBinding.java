/*
 * Binds the learn overview item: a LinearLayout root with an icon, a loading animation ImageView,
 * a title TextView and an included date chooser, which is itself wrapped in a
 * HomeItemChooseContentBinding. bind resolves the three plain views, then finds the included view
 * and delegates to HomeItemChooseContentBinding.bind. A complete instance therefore holds both its
 * own views and the nested binding. A missing view at either level ends in a NullPointerException.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_home_data_floor.R;

public final class HomeItemLearnOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLearnOverviewIcon;

  @NonNull
  public final ImageView ivLoadingAnim;

  @NonNull
  public final TextView tvLearnOverviewTitle;

  /**
   * Nested binding rather than a raw view; its tvChooseTitle and getRoot give access to the
   * included chooser's contents.
   */
  @NonNull
  public final HomeItemChooseContentBinding viewLearnOverviewChooseDate;

  private HomeItemLearnOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLearnOverviewIcon, @NonNull ImageView ivLoadingAnim,
      @NonNull TextView tvLearnOverviewTitle,
      @NonNull HomeItemChooseContentBinding viewLearnOverviewChooseDate) {
    this.rootView = rootView;
    this.ivLearnOverviewIcon = ivLearnOverviewIcon;
    this.ivLoadingAnim = ivLoadingAnim;
    this.tvLearnOverviewTitle = tvLearnOverviewTitle;
    this.viewLearnOverviewChooseDate = viewLearnOverviewChooseDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemLearnOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemLearnOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.home_item_learn_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemLearnOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_learn_overview_icon;
      ImageView ivLearnOverviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLearnOverviewIcon == null) {
        break missingId;
      }

      id = R.id.iv_loading_anim;
      ImageView ivLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnim == null) {
        break missingId;
      }

      id = R.id.tv_learn_overview_title;
      TextView tvLearnOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnOverviewTitle == null) {
        break missingId;
      }

      id = R.id.view_learn_overview_choose_date;
      // Looked up as a plain View because its contents are bound separately in the next step.
      View viewLearnOverviewChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (viewLearnOverviewChooseDate == null) {
        break missingId;
      }
      // If the included view lacks tv_choose_title, the nested bind throws with that ID, not with
      // view_learn_overview_choose_date. If its root is not a ConstraintLayout, the nested cast
      // throws ClassCastException.
      HomeItemChooseContentBinding binding_viewLearnOverviewChooseDate = HomeItemChooseContentBinding.bind(viewLearnOverviewChooseDate);

      return new HomeItemLearnOverviewBinding((LinearLayout) rootView, ivLearnOverviewIcon,
          ivLoadingAnim, tvLearnOverviewTitle, binding_viewLearnOverviewChooseDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
