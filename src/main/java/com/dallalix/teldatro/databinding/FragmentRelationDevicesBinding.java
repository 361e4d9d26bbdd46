/*
 * Binds the fragment_relation_devices layout, a RelativeLayout root holding a required Button and
 * a required RecyclerView. The inflate overloads inflate the layout and pass its root to bind.
 * bind returns a binding only when both children are found, and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class FragmentRelationDevicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button relationDeviceBtn;

  @NonNull
  public final RecyclerView relationDeviceRecyclerview;

  /**
   * Private; instances are built only by bind after both children are checked for null.
   */
  private FragmentRelationDevicesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button relationDeviceBtn, @NonNull RecyclerView relationDeviceRecyclerview) {
    this.rootView = rootView;
    this.relationDeviceBtn = relationDeviceBtn;
    this.relationDeviceRecyclerview = relationDeviceRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelationDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelationDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always gets the layout root; the parent, if given, only
    // lends its layout params.
    View root = inflater.inflate(R.layout.fragment_relation_devices, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelationDevicesBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked before the list. If both are missing, only the button's id is
    // reported, because the first null breaks straight to the throw.
    missingId: {
      id = R.id.relation_device_btn;
      Button relationDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (relationDeviceBtn == null) {
        break missingId;
      }

      id = R.id.relation_device_recyclerview;
      RecyclerView relationDeviceRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (relationDeviceRecyclerview == null) {
        break missingId;
      }

      // Requires the given root to be a RelativeLayout; any other root type fails at this cast
      // with a ClassCastException.
      return new FragmentRelationDevicesBinding((RelativeLayout) rootView, relationDeviceBtn,
          relationDeviceRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
