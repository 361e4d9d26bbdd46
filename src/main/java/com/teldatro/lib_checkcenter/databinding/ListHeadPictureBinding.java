/*
 * Holds references to the views of the list_head_picture layout, whose RelativeLayout root
 * contains a page indicator, a no-picture area and a pager area holding a MoreViewPage. The
 * inflate overloads create the tree and pass it to bind, which finds four children by id and
 * builds the holder. The first child not found stops binding with a NullPointerException naming
 * its id. The root is both what getRoot returns and the rlHead field.
 */
package com.teldatro.lib_checkcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.framework.indicator.CirclePageIndicator;
import com.teldatro.lib_checkcenter.R;
import com.teldatro.lib_checkcenter.widgets.MoreViewPage;

public final class ListHeadPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CirclePageIndicator indicator;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlNonepicture;

  @NonNull
  public final RelativeLayout rlViewpage;

  @NonNull
  public final MoreViewPage vpCheck;

  private ListHeadPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull CirclePageIndicator indicator, @NonNull RelativeLayout rlHead,
      @NonNull RelativeLayout rlNonepicture, @NonNull RelativeLayout rlViewpage,
      @NonNull MoreViewPage vpCheck) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.rlHead = rlHead;
    this.rlNonepicture = rlNonepicture;
    this.rlViewpage = rlViewpage;
    this.vpCheck = vpCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeadPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeadPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attaching happens through addView
    // below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_head_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeadPictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this block, leaving id set to the view that was missing for
    // the message below.
    missingId: {
      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root is cast after the indicator lookup, so a non-RelativeLayout root fails with
      // ClassCastException only once the indicator was found.
      RelativeLayout rlHead = (RelativeLayout) rootView;

      id = R.id.rl_nonepicture;
      RelativeLayout rlNonepicture = ViewBindings.findChildViewById(rootView, id);
      if (rlNonepicture == null) {
        break missingId;
      }

      id = R.id.rl_viewpage;
      RelativeLayout rlViewpage = ViewBindings.findChildViewById(rootView, id);
      if (rlViewpage == null) {
        break missingId;
      }

      id = R.id.vp_check;
      // The lookup's generic type is cast at this assignment, so a view under vp_check of another
      // class throws ClassCastException here.
      MoreViewPage vpCheck = ViewBindings.findChildViewById(rootView, id);
      if (vpCheck == null) {
        break missingId;
      }

      return new ListHeadPictureBinding((RelativeLayout) rootView, indicator, rlHead,
          rlNonepicture, rlViewpage, vpCheck);
    }
    // For example, if rl_viewpage is absent, id holds R.id.rl_viewpage and vp_check is never
    // searched; the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
