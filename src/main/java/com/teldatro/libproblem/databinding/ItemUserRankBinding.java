/*
 * Gives typed access to the item_user_rank layout, a LinearLayout with a progress container, a
 * plain progress View, and number and user-name texts. inflate builds the tree and passes it to
 * bind, which finds the four children in the order ll_progress, tv_num, tv_user_name,
 * view_progress and throws for the first one that is absent.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class ItemUserRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as a plain View, so only View methods such as layout params or background are available
   * without a cast.
   */
  @NonNull
  public final View viewProgress;

  /**
   * Private, so all four fields are set only by bind after every lookup succeeded.
   */
  private ItemUserRankBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llProgress,
      @NonNull TextView tvNum, @NonNull TextView tvUserName, @NonNull View viewProgress) {
    this.rootView = rootView;
    this.llProgress = llProgress;
    this.tvNum = tvNum;
    this.tvUserName = tvUserName;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; adding the root to it is left to the next
    // lines.
    View root = inflater.inflate(R.layout.item_user_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserRankBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_progress;
      // View accepts any view type, so this lookup fails only when the id is absent, never on a
      // type mismatch.
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      return new ItemUserRankBinding((LinearLayout) rootView, llProgress, tvNum, tvUserName,
          viewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
