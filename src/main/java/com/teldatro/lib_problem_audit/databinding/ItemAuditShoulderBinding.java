/*
 * Wraps the item_audit_shoulder layout in typed view references. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up seven child views by id in a fixed order and
 * stops at the first one it cannot find. Only when all seven are present does the private
 * constructor store them in final fields. Callers then reach each view through a field and the
 * root through getRoot, with no further lookup or cast.
 */
package com.teldatro.lib_problem_audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_problem_audit.R;
import com.teldatro.widget.BorderTextView;

public final class ItemAuditShoulderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearDetection;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final BorderTextView tvAbnormal;

  @NonNull
  public final TextView tvCheckName;

  @NonNull
  public final BorderTextView tvNormal;

  @NonNull
  public final TextView tvStandard;

  /**
   * Private, so every instance comes from bind after all seven lookups succeeded.
   */
  private ItemAuditShoulderBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout linearDetection, @NonNull LinearLayout llCheck,
      @NonNull BorderTextView tvAbnormal, @NonNull TextView tvCheckName,
      @NonNull BorderTextView tvNormal, @NonNull TextView tvStandard) {
    this.rootView = rootView;
    this.line = line;
    this.linearDetection = linearDetection;
    this.llCheck = llCheck;
    this.tvAbnormal = tvAbnormal;
    this.tvCheckName = tvCheckName;
    this.tvNormal = tvNormal;
    this.tvStandard = tvStandard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuditShoulderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuditShoulderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately lets a non-null parent still supply the root's
    // layout params, while attachment follows attachToParent.
    View root = inflater.inflate(R.layout.item_audit_shoulder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuditShoulderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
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

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.tv_abnormal;
      BorderTextView tvAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormal == null) {
        break missingId;
      }

      id = R.id.tv_check_name;
      TextView tvCheckName = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckName == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      BorderTextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemAuditShoulderBinding((LinearLayout) rootView, line, linearDetection, llCheck,
          tvAbnormal, tvCheckName, tvNormal, tvStandard);
    }
    // Only the first missing id in lookup order is reported. For example, if tv_abnormal and
    // tv_standard are both absent, the first three lookups succeed, id holds R.id.tv_abnormal at
    // the break, and later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
