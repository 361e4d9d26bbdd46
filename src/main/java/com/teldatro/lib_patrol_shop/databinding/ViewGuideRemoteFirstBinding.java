/*
 * Binds the view_guide_remote_first layout to four typed child views. The two inflate overloads
 * build the tree from that layout and feed its root into bind. bind finds desc_iv, more_iv,
 * next_step_tv and skip_step_tv in that order and passes them to the private constructor. A
 * missing view stops the chain and raises an exception that carries the resource name, so a
 * returned binding never holds a null field.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ViewGuideRemoteFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView descIv;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView nextStepTv;

  @NonNull
  public final TextView skipStepTv;

  /**
   * Only bind calls this, after each of the four views has been found.
   */
  private ViewGuideRemoteFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView descIv, @NonNull ImageView moreIv, @NonNull TextView nextStepTv,
      @NonNull TextView skipStepTv) {
    this.rootView = rootView;
    this.descIv = descIv;
    this.moreIv = moreIv;
    this.nextStepTv = nextStepTv;
    this.skipStepTv = skipStepTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideRemoteFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the new root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideRemoteFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root. Attaching, when requested, happens on
    // the next lines instead.
    View root = inflater.inflate(R.layout.view_guide_remote_first, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideRemoteFirstBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The check order decides which id is reported. With desc_iv and more_iv both missing, the
      // message names desc_iv.
      id = R.id.desc_iv;
      ImageView descIv = ViewBindings.findChildViewById(rootView, id);
      if (descIv == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.next_step_tv;
      TextView nextStepTv = ViewBindings.findChildViewById(rootView, id);
      if (nextStepTv == null) {
        break missingId;
      }

      id = R.id.skip_step_tv;
      TextView skipStepTv = ViewBindings.findChildViewById(rootView, id);
      if (skipStepTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ViewGuideRemoteFirstBinding((ConstraintLayout) rootView, descIv, moreIv,
          nextStepTv, skipStepTv);
    }
    // id holds the first failed lookup, resolved to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
