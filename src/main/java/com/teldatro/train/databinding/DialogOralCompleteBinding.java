/*
 * Gives typed access to the dialog_oral_complete layout, which has a FrameLayout root, through a
 * RelativeLayout and two TextViews. inflate creates the tree and passes it to bind. bind resolves
 * rl_complete_layout, tv_title and tv_watch_report in that order and stops at the first absent id
 * with a NullPointerException that names it.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class DialogOralCompleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id below the root, not taken as the root itself. The lookup searches only beneath
   * rootView, so the rl_complete_layout id must sit on a descendant of the FrameLayout, or bind
   * throws.
   */
  @NonNull
  public final RelativeLayout rlCompleteLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchReport;

  private DialogOralCompleteBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout rlCompleteLayout, @NonNull TextView tvTitle,
      @NonNull TextView tvWatchReport) {
    this.rootView = rootView;
    this.rlCompleteLayout = rlCompleteLayout;
    this.tvTitle = tvTitle;
    this.tvWatchReport = tvWatchReport;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOralCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams are built from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOralCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only so the root's layout attributes become LayoutParams; the inflater
    // itself never attaches.
    View root = inflater.inflate(R.layout.dialog_oral_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOralCompleteBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that was missing.
    int id;
    // If rl_complete_layout resolves but tv_title does not, the second break leaves id at
    // R.id.tv_title, and that name appears in the exception.
    missingId: {
      id = R.id.rl_complete_layout;
      RelativeLayout rlCompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlCompleteLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_report;
      TextView tvWatchReport = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchReport == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, or it throws ClassCastException.
      return new DialogOralCompleteBinding((FrameLayout) rootView, rlCompleteLayout, tvTitle,
          tvWatchReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
