/*
 * Binds the BorderTextView, ConstraintLayout and TextView required by the
 * activity_problem_store_type layout to typed fields under its LinearLayout root. Callers either
 * use inflate, which passes the new root to bind, or call bind directly on an already inflated
 * view. bind resolves the three children in order and constructs the instance only if all are
 * present; otherwise it throws a NullPointerException with the missing resource name.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;

public final class ActivityProblemStoreTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvConfirm;

  @NonNull
  public final ConstraintLayout cslBottom;

  @NonNull
  public final TextView tvSelectNum;

  private ActivityProblemStoreTypeBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvConfirm, @NonNull ConstraintLayout cslBottom,
      @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.btvConfirm = btvConfirm;
    this.cslBottom = cslBottom;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemStoreTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root that has no layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemStoreTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout parameters for
    // that parent without adding the root to it.
    View root = inflater.inflate(R.layout.activity_problem_store_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemStoreTypeBinding bind(@NonNull View rootView) {
    // Keeps the last attempted ID; after a break it identifies the missing view, for example
    // R.id.tv_select_num when only that child is absent.
    int id;
    missingId: {
      id = R.id.btv_confirm;
      BorderTextView btvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btvConfirm == null) {
        break missingId;
      }

      id = R.id.csl_bottom;
      ConstraintLayout cslBottom = ViewBindings.findChildViewById(rootView, id);
      if (cslBottom == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      return new ActivityProblemStoreTypeBinding((LinearLayout) rootView, btvConfirm, cslBottom,
          tvSelectNum);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
