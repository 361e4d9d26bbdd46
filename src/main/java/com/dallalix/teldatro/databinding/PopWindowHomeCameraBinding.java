/*
 * Gives typed access to the layout pop_window_home_camera, a LinearLayout root holding four
 * TextViews. inflate creates the view tree and passes it to bind, or bind can wrap a view inflated
 * elsewhere. bind checks the four text views in a fixed order and either returns a binding holding
 * all of them or throws a NullPointerException naming the first id it could not find.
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

public final class PopWindowHomeCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeBottomSheetDialogTvCancel;

  @NonNull
  public final TextView homeBottomSheetDialogTvPicture;

  @NonNull
  public final TextView homeBottomSheetDialogTvScan;

  @NonNull
  public final TextView homeBottomSheetDialogTvVideo;

  private PopWindowHomeCameraBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeBottomSheetDialogTvCancel,
      @NonNull TextView homeBottomSheetDialogTvPicture, @NonNull TextView homeBottomSheetDialogTvScan,
      @NonNull TextView homeBottomSheetDialogTvVideo) {
    this.rootView = rootView;
    this.homeBottomSheetDialogTvCancel = homeBottomSheetDialogTvCancel;
    this.homeBottomSheetDialogTvPicture = homeBottomSheetDialogTvPicture;
    this.homeBottomSheetDialogTvScan = homeBottomSheetDialogTvScan;
    this.homeBottomSheetDialogTvVideo = homeBottomSheetDialogTvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowHomeCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowHomeCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflated view its layout params while the method still returns that
    // view; with attachToParent true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_window_home_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowHomeCameraBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel, picture, scan, video. If picture and video are both absent, the block
    // exits at picture with id set to home_bottomSheetDialog_tv_picture, so only that name reaches
    // the message.
    missingId: {
      id = R.id.home_bottomSheetDialog_tv_cancel;
      // The target is typed as TextView, so a view with this id of another type would raise
      // ClassCastException on this assignment.
      TextView homeBottomSheetDialogTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomSheetDialogTvCancel == null) {
        break missingId;
      }

      id = R.id.home_bottomSheetDialog_tv_picture;
      TextView homeBottomSheetDialogTvPicture = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomSheetDialogTvPicture == null) {
        break missingId;
      }

      id = R.id.home_bottomSheetDialog_tv_scan;
      TextView homeBottomSheetDialogTvScan = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomSheetDialogTvScan == null) {
        break missingId;
      }

      id = R.id.home_bottomSheetDialog_tv_video;
      TextView homeBottomSheetDialogTvVideo = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomSheetDialogTvVideo == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new PopWindowHomeCameraBinding((LinearLayout) rootView, homeBottomSheetDialogTvCancel,
          homeBottomSheetDialogTvPicture, homeBottomSheetDialogTvScan, homeBottomSheetDialogTvVideo);
    }
    // getResourceName renders the failing id as a resource name, keeping the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
