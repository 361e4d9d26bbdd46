/*
 * Binds fragment_shop_main_task: a LinearLayoutCompat root with a CommonTabLayout from the flyco
 * tablayout library and a ViewPager2. inflate builds the tree and passes it to bind. bind finds
 * the two views by ID in order and stores them with the root. Any link between the tabs and the
 * pager is left to callers. A missing view ends bind with NullPointerException naming its
 * resource.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.lib_open_shop.R;

public final class FragmentShopMainTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonTabLayout clTaskMainTabLayout;

  /**
   * A ViewPager2 from androidx, not the older ViewPager; a view of that older class under this ID
   * fails bind with ClassCastException.
   */
  @NonNull
  public final ViewPager2 vpShopMainTaskContainer;

  private FragmentShopMainTaskBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonTabLayout clTaskMainTabLayout,
      @NonNull ViewPager2 vpShopMainTaskContainer) {
    this.rootView = rootView;
    this.clTaskMainTabLayout = clTaskMainTabLayout;
    this.vpShopMainTaskContainer = vpShopMainTaskContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopMainTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is not attached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopMainTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; attaching it is a separate step below, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shop_main_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopMainTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both views are absent the message names cl_task_main_tab_layout.
      id = R.id.cl_task_main_tab_layout;
      CommonTabLayout clTaskMainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTaskMainTabLayout == null) {
        break missingId;
      }

      id = R.id.vp_shop_main_task_container;
      ViewPager2 vpShopMainTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpShopMainTaskContainer == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a root that is not a LinearLayoutCompat fails
      // here with ClassCastException.
      return new FragmentShopMainTaskBinding((LinearLayoutCompat) rootView, clTaskMainTabLayout,
          vpShopMainTaskContainer);
    }
    // Resolves the ID still held in id to its resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
