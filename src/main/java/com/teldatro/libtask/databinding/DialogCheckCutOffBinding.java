/*
 * Binds the views of the dialog_check_cut_off layout to typed fields: three LinearLayout
 * containers and three TextViews. The inflate overloads inflate the layout and pass its root to
 * bind. bind finds each of the six ids under that root and builds the holder through the private
 * constructor, or throws on the first id that is missing. After construction, all fields are final
 * and non-null.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class DialogCheckCutOffBinding implements ViewBinding {
  /**
   * Returned by getRoot as the view to place in a window or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTaskEndAudit;

  @NonNull
  public final LinearLayout llTaskEndTime;

  @NonNull
  public final LinearLayout llTaskEndType;

  @NonNull
  public final TextView tvTaskEndAudit;

  @NonNull
  public final TextView tvTaskEndTime;

  @NonNull
  public final TextView tvTaskEndType;

  /**
   * Private so that instances come only from bind, which has already checked every view against
   * null.
   */
  private DialogCheckCutOffBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTaskEndAudit, @NonNull LinearLayout llTaskEndTime,
      @NonNull LinearLayout llTaskEndType, @NonNull TextView tvTaskEndAudit,
      @NonNull TextView tvTaskEndTime, @NonNull TextView tvTaskEndType) {
    this.rootView = rootView;
    this.llTaskEndAudit = llTaskEndAudit;
    this.llTaskEndTime = llTaskEndTime;
    this.llTaskEndType = llTaskEndType;
    this.tvTaskEndAudit = tvTaskEndAudit;
    this.tvTaskEndTime = tvTaskEndTime;
    this.tvTaskEndType = tvTaskEndType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckCutOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given parent LayoutParams nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckCutOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for LayoutParams; with attachToRoot false it returns the
    // inflated root itself, which bind needs.
    View root = inflater.inflate(R.layout.dialog_check_cut_off, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckCutOffBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in `id` for the error message.
    int id;
    // The three ll_ containers are looked up before the three tv_ text views, so a layout missing
    // both ll_task_end_time and tv_task_end_time reports ll_task_end_time.
    missingId: {
      id = R.id.ll_task_end_audit;
      LinearLayout llTaskEndAudit = ViewBindings.findChildViewById(rootView, id);
      if (llTaskEndAudit == null) {
        break missingId;
      }

      id = R.id.ll_task_end_time;
      LinearLayout llTaskEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llTaskEndTime == null) {
        break missingId;
      }

      id = R.id.ll_task_end_type;
      LinearLayout llTaskEndType = ViewBindings.findChildViewById(rootView, id);
      if (llTaskEndType == null) {
        break missingId;
      }

      id = R.id.tv_task_end_audit;
      TextView tvTaskEndAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskEndAudit == null) {
        break missingId;
      }

      id = R.id.tv_task_end_time;
      TextView tvTaskEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskEndTime == null) {
        break missingId;
      }

      id = R.id.tv_task_end_type;
      TextView tvTaskEndType = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskEndType == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast requires bind to receive this
      // layout's LinearLayout root.
      return new DialogCheckCutOffBinding((LinearLayout) rootView, llTaskEndAudit, llTaskEndTime,
          llTaskEndType, tvTaskEndAudit, tvTaskEndTime, tvTaskEndType);
    }
    // The message shows the full resource name, such as "package:id/tv_task_end_type", instead of
    // the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
