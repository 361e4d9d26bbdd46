/*
 * Binds the layout_create_task_item_view_new layout: the same four children as
 * layout_create_task_item_view plus a divider, under a LinearLayout root. Either inflate overload
 * funnels into bind, which looks up the five children in a fixed order and throws on the first
 * missing one. The private constructor runs only after all five are found.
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

public final class LayoutCreateTaskItemViewNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout createCreateLooperLayout;

  @NonNull
  public final ImageView createTaskItemIvTitle;

  @NonNull
  public final TextView createTaskItemTvContent;

  @NonNull
  public final TextView createTaskItemTvName;

  /**
   * Typed as plain View, so the divider may be any view class in the layout.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, leaving bind as the only way to build an instance with all five views resolved.
   */
  private LayoutCreateTaskItemViewNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout createCreateLooperLayout, @NonNull ImageView createTaskItemIvTitle,
      @NonNull TextView createTaskItemTvContent, @NonNull TextView createTaskItemTvName,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.createCreateLooperLayout = createCreateLooperLayout;
    this.createTaskItemIvTitle = createTaskItemIvTitle;
    this.createTaskItemTvContent = createTaskItemTvContent;
    this.createTaskItemTvName = createTaskItemTvName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateTaskItemViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, returning a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateTaskItemViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag is deliberate; the parent only informs layout params, and attaching,
    // if wanted, follows via addView.
    View root = inflater.inflate(R.layout.layout_create_task_item_view_new, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateTaskItemViewNewBinding bind(@NonNull View rootView) {
    // Looks up each child in order; the first missing one breaks out and is reported by id.
    int id;
    // The divider is checked last, so it is reported only when the other four were all found.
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

      id = R.id.view_divider;
      // Because the variable is typed View, this lookup succeeds for any view class carrying
      // view_divider.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new LayoutCreateTaskItemViewNewBinding((LinearLayout) rootView,
          createCreateLooperLayout, createTaskItemIvTitle, createTaskItemTvContent,
          createTaskItemTvName, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
