/*
 * Binds the four views of the long image layout to final fields. The inflate overloads build the
 * tree and pass it to bind, which looks up btn_wait, iv_download, iv_normal and long_image_view in
 * that order. It returns a binding only if all four exist.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.teldatro.train.R;
import com.teldatro.train.widgets.ScaleImageView;

public final class ActivityLongImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnWait;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ScaleImageView ivNormal;

  /**
   * long_image_view is also used in the material detail layout; each binding searches only its own
   * root, so the shared id does not clash.
   */
  @NonNull
  public final SubsamplingScaleImageView longImageView;

  private ActivityLongImageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnWait,
      @NonNull ImageView ivDownload, @NonNull ScaleImageView ivNormal,
      @NonNull SubsamplingScaleImageView longImageView) {
    this.rootView = rootView;
    this.btnWait = btnWait;
    this.ivDownload = ivDownload;
    this.ivNormal = ivNormal;
    this.longImageView = longImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLongImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLongImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params here; attaching is done separately below,
    // so the returned view is the layout root.
    View root = inflater.inflate(R.layout.activity_long_image, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, as the final cast requires; a missing view throws
   * NullPointerException naming its field, e.g. ivNormal when iv_normal is absent.
   */
  @NonNull
  public static ActivityLongImageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.btn_wait;
      Button btnWait = rootView.findViewById(id);
      if (btnWait == null) {
        missingId = "btnWait";
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        missingId = "ivDownload";
        break missingId;
      }

      id = R.id.iv_normal;
      ScaleImageView ivNormal = rootView.findViewById(id);
      if (ivNormal == null) {
        missingId = "ivNormal";
        break missingId;
      }

      id = R.id.long_image_view;
      SubsamplingScaleImageView longImageView = rootView.findViewById(id);
      if (longImageView == null) {
        missingId = "longImageView";
        break missingId;
      }

      // Reached only once all four lookups found their views.
      return new ActivityLongImageBinding((ConstraintLayout) rootView, btnWait, ivDownload,
          ivNormal, longImageView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
