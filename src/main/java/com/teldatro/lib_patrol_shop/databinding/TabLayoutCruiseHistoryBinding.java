/*
 * Binds the tab_layout_cruise_history layout, rooted in a FrameLayout, to typed fields for four
 * child views. There are two AppCompatCheckedTextViews, a LinearLayout and an AppCompatTextView.
 * Both inflate overloads delegate to bind. bind checks the ids in alphabetical order and throws
 * naming the first missing one, so a built instance never holds a null field.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class TabLayoutCruiseHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * calendarCheckTv and listCheckTv share the AppCompatCheckedTextView type; the binding only
   * holds them and sets no checked state.
   */
  @NonNull
  public final AppCompatCheckedTextView calendarCheckTv;

  /**
   * Typed LinearLayout, so the view with drawer_layout must be a LinearLayout or a subclass, or
   * the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final AppCompatCheckedTextView listCheckTv;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Private, so instances come only from bind after all four lookups succeed.
   */
  private TabLayoutCruiseHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckedTextView calendarCheckTv, @NonNull LinearLayout drawerLayout,
      @NonNull AppCompatCheckedTextView listCheckTv, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.calendarCheckTv = calendarCheckTv;
    this.drawerLayout = drawerLayout;
    this.listCheckTv = listCheckTv;
    this.titleTv = titleTv;
  }

  /**
   * Returns the FrameLayout root that bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutCruiseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutCruiseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-suited LayoutParams while
    // returning the root itself; attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.tab_layout_cruise_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutCruiseHistoryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the first missing view.
    int id;
    // The first null lookup breaks out of this block, skipping the return; id then holds that
    // lookup's id for the error message.
    missingId: {
      id = R.id.calendar_check_tv;
      AppCompatCheckedTextView calendarCheckTv = ViewBindings.findChildViewById(rootView, id);
      if (calendarCheckTv == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      LinearLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.list_check_tv;
      AppCompatCheckedTextView listCheckTv = ViewBindings.findChildViewById(rootView, id);
      if (listCheckTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All four views were found; rootView must be a FrameLayout, or this cast throws
      // ClassCastException.
      return new TabLayoutCruiseHistoryBinding((FrameLayout) rootView, calendarCheckTv, drawerLayout,
          listCheckTv, titleTv);
    }
    // Example: if calendar_check_tv and drawer_layout are found but list_check_tv is not, the
    // message names list_check_tv and title_tv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
