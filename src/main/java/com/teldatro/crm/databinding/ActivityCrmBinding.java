/*
 * Binds the main CRM layout: a RelativeLayout root with three required descendants, a FrameLayout,
 * a RelativeLayout and a SegmentTabLayout. inflate builds the tree from R.layout.activity_crm.
 * bind then looks up fl_crm_content, rl_crm_header and tablayout_crm_switch in that order. It
 * constructs the binding only if all three exist, and otherwise throws a NullPointerException with
 * the first missing id's name.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.teldatro.crm.R;

public final class ActivityCrmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCrmContent;

  @NonNull
  public final RelativeLayout rlCrmHeader;

  @NonNull
  public final SegmentTabLayout tablayoutCrmSwitch;

  private ActivityCrmBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flCrmContent, @NonNull RelativeLayout rlCrmHeader,
      @NonNull SegmentTabLayout tablayoutCrmSwitch) {
    this.rootView = rootView;
    this.flCrmContent = flCrmContent;
    this.rlCrmHeader = rlCrmHeader;
    this.tablayoutCrmSwitch = tablayoutCrmSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so that its LayoutParams type applies. Attaching,
    // if requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_crm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so breaking out leaves it naming the view that was not found.
    missingId: {
      id = R.id.fl_crm_content;
      FrameLayout flCrmContent = ViewBindings.findChildViewById(rootView, id);
      if (flCrmContent == null) {
        break missingId;
      }

      id = R.id.rl_crm_header;
      RelativeLayout rlCrmHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlCrmHeader == null) {
        break missingId;
      }

      id = R.id.tablayout_crm_switch;
      SegmentTabLayout tablayoutCrmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutCrmSwitch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityCrmBinding((RelativeLayout) rootView, flCrmContent, rlCrmHeader,
          tablayoutCrmSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
