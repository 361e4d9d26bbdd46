/*
 * Holds typed references to the views of the fragment_area_manager layout, so callers can reach
 * them without repeated id lookups. Either inflate overload creates the view tree and hands it to
 * bind. bind looks up twelve child views by id in a fixed order and builds the object only once
 * every one is found. A missing view ends the lookup with a NullPointerException naming that id,
 * so callers get either a complete binding or none. Every field is final and set once in the
 * private constructor.
 */
package com.teldatro.lib_store_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_manager.R;

public final class FragmentAreaManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivOrg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDataNull;

  @NonNull
  public final LinearLayout llTopNavigation;

  @NonNull
  public final RecyclerView rvOrg;

  @NonNull
  public final RecyclerView rvOrgNavigation;

  @NonNull
  public final TextView tvAddChildOrg;

  @NonNull
  public final TextView tvAddStore;

  @NonNull
  public final TextView tvEditOrg;

  @NonNull
  public final TextView tvParentOrg;

  @NonNull
  public final View vDivider;

  private FragmentAreaManagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClear,
      @NonNull ImageView ivOrg, @NonNull LinearLayout llBottom, @NonNull LinearLayout llDataNull,
      @NonNull LinearLayout llTopNavigation, @NonNull RecyclerView rvOrg,
      @NonNull RecyclerView rvOrgNavigation, @NonNull TextView tvAddChildOrg,
      @NonNull TextView tvAddStore, @NonNull TextView tvEditOrg, @NonNull TextView tvParentOrg,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivOrg = ivOrg;
    this.llBottom = llBottom;
    this.llDataNull = llDataNull;
    this.llTopNavigation = llTopNavigation;
    this.rvOrg = rvOrg;
    this.rvOrgNavigation = rvOrgNavigation;
    this.tvAddChildOrg = tvAddChildOrg;
    this.tvAddStore = tvAddStore;
    this.tvEditOrg = tvEditOrg;
    this.tvParentOrg = tvParentOrg;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAreaManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached;
    // the caller must add it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAreaManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; false keeps
    // attaching under the attachToParent flag alone.
    View root = inflater.inflate(R.layout.fragment_area_manager, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAreaManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_clear;
      // Lookups run in the listed order, so if both iv_clear and rv_org are absent, the exception
      // names iv_clear because it is checked first.
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_org;
      ImageView ivOrg = ViewBindings.findChildViewById(rootView, id);
      if (ivOrg == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_data_null;
      LinearLayout llDataNull = ViewBindings.findChildViewById(rootView, id);
      if (llDataNull == null) {
        break missingId;
      }

      id = R.id.ll_top_navigation;
      LinearLayout llTopNavigation = ViewBindings.findChildViewById(rootView, id);
      if (llTopNavigation == null) {
        break missingId;
      }

      id = R.id.rv_org;
      RecyclerView rvOrg = ViewBindings.findChildViewById(rootView, id);
      if (rvOrg == null) {
        break missingId;
      }

      id = R.id.rv_org_navigation;
      RecyclerView rvOrgNavigation = ViewBindings.findChildViewById(rootView, id);
      if (rvOrgNavigation == null) {
        break missingId;
      }

      id = R.id.tv_add_child_org;
      TextView tvAddChildOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvAddChildOrg == null) {
        break missingId;
      }

      id = R.id.tv_add_store;
      TextView tvAddStore = ViewBindings.findChildViewById(rootView, id);
      if (tvAddStore == null) {
        break missingId;
      }

      id = R.id.tv_edit_org;
      TextView tvEditOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvEditOrg == null) {
        break missingId;
      }

      id = R.id.tv_parent_org;
      TextView tvParentOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvParentOrg == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view; the cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new FragmentAreaManagerBinding((ConstraintLayout) rootView, ivClear, ivOrg, llBottom,
          llDataNull, llTopNavigation, rvOrg, rvOrgNavigation, tvAddChildOrg, tvAddStore, tvEditOrg,
          tvParentOrg, vDivider);
    }
    // Turns the numeric id into its package:type/entry resource name, so when only v_divider is
    // absent the message ends in "id/v_divider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
