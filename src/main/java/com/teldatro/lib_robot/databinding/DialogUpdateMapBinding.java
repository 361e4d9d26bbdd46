/*
 * Turns the dialog_update_map layout into an object with one field for each of its eight needed
 * child views, four ImageViews and four TextViews, under a LinearLayout root. Both inflate
 * overloads create the view tree and delegate to bind. bind checks the children one by one and
 * either constructs the binding with all of them or throws for the first one it cannot find, so no
 * instance ever has a null field.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class DialogUpdateMapBinding implements ViewBinding {
  /**
   * Private. getRoot returns it as the LinearLayout type that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCustomChoice;

  @NonNull
  public final ImageView ivEveryMondayChoice;

  @NonNull
  public final ImageView ivEveryMonthFirstDayChoice;

  @NonNull
  public final ImageView ivEverydayChoice;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvEveryMonday;

  @NonNull
  public final TextView tvEveryMonthFirstDay;

  @NonNull
  public final TextView tvEveryday;

  /**
   * Called from bind alone, once all eight children have been found. Four ImageView parameters are
   * followed by four TextView parameters, so mixing up two of the same type would go unnoticed by
   * the compiler.
   */
  private DialogUpdateMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCustomChoice,
      @NonNull ImageView ivEveryMondayChoice, @NonNull ImageView ivEveryMonthFirstDayChoice,
      @NonNull ImageView ivEverydayChoice, @NonNull TextView tvCustom,
      @NonNull TextView tvEveryMonday, @NonNull TextView tvEveryMonthFirstDay,
      @NonNull TextView tvEveryday) {
    this.rootView = rootView;
    this.ivCustomChoice = ivCustomChoice;
    this.ivEveryMondayChoice = ivEveryMondayChoice;
    this.ivEveryMonthFirstDayChoice = ivEveryMonthFirstDayChoice;
    this.ivEverydayChoice = ivEverydayChoice;
    this.tvCustom = tvCustom;
    this.tvEveryMonday = tvEveryMonday;
    this.tvEveryMonthFirstDay = tvEveryMonthFirstDay;
    this.tvEveryday = tvEveryday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root is created without layout params from a ViewGroup; the
    // caller adds it to a dialog or container afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attachToRoot stays false so the
    // returned view is the layout root passed to bind. A true attachToParent with a null parent
    // would fail at addView.
    View root = inflater.inflate(R.layout.dialog_update_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateMapBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the resource id that was
    // not found. The code after the block uses it to build the exception message.
    missingId: {
      id = R.id.iv_custom_choice;
      ImageView ivCustomChoice = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomChoice == null) {
        break missingId;
      }

      id = R.id.iv_every_monday_choice;
      ImageView ivEveryMondayChoice = ViewBindings.findChildViewById(rootView, id);
      if (ivEveryMondayChoice == null) {
        break missingId;
      }

      id = R.id.iv_every_month_first_day_choice;
      ImageView ivEveryMonthFirstDayChoice = ViewBindings.findChildViewById(rootView, id);
      if (ivEveryMonthFirstDayChoice == null) {
        break missingId;
      }

      id = R.id.iv_everyday_choice;
      ImageView ivEverydayChoice = ViewBindings.findChildViewById(rootView, id);
      if (ivEverydayChoice == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_every_monday;
      TextView tvEveryMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvEveryMonday == null) {
        break missingId;
      }

      id = R.id.tv_every_month_first_day;
      TextView tvEveryMonthFirstDay = ViewBindings.findChildViewById(rootView, id);
      if (tvEveryMonthFirstDay == null) {
        break missingId;
      }

      id = R.id.tv_everyday;
      TextView tvEveryday = ViewBindings.findChildViewById(rootView, id);
      if (tvEveryday == null) {
        break missingId;
      }

      // Only reached after all eight lookups return non-null. A top element of any type other than
      // LinearLayout would throw a ClassCastException at this cast.
      return new DialogUpdateMapBinding((LinearLayout) rootView, ivCustomChoice,
          ivEveryMondayChoice, ivEveryMonthFirstDayChoice, ivEverydayChoice, tvCustom,
          tvEveryMonday, tvEveryMonthFirstDay, tvEveryday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name from getResourceName, so the message points at
    // the exact id absent from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
