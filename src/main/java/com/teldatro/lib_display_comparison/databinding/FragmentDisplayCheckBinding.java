/*
 * Exposes the CommonTabLayout, DrawableText and ViewPager2 inside the fragment_display_check
 * layout as fields of a binding rooted in a LinearLayout. inflate creates the view tree and hands
 * it to bind; bind looks up the three children by id, in order, and either constructs the binding
 * or throws naming the first child not found. The fields are final and set once, so the binding
 * never changes after creation.
 */
package com.teldatro.lib_display_comparison.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.lib_display_comparison.R;
import com.teldatro.widget.DrawableText;

public final class FragmentDisplayCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout displayCheckTabLayout;

  @NonNull
  public final DrawableText dtScreen;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentDisplayCheckBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout displayCheckTabLayout, @NonNull DrawableText dtScreen,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.displayCheckTabLayout = displayCheckTabLayout;
    this.dtScreen = dtScreen;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisplayCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisplayCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even when nothing is attached, because parent reaches the
    // inflater with attachToRoot false.
    View root = inflater.inflate(R.layout.fragment_display_check, parent, false);
    if (attachToParent) {
      // Adding by hand keeps the layout's own root as the view given to bind; letting the inflater
      // attach would make it return parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisplayCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.display_check_tab_layout;
      // findChildViewById searches only beneath rootView, so a root view carrying this id would
      // not satisfy the lookup.
      CommonTabLayout displayCheckTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayCheckTabLayout == null) {
        break missingId;
      }

      id = R.id.dt_screen;
      DrawableText dtScreen = ViewBindings.findChildViewById(rootView, id);
      if (dtScreen == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentDisplayCheckBinding((LinearLayout) rootView, displayCheckTabLayout,
          dtScreen, viewPager);
    }
    // id is whichever lookup last ran, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
