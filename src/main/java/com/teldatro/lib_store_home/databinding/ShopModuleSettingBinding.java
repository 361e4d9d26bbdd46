/*
 * Wraps the shop_module_setting layout. Both inflate overloads parse it and route the root through
 * bind, which finds a RecyclerView, a StateView and a TextView by id, in that order, and stores
 * them with the RelativeLayout root. If any of the three is absent, bind throws
 * NullPointerException naming the first missing id instead of returning a partial binding.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.StateView;

public final class ShopModuleSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView shopModuleAll;

  /**
   * StateView is a project widget; the view with id shop_module_stateview must be that type or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final StateView shopModuleStateview;

  @NonNull
  public final TextView tvTip;

  private ShopModuleSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView shopModuleAll, @NonNull StateView shopModuleStateview,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.shopModuleAll = shopModuleAll;
    this.shopModuleStateview = shopModuleStateview;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopModuleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params are applied and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopModuleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent true adds the view by hand below and
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.shop_module_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopModuleSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labelled block with id still set to the id just tried.
    missingId: {
      id = R.id.shop_module_all;
      RecyclerView shopModuleAll = ViewBindings.findChildViewById(rootView, id);
      if (shopModuleAll == null) {
        break missingId;
      }

      id = R.id.shop_module_stateview;
      StateView shopModuleStateview = ViewBindings.findChildViewById(rootView, id);
      if (shopModuleStateview == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new ShopModuleSettingBinding((RelativeLayout) rootView, shopModuleAll,
          shopModuleStateview, tvTip);
    }
    // Example: if shop_module_all and shop_module_stateview are found but tv_tip is not, id is
    // R.id.tv_tip and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
