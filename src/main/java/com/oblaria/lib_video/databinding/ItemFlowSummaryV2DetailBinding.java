/*
 * Wraps one inflated item_flow_summary_v2_detail layout, whose root is a ConstraintLayout, and
 * keeps direct references to ten of its children so callers need not look them up again. Control
 * runs from either inflate overload into bind. bind finds each child by id in a fixed order and
 * passes them all to the private constructor; it can also be called alone on a view inflated
 * elsewhere. Every reference is final and set once, so an instance belongs only to the root it was
 * built from. A child that cannot be found stops construction with an exception naming its id.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;

public final class ItemFlowSummaryV2DetailBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridLayout gridRecords;

  @NonNull
  public final ImageFilterView ifvPic;

  @NonNull
  public final ImageView ivSubOpen;

  @NonNull
  public final LinearLayout layoutCount;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewLineHorizontal;

  @NonNull
  public final View viewLineTop;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned non-null.
   */
  private ItemFlowSummaryV2DetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridLayout gridRecords, @NonNull ImageFilterView ifvPic,
      @NonNull ImageView ivSubOpen, @NonNull LinearLayout layoutCount,
      @NonNull LinearLayout layoutText, @NonNull TextView tvCount, @NonNull TextView tvLabel,
      @NonNull View viewLineBottom, @NonNull View viewLineHorizontal, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.gridRecords = gridRecords;
    this.ifvPic = ifvPic;
    this.ivSubOpen = ivSubOpen;
    this.layoutCount = layoutCount;
    this.layoutText = layoutText;
    this.tvCount = tvCount;
    this.tvLabel = tvLabel;
    this.viewLineBottom = viewLineBottom;
    this.viewLineHorizontal = viewLineHorizontal;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowSummaryV2DetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have no parent to build layout
    // params from, and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowSummaryV2DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type.
    // Attaching is left false here and done by hand below, so passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_flow_summary_v2_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child is found only after the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static ItemFlowSummaryV2DetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id has no starting value. Java accepts its use after this block only because each break
    // follows an assignment, so any new lookup must set id before it can break.
    missingId: {
      id = R.id.grid_records;
      GridLayout gridRecords = ViewBindings.findChildViewById(rootView, id);
      if (gridRecords == null) {
        break missingId;
      }

      // If grid_records is found but ifv_pic is not, id still holds R.id.ifv_pic when the break
      // runs, so the message names ifv_pic and no later lookup happens.
      id = R.id.ifv_pic;
      ImageFilterView ifvPic = ViewBindings.findChildViewById(rootView, id);
      if (ifvPic == null) {
        break missingId;
      }

      id = R.id.iv_sub_open;
      ImageView ivSubOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivSubOpen == null) {
        break missingId;
      }

      id = R.id.layout_count;
      LinearLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.layout_text;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.view_line_horizontal;
      View viewLineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewLineHorizontal == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ItemFlowSummaryV2DetailBinding((ConstraintLayout) rootView, gridRecords, ifvPic,
          ivSubOpen, layoutCount, layoutText, tvCount, tvLabel, viewLineBottom, viewLineHorizontal,
          viewLineTop);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
