/*
 * Binds the two required views of the activity_permissionconfig layout, a Button and a
 * CustomViewPager under a RelativeLayout root, to final fields. inflate passes the inflated root
 * to bind, which either returns the binding or throws naming the first missing ID.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.CustomViewPager;

public final class ActivityPermissionconfigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button permissionConfigSave;

  @NonNull
  public final CustomViewPager permissionConfigViewpager;

  private ActivityPermissionconfigBinding(@NonNull RelativeLayout rootView,
      @NonNull Button permissionConfigSave,
      @NonNull CustomViewPager permissionConfigViewpager) {
    this.rootView = rootView;
    this.permissionConfigSave = permissionConfigSave;
    this.permissionConfigViewpager = permissionConfigViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionconfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done separately below, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_permissionconfig, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionconfigBinding bind(@NonNull View rootView) {
    int id;
    // permission_config_save is checked before permission_config_viewpager, so if both are missing
    // the save button's ID is the one reported.
    missingId: {
      id = R.id.permission_config_save;
      Button permissionConfigSave = ViewBindings.findChildViewById(rootView, id);
      if (permissionConfigSave == null) {
        break missingId;
      }

      id = R.id.permission_config_viewpager;
      CustomViewPager permissionConfigViewpager = ViewBindings.findChildViewById(rootView, id);
      if (permissionConfigViewpager == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast succeeds only for a RelativeLayout root.
      return new ActivityPermissionconfigBinding((RelativeLayout) rootView, permissionConfigSave,
          permissionConfigViewpager);
    }
    // id still holds the ID of the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
