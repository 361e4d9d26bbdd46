/*
 * Binds the layout_cruise_link_score_view layout: a title text and a times group of container,
 * edit box, and minus and plus images. inflate creates the tree and passes its root to bind. bind
 * finds the five views by id under that root and builds the binding only when all are present and
 * the root is a LinearLayout. A failed bind throws, and no object results.
 */
package com.teldatro.lib_common.databinding;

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

import com.teldatro.lib_common.R;
import com.teldatro.widget.DecimalEditText;

public final class LayoutCruiseLinkScoreViewBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot and never reassigned.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView layoutCruiseScoreTitle;

  @NonNull
  public final LinearLayout layoutTimes;

  /**
   * Typed as DecimalEditText, so the view under time_edit must be that class, or bind's assignment
   * throws ClassCastException.
   */
  @NonNull
  public final DecimalEditText timeEdit;

  @NonNull
  public final ImageView timeMinus;

  @NonNull
  public final ImageView timePlus;

  private LayoutCruiseLinkScoreViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView layoutCruiseScoreTitle, @NonNull LinearLayout layoutTimes,
      @NonNull DecimalEditText timeEdit, @NonNull ImageView timeMinus, @NonNull ImageView timePlus) {
    this.rootView = rootView;
    this.layoutCruiseScoreTitle = layoutCruiseScoreTitle;
    this.layoutTimes = layoutTimes;
    this.timeEdit = timeEdit;
    this.timeMinus = timeMinus;
    this.timePlus = timePlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCruiseLinkScoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCruiseLinkScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not parent.
    View root = inflater.inflate(R.layout.layout_cruise_link_score_view, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path. The root is added before bind checks ids.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCruiseLinkScoreViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // Checks go in field order, so the first absent id in this order is the one reported.
    missingId: {
      id = R.id.layout_cruise_score_title;
      TextView layoutCruiseScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCruiseScoreTitle == null) {
        break missingId;
      }

      id = R.id.layout_times;
      LinearLayout layoutTimes = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimes == null) {
        break missingId;
      }

      id = R.id.time_edit;
      DecimalEditText timeEdit = ViewBindings.findChildViewById(rootView, id);
      if (timeEdit == null) {
        break missingId;
      }

      id = R.id.time_minus;
      ImageView timeMinus = ViewBindings.findChildViewById(rootView, id);
      if (timeMinus == null) {
        break missingId;
      }

      id = R.id.time_plus;
      ImageView timePlus = ViewBindings.findChildViewById(rootView, id);
      if (timePlus == null) {
        break missingId;
      }

      // Reached only when all five lookups return views.
      return new LayoutCruiseLinkScoreViewBinding((LinearLayout) rootView, layoutCruiseScoreTitle,
          layoutTimes, timeEdit, timeMinus, timePlus);
    }
    // Example: if only time_plus is absent, the four earlier lookups succeed and the message ends
    // with the time_plus resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
