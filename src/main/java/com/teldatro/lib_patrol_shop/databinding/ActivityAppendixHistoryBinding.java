/*
 * Binds the appendix history layout: a LinearLayout root with a tab layout, a filter button, a top
 * row and a ViewPager2 found beneath it. inflate builds the view tree and hands it to bind. bind
 * resolves the four children by id in a fixed order and throws a NullPointerException carrying the
 * resource name of the first one that is absent. All fields are final and are assigned only after
 * every lookup succeeds.
 */
package com.teldatro.lib_patrol_shop.databinding;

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
import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.BorderTextView;

public final class ActivityAppendixHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout appendixTabLayout;

  @NonNull
  public final BorderTextView btvFilter;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * appendixTabLayout, btvFilter, linearTop and viewPager arrive in the same order in which bind
   * finds them.
   */
  private ActivityAppendixHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout appendixTabLayout, @NonNull BorderTextView btvFilter,
      @NonNull LinearLayout linearTop, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appendixTabLayout = appendixTabLayout;
    this.btvFilter = btvFilter;
    this.linearTop = linearTop;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppendixHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppendixHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is always passed as false here so that inflate returns this layout's root
    // rather than the parent. The addView below attaches it when the caller asks.
    View root = inflater.inflate(R.layout.activity_appendix_history, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppendixHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it holds the id that failed.
    missingId: {
      id = R.id.appendix_tab_layout;
      CommonTabLayout appendixTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (appendixTabLayout == null) {
        break missingId;
      }

      id = R.id.btv_filter;
      BorderTextView btvFilter = ViewBindings.findChildViewById(rootView, id);
      if (btvFilter == null) {
        break missingId;
      }

      id = R.id.linear_top;
      // linearTop is a LinearLayout child found by its own id, separate from the root cast further
      // down.
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root class throws a
      // ClassCastException here.
      return new ActivityAppendixHistoryBinding((LinearLayout) rootView, appendixTabLayout,
          btvFilter, linearTop, viewPager);
    }
    // Builds the error message from the resource name of the id saved just before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
