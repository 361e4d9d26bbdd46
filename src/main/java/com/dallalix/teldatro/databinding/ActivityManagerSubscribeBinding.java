/*
 * Binds a layout whose root is a LinearLayout to four child views: a Switch, a RecyclerView, a
 * StateView and a plain View. inflate leads to bind, and bind leads to the private constructor, so
 * a binding exists only when all four are found. If one is missing, bind throws a
 * NullPointerException naming the first ID, in lookup order, that could not be found.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

/**
 * The root is typed LinearLayout, and bind's cast requires the layout's root to be one.
 */
public final class ActivityManagerSubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch managerRecentlySwitch;

  @NonNull
  public final RecyclerView managerSubscribeList;

  @NonNull
  public final StateView managerSubscribeStateview;

  /**
   * Typed as plain View, so the layout may use any view class for this ID.
   */
  @NonNull
  public final View viewTag;

  /**
   * The constructor is private and takes values already null-checked by bind.
   */
  private ActivityManagerSubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull Switch managerRecentlySwitch, @NonNull RecyclerView managerSubscribeList,
      @NonNull StateView managerSubscribeStateview, @NonNull View viewTag) {
    this.rootView = rootView;
    this.managerRecentlySwitch = managerRecentlySwitch;
    this.managerSubscribeList = managerSubscribeList;
    this.managerSubscribeStateview = managerSubscribeStateview;
    this.viewTag = viewTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached to parent below only when asked. A null parent with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_manager_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerSubscribeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view's ID for the message
    // that follows.
    missingId: {
      id = R.id.manager_recently_switch;
      Switch managerRecentlySwitch = ViewBindings.findChildViewById(rootView, id);
      if (managerRecentlySwitch == null) {
        break missingId;
      }

      id = R.id.manager_subscribe_list;
      RecyclerView managerSubscribeList = ViewBindings.findChildViewById(rootView, id);
      if (managerSubscribeList == null) {
        break missingId;
      }

      id = R.id.manager_subscribe_stateview;
      StateView managerSubscribeStateview = ViewBindings.findChildViewById(rootView, id);
      if (managerSubscribeStateview == null) {
        break missingId;
      }

      id = R.id.view_tag;
      View viewTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityManagerSubscribeBinding((LinearLayout) rootView, managerRecentlySwitch,
          managerSubscribeList, managerSubscribeStateview, viewTag);
    }
    // The ID is turned into its package:type/entry name, so the exception message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
