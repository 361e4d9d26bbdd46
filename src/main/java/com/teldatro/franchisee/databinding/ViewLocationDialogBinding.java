/*
 * Binds the sixteen required child views of the view_location_dialog layout to public fields:
 * TextViews, one EditText, one ImageView and two WorkCircleGridView instances, under a
 * ConstraintLayout root. inflate creates the layout from R.layout.view_location_dialog and passes
 * it to bind. bind can also wrap a tree inflated elsewhere. bind checks the children one by one in
 * a fixed order and stops at the first missing one with a NullPointerException, so the private
 * constructor only ever receives non-null views. Once built, the instance holds these references
 * as fixed fields.
 */
package com.teldatro.franchisee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.franchisee.R;
import com.teldatro.widget.WorkCircleGridView;

public final class ViewLocationDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btvAddAddress;

  /**
   * The only EditText here; findChildViewById's result is cast to the variable's type at each call
   * site, so a view of another class under et_area throws ClassCastException inside bind.
   */
  @NonNull
  public final EditText etArea;

  /**
   * Both grid fields are typed WorkCircleGridView, so their IDs must resolve to that class, or a
   * subclass, for bind to succeed.
   */
  @NonNull
  public final WorkCircleGridView gvDoorPhoto;

  @NonNull
  public final WorkCircleGridView gvPointVideo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvAreaTitle;

  @NonNull
  public final TextView tvAreaUnit;

  @NonNull
  public final TextView tvDoorTitle;

  @NonNull
  public final TextView tvPointVideo;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvStarArea;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final TextView tvValidityTitle;

  private ViewLocationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btvAddAddress, @NonNull EditText etArea,
      @NonNull WorkCircleGridView gvDoorPhoto, @NonNull WorkCircleGridView gvPointVideo,
      @NonNull ImageView ivClose, @NonNull TextView tvAddress, @NonNull TextView tvAddressTitle,
      @NonNull TextView tvAreaTitle, @NonNull TextView tvAreaUnit, @NonNull TextView tvDoorTitle,
      @NonNull TextView tvPointVideo, @NonNull TextView tvStar, @NonNull TextView tvStarArea,
      @NonNull TextView tvTitle, @NonNull TextView tvValidity, @NonNull TextView tvValidityTitle) {
    this.rootView = rootView;
    this.btvAddAddress = btvAddAddress;
    this.etArea = etArea;
    this.gvDoorPhoto = gvDoorPhoto;
    this.gvPointVideo = gvPointVideo;
    this.ivClose = ivClose;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvAreaTitle = tvAreaTitle;
    this.tvAreaUnit = tvAreaUnit;
    this.tvDoorTitle = tvDoorTitle;
    this.tvPointVideo = tvPointVideo;
    this.tvStar = tvStar;
    this.tvStarArea = tvStarArea;
    this.tvTitle = tvTitle;
    this.tvValidity = tvValidity;
    this.tvValidityTitle = tvValidityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent: the root receives no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so parent only supplies layout params; the add below runs only
    // for attachToParent true, where a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_location_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocationDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes its ID to id before looking it up, so a break leaves id at the first
    // missing view in this order and later ones go unchecked; e.g. if both tv_star and tv_title
    // are absent, tv_star is checked first and is the one reported.
    missingId: {
      id = R.id.btv_add_address;
      TextView btvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btvAddAddress == null) {
        break missingId;
      }

      id = R.id.et_area;
      // The result is cast to EditText here, so a non-EditText view with this ID fails with
      // ClassCastException before the null check.
      EditText etArea = ViewBindings.findChildViewById(rootView, id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.gv_door_photo;
      // Found by ID like the other views, then cast to WorkCircleGridView as it is assigned.
      WorkCircleGridView gvDoorPhoto = ViewBindings.findChildViewById(rootView, id);
      if (gvDoorPhoto == null) {
        break missingId;
      }

      id = R.id.gv_point_video;
      WorkCircleGridView gvPointVideo = ViewBindings.findChildViewById(rootView, id);
      if (gvPointVideo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_area_title;
      TextView tvAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaTitle == null) {
        break missingId;
      }

      id = R.id.tv_area_unit;
      TextView tvAreaUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaUnit == null) {
        break missingId;
      }

      id = R.id.tv_door_title;
      TextView tvDoorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorTitle == null) {
        break missingId;
      }

      id = R.id.tv_point_video;
      // tv_point_video is a different ID from gv_point_video above, so the layout needs both a
      // TextView and a grid.
      TextView tvPointVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvPointVideo == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_star_area;
      TextView tvStarArea = ViewBindings.findChildViewById(rootView, id);
      if (tvStarArea == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_validity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.tv_validity_title;
      TextView tvValidityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityTitle == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the argument order must match the
      // constructor's parameter order, since many neighbouring parameters share the TextView type
      // and a swap would still compile.
      return new ViewLocationDialogBinding((ConstraintLayout) rootView, btvAddAddress, etArea,
          gvDoorPhoto, gvPointVideo, ivClose, tvAddress, tvAddressTitle, tvAreaTitle, tvAreaUnit,
          tvDoorTitle, tvPointVideo, tvStar, tvStarArea, tvTitle, tvValidity, tvValidityTitle);
    }
    // Turns the numeric ID into its full resource name, such as package:id/tv_star, so the
    // exception text shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
