/*
 * Turns the activity_level_map_post_info layout into typed handles to its views. Both inflate
 * overloads build the view tree and then pass it to bind. bind looks up eight required views under
 * the root and gives them, with the root, to the private constructor, so no field of a returned
 * instance is null. Callers show the tree through getRoot and work on the views through the public
 * final fields, which are the only state held.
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

public final class ActivityLevelMapPostInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llDutyLayout;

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
  public final View vLine;

  private ActivityLevelMapPostInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayoutCompat llDutyLayout,
      @NonNull RelativeLayout rlTagHeader, @NonNull Toolbar toolbar,
      @NonNull TextView tvMapPostDepartment, @NonNull TextView tvMapPostDuty,
      @NonNull TextView tvMapPostName, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llDutyLayout = llDutyLayout;
    this.rlTagHeader = rlTagHeader;
    this.toolbar = toolbar;
    this.tvMapPostDepartment = tvMapPostDepartment;
    this.tvMapPostDuty = tvMapPostDuty;
    this.tvMapPostName = tvMapPostName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelMapPostInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it detached, so the caller must place getRoot() in
    // a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelMapPostInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout parameters for that
    // parent without attaching the tree; with a null parent none are created.
    View root = inflater.inflate(R.layout.activity_level_map_post_info, parent, false);
    if (attachToParent) {
      // Attaching separately keeps the inflated root, not the parent, as the view handed to bind;
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelMapPostInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to that view's ID, so when a lookup comes back null the break
    // leaves id naming it. Checking stops at the first miss, so a layout that lacks several of
    // these views reports only the earliest one in this order.
    missingId: {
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

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ActivityLevelMapPostInfoBinding((LinearLayoutCompat) rootView, ivBack,
          llDutyLayout, rlTagHeader, toolbar, tvMapPostDepartment, tvMapPostDuty, tvMapPostName,
          vLine);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, for
    // example one ending in id/v_line when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
