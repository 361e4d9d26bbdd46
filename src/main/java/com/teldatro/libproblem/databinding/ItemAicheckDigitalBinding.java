/*
 * Maps the item_aicheck_digital layout onto typed fields, with a LinearLayout as root and two
 * children of the BorderTextView class from the widget package. Inflating goes through bind, which
 * resolves nine required children in declaration order. It either returns an instance holding them
 * or throws NullPointerException naming the first absent id. The instance is fixed once built, and
 * callers change the views through its public fields.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;

public final class ItemAicheckDigitalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearDetection;

  /**
   * Typed as BorderTextView, so the view with id tv_abnormal must be that class or a subclass of
   * it.
   */
  @NonNull
  public final BorderTextView tvAbnormal;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final TextView tvDetectContent;

  @NonNull
  public final BorderTextView tvNormal;

  @NonNull
  public final TextView tvResultContent;

  @NonNull
  public final TextView tvResultName;

  @NonNull
  public final TextView tvVacancyRatio;

  /**
   * Private; bind is its only caller, after every lookup has returned a non-null view.
   */
  private ItemAicheckDigitalBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout linearDetection, @NonNull BorderTextView tvAbnormal,
      @NonNull TextView tvAlarmTime, @NonNull TextView tvDetectContent,
      @NonNull BorderTextView tvNormal, @NonNull TextView tvResultContent,
      @NonNull TextView tvResultName, @NonNull TextView tvVacancyRatio) {
    this.rootView = rootView;
    this.line = line;
    this.linearDetection = linearDetection;
    this.tvAbnormal = tvAbnormal;
    this.tvAlarmTime = tvAlarmTime;
    this.tvDetectContent = tvDetectContent;
    this.tvNormal = tvNormal;
    this.tvResultContent = tvResultContent;
    this.tvResultName = tvResultName;
    this.tvVacancyRatio = tvVacancyRatio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAicheckDigitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAicheckDigitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root, not parent, and bind receives the
    // right view.
    View root = inflater.inflate(R.layout.item_aicheck_digital, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAicheckDigitalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linear_detection;
      LinearLayout linearDetection = ViewBindings.findChildViewById(rootView, id);
      if (linearDetection == null) {
        break missingId;
      }

      id = R.id.tv_abnormal;
      // findChildViewById infers its type from this assignment, so a tv_abnormal view of the wrong
      // class fails here with ClassCastException, not with the missing-view NullPointerException.
      BorderTextView tvAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormal == null) {
        break missingId;
      }

      id = R.id.tv_alarm_time;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tv_detectContent;
      TextView tvDetectContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectContent == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      // Same typed lookup as tv_abnormal: a wrong class here throws ClassCastException instead of
      // breaking out.
      BorderTextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_result_content;
      TextView tvResultContent = ViewBindings.findChildViewById(rootView, id);
      if (tvResultContent == null) {
        break missingId;
      }

      id = R.id.tv_result_name;
      TextView tvResultName = ViewBindings.findChildViewById(rootView, id);
      if (tvResultName == null) {
        break missingId;
      }

      id = R.id.tv_vacancyRatio;
      TextView tvVacancyRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvVacancyRatio == null) {
        break missingId;
      }

      // All nine views are non-null here; the root cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new ItemAicheckDigitalBinding((LinearLayout) rootView, line, linearDetection,
          tvAbnormal, tvAlarmTime, tvDetectContent, tvNormal, tvResultContent, tvResultName,
          tvVacancyRatio);
    }
    // Only a break reaches this point, with id set to the lookup that failed, such as
    // R.id.tv_alarm_time when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
