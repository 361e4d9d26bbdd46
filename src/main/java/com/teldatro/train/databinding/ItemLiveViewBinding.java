/*
 * Binds the nine required children of the item_live_view layout to public final fields, including
 * a Lottie animation view and a circular image view. inflate creates the layout and passes it to
 * bind. bind looks up each ID in turn and throws a NullPointerException naming the first view that
 * is missing. Otherwise it wraps the root, which must be a CardView, together with the views it
 * found.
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

import com.airbnb.lottie.LottieAnimationView;
import com.teldatro.train.R;
import com.teldatro.widget.CircleImageView;

public final class ItemLiveViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvLiveTag;

  @NonNull
  public final ImageView ivLiveCover;

  @NonNull
  public final CircleImageView ivLiveCreatorFace;

  @NonNull
  public final LottieAnimationView laLiveType;

  @NonNull
  public final TextView tvLiveCreatorName;

  @NonNull
  public final TextView tvLiveName;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvLiveType;

  @NonNull
  public final TextView tvLiveViewCount;

  /**
   * Called only from bind, after each view has been confirmed present.
   */
  private ItemLiveViewBinding(@NonNull CardView rootView, @NonNull CardView cvLiveTag,
      @NonNull ImageView ivLiveCover, @NonNull CircleImageView ivLiveCreatorFace,
      @NonNull LottieAnimationView laLiveType, @NonNull TextView tvLiveCreatorName,
      @NonNull TextView tvLiveName, @NonNull TextView tvLiveTime, @NonNull TextView tvLiveType,
      @NonNull TextView tvLiveViewCount) {
    this.rootView = rootView;
    this.cvLiveTag = cvLiveTag;
    this.ivLiveCover = ivLiveCover;
    this.ivLiveCreatorFace = ivLiveCreatorFace;
    this.laLiveType = laLiveType;
    this.tvLiveCreatorName = tvLiveCreatorName;
    this.tvLiveName = tvLiveName;
    this.tvLiveTime = tvLiveTime;
    this.tvLiveType = tvLiveType;
    this.tvLiveViewCount = tvLiveViewCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the returned view is always this layout's root. The
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_live_view, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      // Each ID is written into id before its lookup, so a break leaves the failing ID there. For
      // example, a missing la_live_type is the one reported even though the three views before it
      // were found.
      id = R.id.cv_live_tag;
      CardView cvLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (cvLiveTag == null) {
        break missingId;
      }

      id = R.id.iv_live_cover;
      ImageView ivLiveCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveCover == null) {
        break missingId;
      }

      id = R.id.iv_live_creator_face;
      CircleImageView ivLiveCreatorFace = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveCreatorFace == null) {
        break missingId;
      }

      id = R.id.la_live_type;
      LottieAnimationView laLiveType = ViewBindings.findChildViewById(rootView, id);
      if (laLiveType == null) {
        break missingId;
      }

      id = R.id.tv_live_creator_name;
      TextView tvLiveCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCreatorName == null) {
        break missingId;
      }

      id = R.id.tv_live_name;
      TextView tvLiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveName == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_live_type;
      TextView tvLiveType = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveType == null) {
        break missingId;
      }

      id = R.id.tv_live_view_count;
      TextView tvLiveViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveViewCount == null) {
        break missingId;
      }

      // The CardView cast assumes bind received this layout's root; any other root type throws
      // ClassCastException here.
      return new ItemLiveViewBinding((CardView) rootView, cvLiveTag, ivLiveCover, ivLiveCreatorFace,
          laLiveType, tvLiveCreatorName, tvLiveName, tvLiveTime, tvLiveType, tvLiveViewCount);
    }
    // The message uses the view's Resources to turn the ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
