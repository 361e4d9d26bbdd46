/*
 * Gives typed access to the item_problem_video layout: a cover image, a pause ImageButton and a
 * retry text inside a RelativeLayout root. inflate builds the tree and passes it to bind, which
 * finds the three children by id and returns a binding whose rlContainer and rootView are the same
 * RelativeLayout.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class ItemProblemVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageButton ivPause;

  @NonNull
  public final TextView loadingRetryTv;

  /**
   * Refers to the root view itself, not a child, so it holds the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  private ItemProblemVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageButton ivPause, @NonNull TextView loadingRetryTv,
      @NonNull RelativeLayout rlContainer) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPause = ivPause;
    this.loadingRetryTv = loadingRetryTv;
    this.rlContainer = rlContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_problem_video, parent, false);
    // Attaching happens here rather than inside inflater.inflate, so with false the caller decides
    // when the root is added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageButton ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.loading_retry_tv;
      TextView loadingRetryTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingRetryTv == null) {
        break missingId;
      }

      // No id lookup here: findChildViewById searches only below the root, so the container, being
      // the root, is taken by cast.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      return new ItemProblemVideoBinding((RelativeLayout) rootView, ivCover, ivPause,
          loadingRetryTv, rlContainer);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
