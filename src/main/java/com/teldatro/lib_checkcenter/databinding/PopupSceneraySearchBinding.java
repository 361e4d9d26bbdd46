/*
 * Gives typed access to the popup_sceneray_search layout: a LinearLayout root holding a cancel
 * text, a FlowLayout, a history container, a RecyclerView inside a SmartRefreshLayout, an
 * XEditText and a StateView. Both inflate overloads end in bind, which finds each of the seven
 * views by id in a fixed order. It builds the binding only when all are present; otherwise it
 * throws, naming the first id it could not find. The fields are final and set once, so callers
 * reach the views through this object instead of looking them up again.
 */
package com.teldatro.lib_checkcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_checkcenter.R;
import com.teldatro.widget.FlowLayout;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PopupSceneraySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final XEditText searchEdit;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateView;

  /**
   * Private, so bind is the only way to create an instance, and every field it sets has been
   * checked for null.
   */
  private PopupSceneraySearchBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull FlowLayout flowLayout, @NonNull LinearLayout historyLayout,
      @NonNull RecyclerView recyclerView, @NonNull XEditText searchEdit,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateView) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.flowLayout = flowLayout;
    this.historyLayout = historyLayout;
    this.recyclerView = recyclerView;
    this.searchEdit = searchEdit;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSceneraySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSceneraySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout's root as the returned view; adding it
    // by hand below gives the same attachment when it is asked for.
    View root = inflater.inflate(R.layout.popup_sceneray_search, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSceneraySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      // The lookup is generic, so the result is assigned straight to the library widget type
      // without a cast; a view of another class under this id would fail at this assignment.
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.history_layout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_edit;
      XEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The last lookup; reaching the return means all seven ids were found.
      id = R.id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout.
      return new PopupSceneraySearchBinding((LinearLayout) rootView, cancelTv, flowLayout,
          historyLayout, recyclerView, searchEdit, smartRefreshLayout, stateView);
    }
    // Example: if every view up to search_edit is found but smart_refresh_layout is missing, id
    // holds that id, and the message shows its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
