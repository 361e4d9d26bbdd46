/*
 * Holds typed references to the views of the activity_task_search_executor layout, so callers do
 * not repeat the lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each required child by ID in a fixed order, and only then calls the private
 * constructor. Every public field is final and non-null, so a binding exists only when all eleven
 * child lookups succeed. The first child not found ends binding with a NullPointerException naming
 * its ID. clueDrawerLayout is not looked up: it is the root LinearLayout itself, the same object
 * getRoot returns.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.FlowLayout;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTaskSearchExecutorBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind passes the same cast root in as
   * clueDrawerLayout, so the two fields always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clueDrawerLayout;

  @NonNull
  public final XEditText crmSearchEdittext;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llClearHistory;

  @NonNull
  public final LinearLayout llExecutor;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final RecyclerView taskDetailExecutorLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityTaskSearchExecutorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clueDrawerLayout, @NonNull XEditText crmSearchEdittext,
      @NonNull FlowLayout flowLayout, @NonNull ImageView ivBack,
      @NonNull LinearLayout llClearHistory, @NonNull LinearLayout llExecutor,
      @NonNull LinearLayout llSearchHistory, @NonNull RecyclerView recycleview,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull RecyclerView taskDetailExecutorLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clueDrawerLayout = clueDrawerLayout;
    this.crmSearchEdittext = crmSearchEdittext;
    this.flowLayout = flowLayout;
    this.ivBack = ivBack;
    this.llClearHistory = llClearHistory;
    this.llExecutor = llExecutor;
    this.llSearchHistory = llSearchHistory;
    this.recycleview = recycleview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.taskDetailExecutorLayout = taskDetailExecutorLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskSearchExecutorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root takes no layout parameters from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskSearchExecutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, with parent used only for layout parameters.
    // Attaching with the inflater would make it return the parent instead of the layout's own
    // root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_task_search_executor, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskSearchExecutorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup. When a lookup returns null and breaks out of this
    // block, id still holds the ID of the view that was missing, so the code after the block can
    // report it.
    missingId: {
      // The root itself serves as clueDrawerLayout through a cast rather than a lookup. A root
      // that is not a LinearLayout fails here with a ClassCastException before any child is
      // searched.
      LinearLayout clueDrawerLayout = (LinearLayout) rootView;

      id = R.id.crm_search_edittext;
      XEditText crmSearchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (crmSearchEdittext == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_clear_history;
      LinearLayout llClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (llClearHistory == null) {
        break missingId;
      }

      id = R.id.ll_executor;
      LinearLayout llExecutor = ViewBindings.findChildViewById(rootView, id);
      if (llExecutor == null) {
        break missingId;
      }

      id = R.id.ll_search_history;
      LinearLayout llSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHistory == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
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

      id = R.id.task_detail_executor_layout;
      RecyclerView taskDetailExecutorLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailExecutorLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found their view. The root is cast again for the
      // rootView argument.
      return new ActivityTaskSearchExecutorBinding((LinearLayout) rootView, clueDrawerLayout,
          crmSearchEdittext, flowLayout, ivBack, llClearHistory, llExecutor, llSearchHistory,
          recycleview, smartRefreshLayout, stateview, taskDetailExecutorLayout, tvTitle);
    }
    // Example: if the layout had every view except tv_title, all earlier checks pass and id is
    // R.id.tv_title at the break. The message then ends with a name of the form
    // package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
