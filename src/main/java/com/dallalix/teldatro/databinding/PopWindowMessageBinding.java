/*
 * Binds the pop_window_message layout, whose root is a LinearLayout holding three LinearLayout
 * children stored in final fields. inflate builds the tree from the layout and hands it to bind,
 * and bind can be used alone on an existing tree. bind fills the fields only after all three
 * lookups succeed, so each reference is non-null for as long as the object lives.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class PopWindowMessageBinding implements ViewBinding {
  /**
   * The root passed to bind and cast to LinearLayout there; a root of any other type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout messagePopProblem;

  @NonNull
  public final LinearLayout messagePopRefresh;

  @NonNull
  public final LinearLayout messagePopTask;

  private PopWindowMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout messagePopProblem, @NonNull LinearLayout messagePopRefresh,
      @NonNull LinearLayout messagePopTask) {
    this.rootView = rootView;
    this.messagePopProblem = messagePopProblem;
    this.messagePopRefresh = messagePopRefresh;
    this.messagePopTask = messagePopTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params, and false keeps the root detached.
    // Attaching happens through addView below, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_window_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    // Lookups run problem, refresh, then task, and the first miss is the one reported. If the
    // first two are found but message_pop_task is not, id is R.id.message_pop_task at the break
    // and the error names it.
    missingId: {
      id = R.id.message_pop_problem;
      LinearLayout messagePopProblem = ViewBindings.findChildViewById(rootView, id);
      if (messagePopProblem == null) {
        break missingId;
      }

      id = R.id.message_pop_refresh;
      LinearLayout messagePopRefresh = ViewBindings.findChildViewById(rootView, id);
      if (messagePopRefresh == null) {
        break missingId;
      }

      id = R.id.message_pop_task;
      LinearLayout messagePopTask = ViewBindings.findChildViewById(rootView, id);
      if (messagePopTask == null) {
        break missingId;
      }

      return new PopWindowMessageBinding((LinearLayout) rootView, messagePopProblem,
          messagePopRefresh, messagePopTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
