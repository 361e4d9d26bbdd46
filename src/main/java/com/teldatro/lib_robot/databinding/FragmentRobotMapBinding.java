/*
 * Gives typed, final access to the fourteen child views of one layout, among them a
 * CommonTabLayout, a custom view, a RecyclerView, a ScrollView and several TextViews. Inflating
 * builds the tree from the layout resource and passes its root to bind. bind searches for the
 * fourteen ids one at a time and creates the holder only after every search succeeds. The first
 * miss stops the search and is reported by resource name in a NullPointerException, so callers can
 * rely on every field being non-null.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.lib_robot.R;
import com.teldatro.lib_robot.wiget.quadrilateralContent.QuadrilateralV2View;

public final class FragmentRobotMapBinding implements ViewBinding {
  /**
   * Same object getRoot returns; it is the view a caller attaches or installs as content, while
   * the fields below are views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conAddMap;

  @NonNull
  public final ConstraintLayout conMapContent;

  @NonNull
  public final CommonTabLayout ctlTabLayout;

  @NonNull
  public final QuadrilateralV2View imMap;

  @NonNull
  public final ImageView imWithNoDataMap;

  @NonNull
  public final LinearLayout linStopRobotTask;

  @NonNull
  public final RecyclerView recTaskList;

  @NonNull
  public final RelativeLayout rlMapContent;

  @NonNull
  public final ScrollView scrollMapContent;

  @NonNull
  public final TextView tvDrawNow;

  @NonNull
  public final TextView tvMapStatus;

  @NonNull
  public final TextView tvMapTitle;

  @NonNull
  public final TextView tvStopRobotTask;

  @NonNull
  public final TextView tvWithNoDataMap;

  /**
   * Private; only bind calls it, and only with all fourteen views already found.
   */
  private FragmentRobotMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conAddMap, @NonNull ConstraintLayout conMapContent,
      @NonNull CommonTabLayout ctlTabLayout, @NonNull QuadrilateralV2View imMap,
      @NonNull ImageView imWithNoDataMap, @NonNull LinearLayout linStopRobotTask,
      @NonNull RecyclerView recTaskList, @NonNull RelativeLayout rlMapContent,
      @NonNull ScrollView scrollMapContent, @NonNull TextView tvDrawNow,
      @NonNull TextView tvMapStatus, @NonNull TextView tvMapTitle,
      @NonNull TextView tvStopRobotTask, @NonNull TextView tvWithNoDataMap) {
    this.rootView = rootView;
    this.conAddMap = conAddMap;
    this.conMapContent = conMapContent;
    this.ctlTabLayout = ctlTabLayout;
    this.imMap = imMap;
    this.imWithNoDataMap = imWithNoDataMap;
    this.linStopRobotTask = linStopRobotTask;
    this.recTaskList = recTaskList;
    this.rlMapContent = rlMapContent;
    this.scrollMapContent = scrollMapContent;
    this.tvDrawNow = tvDrawNow;
    this.tvMapStatus = tvMapStatus;
    this.tvMapTitle = tvMapTitle;
    this.tvStopRobotTask = tvStopRobotTask;
    this.tvWithNoDataMap = tvWithNoDataMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRobotMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from one and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRobotMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, which still lets the parent shape layout parameters;
    // addView attaches afterwards only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_robot_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRobotMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id an error names: with both con_add_map and
      // tv_with_no_data_map absent, the message names con_add_map.
      id = R.id.con_add_map;
      ConstraintLayout conAddMap = ViewBindings.findChildViewById(rootView, id);
      if (conAddMap == null) {
        break missingId;
      }

      id = R.id.con_map_content;
      ConstraintLayout conMapContent = ViewBindings.findChildViewById(rootView, id);
      if (conMapContent == null) {
        break missingId;
      }

      id = R.id.ctl_tab_layout;
      CommonTabLayout ctlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctlTabLayout == null) {
        break missingId;
      }

      id = R.id.im_map;
      // The lookup's return type is inferred from the variable, so a view under im_map of an
      // unrelated class throws ClassCastException here instead of breaking out.
      QuadrilateralV2View imMap = ViewBindings.findChildViewById(rootView, id);
      if (imMap == null) {
        break missingId;
      }

      id = R.id.im_with_no_data_map;
      ImageView imWithNoDataMap = ViewBindings.findChildViewById(rootView, id);
      if (imWithNoDataMap == null) {
        break missingId;
      }

      id = R.id.lin_stop_robot_task;
      LinearLayout linStopRobotTask = ViewBindings.findChildViewById(rootView, id);
      if (linStopRobotTask == null) {
        break missingId;
      }

      id = R.id.rec_task_list;
      RecyclerView recTaskList = ViewBindings.findChildViewById(rootView, id);
      if (recTaskList == null) {
        break missingId;
      }

      id = R.id.rl_map_content;
      RelativeLayout rlMapContent = ViewBindings.findChildViewById(rootView, id);
      if (rlMapContent == null) {
        break missingId;
      }

      // Each later check runs only after all earlier ones passed, so a miss here means the eight
      // views above were found.
      id = R.id.scroll_map_content;
      ScrollView scrollMapContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollMapContent == null) {
        break missingId;
      }

      id = R.id.tv_draw_now;
      TextView tvDrawNow = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawNow == null) {
        break missingId;
      }

      id = R.id.tv_map_status;
      TextView tvMapStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMapStatus == null) {
        break missingId;
      }

      id = R.id.tv_map_title;
      TextView tvMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMapTitle == null) {
        break missingId;
      }

      id = R.id.tv_stop_robot_task;
      TextView tvStopRobotTask = ViewBindings.findChildViewById(rootView, id);
      if (tvStopRobotTask == null) {
        break missingId;
      }

      // Last lookup; passing it means all fourteen views exist and construction follows.
      id = R.id.tv_with_no_data_map;
      TextView tvWithNoDataMap = ViewBindings.findChildViewById(rootView, id);
      if (tvWithNoDataMap == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed; the id searches do
      // not check its type.
      return new FragmentRobotMapBinding((ConstraintLayout) rootView, conAddMap, conMapContent,
          ctlTabLayout, imMap, imWithNoDataMap, linStopRobotTask, recTaskList, rlMapContent,
          scrollMapContent, tvDrawNow, tvMapStatus, tvMapTitle, tvStopRobotTask, tvWithNoDataMap);
    }
    // id still holds the value set just before the failing lookup, and getResourceName expands it
    // to its full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
