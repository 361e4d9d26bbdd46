/*
 * Holds typed handles to a department row: a LinearLayout root with three required text views.
 * inflate builds the layout and hands it to bind. bind looks each text view up by id in a fixed
 * order and throws a NullPointerException naming the first missing id, so a returned binding never
 * holds a null field.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemHomeCruiseStatisticsDepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDepLevel;

  @NonNull
  public final TextView tvDepName;

  @NonNull
  public final TextView tvDepNotOkCount;

  private ItemHomeCruiseStatisticsDepBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDepLevel, @NonNull TextView tvDepName,
      @NonNull TextView tvDepNotOkCount) {
    this.rootView = rootView;
    this.tvDepLevel = tvDepLevel;
    this.tvDepName = tvDepName;
    this.tvDepNotOkCount = tvDepNotOkCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCruiseStatisticsDepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCruiseStatisticsDepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added here instead, which
    // throws if parent is null.
    View root = inflater.inflate(R.layout.item_home_cruise_statistics_dep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCruiseStatisticsDepBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it below.
    int id;
    // Each failed lookup breaks out with id set to that view, so when several views are absent
    // only the first in this order is reported.
    missingId: {
      id = R.id.tv_dep_level;
      // A view found under this id but not a TextView fails the implicit cast on this assignment
      // with ClassCastException.
      TextView tvDepLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvDepLevel == null) {
        break missingId;
      }

      id = R.id.tv_dep_name;
      TextView tvDepName = ViewBindings.findChildViewById(rootView, id);
      if (tvDepName == null) {
        break missingId;
      }

      id = R.id.tv_dep_not_ok_count;
      TextView tvDepNotOkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDepNotOkCount == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new ItemHomeCruiseStatisticsDepBinding((LinearLayout) rootView, tvDepLevel, tvDepName,
          tvDepNotOkCount);
    }
    // getResourceName converts the stored id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
