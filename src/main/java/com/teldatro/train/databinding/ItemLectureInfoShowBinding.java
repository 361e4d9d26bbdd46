/*
 * Wraps item_lecture_info_show, whose root is a LinearLayoutCompat, and exposes its
 * CircleImageView and two TextViews as final public fields. The static inflate methods inflate the
 * layout and then call bind, and bind can also be called directly on a root inflated elsewhere. A
 * binding exists only when all three children were found, because otherwise bind throws before the
 * constructor runs.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.CircleImageView;

public final class ItemLectureInfoShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as CircleImageView from com.teldatro.widget, so the view with this id in the layout must
   * be an instance of that class.
   */
  @NonNull
  public final CircleImageView civUploadAvatar;

  @NonNull
  public final TextView tvTeacherLevel;

  @NonNull
  public final TextView tvTeacherName;

  private ItemLectureInfoShowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleImageView civUploadAvatar, @NonNull TextView tvTeacherLevel,
      @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.civUploadAvatar = civUploadAvatar;
    this.tvTeacherLevel = tvTeacherLevel;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLectureInfoShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLectureInfoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params, so the call yields the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_lecture_info_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLectureInfoShowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      // Storing the id first means a null result leaves id at R.id.civ_upload_avatar, which the
      // exception message then reports.
      id = R.id.civ_upload_avatar;
      CircleImageView civUploadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civUploadAvatar == null) {
        break missingId;
      }

      id = R.id.tv_teacher_level;
      TextView tvTeacherLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherLevel == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or a subclass of it; a plain LinearLayout root would
      // make this cast throw.
      return new ItemLectureInfoShowBinding((LinearLayoutCompat) rootView, civUploadAvatar,
          tvTeacherLevel, tvTeacherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
