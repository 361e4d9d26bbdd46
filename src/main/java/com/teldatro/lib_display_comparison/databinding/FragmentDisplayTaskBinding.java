/*
 * Wraps the fragment_display_task layout, a LinearLayout holding a CommonTabLayout, a DrawableText
 * and a ViewPager2, so callers read those views from final fields. Every instance comes from bind,
 * reached either directly or through inflate, and bind builds one only after all three lookups
 * succeed. Apart from the tab layout id, the lookups use the same ids as the display check
 * binding, so the two layouts share those names.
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

public final class FragmentDisplayTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout displayTaskTabLayout;

  @NonNull
  public final DrawableText dtScreen;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private FragmentDisplayTaskBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout displayTaskTabLayout, @NonNull DrawableText dtScreen,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.displayTaskTabLayout = displayTaskTabLayout;
    this.dtScreen = dtScreen;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisplayTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisplayTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params while
    // leaving the add to the check below.
    View root = inflater.inflate(R.layout.fragment_display_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisplayTaskBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw after the block, with id still naming the view that was
    // sought.
    missingId: {
      id = R.id.display_task_tab_layout;
      CommonTabLayout displayTaskTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayTaskTabLayout == null) {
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

      // Casting assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException.
      return new FragmentDisplayTaskBinding((LinearLayout) rootView, displayTaskTabLayout,
          dtScreen, viewPager);
    }
    // Converts the numeric id into a readable resource name so the exception message says which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
