/*
 * Binds the activity_queue_remind_area_setting layout, rooted in a RelativeLayout, to ten typed
 * child references, among them the module's CropImageView and RectMaskView. inflate builds the
 * view tree and forwards its root to bind, and bind can also be called directly on a tree inflated
 * elsewhere. bind looks up the ten IDs in declared order and calls the private constructor only
 * after all are found, so every field of a constructed instance is non-null and final. A missing
 * ID ends the lookups with a NullPointerException naming it.
 */
package com.teldatro.lib_queue_remind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_queue_remind.R;
import com.teldatro.lib_queue_remind.widget.CropImageView;
import com.teldatro.lib_queue_remind.widget.RectMaskView;

public final class ActivityQueueRemindAreaSettingBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it typed as RelativeLayout, matching the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns the crop_ai view to this declared type, so the layout must use CropImageView
   * there or the assignment throws ClassCastException.
   */
  @NonNull
  public final CropImageView cropAi;

  @NonNull
  public final ImageView ivAiSnap;

  @NonNull
  public final LinearLayout llAiStartContainer;

  @NonNull
  public final TextView tvAiCreateTask;

  @NonNull
  public final TextView tvAiDeptName;

  @NonNull
  public final TextView tvAiSceneName;

  @NonNull
  public final TextView tvAiTraceConfirm;

  @NonNull
  public final TextView tvAiTraceResetArea;

  @NonNull
  public final TextView tvScreenshotAgain;

  @NonNull
  public final RectMaskView viewmaskAi;

  /**
   * Only bind calls this, passing arguments in field order; several arguments are TextViews, so
   * swapping two of them would still compile but store the wrong views.
   */
  private ActivityQueueRemindAreaSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull CropImageView cropAi, @NonNull ImageView ivAiSnap,
      @NonNull LinearLayout llAiStartContainer, @NonNull TextView tvAiCreateTask,
      @NonNull TextView tvAiDeptName, @NonNull TextView tvAiSceneName,
      @NonNull TextView tvAiTraceConfirm, @NonNull TextView tvAiTraceResetArea,
      @NonNull TextView tvScreenshotAgain, @NonNull RectMaskView viewmaskAi) {
    this.rootView = rootView;
    this.cropAi = cropAi;
    this.ivAiSnap = ivAiSnap;
    this.llAiStartContainer = llAiStartContainer;
    this.tvAiCreateTask = tvAiCreateTask;
    this.tvAiDeptName = tvAiDeptName;
    this.tvAiSceneName = tvAiSceneName;
    this.tvAiTraceConfirm = tvAiTraceConfirm;
    this.tvAiTraceResetArea = tvAiTraceResetArea;
    this.tvScreenshotAgain = tvScreenshotAgain;
    this.viewmaskAi = viewmaskAi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueueRemindAreaSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params, and attaching the returned root is up to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueueRemindAreaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; attaching happens on
    // the next lines only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_queue_remind_area_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueueRemindAreaSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.crop_ai;
      // This first lookup also covers a root that is not a ViewGroup: findChildViewById then
      // returns null and the error names crop_ai.
      CropImageView cropAi = ViewBindings.findChildViewById(rootView, id);
      if (cropAi == null) {
        break missingId;
      }

      id = R.id.iv_ai_snap;
      ImageView ivAiSnap = ViewBindings.findChildViewById(rootView, id);
      if (ivAiSnap == null) {
        break missingId;
      }

      id = R.id.ll_ai_start_container;
      LinearLayout llAiStartContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAiStartContainer == null) {
        break missingId;
      }

      id = R.id.tv_ai_create_task;
      TextView tvAiCreateTask = ViewBindings.findChildViewById(rootView, id);
      if (tvAiCreateTask == null) {
        break missingId;
      }

      id = R.id.tv_ai_dept_name;
      TextView tvAiDeptName = ViewBindings.findChildViewById(rootView, id);
      if (tvAiDeptName == null) {
        break missingId;
      }

      id = R.id.tv_ai_scene_name;
      TextView tvAiSceneName = ViewBindings.findChildViewById(rootView, id);
      if (tvAiSceneName == null) {
        break missingId;
      }

      // Example: if tv_ai_trace_confirm and viewmask_ai are both absent, the block is left with id
      // set to tv_ai_trace_confirm, so only that ID is reported.
      id = R.id.tv_ai_trace_confirm;
      TextView tvAiTraceConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTraceConfirm == null) {
        break missingId;
      }

      id = R.id.tv_ai_trace_reset_area;
      TextView tvAiTraceResetArea = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTraceResetArea == null) {
        break missingId;
      }

      id = R.id.tv_screenshot_again;
      TextView tvScreenshotAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenshotAgain == null) {
        break missingId;
      }

      id = R.id.viewmask_ai;
      RectMaskView viewmaskAi = ViewBindings.findChildViewById(rootView, id);
      if (viewmaskAi == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root throws ClassCastException after
      // all ten lookups have passed.
      return new ActivityQueueRemindAreaSettingBinding((RelativeLayout) rootView, cropAi, ivAiSnap,
          llAiStartContainer, tvAiCreateTask, tvAiDeptName, tvAiSceneName, tvAiTraceConfirm,
          tvAiTraceResetArea, tvScreenshotAgain, viewmaskAi);
    }
    // getResourceName gives the package:type/entry form of the ID, which is what the message
    // shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
