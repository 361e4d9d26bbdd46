/*
 * Binds the activity_task_remind_time_setting layout: three RecyclerViews, two LinearLayout
 * containers, two ImageViews and two TextViews under a LinearLayout root. inflate produces the
 * view tree, and bind walks its nine required IDs in a fixed order, stopping at the first that
 * cannot be found. All nine fields are final and set once by the private constructor, so a
 * binding's views stay fixed for its lifetime.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ActivityTaskRemindTimeSettingBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot, which narrows the ViewBinding return
   * type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemAddTimeLayout;

  @NonNull
  public final ImageView itemTimeAddImg;

  @NonNull
  public final TextView itemTimeText;

  @NonNull
  public final ImageView ivAddEverydayTime;

  @NonNull
  public final LinearLayout llAddEverydayTime;

  @NonNull
  public final RecyclerView recycleEveryday;

  @NonNull
  public final RecyclerView recycleViewBottom;

  @NonNull
  public final RecyclerView recycleViewTop;

  @NonNull
  public final TextView taskRemindTimeSubmit;

  private ActivityTaskRemindTimeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAddTimeLayout, @NonNull ImageView itemTimeAddImg,
      @NonNull TextView itemTimeText, @NonNull ImageView ivAddEverydayTime,
      @NonNull LinearLayout llAddEverydayTime, @NonNull RecyclerView recycleEveryday,
      @NonNull RecyclerView recycleViewBottom, @NonNull RecyclerView recycleViewTop,
      @NonNull TextView taskRemindTimeSubmit) {
    this.rootView = rootView;
    this.itemAddTimeLayout = itemAddTimeLayout;
    this.itemTimeAddImg = itemTimeAddImg;
    this.itemTimeText = itemTimeText;
    this.ivAddEverydayTime = ivAddEverydayTime;
    this.llAddEverydayTime = llAddEverydayTime;
    this.recycleEveryday = recycleEveryday;
    this.recycleViewBottom = recycleViewBottom;
    this.recycleViewTop = recycleViewTop;
    this.taskRemindTimeSubmit = taskRemindTimeSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskRemindTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskRemindTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so parent only supplies layout params; the manual
    // addView below then attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_task_remind_time_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskRemindTimeSettingBinding bind(@NonNull View rootView) {
    // The labeled block gives all nine lookups one shared failure path: a null result breaks out
    // with id still holding the ID just searched.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the first is reported;
      // for example, if item_time_text and task_remind_time_submit are both absent, the exception
      // names item_time_text.
      id = R.id.item_add_time_layout;
      LinearLayout itemAddTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemAddTimeLayout == null) {
        break missingId;
      }

      id = R.id.item_time_add_img;
      ImageView itemTimeAddImg = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeAddImg == null) {
        break missingId;
      }

      id = R.id.item_time_text;
      TextView itemTimeText = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeText == null) {
        break missingId;
      }

      id = R.id.iv_add_everyday_time;
      ImageView ivAddEverydayTime = ViewBindings.findChildViewById(rootView, id);
      if (ivAddEverydayTime == null) {
        break missingId;
      }

      id = R.id.ll_add_everyday_time;
      LinearLayout llAddEverydayTime = ViewBindings.findChildViewById(rootView, id);
      if (llAddEverydayTime == null) {
        break missingId;
      }

      id = R.id.recycle_everyday;
      RecyclerView recycleEveryday = ViewBindings.findChildViewById(rootView, id);
      if (recycleEveryday == null) {
        break missingId;
      }

      id = R.id.recycle_view_bottom;
      RecyclerView recycleViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewBottom == null) {
        break missingId;
      }

      id = R.id.recycle_view_top;
      RecyclerView recycleViewTop = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewTop == null) {
        break missingId;
      }

      id = R.id.task_remind_time_submit;
      TextView taskRemindTimeSubmit = ViewBindings.findChildViewById(rootView, id);
      if (taskRemindTimeSubmit == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null, so every field of the new binding
      // is set.
      return new ActivityTaskRemindTimeSettingBinding((LinearLayout) rootView, itemAddTimeLayout,
          itemTimeAddImg, itemTimeText, ivAddEverydayTime, llAddEverydayTime, recycleEveryday,
          recycleViewBottom, recycleViewTop, taskRemindTimeSubmit);
    }
    // Runs only after a break; the numeric ID is resolved to its full resource name so the message
    // says which layout ID was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
