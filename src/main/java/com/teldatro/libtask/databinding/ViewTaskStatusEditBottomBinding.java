/*
 * Binds the edit bottom bar layout, a LinearLayout root with four text views, to typed fields.
 * inflate creates the tree from R.layout.view_task_status_edit_bottom and passes it to bind. bind
 * looks up each text view by id and throws on the first one missing, so a returned binding has all
 * four fields non-null.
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

public final class ViewTaskStatusEditBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddPic;

  @NonNull
  public final TextView tvExecuteFinish;

  @NonNull
  public final TextView tvExecuteFinishAll;

  @NonNull
  public final TextView tvUploadAttachment;

  /**
   * Private, and all four view parameters are TextViews matched only by position, so reordering
   * them here or in bind silently swaps the fields.
   */
  private ViewTaskStatusEditBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddPic, @NonNull TextView tvExecuteFinish,
      @NonNull TextView tvExecuteFinishAll, @NonNull TextView tvUploadAttachment) {
    this.rootView = rootView;
    this.tvAddPic = tvAddPic;
    this.tvExecuteFinish = tvExecuteFinish;
    this.tvExecuteFinishAll = tvExecuteFinishAll;
    this.tvUploadAttachment = tvUploadAttachment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskStatusEditBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskStatusEditBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so bind gets the inflated root. A true attachToParent
    // therefore needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.view_task_status_edit_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskStatusEditBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so after a break it holds the first id that was not
    // found. For example, if tv_execute_finish_all is missing, the first two are found, id becomes
    // R.id.tv_execute_finish_all, and that name appears in the exception.
    missingId: {
      id = R.id.tv_add_pic;
      TextView tvAddPic = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPic == null) {
        break missingId;
      }

      id = R.id.tv_execute_finish;
      TextView tvExecuteFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvExecuteFinish == null) {
        break missingId;
      }

      id = R.id.tv_execute_finish_all;
      TextView tvExecuteFinishAll = ViewBindings.findChildViewById(rootView, id);
      if (tvExecuteFinishAll == null) {
        break missingId;
      }

      id = R.id.tv_upload_attachment;
      TextView tvUploadAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadAttachment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is called on a view whose root is not a
      // LinearLayout.
      return new ViewTaskStatusEditBottomBinding((LinearLayout) rootView, tvAddPic, tvExecuteFinish,
          tvExecuteFinishAll, tvUploadAttachment);
    }
    // Converts the failing id to its "package:id/name" resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
