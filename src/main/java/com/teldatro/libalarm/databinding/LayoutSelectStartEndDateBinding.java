/*
 * Binds the start/end date selection layout: two DatePicker children and a TabLayout under a
 * LinearLayout root. inflate builds the layout and delegates to bind. bind finds each child by id,
 * and only a complete set reaches the private constructor, so all three fields are non-null. The
 * class holds references only; nothing here links the tabs to the pickers.
 */
package com.teldatro.libalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.teldatro.libalarm.R;

public final class LayoutSelectStartEndDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker layoutDateEnd;

  @NonNull
  public final DatePicker layoutDateStart;

  @NonNull
  public final TabLayout layoutDateTabLayout;

  private LayoutSelectStartEndDateBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker layoutDateEnd, @NonNull DatePicker layoutDateStart,
      @NonNull TabLayout layoutDateTabLayout) {
    this.rootView = rootView;
    this.layoutDateEnd = layoutDateEnd;
    this.layoutDateStart = layoutDateStart;
    this.layoutDateTabLayout = layoutDateTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectStartEndDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root is neither given parent layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectStartEndDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so that addView below is the only place the root is
    // attached. With attachToParent true and a null parent, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_select_start_end_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectStartEndDateBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    missingId: {
      // Lookups run end, start, tab. If both pickers are missing, only layout_date_end is named,
      // because the first break ends the block.
      id = R.id.layout_date_end;
      DatePicker layoutDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateEnd == null) {
        break missingId;
      }

      id = R.id.layout_date_start;
      DatePicker layoutDateStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateStart == null) {
        break missingId;
      }

      id = R.id.layout_date_tab_layout;
      TabLayout layoutDateTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateTabLayout == null) {
        break missingId;
      }

      // The cast runs only after all three children are found. A root of another type still fails
      // here, with ClassCastException.
      return new LayoutSelectStartEndDateBinding((LinearLayout) rootView, layoutDateEnd,
          layoutDateStart, layoutDateTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
