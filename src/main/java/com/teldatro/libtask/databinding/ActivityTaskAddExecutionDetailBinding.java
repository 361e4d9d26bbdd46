/*
 * Binds the layout R.layout.activity_task_add_execution_detail, rooted in a LinearLayout, to seven
 * final fields, one per required child view. Both inflate overloads produce the tree and pass its
 * root to bind. bind looks each id up in order and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.UISwitchView;

@SuppressWarnings("all")
public final class ActivityTaskAddExecutionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDetailList;

  @NonNull
  public final LinearLayout llInspectorSetting;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextView tvInspectorReplay;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Declared as UISwitchView, so the view under usv_inspector_replay must be that class or a
   * subclass; another class passes the lookup but fails the typed assignment in bind with a
   * ClassCastException.
   */
  @NonNull
  public final UISwitchView usvInspectorReplay;

  private ActivityTaskAddExecutionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDetailList, @NonNull LinearLayout llInspectorSetting,
      @NonNull LinearLayout llNoData, @NonNull NestedScrollView nsv,
      @NonNull TextView tvInspectorReplay, @NonNull TextView tvSubmit,
      @NonNull UISwitchView usvInspectorReplay) {
    this.rootView = rootView;
    this.llDetailList = llDetailList;
    this.llInspectorSetting = llInspectorSetting;
    this.llNoData = llNoData;
    this.nsv = nsv;
    this.tvInspectorReplay = tvInspectorReplay;
    this.tvSubmit = tvSubmit;
    this.usvInspectorReplay = usvInspectorReplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskAddExecutionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskAddExecutionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, which bind then casts to
    // LinearLayout; attachToParent true needs a non-null parent because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_task_add_execution_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskAddExecutionDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // Example: if ll_no_data is absent, the first two lookups succeed, the third breaks with id
    // holding R.id.ll_no_data, the last four are never searched, and the thrown message ends in
    // id/ll_no_data.
    missingId: {
      id = R.id.ll_detail_list;
      LinearLayout llDetailList = ViewBindings.findChildViewById(rootView, id);
      if (llDetailList == null) {
        break missingId;
      }

      id = R.id.ll_inspector_setting;
      LinearLayout llInspectorSetting = ViewBindings.findChildViewById(rootView, id);
      if (llInspectorSetting == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.tv_inspector_replay;
      TextView tvInspectorReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectorReplay == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.usv_inspector_replay;
      UISwitchView usvInspectorReplay = ViewBindings.findChildViewById(rootView, id);
      if (usvInspectorReplay == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed, so a missing child is reported
      // before a wrong root type would surface as a ClassCastException.
      return new ActivityTaskAddExecutionDetailBinding((LinearLayout) rootView, llDetailList,
          llInspectorSetting, llNoData, nsv, tvInspectorReplay, tvSubmit, usvInspectorReplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
