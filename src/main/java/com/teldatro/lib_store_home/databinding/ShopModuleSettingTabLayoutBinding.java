/*
 * Wraps the shop_module_setting_tab_layout layout, which exposes no child views, only its
 * LinearLayout root. inflate parses the layout and bind casts that root into a new binding with no
 * id lookups.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_store_home.R;

public final class ShopModuleSettingTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShopModuleSettingTabLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopModuleSettingTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopModuleSettingTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true adds the view below and so needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.shop_module_setting_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopModuleSettingTabLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check makes a null root fail with a
    // NullPointerException carrying the message rootView rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a LinearLayout; another type throws
    // ClassCastException.
    return new ShopModuleSettingTabLayoutBinding((LinearLayout) rootView);
  }
}
