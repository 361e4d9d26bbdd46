/*
 * Binds fragment_live_item_type: a ConstraintLayout root holding a status tab container, four
 * status text views, a task list, a refresh layout and a state view. inflate builds the tree and
 * hands it to bind, which resolves eight children by id in a fixed order. The binding is built
 * only when every one is found; otherwise bind throws, naming the first absent id. All fields are
 * final and set once by the private constructor.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLiveItemTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The tab container and the four status text views are separate fields with no link recorded
   * between them, so callers handle each status view directly.
   */
  @NonNull
  public final LinearLayout llLiveStatusTabs;

  @NonNull
  public final RecyclerView rvTypeTaskItem;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvStatusAll;

  @NonNull
  public final TextView tvStatusFinish;

  @NonNull
  public final TextView tvStatusNotStart;

  @NonNull
  public final TextView tvStatusRunning;

  /**
   * Called only by bind, with every view already checked non-null.
   */
  private FragmentLiveItemTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llLiveStatusTabs, @NonNull RecyclerView rvTypeTaskItem,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvStatusAll, @NonNull TextView tvStatusFinish,
      @NonNull TextView tvStatusNotStart, @NonNull TextView tvStatusRunning) {
    this.rootView = rootView;
    this.llLiveStatusTabs = llLiveStatusTabs;
    this.rvTypeTaskItem = rvTypeTaskItem;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvStatusAll = tvStatusAll;
    this.tvStatusFinish = tvStatusFinish;
    this.tvStatusNotStart = tvStatusNotStart;
    this.tvStatusRunning = tvStatusRunning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still yields layout params suited to that parent. The view
    // is then attached by hand, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_live_item_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveItemTypeBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Lookups follow the order below, and the first null breaks out. For example, if tv_status_all
    // and tv_status_running are both missing, the message names tv_status_all, because it is
    // checked earlier.
    missingId: {
      id = R.id.ll_live_status_tabs;
      LinearLayout llLiveStatusTabs = ViewBindings.findChildViewById(rootView, id);
      if (llLiveStatusTabs == null) {
        break missingId;
      }

      id = R.id.rv_type_task_item;
      RecyclerView rvTypeTaskItem = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeTaskItem == null) {
        break missingId;
      }

      // The refresh layout is a looked-up child here, distinct from the ConstraintLayout that
      // getRoot returns.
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

      id = R.id.tv_status_all;
      TextView tvStatusAll = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusAll == null) {
        break missingId;
      }

      id = R.id.tv_status_finish;
      TextView tvStatusFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusFinish == null) {
        break missingId;
      }

      id = R.id.tv_status_not_start;
      TextView tvStatusNotStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusNotStart == null) {
        break missingId;
      }

      id = R.id.tv_status_running;
      TextView tvStatusRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusRunning == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all eight
      // lookups succeeded.
      return new FragmentLiveItemTypeBinding((ConstraintLayout) rootView, llLiveStatusTabs,
          rvTypeTaskItem, smartRefreshLayout, stateview, tvStatusAll, tvStatusFinish,
          tvStatusNotStart, tvStatusRunning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
