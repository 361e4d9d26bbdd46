/*
 * Binds a LinearLayout-rooted numeric range row: two EditTexts for maximum and minimum, an inner
 * LinearLayout, four TextViews and a plain View divider. Inflation always ends in bind. bind
 * checks eight ids in a fixed order and returns a holder only when all of them are found.
 * Otherwise it throws a NullPointerException naming the first missing id. Fields are final and
 * assigned once by the private constructor.
 */
package com.teldatro.lib_crm_work_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_crm_work_order.R;

public final class ViewDynamicSortInputNumberRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Maximum-value field; it is looked up before etMinValue.
   */
  @NonNull
  public final EditText etMaxValue;

  @NonNull
  public final EditText etMinValue;

  /**
   * An inner container found by id, held separately from the rootView returned by getRoot.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so the lookup accepts any widget type with the v_divider id.
   */
  @NonNull
  public final View vDivider;

  /**
   * Only bind calls this, and only after all eight views were found.
   */
  private ViewDynamicSortInputNumberRangeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMaxValue, @NonNull EditText etMinValue, @NonNull LinearLayout llRoot,
      @NonNull TextView tvContent, @NonNull TextView tvFlag, @NonNull TextView tvRange,
      @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.etMaxValue = etMaxValue;
    this.etMinValue = etMinValue;
    this.llRoot = llRoot;
    this.tvContent = tvContent;
    this.tvFlag = tvFlag;
    this.tvRange = tvRange;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamicSortInputNumberRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDynamicSortInputNumberRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout params. The manual addView attaches it
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_dynamic_sort_input_number_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDynamicSortInputNumberRangeBinding bind(@NonNull View rootView) {
    int id;
    // Order: et_max_value, et_min_value, ll_root, tv_content, tv_flag, tv_range, tv_title,
    // v_divider. id is left at whichever lookup failed. If et_max_value exists but et_min_value
    // does not, the message names et_min_value and the remaining six are skipped.
    missingId: {
      id = R.id.et_max_value;
      EditText etMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (etMaxValue == null) {
        break missingId;
      }

      id = R.id.et_min_value;
      EditText etMinValue = ViewBindings.findChildViewById(rootView, id);
      if (etMinValue == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      // The range label is required too; a layout without tv_range cannot be bound.
      id = R.id.tv_range;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // ClassCastException if the root passed in is not a LinearLayout.
      return new ViewDynamicSortInputNumberRangeBinding((LinearLayout) rootView, etMaxValue,
          etMinValue, llRoot, tvContent, tvFlag, tvRange, tvTitle, vDivider);
    }
    // The numeric id becomes its resource name here, so the thrown message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
