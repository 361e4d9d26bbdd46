/*
 * Inflates or wraps the home_item_login_statistics layout, whose root is a LinearLayout, and
 * exposes two ImageViews and a TextView found beneath it. The inflate overloads lead into bind,
 * which checks the three ids in a fixed order and throws on the first one that is absent. A
 * binding that is returned therefore never holds a null view.
 */
package com.teldatro.lib_data_board.databinding;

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

import com.teldatro.lib_data_board.R;

public final class HomeItemLoginStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoadingAnim;

  @NonNull
  public final ImageView ivLoginStatisticsIcon;

  @NonNull
  public final TextView tvLoginStatisticsTitle;

  private HomeItemLoginStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLoadingAnim, @NonNull ImageView ivLoginStatisticsIcon,
      @NonNull TextView tvLoginStatisticsTitle) {
    this.rootView = rootView;
    this.ivLoadingAnim = ivLoadingAnim;
    this.ivLoginStatisticsIcon = ivLoginStatisticsIcon;
    this.tvLoginStatisticsTitle = tvLoginStatisticsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemLoginStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemLoginStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root comes back and not parent; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.home_item_login_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemLoginStatisticsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Example: if iv_loading_anim is found but iv_login_statistics_icon is not, id is left at
      // R.id.iv_login_statistics_icon and the title lookup never runs.
      id = R.id.iv_loading_anim;
      ImageView ivLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnim == null) {
        break missingId;
      }

      id = R.id.iv_login_statistics_icon;
      ImageView ivLoginStatisticsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginStatisticsIcon == null) {
        break missingId;
      }

      id = R.id.tv_login_statistics_title;
      TextView tvLoginStatisticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginStatisticsTitle == null) {
        break missingId;
      }

      return new HomeItemLoginStatisticsBinding((LinearLayout) rootView, ivLoadingAnim,
          ivLoginStatisticsIcon, tvLoginStatisticsTitle);
    }
    // Reports the id that caused the break by its resource name rather than its integer value;
    // only that first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
