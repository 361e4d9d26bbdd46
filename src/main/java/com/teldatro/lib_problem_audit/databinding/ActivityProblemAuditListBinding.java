/*
 * Gives typed access to the views of the activity_problem_audit_list layout. Both inflate
 * overloads create the layout and pass its root to bind. bind finds the seven required children by
 * id in a fixed order and gives up at the first one that is absent. When all are found it hands
 * them to the private constructor, and the fields never change after that.
 */
package com.teldatro.lib_problem_audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_problem_audit.R;
import com.teldatro.widget.BorderTextView;

public final class ActivityProblemAuditListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the lookup result to this type, so a view with id btv_state of any other class
   * fails there with ClassCastException.
   */
  @NonNull
  public final BorderTextView btvState;

  @NonNull
  public final FrameLayout detectionRateLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final FrameLayout realTimeLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityProblemAuditListBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvState, @NonNull FrameLayout detectionRateLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivFilter, @NonNull RelativeLayout llLayout,
      @NonNull FrameLayout realTimeLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btvState = btvState;
    this.detectionRateLayout = detectionRateLayout;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.llLayout = llLayout;
    this.realTimeLayout = realTimeLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Declared as LinearLayout, narrower than the View the interface asks for, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityProblemAuditListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout attributes on the root element produce no LayoutParams, so
    // whoever adds the root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemAuditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. The parent, when given, only shapes the root's LayoutParams, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_problem_audit_list, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemAuditListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btv_state;
      BorderTextView btvState = ViewBindings.findChildViewById(rootView, id);
      if (btvState == null) {
        break missingId;
      }

      id = R.id.detection_rate_layout;
      FrameLayout detectionRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (detectionRateLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      RelativeLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.real_time_layout;
      FrameLayout realTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (realTimeLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityProblemAuditListBinding((LinearLayout) rootView, btvState,
          detectionRateLayout, ivBack, ivFilter, llLayout, realTimeLayout, tvTitle);
    }
    // Reached only by a break, so id is the first missing view in lookup order. For example, if
    // btv_state and detection_rate_layout are found but iv_back is not, the message ends with the
    // full resource name of iv_back, in package:id/iv_back form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
