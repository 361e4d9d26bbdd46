/*
 * Binds the activity_cruise_complete layout, a LinearLayout root that contains the sub-tree with
 * id cruise_shop_layout. inflate builds the tree and calls bind. bind finds that sub-tree, wraps
 * it with FragmentCruiseShopChangeBinding.bind, and stores the resulting nested binding, not the
 * raw view. If the sub-tree is missing, bind throws a NullPointerException that names
 * cruise_shop_layout.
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

import com.teldatro.lib_patrol_shop.R;

public final class ActivityCruiseCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, so the views inside the included layout are reached through this
   * object's own fields.
   */
  @NonNull
  public final FragmentCruiseShopChangeBinding cruiseShopLayout;

  private ActivityCruiseCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentCruiseShopChangeBinding cruiseShopLayout) {
    this.rootView = rootView;
    this.cruiseShopLayout = cruiseShopLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCruiseCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCruiseCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, so attachToParent true with a null parent fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_cruise_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCruiseCompleteBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.cruise_shop_layout;
      // Looked up as a plain View, because it is needed only to create the nested binding.
      View cruiseShopLayout = ViewBindings.findChildViewById(rootView, id);
      if (cruiseShopLayout == null) {
        break missingId;
      }
      // Any failure raised by the nested bind passes through unchanged; it is not turned into this
      // method's missing-id message.
      FragmentCruiseShopChangeBinding binding_cruiseShopLayout = FragmentCruiseShopChangeBinding.bind(cruiseShopLayout);

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new ActivityCruiseCompleteBinding((LinearLayout) rootView, binding_cruiseShopLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
