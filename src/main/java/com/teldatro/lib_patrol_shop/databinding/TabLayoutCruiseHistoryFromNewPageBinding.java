/*
 * Holds typed references to the views of the tab_layout_cruise_history_from_new_page layout: a
 * ConstraintLayout root with a calendar filter TextView, a filter header ImageView and a title
 * AppCompatTextView. Both inflate overloads end in bind. bind looks up each child id in a fixed
 * order and either returns a fully populated instance or throws. The fields are final and set once
 * by the private constructor, so an instance never holds a null view reference.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class TabLayoutCruiseHistoryFromNewPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView calendarFilterTv;

  @NonNull
  public final ImageView imChooseFilterHeader;

  @NonNull
  public final AppCompatTextView titleTv;

  private TabLayoutCruiseHistoryFromNewPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView calendarFilterTv, @NonNull ImageView imChooseFilterHeader,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.calendarFilterTv = calendarFilterTv;
    this.imChooseFilterHeader = imChooseFilterHeader;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutCruiseHistoryFromNewPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutCruiseHistoryFromNewPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that match it, while false holds off
    // attaching. Attaching happens on the next line when asked for, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.tab_layout_cruise_history_from_new_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutCruiseHistoryFromNewPageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path with id still set to
    // the view that was not found. For example, if im_choose_filter_header is absent, the thrown
    // message names that id and not title_tv.
    missingId: {
      id = R.id.calendar_filter_tv;
      TextView calendarFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilterTv == null) {
        break missingId;
      }

      id = R.id.im_choose_filter_header;
      ImageView imChooseFilterHeader = ViewBindings.findChildViewById(rootView, id);
      if (imChooseFilterHeader == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new TabLayoutCruiseHistoryFromNewPageBinding((ConstraintLayout) rootView,
          calendarFilterTv, imChooseFilterHeader, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
