/*
 * Wraps the home_page_module_setting_layout tree, whose root is an InterceptLinearLayout, with
 * references to its RecyclerView and StateView. The inflate overloads build the tree and pass it
 * to bind. bind resolves the two children by id, RecyclerView first, and builds the binding only
 * when both exist; otherwise it reports the first missing id by resource name.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.helper.InterceptLinearLayout;
import com.teldatro.widget.StateView;

public final class HomePageModuleSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final InterceptLinearLayout rootView;

  @NonNull
  public final RecyclerView homePageModuleRecyclerview;

  @NonNull
  public final StateView homePageModuleStateview;

  private HomePageModuleSettingLayoutBinding(@NonNull InterceptLinearLayout rootView,
      @NonNull RecyclerView homePageModuleRecyclerview,
      @NonNull StateView homePageModuleStateview) {
    this.rootView = rootView;
    this.homePageModuleRecyclerview = homePageModuleRecyclerview;
    this.homePageModuleStateview = homePageModuleStateview;
  }

  @Override
  @NonNull
  public InterceptLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageModuleSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageModuleSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; addView then attaches the root by hand when
    // asked.
    View root = inflater.inflate(R.layout.home_page_module_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageModuleSettingLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.home_page_module_recyclerview;
      RecyclerView homePageModuleRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (homePageModuleRecyclerview == null) {
        break missingId;
      }

      // HomePageModuleSettingBinding looks up a StateView under this same id, and in each class
      // the lookup only searches that binding's own rootView.
      id = R.id.home_page_module_stateview;
      StateView homePageModuleStateview = ViewBindings.findChildViewById(rootView, id);
      if (homePageModuleStateview == null) {
        break missingId;
      }

      return new HomePageModuleSettingLayoutBinding((InterceptLinearLayout) rootView,
          homePageModuleRecyclerview, homePageModuleStateview);
    }
    // getResourceName turns the numeric id held at the break into a readable name of the form
    // package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
