/*
 * Inflates the item_search_lecture layout and holds its three child views in final fields, so
 * callers reach them without further lookups. Both inflate overloads end in bind, which looks the
 * ids up in a fixed order and throws a NullPointerException naming the first one that is missing.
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

public final class ItemSearchLectureBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CircleImageView ivLecturePic;

  @NonNull
  public final TextView tvLectureDes;

  @NonNull
  public final TextView tvLectureName;

  private ItemSearchLectureBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleImageView ivLecturePic, @NonNull TextView tvLectureDes,
      @NonNull TextView tvLectureName) {
    this.rootView = rootView;
    this.ivLecturePic = ivLecturePic;
    this.tvLectureDes = tvLectureDes;
    this.tvLectureName = tvLectureName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchLectureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching happens below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_search_lecture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchLectureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a failed lookup can name the missing view.
    int id;
    // A break out of this block skips the return and falls through to the throw, so the lookups
    // stop at the first missing view.
    missingId: {
      id = R.id.iv_lecture_pic;
      CircleImageView ivLecturePic = ViewBindings.findChildViewById(rootView, id);
      if (ivLecturePic == null) {
        break missingId;
      }

      id = R.id.tv_lecture_des;
      TextView tvLectureDes = ViewBindings.findChildViewById(rootView, id);
      if (tvLectureDes == null) {
        break missingId;
      }

      id = R.id.tv_lecture_name;
      TextView tvLectureName = ViewBindings.findChildViewById(rootView, id);
      if (tvLectureName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a LinearLayoutCompat, and the cast
      // runs only after every child has been found.
      return new ItemSearchLectureBinding((LinearLayoutCompat) rootView, ivLecturePic,
          tvLectureDes, tvLectureName);
    }
    // Example: if tv_lecture_des is missing, id still holds its value, tv_lecture_name is never
    // searched, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
