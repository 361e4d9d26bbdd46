/*
 * Gives typed access to the views of the activity_select_device_access_net_work_method layout. An
 * instance comes either from inflate, which builds the view tree and hands its root to bind, or
 * from bind called on a tree that already exists. bind finds each required view by id in a fixed
 * order and passes them all to the private constructor. An instance therefore exists only when
 * every view was found; otherwise bind throws, naming the first id that was missing.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class ActivitySelectDeviceAccessNetWorkMethodBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind casts the given root to
   * ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv4gNetwork;

  @NonNull
  public final ImageView ivWifiNetwork;

  @NonNull
  public final LinearLayout ll4g;

  @NonNull
  public final LinearLayout llWifi;

  /**
   * Same object as rootView, because bind fills it from a cast of the root rather than from an id
   * lookup, so it can never be the view reported as missing.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final TextView tv4gNetwork;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWifiNetwork;

  private ActivitySelectDeviceAccessNetWorkMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv4gNetwork, @NonNull ImageView ivWifiNetwork, @NonNull LinearLayout ll4g,
      @NonNull LinearLayout llWifi, @NonNull ConstraintLayout main, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarTitle, @NonNull TextView tv4gNetwork,
      @NonNull TextView tvNext, @NonNull TextView tvTitle, @NonNull TextView tvWifiNetwork) {
    this.rootView = rootView;
    this.iv4gNetwork = iv4gNetwork;
    this.ivWifiNetwork = ivWifiNetwork;
    this.ll4g = ll4g;
    this.llWifi = llWifi;
    this.main = main;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tv4gNetwork = tv4gNetwork;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
    this.tvWifiNetwork = tvWifiNetwork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDeviceAccessNetWorkMethodBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root gets no parent-derived layout params and is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDeviceAccessNetWorkMethodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it. Attaching stays
    // false here and is done separately below, so bind receives the layout's own root view.
    View root = inflater.inflate(R.layout.activity_select_device_access_net_work_method, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDeviceAccessNetWorkMethodBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_4g_network;
      // Lookups run in a fixed order and the first null ends the block. For example, if both
      // toolbar and tv_next were absent, only toolbar's id would be reported.
      ImageView iv4gNetwork = ViewBindings.findChildViewById(rootView, id);
      if (iv4gNetwork == null) {
        break missingId;
      }

      id = R.id.iv_wifi_network;
      ImageView ivWifiNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiNetwork == null) {
        break missingId;
      }

      id = R.id.ll_4g;
      LinearLayout ll4g = ViewBindings.findChildViewById(rootView, id);
      if (ll4g == null) {
        break missingId;
      }

      id = R.id.ll_wifi;
      LinearLayout llWifi = ViewBindings.findChildViewById(rootView, id);
      if (llWifi == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout. This cast throws ClassCastException otherwise,
      // before the remaining lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_4g_network;
      TextView tv4gNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tv4gNetwork == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wifi_network;
      TextView tvWifiNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiNetwork == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so every @NonNull field is filled.
      return new ActivitySelectDeviceAccessNetWorkMethodBinding((ConstraintLayout) rootView,
          iv4gNetwork, ivWifiNetwork, ll4g, llWifi, main, toolbar, toolbarTitle, tv4gNetwork,
          tvNext, tvTitle, tvWifiNetwork);
    }
    // id still holds the value set just before the lookup that failed, so the message gives that
    // view's full resource name, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
