/*
 * Binds the item_ai_execution layout, a LinearLayout root holding a play ImageView and a time
 * TextView. Inflation leads into bind, which checks img_play and then tv_execute_time. It returns
 * the binding when both exist and otherwise throws naming the first one missing.
 */
package com.teldatro.lib_patrol_shop.databinding;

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

import com.teldatro.lib_patrol_shop.R;

public final class ItemAiExecutionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final TextView tvExecuteTime;

  private ItemAiExecutionBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPlay,
      @NonNull TextView tvExecuteTime) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.tvExecuteTime = tvExecuteTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiExecutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiExecutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so that the layout root, not the parent, goes to bind. A true
    // attachToParent then calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_execution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiExecutionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      // Reached only when img_play was found, so if both are absent img_play is reported.
      id = R.id.tv_execute_time;
      TextView tvExecuteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExecuteTime == null) {
        break missingId;
      }

      // The root is cast after both lookups have passed. A non-LinearLayout root throws
      // ClassCastException here.
      return new ItemAiExecutionBinding((LinearLayout) rootView, imgPlay, tvExecuteTime);
    }
    // Resolves the failing id's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
