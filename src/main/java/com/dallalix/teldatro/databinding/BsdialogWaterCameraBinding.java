/*
 * Wraps the bsdialog_water_camera layout, a LinearLayout root with a single TextView, in a
 * binding. inflate passes the fresh root to bind. bind requires that TextView to exist below the
 * root and otherwise throws a NullPointerException naming its id.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class BsdialogWaterCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoPictureCenter;

  private BsdialogWaterCameraBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGoPictureCenter) {
    this.rootView = rootView;
    this.tvGoPictureCenter = tvGoPictureCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsdialogWaterCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsdialogWaterCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, is returned because attachToParent is false here; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.bsdialog_water_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsdialogWaterCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_go_picture_center;
      // The search covers only the views under rootView, so a root that itself had this id would
      // not match.
      TextView tvGoPictureCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPictureCenter == null) {
        break missingId;
      }

      return new BsdialogWaterCameraBinding((LinearLayout) rootView, tvGoPictureCenter);
    }
    // The only way to reach here is the break above, so id is always R.id.tv_go_picture_center and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
