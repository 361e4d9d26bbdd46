/*
 * Binds the item_secret_visit layout: a ConstraintLayout root with three TextViews, a plain View
 * and a SimpleProgressBar, each held in a public final field. Callers either go through inflate,
 * which inflates the layout and delegates to bind, or call bind directly on a root that is already
 * inflated. bind resolves the five children in field order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.SimpleProgressBar;

public final class ItemSecretVisitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvProgress;

  /**
   * Typed as a plain View, so callers needing a specific widget type must cast it themselves.
   */
  @NonNull
  public final View view;

  @NonNull
  public final SimpleProgressBar viewPercent;

  private ItemSecretVisitBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvProgress, @NonNull View view,
      @NonNull SimpleProgressBar viewPercent) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvProgress = tvProgress;
    this.view = view;
    this.viewPercent = viewPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecretVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecretVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false applies its layout params without attaching; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_secret_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecretVisitBinding bind(@NonNull View rootView) {
    // Breaks out of the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The lookup result is only required to be a View, so any widget carrying this ID passes;
      // only a missing ID can make this step fail.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_percent;
      // Assigning the result to a SimpleProgressBar means a view of another type under
      // view_percent throws ClassCastException instead of taking the missing-ID path.
      SimpleProgressBar viewPercent = ViewBindings.findChildViewById(rootView, id);
      if (viewPercent == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; a different root type throws ClassCastException
      // after all lookups succeed.
      return new ItemSecretVisitBinding((ConstraintLayout) rootView, tvName, tvNum, tvProgress,
          view, viewPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
