/*
 * Binds the fragment_study_course layout into a holder whose final fields point at six child
 * views, so callers reach them without repeated id lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind resolves every child before the private constructor stores
 * them, so a holder exists only when all six views were found. getRoot hands back the outer
 * LinearLayoutCompat for the caller to place on screen.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;

public final class FragmentStudyCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flCategoryContainer;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final LinearLayoutCompat rlDetailNavigator;

  @NonNull
  public final StateView svState;

  @NonNull
  public final TextView tvGlobalSearch;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so bind is the only way to get an instance, and every field is already non-null when
   * it runs.
   */
  private FragmentStudyCourseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flCategoryContainer, @NonNull FrameLayout flSearch,
      @NonNull LinearLayoutCompat rlDetailNavigator, @NonNull StateView svState,
      @NonNull TextView tvGlobalSearch, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.flCategoryContainer = flCategoryContainer;
    this.flSearch = flSearch;
    this.rlDetailNavigator = rlDetailNavigator;
    this.svState = svState;
    this.tvGlobalSearch = tvGlobalSearch;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no parent LayoutParams for the root, so the root's
    // layout_ attributes take effect only once a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attaching is left
    // false so the returned view is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_study_course, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, so callers that
    // attach must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyCourseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first view not found. For example, if fl_search
    // and sv_state were both absent, only fl_search would be named in the exception.
    missingId: {
      id = R.id.fl_category_container;
      FrameLayout flCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCategoryContainer == null) {
        break missingId;
      }

      id = R.id.fl_search;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.rl_detail_navigator;
      LinearLayoutCompat rlDetailNavigator = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailNavigator == null) {
        break missingId;
      }

      id = R.id.sv_state;
      StateView svState = ViewBindings.findChildViewById(rootView, id);
      if (svState == null) {
        break missingId;
      }

      id = R.id.tv_global_search;
      TextView tvGlobalSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalSearch == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the
      // layout's outermost view is not a LinearLayoutCompat.
      return new FragmentStudyCourseBinding((LinearLayoutCompat) rootView, flCategoryContainer,
          flSearch, rlDetailNavigator, svState, tvGlobalSearch, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
