/*
 * Binds the view_form_select_pic_video_file layout to typed fields for a grid, an attachment row,
 * a root row, a RecyclerView, flag and title text views and a divider. inflate creates the tree
 * from the layout and hands its root to bind, which resolves all seven children by id in a fixed
 * order. bind then returns a holder whose final fields and getRoot all refer to that one tree. A
 * layout lacking any of these ids cannot be bound at all; bind throws instead of returning a
 * partial holder.
 */
package com.teldatro.libformwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libformwidget.R;
import com.teldatro.widget.WorkCircleGridView;

public final class ViewFormSelectPicVideoFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WorkCircleGridView gridViewList;

  @NonNull
  public final LinearLayout llAttachment;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Private, so the only path to an instance runs through bind after every lookup has returned a
   * non-null view.
   */
  private ViewFormSelectPicVideoFileBinding(@NonNull LinearLayout rootView,
      @NonNull WorkCircleGridView gridViewList, @NonNull LinearLayout llAttachment,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView rvFile, @NonNull TextView tvFlag,
      @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.gridViewList = gridViewList;
    this.llAttachment = llAttachment;
    this.llRoot = llRoot;
    this.rvFile = rvFile;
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
  public static ViewFormSelectPicVideoFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the result unattached and without parent-derived layout parameters; use the
    // three-argument form to inflate against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormSelectPicVideoFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, so the parent still
    // supplies layout parameters even when false is passed; true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_form_select_pic_video_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFormSelectPicVideoFileBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set.
    // For example, a layout without rv_file breaks out with id equal to R.id.rv_file, and the four
    // lookups after it are skipped.
    missingId: {
      id = R.id.grid_view_list;
      WorkCircleGridView gridViewList = ViewBindings.findChildViewById(rootView, id);
      if (gridViewList == null) {
        break missingId;
      }

      id = R.id.ll_attachment;
      LinearLayout llAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llAttachment == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rv_file;
      RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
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

      return new ViewFormSelectPicVideoFileBinding((LinearLayout) rootView, gridViewList,
          llAttachment, llRoot, rvFile, tvFlag, tvTitle, vDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view readably; the failure surfaces as a NullPointerException rather than a null
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
