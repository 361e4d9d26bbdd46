/*
 * Binds fragment_open_shop_task: a LinearLayoutCompat root holding a RecyclerView and a
 * CustomViewPager. inflate builds the tree from the layout and hands it to bind. bind looks up the
 * two views in a fixed order and wraps them together with the root. The first ID that is not found
 * ends the lookups and is named in a NullPointerException.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;
import com.teldatro.widget.CustomViewPager;

public final class FragmentOpenShopTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvStepCategory;

  /**
   * If the view under vp_process_container is of another class, the typed assignment in bind fails
   * with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final CustomViewPager vpProcessContainer;

  private FragmentOpenShopTaskBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvStepCategory, @NonNull CustomViewPager vpProcessContainer) {
    this.rootView = rootView;
    this.rvStepCategory = rvStepCategory;
    this.vpProcessContainer = vpProcessContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenShopTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenShopTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; the explicit addView below does that
    // instead, so attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.fragment_open_shop_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenShopTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so when both views are absent only rv_step_category is
      // reported.
      id = R.id.rv_step_category;
      RecyclerView rvStepCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvStepCategory == null) {
        break missingId;
      }

      id = R.id.vp_process_container;
      CustomViewPager vpProcessContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpProcessContainer == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new FragmentOpenShopTaskBinding((LinearLayoutCompat) rootView, rvStepCategory,
          vpProcessContainer);
    }
    // Turns the numeric ID left in id into a name of the form package:id/entry for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
