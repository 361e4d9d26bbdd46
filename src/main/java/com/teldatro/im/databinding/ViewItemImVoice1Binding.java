/*
 * Gives typed access to the views of the view_item_im_voice1 layout. inflate reads the layout and
 * passes its root to bind, which finds each required child by id and throws a NullPointerException
 * naming the first id it cannot find. The root must be a LinearLayout: it is kept both as the
 * private root that getRoot returns and as the public llVoice field. All fields are final and set
 * once by the private constructor, so a binding can only be obtained through bind.
 */
package com.teldatro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.teldatro.im.R;

public final class ViewItemImVoice1Binding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as llVoice, not a separate child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVoiceLeft;

  @NonNull
  public final ImageView ivVoiceRight;

  @NonNull
  public final LinearLayout linearLeft;

  @NonNull
  public final LinearLayout linearRight;

  /**
   * bind never looks this up by id; it assigns the root view itself, so llVoice == getRoot().
   */
  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final ProgressBar progressLeft;

  @NonNull
  public final ProgressBar progressRight;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvRightTime;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ViewItemImVoice1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivVoiceLeft,
      @NonNull ImageView ivVoiceRight, @NonNull LinearLayout linearLeft,
      @NonNull LinearLayout linearRight, @NonNull LinearLayout llVoice,
      @NonNull ProgressBar progressLeft, @NonNull ProgressBar progressRight,
      @NonNull ShimmerFrameLayout shimmer, @NonNull TextView tvLeftTime,
      @NonNull TextView tvRightTime) {
    this.rootView = rootView;
    this.ivVoiceLeft = ivVoiceLeft;
    this.ivVoiceRight = ivVoiceRight;
    this.linearLeft = linearLeft;
    this.linearRight = linearRight;
    this.llVoice = llVoice;
    this.progressLeft = progressLeft;
    this.progressRight = progressRight;
    this.shimmer = shimmer;
    this.tvLeftTime = tvLeftTime;
    this.tvRightTime = tvRightTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemImVoice1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemImVoice1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is done
    // separately below because inflating with attach set to true would return the parent rather
    // than the layout root that bind needs.
    View root = inflater.inflate(R.layout.view_item_im_voice1, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemImVoice1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups run in field order and stop at the first failure, so only one id is reported. For
    // example, if both time labels are absent, id still holds tv_left_time when the break happens,
    // and that is the name shown.
    missingId: {
      id = R.id.iv_voice_left;
      ImageView ivVoiceLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceLeft == null) {
        break missingId;
      }

      id = R.id.iv_voice_right;
      ImageView ivVoiceRight = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceRight == null) {
        break missingId;
      }

      id = R.id.linear_left;
      LinearLayout linearLeft = ViewBindings.findChildViewById(rootView, id);
      if (linearLeft == null) {
        break missingId;
      }

      id = R.id.linear_right;
      LinearLayout linearRight = ViewBindings.findChildViewById(rootView, id);
      if (linearRight == null) {
        break missingId;
      }

      // This is an unchecked cast: a root that is not a LinearLayout throws ClassCastException
      // here, after the four lookups above have already passed.
      LinearLayout llVoice = (LinearLayout) rootView;

      id = R.id.progress_left;
      ProgressBar progressLeft = ViewBindings.findChildViewById(rootView, id);
      if (progressLeft == null) {
        break missingId;
      }

      id = R.id.progress_right;
      ProgressBar progressRight = ViewBindings.findChildViewById(rootView, id);
      if (progressRight == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_right_time;
      TextView tvRightTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new ViewItemImVoice1Binding((LinearLayout) rootView, ivVoiceLeft, ivVoiceRight,
          linearLeft, linearRight, llVoice, progressLeft, progressRight, shimmer, tvLeftTime,
          tvRightTime);
    }
    // Reached only through a break. getResourceName turns the stored id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
