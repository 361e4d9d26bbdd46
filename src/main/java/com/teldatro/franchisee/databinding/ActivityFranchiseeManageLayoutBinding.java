/*
 * Binds the four required child views of activity_franchisee_manage_layout, rooted at a
 * LinearLayout, to final fields. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each id in order and either constructs the object or throws, naming the
 * first missing id.
 */
package com.teldatro.franchisee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.franchisee.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFranchiseeManageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Taken from R.id.refreshLayout, a camel-case id, so renaming the layout id to another style
   * breaks this lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFranchisee;

  /**
   * Looked up by R.id.stateView, which is a distinct constant from R.id.state_view, so the layout
   * must use exactly this id.
   */
  @NonNull
  public final StateView stateView;

  private ActivityFranchiseeManageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvFranchisee, @NonNull StateView stateView) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.refreshLayout = refreshLayout;
    this.rvFranchisee = rvFranchisee;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFranchiseeManageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFranchiseeManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only contributes layout params and bind gets the
    // layout's root. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_franchisee_manage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a layout with et_search and refreshLayout but no rv_franchisee stops at the third
   * lookup and reports rv_franchisee; stateView is then never looked up.
   */
  @NonNull
  public static ActivityFranchiseeManageLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_franchisee;
      RecyclerView rvFranchisee = ViewBindings.findChildViewById(rootView, id);
      if (rvFranchisee == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      return new ActivityFranchiseeManageLayoutBinding((LinearLayout) rootView, etSearch,
          refreshLayout, rvFranchisee, stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
