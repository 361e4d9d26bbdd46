/*
 * Binds the activity_stockout_warn layout: a BorderTextView, a CommonTabLayout and a ViewPager2
 * under a LinearLayout root. Both inflate overloads end in bind. bind fetches the three views in
 * order and throws a NullPointerException that names the first one it does not find.
 */
package com.teldatro.lib_stockout_warn.databinding;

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
import com.teldatro.lib_stockout_warn.R;
import com.teldatro.widget.BorderTextView;

public final class ActivityStockoutWarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvShelf;

  @NonNull
  public final CommonTabLayout ctlTab;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reached only from bind, once all three lookups have succeeded.
   */
  private ActivityStockoutWarnBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvShelf, @NonNull CommonTabLayout ctlTab,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btvShelf = btvShelf;
    this.ctlTab = ctlTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockoutWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockoutWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand when asked. The root stays the layout's own view
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_stockout_warn, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockoutWarnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so breaking out leaves the failing ID ready for the error message
    // below.
    missingId: {
      id = R.id.btv_shelf;
      BorderTextView btvShelf = ViewBindings.findChildViewById(rootView, id);
      if (btvShelf == null) {
        break missingId;
      }

      id = R.id.ctl_tab;
      CommonTabLayout ctlTab = ViewBindings.findChildViewById(rootView, id);
      if (ctlTab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityStockoutWarnBinding((LinearLayout) rootView, btvShelf, ctlTab, viewPager);
    }
    // Only a break reaches this point. The ID is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
