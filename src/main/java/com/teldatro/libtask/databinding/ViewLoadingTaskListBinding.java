/*
 * Binds the view_loading_task_list layout: a FrameLayout root holding an EasyArcLoading progress
 * wheel and a text view. The inflate methods inflate the layout and pass the result to bind. bind
 * looks up both children below the root and builds the instance only if both exist. Otherwise it
 * throws a NullPointerException that names the first absent ID.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.EasyArcLoading;

public final class ViewLoadingTaskListBinding implements ViewBinding {
  /**
   * Kept as FrameLayout because bind casts the root to that type. getRoot returns it with that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EasyArcLoading progressWheel;

  @NonNull
  public final TextView stateviewText;

  private ViewLoadingTaskListBinding(@NonNull FrameLayout rootView,
      @NonNull EasyArcLoading progressWheel, @NonNull TextView stateviewText) {
    this.rootView = rootView;
    this.progressWheel = progressWheel;
    this.stateviewText = stateviewText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's own layout parameters from the layout file are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters. It is never attached during
    // inflation, so the inflated root, not the parent, is handed to bind. A true attachToParent
    // flag requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.view_loading_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingTaskListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The progress wheel is checked first. If it is missing, the exception names progress_wheel
      // even when stateview_text is missing too.
      id = R.id.progress_wheel;
      EasyArcLoading progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.stateview_text;
      TextView stateviewText = ViewBindings.findChildViewById(rootView, id);
      if (stateviewText == null) {
        break missingId;
      }

      return new ViewLoadingTaskListBinding((FrameLayout) rootView, progressWheel, stateviewText);
    }
    // Turns the ID left in id at the break into its resource name, so the error text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
