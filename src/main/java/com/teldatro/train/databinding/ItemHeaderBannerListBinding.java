/*
 * Binds the item_header_banner_list layout, whose root is a CardView holding a cover image and
 * three text views, to typed fields. Inflation goes through the inflate overloads into bind. bind
 * checks that every child exists before it builds the object, so the public fields are never null.
 * A failed lookup is reported as a NullPointerException that names the missing resource.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemHeaderBannerListBinding implements ViewBinding {
  /**
   * Kept as CardView so getRoot exposes card methods such as elevation and corner radius without a
   * cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCourseCover;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvRecommendTag;

  @NonNull
  public final TextView tvViewMode;

  private ItemHeaderBannerListBinding(@NonNull CardView rootView, @NonNull ImageView ivCourseCover,
      @NonNull TextView tvCourseName, @NonNull TextView tvRecommendTag,
      @NonNull TextView tvViewMode) {
    this.rootView = rootView;
    this.ivCourseCover = ivCourseCover;
    this.tvCourseName = tvCourseName;
    this.tvRecommendTag = tvRecommendTag;
    this.tvViewMode = tvViewMode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the view has no container layout parameters and is not
   * attached.
   */
  @NonNull
  public static ItemHeaderBannerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always false for the inflater, so this method controls attachment itself. A true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static ItemHeaderBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_banner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks: iv_course_cover, tv_course_name, tv_recommend_tag, tv_view_mode. With
   * tv_recommend_tag and tv_view_mode both absent, the exception names tv_recommend_tag because
   * the break happens there first.
   */
  @NonNull
  public static ItemHeaderBannerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_course_cover;
      ImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_recommend_tag;
      TextView tvRecommendTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTag == null) {
        break missingId;
      }

      id = R.id.tv_view_mode;
      TextView tvViewMode = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMode == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a CardView.
      return new ItemHeaderBannerListBinding((CardView) rootView, ivCourseCover, tvCourseName,
          tvRecommendTag, tvViewMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
