/*
 * Gives typed access to the views of the activity_map_post_info layout. inflate builds the tree
 * from that layout without attaching it, adds it to the parent only on request, and passes the
 * root to bind. bind finds ten required children by id, throws on the first absent one, and
 * otherwise builds the binding. The fields are final and are set only by the private constructor
 * that bind calls.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

/**
 * Created only through bind, because the constructor is private. The root plus ten child
 * references are fixed for the life of the instance.
 */
public final class ActivityMapPostInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llDutyLayout;

  @NonNull
  public final LinearLayoutCompat llRequirementLayout;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMapPostDepartment;

  @NonNull
  public final TextView tvMapPostDuty;

  @NonNull
  public final TextView tvMapPostName;

  @NonNull
  public final TextView tvMapPostRequirement;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vLine;

  private ActivityMapPostInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayoutCompat llDutyLayout,
      @NonNull LinearLayoutCompat llRequirementLayout, @NonNull RelativeLayout rlTagHeader,
      @NonNull Toolbar toolbar, @NonNull TextView tvMapPostDepartment,
      @NonNull TextView tvMapPostDuty, @NonNull TextView tvMapPostName,
      @NonNull TextView tvMapPostRequirement, @NonNull View vLine) {
    // No checks here; bind has already rejected null for every argument.
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llDutyLayout = llDutyLayout;
    this.llRequirementLayout = llRequirementLayout;
    this.rlTagHeader = rlTagHeader;
    this.toolbar = toolbar;
    this.tvMapPostDepartment = tvMapPostDepartment;
    this.tvMapPostDuty = tvMapPostDuty;
    this.tvMapPostName = tvMapPostName;
    this.tvMapPostRequirement = tvMapPostRequirement;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the LinearLayoutCompat root, which is the view to display or attach.
    return rootView;
  }

  @NonNull
  public static ActivityMapPostInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapPostInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout root itself, which
    // bind expects. parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_map_post_info, parent, false);
    // Precondition: a null parent with attachToParent set throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapPostInfoBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported after the block.
    int id;
    missingId: {
      // id is updated before every lookup so that a break leaves it naming the view that was
      // missing. Lookups run in this fixed order, so with several ids absent only the first one is
      // reported.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_duty_layout;
      LinearLayoutCompat llDutyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDutyLayout == null) {
        break missingId;
      }

      id = R.id.ll_requirement_layout;
      LinearLayoutCompat llRequirementLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRequirementLayout == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_map_post_department;
      TextView tvMapPostDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvMapPostDepartment == null) {
        break missingId;
      }

      id = R.id.tv_map_post_duty;
      TextView tvMapPostDuty = ViewBindings.findChildViewById(rootView, id);
      if (tvMapPostDuty == null) {
        break missingId;
      }

      id = R.id.tv_map_post_name;
      TextView tvMapPostName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapPostName == null) {
        break missingId;
      }

      id = R.id.tv_map_post_requirement;
      TextView tvMapPostRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvMapPostRequirement == null) {
        break missingId;
      }

      // Any View type is accepted here, so this lookup fails only when no view with this id exists
      // under rootView.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat is reached only after all ten lookups succeed, and it
      // throws ClassCastException if the root is another type.
      return new ActivityMapPostInfoBinding((LinearLayoutCompat) rootView, ivBack, llDutyLayout,
          llRequirementLayout, rlTagHeader, toolbar, tvMapPostDepartment, tvMapPostDuty,
          tvMapPostName, tvMapPostRequirement, vLine);
    }
    // Converts the numeric id to its package:type/entry name for the message. The
    // NullPointerException turns a missing view into an immediate failure instead of a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
