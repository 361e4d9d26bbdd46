/*
 * Holds references into one item_summary_progress entry: a LinearLayout root with a type name, a
 * nested task RecyclerView, a tvNoTask text, a head icon, and top and bottom DividerView lines.
 * inflate builds the tree and delegates to bind, which checks all seven ids in turn. It throws a
 * NullPointerException naming the first one absent, so a returned binding never carries a null
 * field.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;
import com.teldatro.widget.DividerView;

public final class ItemSummaryProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed DividerView rather than View, so the lookup in bind also requires this id to be a
   * DividerView, or it throws ClassCastException.
   */
  @NonNull
  public final DividerView dvLineBottom;

  @NonNull
  public final DividerView dvLineTop;

  @NonNull
  public final ImageView ivHeadIcon;

  @NonNull
  public final LinearLayout llHeadLineIco;

  /**
   * This class only holds a reference to the nested RecyclerView. Its adapter and layout manager
   * are not set here.
   */
  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final TextView tvNoTask;

  @NonNull
  public final TextView tvTypeName;

  private ItemSummaryProgressBinding(@NonNull LinearLayout rootView,
      @NonNull DividerView dvLineBottom, @NonNull DividerView dvLineTop,
      @NonNull ImageView ivHeadIcon, @NonNull LinearLayout llHeadLineIco,
      @NonNull RecyclerView rvTask, @NonNull TextView tvNoTask, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.dvLineBottom = dvLineBottom;
    this.dvLineTop = dvLineTop;
    this.ivHeadIcon = ivHeadIcon;
    this.llHeadLineIco = llHeadLineIco;
    this.rvTask = rvTask;
    this.tvNoTask = tvNoTask;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so bind gets the row root. With attachToParent true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_summary_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryProgressBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dv_line_bottom;
      // The DividerView cast happens on assignment, before the null check runs.
      DividerView dvLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (dvLineBottom == null) {
        break missingId;
      }

      id = R.id.dv_line_top;
      DividerView dvLineTop = ViewBindings.findChildViewById(rootView, id);
      if (dvLineTop == null) {
        break missingId;
      }

      id = R.id.iv_head_icon;
      ImageView ivHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.ll_head_line_ico;
      LinearLayout llHeadLineIco = ViewBindings.findChildViewById(rootView, id);
      if (llHeadLineIco == null) {
        break missingId;
      }

      id = R.id.rv_task;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.tv_no_task;
      TextView tvNoTask = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTask == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException.
      return new ItemSummaryProgressBinding((LinearLayout) rootView, dvLineBottom, dvLineTop,
          ivHeadIcon, llHeadLineIco, rvTask, tvNoTask, tvTypeName);
    }
    // id still holds the failing lookup, for example R.id.tv_no_task when that is the first absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
