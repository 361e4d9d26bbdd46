/*
 * Gives typed access to the views of the item_problem_tag layout, a LinearLayout holding a status
 * image and a name text. Both inflate overloads build the view tree and pass it to bind, which
 * finds each child by id and either returns a binding or throws an exception naming the absent
 * view.
 */
package com.teldatro.libproblem.databinding;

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

import com.teldatro.libproblem.R;

public final class ItemProblemTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so each instance comes from bind after both children were found.
   */
  private ItemProblemTagBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies fitting layout params here; attaching happens in the next lines, so
    // the layout is never added twice.
    View root = inflater.inflate(R.layout.item_problem_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemTagBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // A failed lookup breaks out of this labeled block to the throw; falling through to the return
    // means both views exist.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemProblemTagBinding((LinearLayout) rootView, ivStatus, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
