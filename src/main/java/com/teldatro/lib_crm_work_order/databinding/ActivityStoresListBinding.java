/*
 * Gives typed access to the views of the activity_stores_list layout: a RecyclerView, an
 * XEditText, a SmartRefreshLayout and a StateView under a LinearLayout root. inflate and bind
 * share one path. inflate builds the view tree, and bind resolves the four ids and builds the
 * binding only when all of them are present.
 */
package com.teldatro.lib_crm_work_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_crm_work_order.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityStoresListBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final RecyclerView recyclerview;

  public final XEditText searchEdittext;

  public final SmartRefreshLayout smartRefreshLayout;

  public final StateView stateview;

  private ActivityStoresListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull XEditText searchEdittext,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.searchEdittext = searchEdittext;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoresListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoresListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater would return the parent rather than the layout's
    // root. So inflation never attaches, and addView below attaches the root itself when asked.
    View root = inflater.inflate(R.layout.activity_stores_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoresListBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block with id set to its own id. If recyclerview and
    // stateview are both absent, only recyclerview is reported, because it is checked first.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.search_edittext;
      XEditText searchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchEdittext == null) {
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

      // Reached only when all four lookups succeeded. The cast requires the bound view to be a
      // LinearLayout.
      return new ActivityStoresListBinding((LinearLayout) rootView, recyclerview, searchEdittext,
          smartRefreshLayout, stateview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
