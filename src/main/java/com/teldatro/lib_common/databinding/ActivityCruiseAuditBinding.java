/*
 * Binds the activity_cruise_audit layout: a LinearLayout root holding a head layout, a head area,
 * two text views and a state view, all found by id. Each inflate overload inflates the layout and
 * passes its root to bind. bind checks the five ids in a fixed order and calls the private
 * constructor only when all of them are present. The first absent id becomes the message of a
 * NullPointerException, so a binding that exists has no null fields.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.StateView;

public final class ActivityCruiseAuditBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view handed to bind, not the result of an id
   * lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allRedTv;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final LinearLayout llHeadArea;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView unredCountTv;

  private ActivityCruiseAuditBinding(@NonNull LinearLayout rootView, @NonNull TextView allRedTv,
      @NonNull LinearLayout headLayout, @NonNull LinearLayout llHeadArea,
      @NonNull StateView stateview, @NonNull TextView unredCountTv) {
    this.rootView = rootView;
    this.allRedTv = allRedTv;
    this.headLayout = headLayout;
    this.llHeadArea = llHeadArea;
    this.stateview = stateview;
    this.unredCountTv = unredCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCruiseAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCruiseAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams. Passing false stops the inflater from returning
    // the parent, so bind always sees this layout's root.
    View root = inflater.inflate(R.layout.activity_cruise_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCruiseAuditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.all_red_tv;
      TextView allRedTv = ViewBindings.findChildViewById(rootView, id);
      if (allRedTv == null) {
        break missingId;
      }

      id = R.id.head_layout;
      LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      // The lookup order decides which id is reported: if head_layout and ll_headArea are both
      // missing, the message names head_layout.
      id = R.id.ll_headArea;
      LinearLayout llHeadArea = ViewBindings.findChildViewById(rootView, id);
      if (llHeadArea == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.unred_count_tv;
      TextView unredCountTv = ViewBindings.findChildViewById(rootView, id);
      if (unredCountTv == null) {
        break missingId;
      }

      // The cast runs after all lookups succeed, so a root that is not a LinearLayout, with every
      // child present, throws ClassCastException rather than the missing-view error.
      return new ActivityCruiseAuditBinding((LinearLayout) rootView, allRedTv, headLayout,
          llHeadArea, stateview, unredCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
