/*
 * Binds the item_coursefiles layout and exposes a card container, a file-type image and five text
 * labels as typed fields. inflate creates the view tree from the item_coursefiles resource and
 * passes it to bind, which finds the seven children in declaration order. If one is missing, a
 * NullPointerException names its field; otherwise an immutable holder is returned whose root is a
 * MaterialCardView.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.teldatro.train.R;

public final class ItemCoursefilesBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot, while the children are public final
   * fields set once by the constructor.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This field is also a MaterialCardView; findViewById matches the view it is called on as well
   * as its descendants, so this is the root itself if the root carries item_download_rootview.
   */
  @NonNull
  public final MaterialCardView itemDownloadRootview;

  @NonNull
  public final ImageView ivCoursefileType;

  @NonNull
  public final TextView tvCourseStatus;

  @NonNull
  public final TextView tvCoursefileBfz;

  @NonNull
  public final TextView tvCoursefileDuration;

  @NonNull
  public final TextView tvCoursefileName;

  @NonNull
  public final TextView tvCoursefileTime;

  private ItemCoursefilesBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView itemDownloadRootview, @NonNull ImageView ivCoursefileType,
      @NonNull TextView tvCourseStatus, @NonNull TextView tvCoursefileBfz,
      @NonNull TextView tvCoursefileDuration, @NonNull TextView tvCoursefileName,
      @NonNull TextView tvCoursefileTime) {
    this.rootView = rootView;
    this.itemDownloadRootview = itemDownloadRootview;
    this.ivCoursefileType = ivCoursefileType;
    this.tvCourseStatus = tvCourseStatus;
    this.tvCoursefileBfz = tvCoursefileBfz;
    this.tvCoursefileDuration = tvCoursefileDuration;
    this.tvCoursefileName = tvCoursefileName;
    this.tvCoursefileTime = tvCoursefileTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursefilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursefilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView attaches the root only on request; a true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_coursefiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursefilesBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Every failed lookup breaks with the field name just assigned; a layout lacking only
    // tv_coursefile_duration yields "Missing required view with ID: tvCoursefileDuration" after
    // the first four lookups succeed.
    missingId: {
      missingId = "itemDownloadRootview";
      MaterialCardView itemDownloadRootview =
          (MaterialCardView) rootView.findViewById(R.id.item_download_rootview);
      if (itemDownloadRootview == null) {
        break missingId;
      }

      missingId = "ivCoursefileType";
      // The view found under iv_coursefile_type must be an ImageView, or this cast throws
      // ClassCastException.
      ImageView ivCoursefileType = (ImageView) rootView.findViewById(R.id.iv_coursefile_type);
      if (ivCoursefileType == null) {
        break missingId;
      }

      missingId = "tvCourseStatus";
      TextView tvCourseStatus = (TextView) rootView.findViewById(R.id.tv_course_status);
      if (tvCourseStatus == null) {
        break missingId;
      }

      missingId = "tvCoursefileBfz";
      TextView tvCoursefileBfz = (TextView) rootView.findViewById(R.id.tv_coursefile_bfz);
      if (tvCoursefileBfz == null) {
        break missingId;
      }

      missingId = "tvCoursefileDuration";
      TextView tvCoursefileDuration = (TextView) rootView.findViewById(R.id.tv_coursefile_duration);
      if (tvCoursefileDuration == null) {
        break missingId;
      }

      missingId = "tvCoursefileName";
      TextView tvCoursefileName = (TextView) rootView.findViewById(R.id.tv_coursefile_name);
      if (tvCoursefileName == null) {
        break missingId;
      }

      missingId = "tvCoursefileTime";
      TextView tvCoursefileTime = (TextView) rootView.findViewById(R.id.tv_coursefile_time);
      if (tvCoursefileTime == null) {
        break missingId;
      }

      // Constructor arguments follow field order, and the root cast requires a MaterialCardView.
      return new ItemCoursefilesBinding((MaterialCardView) rootView, itemDownloadRootview,
          ivCoursefileType, tvCourseStatus, tvCoursefileBfz, tvCoursefileDuration, tvCoursefileName,
          tvCoursefileTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
