/*
 * Binds the activity_member_apply layout, a LinearLayout root holding a refresh layout, a
 * RecyclerView and a StateView. bind checks those three ids in order and throws naming the first
 * missing one, so a returned binding always has every field set.
 */
package com.teldatro.lib_base_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_base_setting.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding for layout activity_member_apply
 *
 * Note: This class is automatically generated, and should not be modified.
 */
public final class ActivityMemberApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMemberApply;

  @NonNull
  public final StateView stateView;

  /**
   * Called only from bind once all three lookups succeed.
   */
  private ActivityMemberApplyBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMemberApply,
      @NonNull StateView stateView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvMemberApply = rvMemberApply;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must not be null; the root is added to it before bind
   * checks the children.
   */
  @NonNull
  public static ActivityMemberApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return the LinearLayout root itself, which bind later
    // casts.
    View root = inflater.inflate(R.layout.activity_member_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberApplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // The refresh layout is checked first, so if it and other ids are missing the error names
      // it.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_member_apply;
      RecyclerView rvMemberApply = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberApply == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a LinearLayout, after all
      // lookups have passed.
      return new ActivityMemberApplyBinding((LinearLayout) rootView, refreshLayout, rvMemberApply,
          stateView);
    }
    // Converts the failed id into its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
