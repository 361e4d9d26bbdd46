/*
 * Binds the activity_ticket_detail layout: a LinearLayout root and thirteen child views, among
 * them a CommonTabLayout, a ViewPager2, an androidx Toolbar and a StateView. Callers get an
 * instance from inflate, which creates the tree and forwards its root, or from bind called
 * directly on a tree built elsewhere. bind resolves ids in field order and builds the object only
 * when all thirteen are present. Otherwise it throws with the resource name of the first missing
 * id.
 */
package com.teldatro.lib_pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.lib_pos.R;
import com.teldatro.widget.StateView;

public final class ActivityTicketDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as the flyco CommonTabLayout. This class holds it next to the ViewPager2 xvpPager but
   * links the two in no way, so any syncing of tab and page is up to the caller.
   */
  @NonNull
  public final CommonTabLayout fivIndicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeviceSwitch;

  @NonNull
  public final LinearLayout llDeviceName;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView ticketDetailDate;

  @NonNull
  public final ImageView ticketDetailIcon;

  /**
   * Only a FrameLayout reference. No content is added to it here, so whatever goes inside is
   * placed by the caller.
   */
  @NonNull
  public final FrameLayout ticketDetailVideo;

  /**
   * Typed as androidx.appcompat.widget.Toolbar, so the layout must use that class rather than
   * android.widget.Toolbar. The framework class would fail the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDepName;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final ViewPager2 xvpPager;

  private ActivityTicketDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout fivIndicator, @NonNull ImageView ivBack,
      @NonNull ImageView ivDeviceSwitch, @NonNull LinearLayout llDeviceName,
      @NonNull RelativeLayout rlVideo, @NonNull StateView stateView,
      @NonNull TextView ticketDetailDate, @NonNull ImageView ticketDetailIcon,
      @NonNull FrameLayout ticketDetailVideo, @NonNull Toolbar toolbar, @NonNull TextView tvDepName,
      @NonNull TextView tvDeviceName, @NonNull ViewPager2 xvpPager) {
    this.rootView = rootView;
    this.fivIndicator = fivIndicator;
    this.ivBack = ivBack;
    this.ivDeviceSwitch = ivDeviceSwitch;
    this.llDeviceName = llDeviceName;
    this.rlVideo = rlVideo;
    this.stateView = stateView;
    this.ticketDetailDate = ticketDetailDate;
    this.ticketDetailIcon = ticketDetailIcon;
    this.ticketDetailVideo = ticketDetailVideo;
    this.toolbar = toolbar;
    this.tvDepName = tvDepName;
    this.tvDeviceName = tvDeviceName;
    this.xvpPager = xvpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root keeps only the layout params its own XML
    // yields.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout's root rather than the parent. A
    // supplied parent only sets the root's layout params. When attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_ticket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: with state_view and tv_dep_name both absent, the sixth lookup fails and the error
    // names state_view. tv_dep_name is never checked.
    missingId: {
      id = R.id.fiv_indicator;
      CommonTabLayout fivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fivIndicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_device_switch;
      ImageView ivDeviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceSwitch == null) {
        break missingId;
      }

      id = R.id.ll_device_name;
      LinearLayout llDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceName == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.ticket_detail_date;
      TextView ticketDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailDate == null) {
        break missingId;
      }

      id = R.id.ticket_detail_icon;
      ImageView ticketDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailIcon == null) {
        break missingId;
      }

      id = R.id.ticket_detail_video;
      FrameLayout ticketDetailVideo = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailVideo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_dep_name;
      TextView tvDepName = ViewBindings.findChildViewById(rootView, id);
      if (tvDepName == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.xvp_pager;
      // The last of the thirteen lookups. Passing it is what makes the constructor call below
      // reachable.
      ViewPager2 xvpPager = ViewBindings.findChildViewById(rootView, id);
      if (xvpPager == null) {
        break missingId;
      }

      // Argument order must match the constructor. ivBack, ivDeviceSwitch and ticketDetailIcon
      // share the ImageView type, so swapping them would compile and bind the wrong views.
      return new ActivityTicketDetailBinding((LinearLayout) rootView, fivIndicator, ivBack,
          ivDeviceSwitch, llDeviceName, rlVideo, stateView, ticketDetailDate, ticketDetailIcon,
          ticketDetailVideo, toolbar, tvDepName, tvDeviceName, xvpPager);
    }
    // id here is the one that failed, since each lookup overwrites it before searching.
    // getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
