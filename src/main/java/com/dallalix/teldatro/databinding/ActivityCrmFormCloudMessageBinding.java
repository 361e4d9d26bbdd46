/*
 * Keeps direct, final references to the views of the activity_crm_form_cloud_message layout, so
 * callers can use them without looking up IDs again. Both inflate overloads build that layout and
 * pass its root to bind. bind finds the refresh layout, the state view, the recycler view and the
 * total-count text view, then hands them to the private constructor. The only way to get an
 * instance is through inflate or bind, and getRoot returns the root LinearLayout that contains
 * every bound view.
 */
package com.dallalix.teldatro.databinding;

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

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCrmFormCloudMessageBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to LinearLayout, so a root of any other type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView taskMessageStateview;

  @NonNull
  public final RecyclerView taskMessasgeRecyclerview;

  @NonNull
  public final TextView tvTotalMessage;

  private ActivityCrmFormCloudMessageBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView taskMessageStateview,
      @NonNull RecyclerView taskMessasgeRecyclerview, @NonNull TextView tvTotalMessage) {
    this.rootView = rootView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.taskMessageStateview = taskMessageStateview;
    this.taskMessasgeRecyclerview = taskMessasgeRecyclerview;
    this.tvTotalMessage = tvTotalMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmFormCloudMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot resolve the root's XML layout_ attributes against a
    // parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmFormCloudMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params for parent without
    // attaching the view. Attaching happens only when attachToParent is true, and in that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_crm_form_cloud_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmFormCloudMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the return and reaches the
    // throw while id still holds the ID that failed.
    missingId: {
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.task_message_stateview;
      StateView taskMessageStateview = ViewBindings.findChildViewById(rootView, id);
      if (taskMessageStateview == null) {
        break missingId;
      }

      id = R.id.task_messasge_recyclerview;
      RecyclerView taskMessasgeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (taskMessasgeRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_total_message;
      TextView tvTotalMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMessage == null) {
        break missingId;
      }

      // This is reached only when all four lookups found a view. For example, if
      // smart_refresh_layout and tv_total_message are both absent, the first check breaks, so the
      // exception names only smart_refresh_layout.
      return new ActivityCrmFormCloudMessageBinding((LinearLayout) rootView, smartRefreshLayout,
          taskMessageStateview, taskMessasgeRecyclerview, tvTotalMessage);
    }
    // getResourceName gives the full package:type/entry name of the failed ID, which keeps the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
