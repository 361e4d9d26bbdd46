/*
 * Wraps the activity_check_sences layout, whose LinearLayout root must contain a ViewPager with id
 * vp_check_detail. inflate inflates the layout and passes its root to bind. bind finds that pager,
 * throws with the id's resource name if it is absent, and otherwise stores both views for getRoot
 * and vpCheckDetail.
 */
package com.teldatro.lib_checkcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.teldatro.lib_checkcenter.R;

public final class ActivityCheckSencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager vpCheckDetail;

  private ActivityCheckSencesBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager vpCheckDetail) {
    this.rootView = rootView;
    this.vpCheckDetail = vpCheckDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckSencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckSencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout's root rather than
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_check_sences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckSencesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.vp_check_detail;
      ViewPager vpCheckDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpCheckDetail == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityCheckSencesBinding((LinearLayout) rootView, vpCheckDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
