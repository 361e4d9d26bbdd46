/*
 * Binds the home_page_module_setting_tab_layout tree, a LinearLayout holding one SlidingTabLayout.
 * inflate builds the tree and delegates to bind, which requires the tab layout child to be present
 * and otherwise throws with its resource name.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.dallalix.teldatro.R;

public final class HomePageModuleSettingTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout commonTabLayout;

  private HomePageModuleSettingTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout commonTabLayout) {
    this.rootView = rootView;
    this.commonTabLayout = commonTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageModuleSettingTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageModuleSettingTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here. Attaching is done through addView, so
    // both paths end in the same bind call.
    View root = inflater.inflate(R.layout.home_page_module_setting_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageModuleSettingTabLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.common_tab_layout;
      SlidingTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      // Reaching this line means the single lookup succeeded; the cast requires a LinearLayout
      // root.
      return new HomePageModuleSettingTabLayoutBinding((LinearLayout) rootView, commonTabLayout);
    }
    // Only common_tab_layout can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
