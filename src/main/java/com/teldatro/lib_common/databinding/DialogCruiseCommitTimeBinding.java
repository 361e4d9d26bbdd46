/*
 * Inflates the dialog_cruise_commit_time layout and binds seven TextViews held under a
 * ConstraintLayout root. The inflate overloads funnel into bind, which looks the views up in a
 * fixed order and returns the object only after all seven are found; otherwise it throws a
 * NullPointerException naming the first missing id. getRoot returns the root narrowed to
 * ConstraintLayout, so callers get that type without casting.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class DialogCruiseCommitTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentTagTv;

  @NonNull
  public final TextView currentTv;

  @NonNull
  public final TextView minTagTv;

  @NonNull
  public final TextView minTv;

  @NonNull
  public final TextView requireTagTv;

  @NonNull
  public final TextView requireTv;

  @NonNull
  public final TextView titleTv;

  private DialogCruiseCommitTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentTagTv, @NonNull TextView currentTv, @NonNull TextView minTagTv,
      @NonNull TextView minTv, @NonNull TextView requireTagTv, @NonNull TextView requireTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.currentTagTv = currentTagTv;
    this.currentTv = currentTv;
    this.minTagTv = minTagTv;
    this.minTv = minTv;
    this.requireTagTv = requireTagTv;
    this.requireTv = requireTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCruiseCommitTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCruiseCommitTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; when attachToParent is true the root is
    // added below, and bind still runs on that same root.
    View root = inflater.inflate(R.layout.dialog_cruise_commit_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCruiseCommitTimeBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below, skipping the constructor, so a
    // partly bound object is never created.
    missingId: {
      id = R.id.current_tag_tv;
      TextView currentTagTv = ViewBindings.findChildViewById(rootView, id);
      if (currentTagTv == null) {
        break missingId;
      }

      id = R.id.current_tv;
      TextView currentTv = ViewBindings.findChildViewById(rootView, id);
      if (currentTv == null) {
        break missingId;
      }

      id = R.id.min_tag_tv;
      TextView minTagTv = ViewBindings.findChildViewById(rootView, id);
      if (minTagTv == null) {
        break missingId;
      }

      id = R.id.min_tv;
      TextView minTv = ViewBindings.findChildViewById(rootView, id);
      if (minTv == null) {
        break missingId;
      }

      id = R.id.require_tag_tv;
      TextView requireTagTv = ViewBindings.findChildViewById(rootView, id);
      if (requireTagTv == null) {
        break missingId;
      }

      id = R.id.require_tv;
      TextView requireTv = ViewBindings.findChildViewById(rootView, id);
      if (requireTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException rather than the missing-view exception.
      return new DialogCruiseCommitTimeBinding((ConstraintLayout) rootView, currentTagTv, currentTv,
          minTagTv, minTv, requireTagTv, requireTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers are not forced
    // to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
