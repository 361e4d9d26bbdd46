/*
 * Binds the home_item_passenger_flow layout to typed fields: a LinearLayout root, a
 * loading-animation ImageView, an icon, a title TextView and the included chooser as a
 * HomeItemChooseContentBinding. The inflate overloads create the view tree and hand it to bind,
 * which performs every lookup, raises an exception naming the first missing id, and otherwise
 * builds the instance. The fields are assigned once in the private constructor and never change
 * afterwards.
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

public final class HomeItemPassengerFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoadingAnim;

  @NonNull
  public final ImageView ivPassengerFlowIcon;

  /**
   * The title TextView keeps the operating-index name because it is found by
   * R.id.tv_operating_index_title, the same id HomeItemOperatingIndexBinding uses for its title.
   */
  @NonNull
  public final TextView tvOperatingIndexTitle;

  @NonNull
  public final HomeItemChooseContentBinding viewPassengerFlowChooseDate;

  private HomeItemPassengerFlowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLoadingAnim, @NonNull ImageView ivPassengerFlowIcon,
      @NonNull TextView tvOperatingIndexTitle,
      @NonNull HomeItemChooseContentBinding viewPassengerFlowChooseDate) {
    this.rootView = rootView;
    this.ivLoadingAnim = ivLoadingAnim;
    this.ivPassengerFlowIcon = ivPassengerFlowIcon;
    this.tvOperatingIndexTitle = tvOperatingIndexTitle;
    this.viewPassengerFlowChooseDate = viewPassengerFlowChooseDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemPassengerFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemPassengerFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only while attachToParent is false; otherwise addView below is
    // called on null.
    View root = inflater.inflate(R.layout.home_item_passenger_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemPassengerFlowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup leaves this block early with id set to that child, so only the first
    // missing view is ever reported.
    missingId: {
      id = R.id.iv_loading_anim;
      ImageView ivLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnim == null) {
        break missingId;
      }

      id = R.id.iv_passenger_flow_icon;
      ImageView ivPassengerFlowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPassengerFlowIcon == null) {
        break missingId;
      }

      // This layout must therefore contain a view with id tv_operating_index_title, not one named
      // after passenger flow.
      id = R.id.tv_operating_index_title;
      TextView tvOperatingIndexTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatingIndexTitle == null) {
        break missingId;
      }

      id = R.id.view_passenger_flow_choose_date;
      View viewPassengerFlowChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (viewPassengerFlowChooseDate == null) {
        break missingId;
      }
      // The included view is resolved into its own binding before the outer instance is built, so
      // a failure inside it leaves no partly built binding.
      HomeItemChooseContentBinding binding_viewPassengerFlowChooseDate = HomeItemChooseContentBinding.bind(viewPassengerFlowChooseDate);

      return new HomeItemPassengerFlowBinding((LinearLayout) rootView, ivLoadingAnim,
          ivPassengerFlowIcon, tvOperatingIndexTitle, binding_viewPassengerFlowChooseDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
