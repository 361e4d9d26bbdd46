/*
 * Binds the view_form_supplier_user layout to a root row, three text views named click, content
 * and flag, a title text view and a divider. inflate creates the tree and calls bind, and bind
 * finds the six children by id in sequence and stores them in final fields of a new holder. Any
 * absent child aborts binding with a NullPointerException naming that id, so no instance exists
 * with a missing field. getRoot returns the LinearLayout under which the children were found.
 */
package com.teldatro.libformwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libformwidget.R;

public final class ViewFormSupplierUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Private; bind is the single entry point and passes only views it has already checked for null.
   */
  private ViewFormSupplierUserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView tvClick, @NonNull TextView tvContent, @NonNull TextView tvFlag,
      @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvClick = tvClick;
    this.tvContent = tvContent;
    this.tvFlag = tvFlag;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormSupplierUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given layout parameters by a container;
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormSupplierUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only informs layout parameters; addView below
    // performs the attach when asked, and a null parent there throws.
    View root = inflater.inflate(R.layout.view_form_supplier_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFormSupplierUserBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so it always names the view that failed. For example, when
    // tv_click is missing, only ll_root has been found, id is R.id.tv_click, and the remaining
    // four lookups are skipped.
    missingId: {
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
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

      // Requires the root to be a LinearLayout; a different root type throws ClassCastException
      // after the six lookups pass.
      return new ViewFormSupplierUserBinding((LinearLayout) rootView, llRoot, tvClick, tvContent,
          tvFlag, tvTitle, vDivider);
    }
    // getResourceName expands id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
