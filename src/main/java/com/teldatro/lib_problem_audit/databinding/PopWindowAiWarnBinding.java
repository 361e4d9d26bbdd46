/*
 * Gives typed access to the pop_window_ai_warn layout, a FrameLayout root with two required
 * LinearLayout children. inflate sends the tree to bind, which finds both children by id and
 * builds the binding. If one is absent, bind throws a NullPointerException naming that id instead
 * of returning a partial binding.
 */
package com.teldatro.lib_problem_audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_problem_audit.R;

public final class PopWindowAiWarnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llPlayBack;

  @NonNull
  public final LinearLayout llStanderPic;

  private PopWindowAiWarnBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llPlayBack,
      @NonNull LinearLayout llStanderPic) {
    this.rootView = rootView;
    this.llPlayBack = llPlayBack;
    this.llStanderPic = llStanderPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowAiWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent; the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowAiWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the parent only shapes layout params and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_window_ai_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowAiWarnBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error can name the first missing view.
    int id;
    // ll_play_back is checked first, so when both children are absent the error names
    // ll_play_back.
    missingId: {
      id = R.id.ll_play_back;
      LinearLayout llPlayBack = ViewBindings.findChildViewById(rootView, id);
      if (llPlayBack == null) {
        break missingId;
      }

      id = R.id.ll_stander_pic;
      LinearLayout llStanderPic = ViewBindings.findChildViewById(rootView, id);
      if (llStanderPic == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new PopWindowAiWarnBinding((FrameLayout) rootView, llPlayBack, llStanderPic);
    }
    // Turns the failing id into its resource name, so the message ends in id/ll_stander_pic when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
