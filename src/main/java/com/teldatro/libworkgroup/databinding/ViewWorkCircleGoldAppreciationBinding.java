/*
 * Binds the view_work_circle_gold_appreciation layout to its LinearLayout root and five required
 * children. inflate loads the layout without attaching it, adds the root to parent only on
 * request, and then calls bind. bind checks the ids in field order and builds the binding only
 * when all five are present. Otherwise it throws a NullPointerException naming the first id it did
 * not find.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is final.
 */
public final class ViewWorkCircleGoldAppreciationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGoldSelectPerson;

  @NonNull
  public final TextView tvGoldLeftTimes;

  @NonNull
  public final TextView tvGoldRule;

  @NonNull
  public final TextView tvGoldSelectPerson;

  @NonNull
  public final TextView tvTitle;

  private ViewWorkCircleGoldAppreciationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGoldSelectPerson, @NonNull TextView tvGoldLeftTimes,
      @NonNull TextView tvGoldRule, @NonNull TextView tvGoldSelectPerson,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llGoldSelectPerson = llGoldSelectPerson;
    this.tvGoldLeftTimes = tvGoldLeftTimes;
    this.tvGoldRule = tvGoldRule;
    this.tvGoldSelectPerson = tvGoldSelectPerson;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkCircleGoldAppreciationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorkCircleGoldAppreciationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's root as the returned view, which bind casts to
    // LinearLayout; when attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_work_circle_gold_appreciation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorkCircleGoldAppreciationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in the order ll_gold_select_person, tv_gold_left_times, tv_gold_rule,
      // tv_gold_select_person, tv_title; if only tv_gold_rule and tv_title are missing, the
      // message names tv_gold_rule.
      id = R.id.ll_gold_select_person;
      LinearLayout llGoldSelectPerson = ViewBindings.findChildViewById(rootView, id);
      if (llGoldSelectPerson == null) {
        break missingId;
      }

      id = R.id.tv_gold_left_times;
      TextView tvGoldLeftTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldLeftTimes == null) {
        break missingId;
      }

      id = R.id.tv_gold_rule;
      TextView tvGoldRule = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldRule == null) {
        break missingId;
      }

      id = R.id.tv_gold_select_person;
      TextView tvGoldSelectPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldSelectPerson == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewWorkCircleGoldAppreciationBinding((LinearLayout) rootView,
          llGoldSelectPerson, tvGoldLeftTimes, tvGoldRule, tvGoldSelectPerson, tvTitle);
    }
    // The id still holds the failed lookup's value after the break, and getResourceName makes it
    // readable, throwing Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
