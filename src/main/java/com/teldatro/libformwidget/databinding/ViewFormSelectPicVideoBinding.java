/*
 * Binds the view_form_select_pic_video layout to typed fields. inflate builds the view tree from
 * that layout and passes its root to bind. bind looks up the grid, root row, flag and title text
 * views and divider by id and packs them into one holder with final fields. The constructor is
 * private, so instances come only from inflate or bind, and every field points into the same tree
 * that getRoot returns.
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
import com.teldatro.widget.WorkCircleGridView;

public final class ViewFormSelectPicVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WorkCircleGridView gridViewList;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private ViewFormSelectPicVideoBinding(@NonNull LinearLayout rootView,
      @NonNull WorkCircleGridView gridViewList, @NonNull LinearLayout llRoot,
      @NonNull TextView tvFlag, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.gridViewList = gridViewList;
    this.llRoot = llRoot;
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
  public static ViewFormSelectPicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from,
    // and the root stays detached, so the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormSelectPicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attachment happens only through addView below;
    // passing true for attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_form_select_pic_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFormSelectPicVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first
    // missing view. For example, if tv_flag is absent, id holds R.id.tv_flag, and tv_title and
    // v_divider are never searched.
    missingId: {
      id = R.id.grid_view_list;
      WorkCircleGridView gridViewList = ViewBindings.findChildViewById(rootView, id);
      if (gridViewList == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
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

      // The cast requires the bound root itself to be a LinearLayout; any other root type throws
      // ClassCastException here, after all five lookups have succeeded.
      return new ViewFormSelectPicVideoBinding((LinearLayout) rootView, gridViewList, llRoot,
          tvFlag, tvTitle, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
