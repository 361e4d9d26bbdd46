/*
 * Binds the item_material_recommend_course layout: a LinearLayoutCompat root with one ImageView
 * and three TextViews, all required. inflate loads the layout and passes the root to bind, which
 * finds the four children in order and then calls the private constructor. If any child is absent
 * it throws instead, naming the first one missing.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemMaterialRecommendCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Uses the same R.id.iv_cover constant as the list item binding; the lookup in bind searches
   * only under this binding's root, so the two layouts do not interfere.
   */
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvFileType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStudyCount;

  private ItemMaterialRecommendCourseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivCover, @NonNull TextView tvFileType, @NonNull TextView tvName,
      @NonNull TextView tvStudyCount) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvFileType = tvFileType;
    this.tvName = tvName;
    this.tvStudyCount = tvStudyCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialRecommendCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialRecommendCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params for that parent
    // while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.item_material_recommend_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialRecommendCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first missing view; for example, if tv_name is absent, id stays at
    // R.id.tv_name, tv_study_count is never searched, and the message names tv_name.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_file_type;
      TextView tvFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvFileType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_study_count;
      TextView tvStudyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all four children were found.
      return new ItemMaterialRecommendCourseBinding((LinearLayoutCompat) rootView, ivCover,
          tvFileType, tvName, tvStudyCount);
    }
    // Converts the stored ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
