/*
 * Binds the membership image layout, whose one required child is a PhotoView under a LinearLayout
 * root. inflate builds the tree and may add it to a parent before passing it to bind, which either
 * returns the binding or throws, naming the missing id.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.framework.photoview.PhotoView;
import com.teldatro.lib_patrol_shop.R;

public final class ActivityMembershipImageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView membershipPhotoView;

  private ActivityMembershipImageViewBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView membershipPhotoView) {
    this.rootView = rootView;
    this.membershipPhotoView = membershipPhotoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_membership_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipImageViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // With a single lookup, a null result can only mean membership_photo_view is absent, so that
    // is the id the error reports.
    missingId: {
      id = R.id.membership_photo_view;
      PhotoView membershipPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (membershipPhotoView == null) {
        break missingId;
      }

      // The LinearLayout cast follows the lookup, so if the photo view is present but the root is
      // of another type, the call fails here with ClassCastException.
      return new ActivityMembershipImageViewBinding((LinearLayout) rootView, membershipPhotoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
