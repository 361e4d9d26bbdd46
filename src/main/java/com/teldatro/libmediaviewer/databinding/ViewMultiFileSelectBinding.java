/*
 * Binds the view_multi_file_select layout's child views to typed, final fields. The inflate
 * overloads inflate the layout and pass its root to bind. bind finds three required children by
 * id, treats the root as one more field, and throws a NullPointerException naming the first child
 * it cannot find.
 */
package com.teldatro.libmediaviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libmediaviewer.R;
import com.teldatro.widget.WorkCircleGridView;

public final class ViewMultiFileSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WorkCircleGridView gridviewPicVideo;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llAttach;

  /**
   * Refers to the same object as rootView; bind stores the root under both names, so getRoot() and
   * llRoot are interchangeable.
   */
  @NonNull
  public final LinearLayout llRoot;

  private ViewMultiFileSelectBinding(@NonNull LinearLayout rootView,
      @NonNull WorkCircleGridView gridviewPicVideo, @NonNull ImageView ivAdd,
      @NonNull LinearLayout llAttach, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.gridviewPicVideo = gridviewPicVideo;
    this.ivAdd = ivAdd;
    this.llAttach = llAttach;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultiFileSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultiFileSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_multi_file_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultiFileSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The root is not looked up, because findChildViewById does not search the view it starts
      // from. For the same reason there is no null check, and a root that is not a LinearLayout
      // throws a ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new ViewMultiFileSelectBinding((LinearLayout) rootView, gridviewPicVideo, ivAdd,
          llAttach, llRoot);
    }
    // Reached only when one of the three lookups broke out. id still holds that lookup's id, which
    // is resolved to a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
