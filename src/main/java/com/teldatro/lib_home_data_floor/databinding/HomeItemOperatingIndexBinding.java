/*
 * Binds the home_item_operating_index layout: it inflates or accepts a LinearLayout root, then
 * collects a loading-animation ImageView, an icon, a title TextView and the included chooser's
 * HomeItemChooseContentBinding. Control always flows inflate → bind → constructor, and the private
 * constructor means instances come only from bind after every lookup has succeeded. Callers then
 * read the public final fields and getRoot instead of calling findViewById themselves.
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

public final class HomeItemOperatingIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoadingAnim;

  @NonNull
  public final ImageView ivOperatingIndexIcon;

  @NonNull
  public final TextView tvOperatingIndexTitle;

  @NonNull
  public final HomeItemChooseContentBinding viewOperatingIndexChooseDate;

  private HomeItemOperatingIndexBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLoadingAnim, @NonNull ImageView ivOperatingIndexIcon,
      @NonNull TextView tvOperatingIndexTitle,
      @NonNull HomeItemChooseContentBinding viewOperatingIndexChooseDate) {
    this.rootView = rootView;
    this.ivLoadingAnim = ivLoadingAnim;
    this.ivOperatingIndexIcon = ivOperatingIndexIcon;
    this.tvOperatingIndexTitle = tvOperatingIndexTitle;
    this.viewOperatingIndexChooseDate = viewOperatingIndexChooseDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemOperatingIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created without container layout params and stays detached; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemOperatingIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately lets bind run on the same root whether or
    // not it was attached.
    View root = inflater.inflate(R.layout.home_item_operating_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemOperatingIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and the first null jumps past the return to the error path
    // with id naming that child. For instance, if only view_operating_index_choose_date is
    // missing, the first three lookups succeed and the message names that id.
    missingId: {
      id = R.id.iv_loading_anim;
      ImageView ivLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnim == null) {
        break missingId;
      }

      id = R.id.iv_operating_index_icon;
      ImageView ivOperatingIndexIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOperatingIndexIcon == null) {
        break missingId;
      }

      id = R.id.tv_operating_index_title;
      TextView tvOperatingIndexTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatingIndexTitle == null) {
        break missingId;
      }

      id = R.id.view_operating_index_choose_date;
      View viewOperatingIndexChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (viewOperatingIndexChooseDate == null) {
        break missingId;
      }
      // The chooser is exposed as a nested binding rather than a plain View, so callers reach its
      // children through it.
      HomeItemChooseContentBinding binding_viewOperatingIndexChooseDate = HomeItemChooseContentBinding.bind(viewOperatingIndexChooseDate);

      return new HomeItemOperatingIndexBinding((LinearLayout) rootView, ivLoadingAnim,
          ivOperatingIndexIcon, tvOperatingIndexTitle, binding_viewOperatingIndexChooseDate);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
