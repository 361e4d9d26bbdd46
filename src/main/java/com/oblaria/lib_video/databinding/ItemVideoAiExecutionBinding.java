/*
 * Binds item_video_ai_execution: bind finds a play image and an execution-time text inside a
 * LinearLayout root and keeps them in final fields.
 */
package com.oblaria.lib_video.databinding;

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

import com.oblaria.lib_video.R;

public final class ItemVideoAiExecutionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final TextView tvExecuteTime;

  /**
   * Private; bind calls it only with the root and views whose lookups returned non-null.
   */
  private ItemVideoAiExecutionBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPlay,
      @NonNull TextView tvExecuteTime) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.tvExecuteTime = tvExecuteTime;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoAiExecutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoAiExecutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent for layout params but never lets the inflater attach, so root is the item
    // view itself. The explicit addView below attaches it when asked, and throws then if parent is
    // null.
    View root = inflater.inflate(R.layout.item_video_ai_execution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoAiExecutionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // img_play is checked first, so if both views are absent the error names img_play.
      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.tv_execute_time;
      TextView tvExecuteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExecuteTime == null) {
        break missingId;
      }

      return new ItemVideoAiExecutionBinding((LinearLayout) rootView, imgPlay, tvExecuteTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
