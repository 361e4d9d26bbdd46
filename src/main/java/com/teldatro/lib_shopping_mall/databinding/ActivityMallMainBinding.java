/*
 * Binds the mall main screen, which pairs a ViewPager2 page container with a CommonTabLayout tab
 * bar under a relative root. inflate creates the tree, and bind resolves both children by id,
 * returning the binding or throwing with the missing id's name.
 */
package com.teldatro.lib_shopping_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.lib_shopping_mall.R;

public final class ActivityMallMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 mallContainer;

  @NonNull
  public final CommonTabLayout mallTabLayout;

  private ActivityMallMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2 mallContainer, @NonNull CommonTabLayout mallTabLayout) {
    this.rootView = rootView;
    this.mallContainer = mallContainer;
    this.mallTabLayout = mallTabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMallMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMallMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is added with addView after
    // inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_mall_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMallMainBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup. If mall_container is present but mall_tab_layout is not,
    // id ends as R.id.mall_tab_layout and that name goes into the exception.
    missingId: {
      id = R.id.mall_container;
      ViewPager2 mallContainer = ViewBindings.findChildViewById(rootView, id);
      if (mallContainer == null) {
        break missingId;
      }

      id = R.id.mall_tab_layout;
      CommonTabLayout mallTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mallTabLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new ActivityMallMainBinding((RelativeLayout) rootView, mallContainer, mallTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
