/*
 * Binds the detail check layout, a LinearLayout root with an edit ImageView, a date row and four
 * text views, to typed fields. inflate builds the view tree from
 * R.layout.view_task_status_detail_check and passes it to bind. bind finds each of the six
 * children by id in a fixed order and throws on the first one missing, so no partly filled
 * instance is ever returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ViewTaskStatusDetailCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEditDetail;

  @NonNull
  public final LinearLayout llReviseDateLayoutDetail;

  @NonNull
  public final TextView taskProcessDetailConfirm;

  @NonNull
  public final TextView tvDateDetail;

  @NonNull
  public final TextView tvPassCount;

  @NonNull
  public final TextView tvRefuseCount;

  /**
   * Private, so every instance comes from bind with all six views checked. Four parameters are
   * TextViews passed by position, so their order must match the call in bind.
   */
  private ViewTaskStatusDetailCheckBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEditDetail, @NonNull LinearLayout llReviseDateLayoutDetail,
      @NonNull TextView taskProcessDetailConfirm, @NonNull TextView tvDateDetail,
      @NonNull TextView tvPassCount, @NonNull TextView tvRefuseCount) {
    this.rootView = rootView;
    this.ivEditDetail = ivEditDetail;
    this.llReviseDateLayoutDetail = llReviseDateLayoutDetail;
    this.taskProcessDetailConfirm = taskProcessDetailConfirm;
    this.tvDateDetail = tvDateDetail;
    this.tvPassCount = tvPassCount;
    this.tvRefuseCount = tvRefuseCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskStatusDetailCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes from the XML are not applied until the view
    // is placed in a container that supplies its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskStatusDetailCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the inflated root. Any requested attaching is
    // done by hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_task_status_detail_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskStatusDetailCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, and id is overwritten before each one, so it always names
    // the child that failed. For example, if tv_date_detail is missing, the first three are found,
    // id becomes R.id.tv_date_detail, the break skips construction, and the exception names
    // tv_date_detail.
    missingId: {
      id = R.id.iv_edit_detail;
      ImageView ivEditDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivEditDetail == null) {
        break missingId;
      }

      id = R.id.ll_revise_date_layout_detail;
      LinearLayout llReviseDateLayoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (llReviseDateLayoutDetail == null) {
        break missingId;
      }

      id = R.id.task_process_detail_confirm;
      TextView taskProcessDetailConfirm = ViewBindings.findChildViewById(rootView, id);
      if (taskProcessDetailConfirm == null) {
        break missingId;
      }

      id = R.id.tv_date_detail;
      TextView tvDateDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDetail == null) {
        break missingId;
      }

      id = R.id.tv_pass_count;
      TextView tvPassCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPassCount == null) {
        break missingId;
      }

      id = R.id.tv_refuse_count;
      TextView tvRefuseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuseCount == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new ViewTaskStatusDetailCheckBinding((LinearLayout) rootView, ivEditDetail,
          llReviseDateLayoutDetail, taskProcessDetailConfirm, tvDateDetail, tvPassCount,
          tvRefuseCount);
    }
    // Resolves the failing id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
