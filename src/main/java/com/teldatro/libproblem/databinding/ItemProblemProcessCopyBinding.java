/*
 * Holds the forward icon and the forward user text view of the item_problem_process_copy layout,
 * rooted at a LinearLayout. inflate builds the tree, and bind then resolves both children by id
 * and wraps them with the root; every field is final and fixed at construction.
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

public final class ItemProblemProcessCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivForwardIcon;

  @NonNull
  public final TextView tvForwardUser;

  private ItemProblemProcessCopyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivForwardIcon, @NonNull TextView tvForwardUser) {
    this.rootView = rootView;
    this.ivForwardIcon = ivForwardIcon;
    this.tvForwardUser = tvForwardUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemProcessCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes cannot become layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemProcessCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_problem_process_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemProcessCopyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A null result means no view with this id was found under the root; the break then skips
      // the return while id still names the missing view.
      id = R.id.iv_forward_icon;
      ImageView ivForwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivForwardIcon == null) {
        break missingId;
      }

      id = R.id.tv_forward_user;
      TextView tvForwardUser = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardUser == null) {
        break missingId;
      }

      return new ItemProblemProcessCopyBinding((LinearLayout) rootView, ivForwardIcon,
          tvForwardUser);
    }
    // The message names the resource, for example the tv_forward_user id when the icon exists but
    // the text view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
