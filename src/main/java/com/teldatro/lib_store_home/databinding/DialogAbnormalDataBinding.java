/*
 * Binds the dialog_abnormal_data layout, rooted in a RelativeLayout, to eight typed child fields.
 * Three of them are typed only as View: line, tv_title_line_first and tv_title_line_second.
 * inflate creates the tree and passes its root to bind, which checks each id in a fixed order and
 * returns a holder only after all eight are found. Otherwise it throws, naming the first id that
 * is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class DialogAbnormalDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTip;

  /**
   * Typed as plain View, so whatever class the layout uses at line, only View methods are
   * reachable here without a further cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Like tvTitleLineSecond, this is a plain View; only View methods are reachable through the
   * field.
   */
  @NonNull
  public final View tvTitleLineFirst;

  @NonNull
  public final View tvTitleLineSecond;

  private DialogAbnormalDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTip,
      @NonNull View line, @NonNull RecyclerView recyclerview, @NonNull TextView tvConfirm,
      @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull View tvTitleLineFirst,
      @NonNull View tvTitleLineSecond) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.line = line;
    this.recyclerview = recyclerview;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTitleLineFirst = tvTitleLineFirst;
    this.tvTitleLineSecond = tvTitleLineSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAbnormalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAbnormalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the dialog's own root; when a parent is given it only
    // supplies layout params, and addView does the attaching.
    View root = inflater.inflate(R.layout.dialog_abnormal_data, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAbnormalDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      // The lookup order decides the report: if iv_tip and tv_confirm were both missing, only
      // iv_tip would be named.
      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_line_first;
      View tvTitleLineFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLineFirst == null) {
        break missingId;
      }

      id = R.id.tv_title_line_second;
      View tvTitleLineSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLineSecond == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the layout root to be a
      // RelativeLayout.
      return new DialogAbnormalDataBinding((RelativeLayout) rootView, ivTip, line, recyclerview,
          tvConfirm, tvTip, tvTitle, tvTitleLineFirst, tvTitleLineSecond);
    }
    // For example, with tv_title_line_second absent, the seven earlier checks pass and the message
    // names id/tv_title_line_second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
