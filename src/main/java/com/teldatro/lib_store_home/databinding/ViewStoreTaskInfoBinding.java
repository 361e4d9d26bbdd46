/*
 * Gives typed access to the view_store_task_info layout: a CircularProgress, an inner LinearLayout
 * and eleven TextViews under a LinearLayout root. Ten of the TextViews form two parallel sets of
 * five, one with Previous in its names, covering the same all, complete rate, commit, pass and
 * rejected values. inflate turns the layout resource into a view tree and passes it to bind. bind
 * resolves all thirteen ids in a fixed order and builds the binding only if every one is present;
 * otherwise it throws, naming the first id that is missing.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.CircularProgress;

public final class ViewStoreTaskInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the view to place in a hierarchy, and the public fields are views
   * found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgress cpCompleteRate;

  /**
   * llDetail is a container, but bind still requires it to exist. A layout without ll_detail
   * cannot be bound even when every TextView is present.
   */
  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvAllTaskCount;

  @NonNull
  public final TextView tvCompleteRate;

  @NonNull
  public final TextView tvHasCommitTaskCount;

  @NonNull
  public final TextView tvHasPassTaskCount;

  @NonNull
  public final TextView tvHasRejectedTaskCount;

  /**
   * Each Previous field pairs by name with one of the current fields above, giving five matching
   * pairs.
   */
  @NonNull
  public final TextView tvPreviousAllTaskCount;

  @NonNull
  public final TextView tvPreviousCompleteRate;

  @NonNull
  public final TextView tvPreviousHasCommitTaskCount;

  @NonNull
  public final TextView tvPreviousHasPassTaskCount;

  @NonNull
  public final TextView tvPreviousHasRejectedTaskCount;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   * The fields are final and are not reassigned.
   */
  private ViewStoreTaskInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgress cpCompleteRate, @NonNull LinearLayout llDetail,
      @NonNull TextView tvAllTaskCount, @NonNull TextView tvCompleteRate,
      @NonNull TextView tvHasCommitTaskCount, @NonNull TextView tvHasPassTaskCount,
      @NonNull TextView tvHasRejectedTaskCount, @NonNull TextView tvPreviousAllTaskCount,
      @NonNull TextView tvPreviousCompleteRate, @NonNull TextView tvPreviousHasCommitTaskCount,
      @NonNull TextView tvPreviousHasPassTaskCount,
      @NonNull TextView tvPreviousHasRejectedTaskCount, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.cpCompleteRate = cpCompleteRate;
    this.llDetail = llDetail;
    this.tvAllTaskCount = tvAllTaskCount;
    this.tvCompleteRate = tvCompleteRate;
    this.tvHasCommitTaskCount = tvHasCommitTaskCount;
    this.tvHasPassTaskCount = tvHasPassTaskCount;
    this.tvHasRejectedTaskCount = tvHasRejectedTaskCount;
    this.tvPreviousAllTaskCount = tvPreviousAllTaskCount;
    this.tvPreviousCompleteRate = tvPreviousCompleteRate;
    this.tvPreviousHasCommitTaskCount = tvPreviousHasCommitTaskCount;
    this.tvPreviousHasPassTaskCount = tvPreviousHasPassTaskCount;
    this.tvPreviousHasRejectedTaskCount = tvPreviousHasRejectedTaskCount;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so the view is added at most once, by the explicit addView
    // below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_store_task_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreTaskInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups run in field order. The first failure skips the rest, so only one missing
    // id is reported even if several are absent.
    missingId: {
      id = R.id.cp_complete_rate;
      CircularProgress cpCompleteRate = ViewBindings.findChildViewById(rootView, id);
      if (cpCompleteRate == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.tv_all_task_count;
      TextView tvAllTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_complete_rate;
      TextView tvCompleteRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteRate == null) {
        break missingId;
      }

      id = R.id.tv_has_commit_task_count;
      TextView tvHasCommitTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHasCommitTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_has_pass_task_count;
      TextView tvHasPassTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHasPassTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_has_rejected_task_count;
      TextView tvHasRejectedTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHasRejectedTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_previous_all_task_count;
      TextView tvPreviousAllTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousAllTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_previous_complete_rate;
      TextView tvPreviousCompleteRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousCompleteRate == null) {
        break missingId;
      }

      id = R.id.tv_previous_has_commit_task_count;
      TextView tvPreviousHasCommitTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousHasCommitTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_previous_has_pass_task_count;
      TextView tvPreviousHasPassTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousHasPassTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_previous_has_rejected_task_count;
      TextView tvPreviousHasRejectedTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousHasRejectedTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching the type that getRoot
      // returns.
      return new ViewStoreTaskInfoBinding((LinearLayout) rootView, cpCompleteRate, llDetail,
          tvAllTaskCount, tvCompleteRate, tvHasCommitTaskCount, tvHasPassTaskCount,
          tvHasRejectedTaskCount, tvPreviousAllTaskCount, tvPreviousCompleteRate,
          tvPreviousHasCommitTaskCount, tvPreviousHasPassTaskCount, tvPreviousHasRejectedTaskCount,
          tvTitle1);
    }
    // getResourceName maps the id back to its package:type/name string. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
