/*
 * Wraps the pop_window_store_home layout in typed view references. Both inflate overloads parse
 * the layout and hand the root to bind, which looks up six LinearLayout children by id and passes
 * them with the FrameLayout root to the private constructor. A binding therefore exists only when
 * every required child was found; otherwise bind throws NullPointerException naming the first
 * absent id in its lookup order.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class PopWindowStoreHomeBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns this same FrameLayout that bind
   * searched.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llAddStaff;

  @NonNull
  public final LinearLayout llModule;

  @NonNull
  public final LinearLayout llNewDevice;

  @NonNull
  public final LinearLayout llScene;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llStoreLocation;

  private PopWindowStoreHomeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llAddStaff,
      @NonNull LinearLayout llModule, @NonNull LinearLayout llNewDevice,
      @NonNull LinearLayout llScene, @NonNull LinearLayout llStore,
      @NonNull LinearLayout llStoreLocation) {
    this.rootView = rootView;
    this.llAddStaff = llAddStaff;
    this.llModule = llModule;
    this.llNewDevice = llNewDevice;
    this.llScene = llScene;
    this.llStore = llStore;
    this.llStoreLocation = llStoreLocation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowStoreHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowStoreHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout params;
    // attaching happens by hand just below, which is why attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pop_window_store_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowStoreHomeBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup fails it still holds that child's id
    // for the error message after the block.
    int id;
    // Any failed lookup breaks out of this labelled block; falling through to the return inside it
    // means all six children were found.
    missingId: {
      id = R.id.ll_add_staff;
      LinearLayout llAddStaff = ViewBindings.findChildViewById(rootView, id);
      if (llAddStaff == null) {
        break missingId;
      }

      id = R.id.ll_module;
      LinearLayout llModule = ViewBindings.findChildViewById(rootView, id);
      if (llModule == null) {
        break missingId;
      }

      id = R.id.ll_new_device;
      LinearLayout llNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (llNewDevice == null) {
        break missingId;
      }

      id = R.id.ll_scene;
      LinearLayout llScene = ViewBindings.findChildViewById(rootView, id);
      if (llScene == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.ll_store_location;
      LinearLayout llStoreLocation = ViewBindings.findChildViewById(rootView, id);
      if (llStoreLocation == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new PopWindowStoreHomeBinding((FrameLayout) rootView, llAddStaff, llModule,
          llNewDevice, llScene, llStore, llStoreLocation);
    }
    // Example: if ll_add_staff and ll_module are found but ll_new_device is not, the break leaves
    // id at R.id.ll_new_device, so its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
