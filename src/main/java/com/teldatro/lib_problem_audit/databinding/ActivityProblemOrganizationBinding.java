/*
 * Gives typed access to two RecyclerViews and two TextViews of activity_problem_organization. The
 * inflate overloads build the layout and defer to bind. bind looks each child up by id in field
 * order and throws NullPointerException naming the first absent one. With all four present it
 * calls the private constructor, and the fields stay fixed from then on.
 */
package com.teldatro.lib_problem_audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_problem_audit.R;

public final class ActivityProblemOrganizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Differs from recyclePoint only by id. bind fetches recycle first, so when both are absent the
   * error names recycle.
   */
  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final RecyclerView recyclePoint;

  @NonNull
  public final TextView tvSubordinate;

  @NonNull
  public final TextView tvSuperior;

  /**
   * Private and called only from bind with views already checked, so every field here is non-null.
   */
  private ActivityProblemOrganizationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycle, @NonNull RecyclerView recyclePoint,
      @NonNull TextView tvSubordinate, @NonNull TextView tvSuperior) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.recyclePoint = recyclePoint;
    this.tvSubordinate = tvSubordinate;
    this.tvSuperior = tvSuperior;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_problem_organization, parent, false);
    // Requires a non-null parent when true. The root was inflated unattached, so it is added only
    // once, here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemOrganizationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.recycle_point;
      RecyclerView recyclePoint = ViewBindings.findChildViewById(rootView, id);
      if (recyclePoint == null) {
        break missingId;
      }

      id = R.id.tv_subordinate;
      TextView tvSubordinate = ViewBindings.findChildViewById(rootView, id);
      if (tvSubordinate == null) {
        break missingId;
      }

      id = R.id.tv_superior;
      TextView tvSuperior = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperior == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityProblemOrganizationBinding((LinearLayout) rootView, recycle, recyclePoint,
          tvSubordinate, tvSuperior);
    }
    // Reached only by breaking out of the block, never by falling through, because the block ends
    // in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
