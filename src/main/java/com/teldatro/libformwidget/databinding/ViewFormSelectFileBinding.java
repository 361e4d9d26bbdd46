/*
 * Binds the file-selection form layout: a WorkCircleGridView, an ImageView, two LinearLayouts, a
 * RecyclerView, three TextViews and a divider under a LinearLayout root. The one-argument inflate
 * passes a null parent to the three-argument one, which inflates the resource, attaches it on
 * request and passes the root to bind. bind walks the nine children in a fixed order; all nine
 * must exist for a binding to be built, and the first one absent ends the walk with a
 * NullPointerException that carries its resource name.
 */
package com.teldatro.libformwidget.databinding;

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

import com.teldatro.libformwidget.R;
import com.teldatro.widget.WorkCircleGridView;

/**
 * Every field is final and set once by the private constructor, reachable only through bind.
 */
public final class ViewFormSelectFileBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the cast in bind means the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The generic lookup casts to WorkCircleGridView, so the view with this id must be that class or
   * a subclass, otherwise ClassCastException is thrown rather than the missing-view error.
   */
  @NonNull
  public final WorkCircleGridView gridviewPicVideo;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llAttach;

  /**
   * Located beneath the root with the root itself skipped, so it is a different object from
   * rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * bind attaches no adapter or layout manager to this list; callers supply both.
   */
  @NonNull
  public final RecyclerView rcyFileList;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private ViewFormSelectFileBinding(@NonNull LinearLayout rootView,
      @NonNull WorkCircleGridView gridviewPicVideo, @NonNull ImageView ivAdd,
      @NonNull LinearLayout llAttach, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView rcyFileList, @NonNull TextView tvContent, @NonNull TextView tvFlag,
      @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.gridviewPicVideo = gridviewPicVideo;
    this.ivAdd = ivAdd;
    this.llAttach = llAttach;
    this.llRoot = llRoot;
    this.rcyFileList = rcyFileList;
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
  public static ViewFormSelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to turn into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormSelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, serves only for LayoutParams; the inflater never attaches, and addView
    // below handles it.
    View root = inflater.inflate(R.layout.view_form_select_file, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFormSelectFileBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    missingId: {
      // Lookup order here decides which id is reported when several are missing.
      id = R.id.gridview_pic_video;
      WorkCircleGridView gridviewPicVideo = ViewBindings.findChildViewById(rootView, id);
      if (gridviewPicVideo == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ll_attach;
      LinearLayout llAttach = ViewBindings.findChildViewById(rootView, id);
      if (llAttach == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rcy_file_list;
      RecyclerView rcyFileList = ViewBindings.findChildViewById(rootView, id);
      if (rcyFileList == null) {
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

      // Only reached when all nine lookups returned views; the LinearLayout cast is the last step
      // that can still fail.
      return new ViewFormSelectFileBinding((LinearLayout) rootView, gridviewPicVideo, ivAdd,
          llAttach, llRoot, rcyFileList, tvContent, tvFlag, tvTitle, vDivider);
    }
    // Example: if gridview_pic_video and iv_add both exist but ll_attach does not, id holds
    // R.id.ll_attach and the message ends in its full package:id/ll_attach name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
