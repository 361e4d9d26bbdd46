/*
 * Binds the pop_task_agent_filter layout, a LinearLayout root holding four TextViews found by id.
 * The root is exposed both through getRoot and as llRoot, which are the same object. inflate
 * builds the tree, optionally adds it to a parent, and passes it to bind. bind either returns a
 * complete binding or throws a NullPointerException naming the first missing id.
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

public final class PopTaskAgentFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private rootView. bind assigns it from the root instead of searching for
   * it.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvPast;

  @NonNull
  public final TextView tvPending;

  @NonNull
  public final TextView tvRefused;

  private PopTaskAgentFilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView tvAll, @NonNull TextView tvPast, @NonNull TextView tvPending,
      @NonNull TextView tvRefused) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvAll = tvAll;
    this.tvPast = tvPast;
    this.tvPending = tvPending;
    this.tvRefused = tvRefused;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTaskAgentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTaskAgentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attaching out of the inflater, and the parent only contributes LayoutParams.
    // addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_task_agent_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTaskAgentFilterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before id is first assigned. findChildViewById searches only
      // descendants and could not return the root.
      LinearLayout llRoot = (LinearLayout) rootView;

      // The four TextViews are checked in declaration order. If tv_past and tv_refused are both
      // missing, only tv_past is named.
      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_past;
      TextView tvPast = ViewBindings.findChildViewById(rootView, id);
      if (tvPast == null) {
        break missingId;
      }

      id = R.id.tv_pending;
      TextView tvPending = ViewBindings.findChildViewById(rootView, id);
      if (tvPending == null) {
        break missingId;
      }

      id = R.id.tv_refused;
      TextView tvRefused = ViewBindings.findChildViewById(rootView, id);
      if (tvRefused == null) {
        break missingId;
      }

      return new PopTaskAgentFilterBinding((LinearLayout) rootView, llRoot, tvAll, tvPast,
          tvPending, tvRefused);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
