/*
 * Gives typed access to the views of the con_store_inspection_screen_1 layout, a panel of text
 * counts, three row containers, an arrow icon and a circular percent view. Both inflate methods
 * create the view tree and pass its root to bind. Callers holding an inflated root call bind
 * directly. bind resolves all twelve required children by id before the private constructor stores
 * them in final fields. A missing child stops bind with an exception, so a returned binding always
 * has every view.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.floor.lib_home_data_floor.homeV2View.CircularPercentView;
import com.teldatro.lib_home_data_floor.R;

public final class ConStoreInspectionScreen1Binding implements ViewBinding {

  /**
   * This is the same object as conStoreInspectionScreen1; getRoot returns it through the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conStoreInspectionScreen1;

  @NonNull
  public final ImageView imRightArrow1;

  @NonNull
  public final LinearLayout linStoreInspectionCheckStoreCount;

  @NonNull
  public final LinearLayout linStoreInspectionCount;

  @NonNull
  public final LinearLayout linStoreInspectionStoreCount;

  @NonNull
  public final TextView tvLinStoreInspectionCount;

  @NonNull
  public final TextView tvLinStoreInspectionCountDesc;

  @NonNull
  public final TextView tvStoreInspectionCheckStoreCount;

  @NonNull
  public final TextView tvStoreInspectionCheckStoreCountDesc;

  @NonNull
  public final TextView tvStoreInspectionScreen1Desc;

  @NonNull
  public final TextView tvStoreInspectionStoreCount;

  @NonNull
  public final TextView tvStoreInspectionStoreCountDesc;

  /**
   * The field's type comes from another package, and the lookup casts to it just like the plain
   * widgets. The view at this id must therefore be of that class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircularPercentView viewStoreInspectionCheckPercent1;

  /**
   * The constructor is private, so bind, which has rejected every null, is the only way to build
   * an instance.
   */
  private ConStoreInspectionScreen1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conStoreInspectionScreen1, @NonNull ImageView imRightArrow1,
      @NonNull LinearLayout linStoreInspectionCheckStoreCount,
      @NonNull LinearLayout linStoreInspectionCount,
      @NonNull LinearLayout linStoreInspectionStoreCount,
      @NonNull TextView tvLinStoreInspectionCount, @NonNull TextView tvLinStoreInspectionCountDesc,
      @NonNull TextView tvStoreInspectionCheckStoreCount,
      @NonNull TextView tvStoreInspectionCheckStoreCountDesc,
      @NonNull TextView tvStoreInspectionScreen1Desc, @NonNull TextView tvStoreInspectionStoreCount,
      @NonNull TextView tvStoreInspectionStoreCountDesc,
      @NonNull CircularPercentView viewStoreInspectionCheckPercent1) {
    this.rootView = rootView;
    this.conStoreInspectionScreen1 = conStoreInspectionScreen1;
    this.imRightArrow1 = imRightArrow1;
    this.linStoreInspectionCheckStoreCount = linStoreInspectionCheckStoreCount;
    this.linStoreInspectionCount = linStoreInspectionCount;
    this.linStoreInspectionStoreCount = linStoreInspectionStoreCount;
    this.tvLinStoreInspectionCount = tvLinStoreInspectionCount;
    this.tvLinStoreInspectionCountDesc = tvLinStoreInspectionCountDesc;
    this.tvStoreInspectionCheckStoreCount = tvStoreInspectionCheckStoreCount;
    this.tvStoreInspectionCheckStoreCountDesc = tvStoreInspectionCheckStoreCountDesc;
    this.tvStoreInspectionScreen1Desc = tvStoreInspectionScreen1Desc;
    this.tvStoreInspectionStoreCount = tvStoreInspectionStoreCount;
    this.tvStoreInspectionStoreCountDesc = tvStoreInspectionStoreCountDesc;
    this.viewStoreInspectionCheckPercent1 = viewStoreInspectionCheckPercent1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConStoreInspectionScreen1Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a container: the root is not attached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConStoreInspectionScreen1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout params here. Attaching happens below, so the value
    // returned by inflate stays the layout root that bind needs.
    View root = inflater.inflate(R.layout.con_store_inspection_screen_1, parent, false);
    // attachToParent true is only valid with a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConStoreInspectionScreen1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Every break exits with id set to the last id assigned, which is the one whose view was
    // absent. A new break placed before the first assignment to id would not compile, because id
    // is read after the block.
    missingId: {
      // Here the cast comes before any lookup. A root of another type therefore fails with
      // ClassCastException before any missing child can be reported.
      ConstraintLayout conStoreInspectionScreen1 = (ConstraintLayout) rootView;

      // If im_right_arrow_1 is absent, id still holds R.id.im_right_arrow_1 at the break, and that
      // name appears in the message.
      id = R.id.im_right_arrow_1;
      ImageView imRightArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (imRightArrow1 == null) {
        break missingId;
      }

      id = R.id.lin_store_inspection_check_store_count;
      LinearLayout linStoreInspectionCheckStoreCount = ViewBindings.findChildViewById(rootView, id);
      if (linStoreInspectionCheckStoreCount == null) {
        break missingId;
      }

      // This id is distinct from tv_lin_store_inspection_count further down: this one must belong
      // to a LinearLayout and that one to a TextView.
      id = R.id.lin_store_inspection_count;
      LinearLayout linStoreInspectionCount = ViewBindings.findChildViewById(rootView, id);
      if (linStoreInspectionCount == null) {
        break missingId;
      }

      id = R.id.lin_store_inspection_store_count;
      LinearLayout linStoreInspectionStoreCount = ViewBindings.findChildViewById(rootView, id);
      if (linStoreInspectionStoreCount == null) {
        break missingId;
      }

      id = R.id.tv_lin_store_inspection_count;
      TextView tvLinStoreInspectionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLinStoreInspectionCount == null) {
        break missingId;
      }

      id = R.id.tv_lin_store_inspection_count_desc;
      TextView tvLinStoreInspectionCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLinStoreInspectionCountDesc == null) {
        break missingId;
      }

      id = R.id.tv_store_inspection_check_store_count;
      TextView tvStoreInspectionCheckStoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspectionCheckStoreCount == null) {
        break missingId;
      }

      id = R.id.tv_store_inspection_check_store_count_desc;
      TextView tvStoreInspectionCheckStoreCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspectionCheckStoreCountDesc == null) {
        break missingId;
      }

      id = R.id.tv_store_inspection_screen_1_desc;
      TextView tvStoreInspectionScreen1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspectionScreen1Desc == null) {
        break missingId;
      }

      id = R.id.tv_store_inspection_store_count;
      TextView tvStoreInspectionStoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspectionStoreCount == null) {
        break missingId;
      }

      id = R.id.tv_store_inspection_store_count_desc;
      TextView tvStoreInspectionStoreCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspectionStoreCountDesc == null) {
        break missingId;
      }

      // This is the last lookup, so a missing percent view is reported only after all eleven
      // earlier children were found.
      id = R.id.view_store_inspection_check_percent_1;
      CircularPercentView viewStoreInspectionCheckPercent1 = ViewBindings.findChildViewById(rootView, id);
      if (viewStoreInspectionCheckPercent1 == null) {
        break missingId;
      }

      // This line is reached only when no lookup broke out; rootView is cast a second time for the
      // private root field.
      return new ConStoreInspectionScreen1Binding((ConstraintLayout) rootView,
          conStoreInspectionScreen1, imRightArrow1, linStoreInspectionCheckStoreCount,
          linStoreInspectionCount, linStoreInspectionStoreCount, tvLinStoreInspectionCount,
          tvLinStoreInspectionCountDesc, tvStoreInspectionCheckStoreCount,
          tvStoreInspectionCheckStoreCountDesc, tvStoreInspectionScreen1Desc,
          tvStoreInspectionStoreCount, tvStoreInspectionStoreCountDesc,
          viewStoreInspectionCheckPercent1);
    }
    // getResourceName turns the integer id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than return, so no caller ever gets a binding whose @NonNull fields hold
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
