/*
 * Binds the view_guide_cruise_first layout: a ConstraintLayout root with description and more
 * ImageViews and next-step and skip-step TextViews. inflate and bind share one path, and bind
 * requires all four children. It throws on the first one that is absent, naming its resource id.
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

public final class ViewGuideCruiseFirstBinding implements ViewBinding {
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
   * Called only from bind once all four lookups have returned non-null views.
   */
  private ViewGuideCruiseFirstBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewGuideCruiseFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideCruiseFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent-matched layout params. A true
    // attachToParent then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_guide_cruise_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideCruiseFirstBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. With desc_iv, more_iv and next_step_tv present but
    // skip_step_tv absent, three lookups succeed and the thrown message names skip_step_tv.
    missingId: {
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

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new ViewGuideCruiseFirstBinding((ConstraintLayout) rootView, descIv, moreIv,
          nextStepTv, skipStepTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
