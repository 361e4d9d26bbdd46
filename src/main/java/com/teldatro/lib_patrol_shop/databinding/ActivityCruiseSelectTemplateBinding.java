/*
 * Binds the activity_cruise_select_template layout's four views, an XEditText, a FrameLayout, a
 * RecyclerView and a StateView, to final fields. Inflate inflates the layout and passes its root
 * to bind, which returns a binding only when all four ids are found under a ConstraintLayout root.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;

public final class ActivityCruiseSelectTemplateBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final XEditText etScreenTextWord;

  public final FrameLayout flCheckSearch;

  public final RecyclerView recycle;

  public final StateView stateviewTemplate;

  private ActivityCruiseSelectTemplateBinding(ConstraintLayout rootView,
      XEditText etScreenTextWord, FrameLayout flCheckSearch, RecyclerView recycle,
      StateView stateviewTemplate) {
    this.rootView = rootView;
    this.etScreenTextWord = etScreenTextWord;
    this.flCheckSearch = flCheckSearch;
    this.recycle = recycle;
    this.stateviewTemplate = stateviewTemplate;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCruiseSelectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCruiseSelectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens in the addView below, and a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_cruise_select_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCruiseSelectTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run in the order et_screen_text_word, fl_check_search, recycle, stateview_template,
    // and the first one missing is the one named in the exception.
    missingId: {
      id = R.id.et_screen_text_word;
      XEditText etScreenTextWord = ViewBindings.findChildViewById(rootView , id);
      if (etScreenTextWord == null) {
        break missingId;
      }

      id = R.id.fl_check_search;
      FrameLayout flCheckSearch = ViewBindings.findChildViewById(rootView , id);
      if (flCheckSearch == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView , id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.stateview_template;
      StateView stateviewTemplate = ViewBindings.findChildViewById(rootView , id);
      if (stateviewTemplate == null) {
        break missingId;
      }

      // The cast runs only after all four views are found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityCruiseSelectTemplateBinding((ConstraintLayout) rootView,
          etScreenTextWord, flCheckSearch, recycle, stateviewTemplate);
    }
    // id still holds the lookup that failed, so getResourceName reports that view's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
