/*
 * Wraps the view_empty_task_list layout: a RelativeLayout root holding an image, a message text
 * and a second text view with the create ID. Either inflate overload ends in bind, which finds all
 * three children once and hands them to the private constructor. A finished instance therefore
 * always holds three non-null children, and callers reach them through the public final fields.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ViewEmptyTaskListBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its declared type must match the layout's top element, because bind casts
   * the root without checking it first.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView stateviewImage;

  @NonNull
  public final TextView stateviewText;

  @NonNull
  public final TextView stateviewTvCreate;

  private ViewEmptyTaskListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView stateviewImage, @NonNull TextView stateviewText,
      @NonNull TextView stateviewTvCreate) {
    this.rootView = rootView;
    this.stateviewImage = stateviewImage;
    this.stateviewText = stateviewText;
    this.stateviewTvCreate = stateviewTvCreate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root, which is what bind
    // expects. When attachToParent is true, addView then attaches the root, and parent must not be
    // null in that case.
    View root = inflater.inflate(R.layout.view_empty_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyTaskListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.stateview_image;
      ImageView stateviewImage = ViewBindings.findChildViewById(rootView, id);
      if (stateviewImage == null) {
        break missingId;
      }

      id = R.id.stateview_text;
      TextView stateviewText = ViewBindings.findChildViewById(rootView, id);
      if (stateviewText == null) {
        break missingId;
      }

      // This is the last of three lookups. If both stateview_text and stateview_tv_create are
      // absent, the exception names stateview_text, because the search stops at the first gap.
      id = R.id.stateview_tv_create;
      TextView stateviewTvCreate = ViewBindings.findChildViewById(rootView, id);
      if (stateviewTvCreate == null) {
        break missingId;
      }

      return new ViewEmptyTaskListBinding((RelativeLayout) rootView, stateviewImage, stateviewText,
          stateviewTvCreate);
    }
    // This line is reached only through a break. id still holds the ID that was just searched for,
    // and getResources resolves its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
