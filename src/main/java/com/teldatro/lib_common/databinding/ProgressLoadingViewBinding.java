/*
 * Binds a loading-state layout made of a RelativeLayout root and a progress bar. bind requires
 * only the progress bar, found by id, and exposes the root twice: through getRoot() and as
 * loadingStateRelativeLayout, which are the same object. Both inflate overloads build the tree and
 * then defer to bind for the check.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ProgressLoadingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingStateProgressBar;

  /**
   * Alias of rootView, set from the cast root in bind.
   */
  @NonNull
  public final RelativeLayout loadingStateRelativeLayout;

  private ProgressLoadingViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadingStateProgressBar,
      @NonNull RelativeLayout loadingStateRelativeLayout) {
    this.rootView = rootView;
    this.loadingStateProgressBar = loadingStateProgressBar;
    this.loadingStateRelativeLayout = loadingStateRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached loading view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind sees the layout root; attaching via addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.progress_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLoadingViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.loadingStateProgressBar;
      ProgressBar loadingStateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingStateProgressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout;
      // this happens only after the progress bar lookup succeeds.
      RelativeLayout loadingStateRelativeLayout = (RelativeLayout) rootView;

      return new ProgressLoadingViewBinding((RelativeLayout) rootView, loadingStateProgressBar,
          loadingStateRelativeLayout);
    }
    // The only possible id here is loadingStateProgressBar, the single required child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
