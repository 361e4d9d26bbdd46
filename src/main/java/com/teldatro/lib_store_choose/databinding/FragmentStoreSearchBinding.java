/*
 * Binds the fragment_store_search layout, whose root is a ConstraintLayout, and exposes nine
 * required child views: two ImageViews, two LinearLayouts, a RecyclerView, a StateView, two
 * TextViews and an XEditText. inflate produces the view tree from the layout resource and hands
 * its root to bind. bind resolves each id in a fixed order and returns a binding only when all
 * nine are found, so every public field is non-null afterwards. A missing view raises a
 * NullPointerException that names its resource.
 */
package com.teldatro.lib_store_choose.databinding;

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

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;

public final class FragmentStoreSearchBinding implements ViewBinding {
  /**
   * Unlike the other store layouts, this root is a ConstraintLayout. bind casts to it, so changing
   * the layout's root element requires changing this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Typed LinearLayout, so the view carrying rl_search in the layout must be a LinearLayout, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rlSearch;

  @NonNull
  public final RecyclerView rvOrg;

  @NonNull
  public final StateView svState;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOrgName;

  /**
   * Typed as the XEditText class, so xedt_search must be declared as that class or a subclass in
   * the layout.
   */
  @NonNull
  public final XEditText xedtSearch;

  private FragmentStoreSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgCancel, @NonNull LinearLayout llTitle, @NonNull LinearLayout rlSearch,
      @NonNull RecyclerView rvOrg, @NonNull StateView svState, @NonNull TextView tvCancel,
      @NonNull TextView tvOrgName, @NonNull XEditText xedtSearch) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgCancel = imgCancel;
    this.llTitle = llTitle;
    this.rlSearch = rlSearch;
    this.rvOrg = rvOrg;
    this.svState = svState;
    this.tvCancel = tvCancel;
    this.tvOrgName = tvOrgName;
    this.xedtSearch = xedtSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreSearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The order here fixes which id is reported when several views are missing: the earliest in
    // this sequence wins.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_search;
      LinearLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_org;
      RecyclerView rvOrg = ViewBindings.findChildViewById(rootView, id);
      if (rvOrg == null) {
        break missingId;
      }

      id = R.id.sv_state;
      StateView svState = ViewBindings.findChildViewById(rootView, id);
      if (svState == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.xedt_search;
      // This is the last check; passing it means all nine lookups returned non-null.
      XEditText xedtSearch = ViewBindings.findChildViewById(rootView, id);
      if (xedtSearch == null) {
        break missingId;
      }

      return new FragmentStoreSearchBinding((ConstraintLayout) rootView, imgBack, imgCancel,
          llTitle, rlSearch, rvOrg, svState, tvCancel, tvOrgName, xedtSearch);
    }
    // For example, if img_back through tv_cancel are found but tv_org_name is absent, id is
    // R.id.tv_org_name and the message ends in "id/tv_org_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
