/*
 * Keeps direct, final references to the views of the activity_crm_form_cloud_message_list layout:
 * a title container, a back image, the refresh layout, a state view, a recycler view and three
 * text views. Both inflate overloads build that layout and send its root to bind. bind looks up
 * each required child in a fixed order and stops at the first one it cannot find. The constructor
 * is private, so an instance exists only once every lookup has succeeded, and getRoot returns the
 * root LinearLayout.
 */
package com.dallalix.teldatro.databinding;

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

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCrmFormCloudMessageListBinding implements ViewBinding {
  /**
   * The view passed to bind becomes this field after a cast to LinearLayout. A layout with a
   * different root type throws ClassCastException at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView taskMessageStateview;

  @NonNull
  public final RecyclerView taskMessasgeRecyclerview;

  @NonNull
  public final TextView tvReadAll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalMessage;

  private ActivityCrmFormCloudMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clTitle, @NonNull ImageView ivBack,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView taskMessageStateview,
      @NonNull RecyclerView taskMessasgeRecyclerview, @NonNull TextView tvReadAll,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalMessage) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.smartRefreshLayout = smartRefreshLayout;
    this.taskMessageStateview = taskMessageStateview;
    this.taskMessasgeRecyclerview = taskMessasgeRecyclerview;
    this.tvReadAll = tvReadAll;
    this.tvTitle = tvTitle;
    this.tvTotalMessage = tvTotalMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmFormCloudMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root's layout_ attributes therefore stay
    // unresolved until some later parent measures the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmFormCloudMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view, while parent still supplies its layout
    // params. The explicit addView below attaches the view only on request, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_crm_form_cloud_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmFormCloudMessageListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A missing view jumps out of this block to the throw, skipping the return. id then names the
    // first view that could not be found.
    missingId: {
      id = R.id.cl_title;
      // The result is assigned to a LinearLayout, so a view with this ID of another class fails
      // with ClassCastException at this assignment rather than at the null check.
      LinearLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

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

      id = R.id.tv_read_all;
      TextView tvReadAll = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_message;
      TextView tvTotalMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMessage == null) {
        break missingId;
      }

      // All eight views were found, so the binding can be built. If cl_title were present but
      // iv_back and tv_title were missing, the block would exit at iv_back, and the exception
      // would name only that view.
      return new ActivityCrmFormCloudMessageListBinding((LinearLayout) rootView, clTitle, ivBack,
          smartRefreshLayout, taskMessageStateview, taskMessasgeRecyclerview, tvReadAll, tvTitle,
          tvTotalMessage);
    }
    // The resource name has the form package:id/entry, which tells a maintainer which layout entry
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
