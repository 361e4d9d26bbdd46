/*
 * Holds direct references to the views of the item_cruise_plan_list layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree from the layout and hands
 * it to bind. bind also accepts a tree inflated elsewhere: it finds each required child by id and
 * builds the holder through the private constructor. The LinearLayout root is exposed both by
 * getRoot and as llPlanRoot. A lookup that finds nothing ends binding with a NullPointerException
 * naming that id, and the constructor is reached only from bind after every lookup succeeded, so
 * no holder carries a null view.
 */
package com.teldatro.lib_checkcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_checkcenter.R;
import com.teldatro.widget.CircleTextView;

public final class ItemCruisePlanListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlanHead;

  /**
   * This is the root view itself, not a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llPlanRoot;

  @NonNull
  public final TextView tvPlanContent;

  @NonNull
  public final CircleTextView tvPlanHead;

  @NonNull
  public final TextView tvPlanMsg;

  @NonNull
  public final TextView tvPlanTime;

  private ItemCruisePlanListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPlanHead, @NonNull LinearLayout llPlanRoot,
      @NonNull TextView tvPlanContent, @NonNull CircleTextView tvPlanHead,
      @NonNull TextView tvPlanMsg, @NonNull TextView tvPlanTime) {
    this.rootView = rootView;
    this.ivPlanHead = ivPlanHead;
    this.llPlanRoot = llPlanRoot;
    this.tvPlanContent = tvPlanContent;
    this.tvPlanHead = tvPlanHead;
    this.tvPlanMsg = tvPlanMsg;
    this.tvPlanTime = tvPlanTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruisePlanListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be resolved against, and
    // the tree is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruisePlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters suited to that container, while
    // attaching is left to the next step; asking to attach therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cruise_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruisePlanListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path, with id still
    // holding the id that failed; the only normal exit is the return at its end.
    missingId: {
      id = R.id.iv_plan_head;
      AppCompatImageView ivPlanHead = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanHead == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the missing-view error, if the layout's root is
      // not a LinearLayout, and it runs only after ivPlanHead was found.
      LinearLayout llPlanRoot = (LinearLayout) rootView;

      id = R.id.tv_plan_content;
      TextView tvPlanContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanContent == null) {
        break missingId;
      }

      id = R.id.tv_plan_head;
      // findChildViewById is generic, so the cast to CircleTextView happens at this assignment,
      // and a view of another class under this id throws ClassCastException here.
      CircleTextView tvPlanHead = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanHead == null) {
        break missingId;
      }

      id = R.id.tv_plan_msg;
      TextView tvPlanMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanMsg == null) {
        break missingId;
      }

      id = R.id.tv_plan_time;
      TextView tvPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTime == null) {
        break missingId;
      }

      return new ItemCruisePlanListBinding((LinearLayout) rootView, ivPlanHead, llPlanRoot,
          tvPlanContent, tvPlanHead, tvPlanMsg, tvPlanTime);
    }
    // Example: if only tv_plan_time is absent, the first four lookups succeed and id still holds
    // R.id.tv_plan_time, so the message ends with that id's resource name in
    // package:id/tv_plan_time form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
