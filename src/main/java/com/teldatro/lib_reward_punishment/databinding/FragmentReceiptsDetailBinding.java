/*
 * Binds fragment_receipts_detail: a root LinearLayout with a CommonTabLayout, two TextViews and a
 * ViewPager2. Both inflate overloads end in bind. bind resolves ctl_tab_layout, tv_mode, tv_sort
 * and view_pager in that order. The binding is built only when all four resolve; the first failed
 * lookup instead raises a NullPointerException naming that ID.
 */
package com.teldatro.lib_reward_punishment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.lib_reward_punishment.R;

public final class FragmentReceiptsDetailBinding implements ViewBinding {
  /**
   * The root view returned by getRoot. bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout ctlTabLayout;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentReceiptsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout ctlTabLayout, @NonNull TextView tvMode, @NonNull TextView tvSort,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ctlTabLayout = ctlTabLayout;
    this.tvMode = tvMode;
    this.tvSort = tvSort;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiptsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is not attached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiptsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because attachToRoot is false. If attachToParent is true,
    // addView does the attaching, and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_receipts_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiptsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first stores its ID in id. For example, with ctl_tab_layout and tv_mode
      // present but tv_sort absent, the block exits holding R.id.tv_sort, and view_pager is not
      // searched.
      id = R.id.ctl_tab_layout;
      CommonTabLayout ctlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctlTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All four references are non-null at this point, and the cast needs the root to be a
      // LinearLayout.
      return new FragmentReceiptsDetailBinding((LinearLayout) rootView, ctlTabLayout, tvMode,
          tvSort, viewPager);
    }
    // Maps the int ID of the first absent child to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
