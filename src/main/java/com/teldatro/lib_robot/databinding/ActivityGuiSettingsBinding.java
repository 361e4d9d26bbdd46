/*
 * Binds the activity_gui_settings layout to one object exposing a RoundedImageView, two TextViews
 * and the included title bar's binding as final public fields, with the root behind getRoot(). The
 * inflate overloads build the tree and hand its root to bind. bind checks each of the four
 * children by ID in order and constructs the binding only when all are present.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teldatro.lib_robot.R;

public final class ActivityGuiSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imChooseGuiPic;

  @NonNull
  public final ViewToolbarTranslateDouTitleBinding inTitleBar;

  @NonNull
  public final TextView tvSubmitGui;

  @NonNull
  public final TextView tvUpdateMap;

  private ActivityGuiSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imChooseGuiPic,
      @NonNull ViewToolbarTranslateDouTitleBinding inTitleBar, @NonNull TextView tvSubmitGui,
      @NonNull TextView tvUpdateMap) {
    this.rootView = rootView;
    this.imChooseGuiPic = imChooseGuiPic;
    this.inTitleBar = inTitleBar;
    this.tvSubmitGui = tvSubmitGui;
    this.tvUpdateMap = tvUpdateMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuiSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false in the inflate call, so bind sees the layout root; a true
   * attachToParent needs a non-null parent for addView.
   */
  @NonNull
  public static ActivityGuiSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gui_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuiSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // id tracks the current lookup, so if in_title_bar and tv_update_map were both missing, the
    // error names in_title_bar, the second lookup.
    missingId: {
      id = R.id.im_choose_gui_pic;
      RoundedImageView imChooseGuiPic = ViewBindings.findChildViewById(rootView, id);
      if (imChooseGuiPic == null) {
        break missingId;
      }

      id = R.id.in_title_bar;
      View inTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (inTitleBar == null) {
        break missingId;
      }
      // The included root is wrapped in its own binding; an exception from that bind propagates
      // out directly, bypassing the message below.
      ViewToolbarTranslateDouTitleBinding binding_inTitleBar = ViewToolbarTranslateDouTitleBinding.bind(inTitleBar);

      id = R.id.tv_submit_gui;
      TextView tvSubmitGui = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitGui == null) {
        break missingId;
      }

      id = R.id.tv_update_map;
      TextView tvUpdateMap = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateMap == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups, so a wrong root type shows up as
      // ClassCastException, not as a missing ID.
      return new ActivityGuiSettingsBinding((ConstraintLayout) rootView, imChooseGuiPic,
          binding_inTitleBar, tvSubmitGui, tvUpdateMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
