/*
 * Wraps the activity_role_list layout, whose root is a RelativeLayout, in typed references to nine
 * of its descendant views. inflate creates the view tree and delegates to bind. bind alone checks
 * the views and calls the private constructor, so a constructed instance never has a null field. A
 * lookup that returns null stops the work and raises a NullPointerException naming that view's
 * resource.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRoleListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout btSelect;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout relateSelectBottom;

  @NonNull
  public final RecyclerView rvRoleList;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final XEditText searchEdit;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvSelectNum;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityRoleListBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout btSelect,
      @NonNull LinearLayout llSearch, @NonNull RelativeLayout relateSelectBottom,
      @NonNull RecyclerView rvRoleList, @NonNull TextView searchCancel,
      @NonNull XEditText searchEdit, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview, @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.btSelect = btSelect;
    this.llSearch = llSearch;
    this.relateSelectBottom = relateSelectBottom;
    this.rvRoleList = rvRoleList;
    this.searchCancel = searchCancel;
    this.searchEdit = searchEdit;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides later where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here, so the returned view is always the new root
    // and not the parent. The parent, if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_role_list, parent, false);
    if (attachToParent) {
      // A true flag with a null parent ends in a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoleListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in the order written. For a layout that has all views except stateview, eight
    // lookups succeed and the ninth breaks out with id set to the stateview id.
    missingId: {
      id = R.id.bt_select;
      FrameLayout btSelect = ViewBindings.findChildViewById(rootView, id);
      if (btSelect == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.relate_select_bottom;
      RelativeLayout relateSelectBottom = ViewBindings.findChildViewById(rootView, id);
      if (relateSelectBottom == null) {
        break missingId;
      }

      id = R.id.rv_role_list;
      RecyclerView rvRoleList = ViewBindings.findChildViewById(rootView, id);
      if (rvRoleList == null) {
        break missingId;
      }

      id = R.id.search_cancel;
      TextView searchCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.search_edit;
      // findChildViewById is generic, so its result is cast to the declared type. A view with this
      // id of another type throws ClassCastException instead of being reported missing.
      XEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ActivityRoleListBinding((RelativeLayout) rootView, btSelect, llSearch,
          relateSelectBottom, rvRoleList, searchCancel, searchEdit, smartRefreshLayout, stateview,
          tvSelectNum);
    }
    // Only reached by a break, with id still set to the failed lookup. The resource name makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
