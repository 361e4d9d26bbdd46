/*
 * Binds the view_task_status_form_submit layout, whose root is a LinearLayout, to two fields: a
 * LinearLayout and a TextView looked up by id. Both inflate overloads inflate the layout and pass
 * the new root to bind. bind returns a binding only when both children exist, and otherwise throws
 * naming the first absent id.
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

public final class ViewTaskStatusFormSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFormRefuse;

  @NonNull
  public final TextView tvFormSubmit;

  private ViewTaskStatusFormSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFormRefuse, @NonNull TextView tvFormSubmit) {
    this.rootView = rootView;
    this.llFormRefuse = llFormRefuse;
    this.tvFormSubmit = tvFormSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskStatusFormSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskStatusFormSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; attaching, when asked for, goes
    // through parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_task_status_form_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskStatusFormSubmitBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.ll_form_refuse;
      LinearLayout llFormRefuse = ViewBindings.findChildViewById(rootView, id);
      if (llFormRefuse == null) {
        break missingId;
      }

      id = R.id.tv_form_submit;
      TextView tvFormSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvFormSubmit == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ViewTaskStatusFormSubmitBinding((LinearLayout) rootView, llFormRefuse,
          tvFormSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If ll_form_refuse is missing, tv_form_submit is never looked up, and the message names
    // ll_form_refuse alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
