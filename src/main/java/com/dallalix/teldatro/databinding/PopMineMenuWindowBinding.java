/*
 * Gives typed access to the menu layout pop_mine_menu_window, which has a FrameLayout root and
 * three TextViews. inflate creates the view tree and delegates to bind; bind finds each text view
 * by id and either returns a binding with all three or throws a NullPointerException naming the
 * absent id.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class PopMineMenuWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCommonSetting;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvSystemSetting;

  private PopMineMenuWindowBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCommonSetting, @NonNull TextView tvLogout,
      @NonNull TextView tvSystemSetting) {
    this.rootView = rootView;
    this.tvCommonSetting = tvCommonSetting;
    this.tvLogout = tvLogout;
    this.tvSystemSetting = tvSystemSetting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMineMenuWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMineMenuWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the view is attached by the addView below, and only
    // when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.pop_mine_menu_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMineMenuWindowBinding bind(@NonNull View rootView) {
    int id;
    // Checks run common setting, logout, system setting, and the first null ends the block with id
    // naming that view. For example, if only tv_system_setting is absent, the message names
    // tv_system_setting.
    missingId: {
      id = R.id.tv_common_setting;
      TextView tvCommonSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonSetting == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_system_setting;
      TextView tvSystemSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemSetting == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type raises ClassCastException.
      return new PopMineMenuWindowBinding((FrameLayout) rootView, tvCommonSetting, tvLogout,
          tvSystemSetting);
    }
    // getResourceName turns the int id into a resource name so the error states which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
