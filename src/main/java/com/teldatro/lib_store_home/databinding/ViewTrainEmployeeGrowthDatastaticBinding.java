/*
 * Wraps the view_train_employee_growth_datastatic layout, rooted in a LinearLayoutCompat, with
 * typed fields for an ImageView, a RelativeLayout, a RecyclerView and two TextViews. The static
 * inflate methods produce a view tree and pass it to bind. bind resolves the five ids in field
 * order and returns a binding only when all five exist. A missing id ends the lookup at once and
 * is reported by resource name in a NullPointerException.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ViewTrainEmployeeGrowthDatastaticBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final RelativeLayout rlGrowth;

  @NonNull
  public final RecyclerView rvGrowthList;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvListNone;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ViewTrainEmployeeGrowthDatastaticBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivArrowRight, @NonNull RelativeLayout rlGrowth,
      @NonNull RecyclerView rvGrowthList, @NonNull TextView tvDisplayName,
      @NonNull TextView tvListNone) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.rlGrowth = rlGrowth;
    this.rvGrowthList = rvGrowthList;
    this.tvDisplayName = tvDisplayName;
    this.tvListNone = tvListNone;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrainEmployeeGrowthDatastaticBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and has no layout
    // parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrainEmployeeGrowthDatastaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the call reaches parent.addView and fails, so
    // a parent is required in that case.
    View root = inflater.inflate(R.layout.view_train_employee_growth_datastatic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrainEmployeeGrowthDatastaticBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if rv_growth_list is missing, iv_arrow_right and rl_growth are found first. The
    // third check then breaks out with id set to R.id.rv_growth_list, and that name appears in the
    // exception.
    missingId: {
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.rl_growth;
      RelativeLayout rlGrowth = ViewBindings.findChildViewById(rootView, id);
      if (rlGrowth == null) {
        break missingId;
      }

      id = R.id.rv_growth_list;
      RecyclerView rvGrowthList = ViewBindings.findChildViewById(rootView, id);
      if (rvGrowthList == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_list_none;
      TextView tvListNone = ViewBindings.findChildViewById(rootView, id);
      if (tvListNone == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, matching getRoot's declared type. A different root
      // type fails here even after all five lookups succeed.
      return new ViewTrainEmployeeGrowthDatastaticBinding((LinearLayoutCompat) rootView,
          ivArrowRight, rlGrowth, rvGrowthList, tvDisplayName, tvListNone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
