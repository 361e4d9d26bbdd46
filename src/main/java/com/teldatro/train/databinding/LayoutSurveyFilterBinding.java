/*
 * Binds the layout_survey_filter layout, a FrameLayout root holding a RecyclerView and a plain
 * View, so code can reach both without id lookups. inflate builds the tree and bind resolves the
 * two children, throwing if either is absent.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

/**
 * A view binding for {@code layout/layout_survey_filter.xml}.
 */
@SuppressWarnings("all")
public final class LayoutSurveyFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as RecyclerView, so a view of another class under this id makes bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView rvSurveyFilterList;

  /**
   * Held as a base View, so any view type under view_mask is accepted.
   */
  @NonNull
  public final View viewMask;

  private LayoutSurveyFilterBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvSurveyFilterList, @NonNull View viewMask) {
    this.rootView = rootView;
    this.rvSurveyFilterList = rvSurveyFilterList;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSurveyFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSurveyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.layout_survey_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSurveyFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // rv_survey_filter_list is checked before view_mask, so if both are missing the message
      // names rv_survey_filter_list.
      id = R.id.rv_survey_filter_list;
      RecyclerView rvSurveyFilterList = ViewBindings.findChildViewById(rootView, id);
      if (rvSurveyFilterList == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new LayoutSurveyFilterBinding((FrameLayout) rootView, rvSurveyFilterList, viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
