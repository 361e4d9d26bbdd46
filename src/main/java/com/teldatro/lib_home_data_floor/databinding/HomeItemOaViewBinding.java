/*
 * Wraps an inflated home_item_oa_view layout in an object holding typed references to its
 * LinearLayout root, two ImageViews, a title TextView and a nested HomeItemChooseContentBinding
 * for an included sub-layout. Both inflate overloads end in bind, which looks up each child once
 * and stops at the first one that is absent. All references are final, so an instance stays tied
 * to the view tree it was built from and can be reused without repeated lookups.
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

public final class HomeItemOaViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoadingAnim;

  @NonNull
  public final ImageView ivOaIcon;

  @NonNull
  public final TextView tvOaTitle;

  @NonNull
  public final HomeItemChooseContentBinding viewOaChooseDate;

  private HomeItemOaViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoadingAnim,
      @NonNull ImageView ivOaIcon, @NonNull TextView tvOaTitle,
      @NonNull HomeItemChooseContentBinding viewOaChooseDate) {
    this.rootView = rootView;
    this.ivLoadingAnim = ivLoadingAnim;
    this.ivOaIcon = ivOaIcon;
    this.tvOaTitle = tvOaTitle;
    this.viewOaChooseDate = viewOaChooseDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemOaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemOaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent is passed only so the root gets layout params
    // that suit it, and attaching is done by hand below. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.home_item_oa_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemOaViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the view that was missing,
    // so the code after the block reports the first absent child. For example, a layout lacking
    // iv_oa_icon ends the search at the second lookup and yields a message naming that id.
    missingId: {
      id = R.id.iv_loading_anim;
      ImageView ivLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnim == null) {
        break missingId;
      }

      id = R.id.iv_oa_icon;
      ImageView ivOaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOaIcon == null) {
        break missingId;
      }

      id = R.id.tv_oa_title;
      TextView tvOaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOaTitle == null) {
        break missingId;
      }

      id = R.id.view_oa_choose_date;
      View viewOaChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (viewOaChooseDate == null) {
        break missingId;
      }
      // Binding the included view resolves its own children now as well, and any exception that
      // call throws passes straight out of bind.
      HomeItemChooseContentBinding binding_viewOaChooseDate = HomeItemChooseContentBinding.bind(viewOaChooseDate);

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new HomeItemOaViewBinding((LinearLayout) rootView, ivLoadingAnim, ivOaIcon, tvOaTitle,
          binding_viewOaChooseDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
