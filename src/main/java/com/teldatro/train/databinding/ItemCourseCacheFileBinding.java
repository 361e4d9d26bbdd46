/*
 * Holds typed references to the root ConstraintLayout and five child views of the
 * item_course_cache_file layout: one ImageView and four TextViews. Either inflate overload builds
 * the view tree from that layout and hands its root to bind. bind is the only caller of the
 * private constructor. It refuses to build a partial binding, so every public field is non-null
 * once an instance exists.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemCourseCacheFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvCacheStatus;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileType;

  private ItemCourseCacheFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvCacheStatus, @NonNull TextView tvFileName, @NonNull TextView tvFileSize,
      @NonNull TextView tvFileType) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvCacheStatus = tvCacheStatus;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvFileType = tvFileType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseCacheFileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_width and layout_height attributes have no container
    // to build LayoutParams from. The view therefore carries no LayoutParams until a container
    // assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCacheFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false and attaches by hand afterwards. This way bind always
    // receives the layout's own root rather than the parent, which a true flag would return. The
    // parent is still passed so its LayoutParams type is used. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_course_cache_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCacheFileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_cache_status;
      TextView tvCacheStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheStatus == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_file_type;
      TextView tvFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvFileType == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Any other root type
      // fails here with ClassCastException.
      return new ItemCourseCacheFileBinding((ConstraintLayout) rootView, ivCheck, tvCacheStatus,
          tvFileName, tvFileSize, tvFileType);
    }
    // getResourceName turns the int id into a name of the form package:id/entry. For example, if
    // tv_file_size and tv_file_type are both absent, the checks stop at tv_file_size, so only that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
