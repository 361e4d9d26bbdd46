/*
 * Wraps the views of the test layout in one object with a typed, final field for each required
 * child, so callers reach every child without their own id lookups. Both inflate overloads end in
 * bind, which finds each child under the root in a fixed order. It then either builds the binding
 * through the private constructor or throws on the first child it cannot find. The root comes back
 * from getRoot and must be a LinearLayout. Instances hold only view references and share no state
 * with each other.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.GridSelectLayout;

/**
 * Holds one reference per required child plus the root. All are final and set once in the
 * constructor, so a binding stays tied to the exact view objects found when it was built.
 */
public final class TestBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout handoverSortCreatorLayout;

  @NonNull
  public final LinearLayout handoverSortDepartmentLayout;

  @NonNull
  public final LinearLayout handoverSortDrawerLayout;

  @NonNull
  public final LinearLayout handoverSortMouduleLayout;

  @NonNull
  public final TextView handoverSortReset;

  /**
   * Typed as the custom GridSelectLayout, so the view under this id must be of that class for bind
   * to succeed.
   */
  @NonNull
  public final GridSelectLayout handoverSortSelectLayout;

  @NonNull
  public final TextView handoverSortSelectedCreator;

  @NonNull
  public final TextView handoverSortSelectedDepartment;

  @NonNull
  public final TextView handoverSortSelectedModule;

  @NonNull
  public final TextView handoverSortSubmit;

  @NonNull
  public final LinearLayout llHandoverSortSelectTimeEnd;

  @NonNull
  public final LinearLayout llHandoverSortSelectTimeStart;

  @NonNull
  public final TextView tvHandoverSortSelectTimeEnd;

  @NonNull
  public final TextView tvHandoverSortSelectTimeStart;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private TestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout handoverSortCreatorLayout,
      @NonNull LinearLayout handoverSortDepartmentLayout,
      @NonNull LinearLayout handoverSortDrawerLayout,
      @NonNull LinearLayout handoverSortMouduleLayout, @NonNull TextView handoverSortReset,
      @NonNull GridSelectLayout handoverSortSelectLayout,
      @NonNull TextView handoverSortSelectedCreator,
      @NonNull TextView handoverSortSelectedDepartment, @NonNull TextView handoverSortSelectedModule,
      @NonNull TextView handoverSortSubmit, @NonNull LinearLayout llHandoverSortSelectTimeEnd,
      @NonNull LinearLayout llHandoverSortSelectTimeStart,
      @NonNull TextView tvHandoverSortSelectTimeEnd,
      @NonNull TextView tvHandoverSortSelectTimeStart) {
    this.rootView = rootView;
    this.handoverSortCreatorLayout = handoverSortCreatorLayout;
    this.handoverSortDepartmentLayout = handoverSortDepartmentLayout;
    this.handoverSortDrawerLayout = handoverSortDrawerLayout;
    this.handoverSortMouduleLayout = handoverSortMouduleLayout;
    this.handoverSortReset = handoverSortReset;
    this.handoverSortSelectLayout = handoverSortSelectLayout;
    this.handoverSortSelectedCreator = handoverSortSelectedCreator;
    this.handoverSortSelectedDepartment = handoverSortSelectedDepartment;
    this.handoverSortSelectedModule = handoverSortSelectedModule;
    this.handoverSortSubmit = handoverSortSubmit;
    this.llHandoverSortSelectTimeEnd = llHandoverSortSelectTimeEnd;
    this.llHandoverSortSelectTimeStart = llHandoverSortSelectTimeStart;
    this.tvHandoverSortSelectTimeEnd = tvHandoverSortSelectTimeEnd;
    this.tvHandoverSortSelectTimeStart = tvHandoverSortSelectTimeStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_* attributes are not
   * turned into LayoutParams, and nothing is attached.
   */
  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than parent;
    // a non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.test, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout view, and means
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Looks up all fourteen children under rootView in field order, keeping the id of the current
   * lookup in id, and returns a binding only when every lookup is non-null.
   */
  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several children are missing:
      // only the first failing one is named and later ids are never tried.
      id = R.id.handover_sort_creator_layout;
      LinearLayout handoverSortCreatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverSortCreatorLayout == null) {
        break missingId;
      }

      id = R.id.handover_sort_department_layout;
      LinearLayout handoverSortDepartmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverSortDepartmentLayout == null) {
        break missingId;
      }

      id = R.id.handover_sort_drawer_layout;
      LinearLayout handoverSortDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverSortDrawerLayout == null) {
        break missingId;
      }

      id = R.id.handover_sort_moudule_layout;
      LinearLayout handoverSortMouduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverSortMouduleLayout == null) {
        break missingId;
      }

      id = R.id.handover_sort_reset;
      TextView handoverSortReset = ViewBindings.findChildViewById(rootView, id);
      if (handoverSortReset == null) {
        break missingId;
      }

      id = R.id.handover_sort_select_layout;
      // If the view under this id is not a GridSelectLayout, the implicit cast in this assignment
      // throws ClassCastException instead of the missing-view error below.
      GridSelectLayout handoverSortSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverSortSelectLayout == null) {
        break missingId;
      }

      id = R.id.handover_sort_selected_creator;
      TextView handoverSortSelectedCreator = ViewBindings.findChildViewById(rootView, id);
      if (handoverSortSelectedCreator == null) {
        break missingId;
      }

      id = R.id.handover_sort_selected_department;
      TextView handoverSortSelectedDepartment = ViewBindings.findChildViewById(rootView, id);
      if (handoverSortSelectedDepartment == null) {
        break missingId;
      }

      id = R.id.handover_sort_selected_module;
      TextView handoverSortSelectedModule = ViewBindings.findChildViewById(rootView, id);
      if (handoverSortSelectedModule == null) {
        break missingId;
      }

      id = R.id.handover_sort_submit;
      TextView handoverSortSubmit = ViewBindings.findChildViewById(rootView, id);
      if (handoverSortSubmit == null) {
        break missingId;
      }

      id = R.id.ll_handover_sort_select_time_end;
      LinearLayout llHandoverSortSelectTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (llHandoverSortSelectTimeEnd == null) {
        break missingId;
      }

      id = R.id.ll_handover_sort_select_time_start;
      LinearLayout llHandoverSortSelectTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (llHandoverSortSelectTimeStart == null) {
        break missingId;
      }

      id = R.id.tv_handover_sort_select_time_end;
      TextView tvHandoverSortSelectTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverSortSelectTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_handover_sort_select_time_start;
      TextView tvHandoverSortSelectTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverSortSelectTimeStart == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a LinearLayout, even with all children present.
      return new TestBinding((LinearLayout) rootView, handoverSortCreatorLayout,
          handoverSortDepartmentLayout, handoverSortDrawerLayout, handoverSortMouduleLayout,
          handoverSortReset, handoverSortSelectLayout, handoverSortSelectedCreator,
          handoverSortSelectedDepartment, handoverSortSelectedModule, handoverSortSubmit,
          llHandoverSortSelectTimeEnd, llHandoverSortSelectTimeStart, tvHandoverSortSelectTimeEnd,
          tvHandoverSortSelectTimeStart);
    }
    // Worked case: if the first four lookups succeed and handover_sort_reset is absent, id still
    // holds R.id.handover_sort_reset, and getResourceName turns it into a
    // package:id/handover_sort_reset name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no throws clause and a layout missing a
    // child fails at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
