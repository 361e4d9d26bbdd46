/*
 * Binds the layout_create_task_item_view layout, a LinearLayout root holding a nested
 * LinearLayout, an ImageView and two TextViews. Inflation through either overload ends in bind,
 * which finds the four children in order and throws on the first one absent. Only when all are
 * present does it call the private constructor, so a returned binding never holds a null view.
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

public final class LayoutCreateTaskItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found among the root's children, separate from rootView itself.
   */
  @NonNull
  public final LinearLayout createCreateLooperLayout;

  @NonNull
  public final ImageView createTaskItemIvTitle;

  @NonNull
  public final TextView createTaskItemTvContent;

  @NonNull
  public final TextView createTaskItemTvName;

  private LayoutCreateTaskItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout createCreateLooperLayout, @NonNull ImageView createTaskItemIvTitle,
      @NonNull TextView createTaskItemTvContent, @NonNull TextView createTaskItemTvName) {
    this.rootView = rootView;
    this.createCreateLooperLayout = createCreateLooperLayout;
    this.createTaskItemIvTitle = createTaskItemIvTitle;
    this.createTaskItemTvContent = createTaskItemTvContent;
    this.createTaskItemTvName = createTaskItemTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateTaskItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateTaskItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the parent only provides layout params, so a
    // null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.layout_create_task_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateTaskItemViewBinding bind(@NonNull View rootView) {
    // Looks up each child in order; the first missing one breaks out and is reported by id.
    int id;
    // Each failed lookup leaves id at its own value, which is how the code after the block knows
    // which view to name; the first absent view in this order is the one reported.
    missingId: {
      id = R.id.create_create_looper_layout;
      LinearLayout createCreateLooperLayout = ViewBindings.findChildViewById(rootView, id);
      if (createCreateLooperLayout == null) {
        break missingId;
      }

      id = R.id.create_task_item_iv_title;
      ImageView createTaskItemIvTitle = ViewBindings.findChildViewById(rootView, id);
      if (createTaskItemIvTitle == null) {
        break missingId;
      }

      id = R.id.create_task_item_tv_content;
      TextView createTaskItemTvContent = ViewBindings.findChildViewById(rootView, id);
      if (createTaskItemTvContent == null) {
        break missingId;
      }

      id = R.id.create_task_item_tv_name;
      TextView createTaskItemTvName = ViewBindings.findChildViewById(rootView, id);
      if (createTaskItemTvName == null) {
        break missingId;
      }

      // Casting the root requires it to be a LinearLayout, and the child checks don't cover the
      // root's own class.
      return new LayoutCreateTaskItemViewBinding((LinearLayout) rootView, createCreateLooperLayout,
          createTaskItemIvTitle, createTaskItemTvContent, createTaskItemTvName);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
