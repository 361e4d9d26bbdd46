/*
 * Wraps the task_pic_video_grid_header layout, a LinearLayout root with one required TextView, in
 * a typed binding. inflate builds the tree and passes its root to bind; bind can also be used on
 * an existing tree. bind throws if the text view is absent, so a returned binding always holds it.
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

public final class TaskPicVideoGridHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView picturesCenterGridHeaderText;

  private TaskPicVideoGridHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView picturesCenterGridHeaderText) {
    this.rootView = rootView;
    this.picturesCenterGridHeaderText = picturesCenterGridHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskPicVideoGridHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the header comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskPicVideoGridHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own LinearLayout. A non-null parent still provides
    // layout params, and attachment happens through addView only if requested.
    View root = inflater.inflate(R.layout.task_pic_video_grid_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskPicVideoGridHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Only one ID is checked, so a break here always reports pictures_center_grid_header_text.
    missingId: {
      id = R.id.pictures_center_grid_header_text;
      TextView picturesCenterGridHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (picturesCenterGridHeaderText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the child check.
      return new TaskPicVideoGridHeaderBinding((LinearLayout) rootView, picturesCenterGridHeaderText);
    }
    // The message uses the resource name rather than the integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
