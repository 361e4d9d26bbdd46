/*
 * Turns the activity_abnormal_order_new layout, whose root is a DrawerLayout, into typed view
 * references. The inflate overloads build the view tree and pass its root to bind. bind checks ten
 * child ids in a fixed order and casts the root for the drawer field. It then builds the binding,
 * which holds eleven public views plus the private root. A single missing child stops binding with
 * a NullPointerException that names its resource, so a constructed binding never holds a null
 * view.
 */
package com.teldatro.abnormal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.abnormal.R;
import com.teldatro.abnormal.ui.view.DrawerLayout;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAbnormalOrderNewBinding implements ViewBinding {
  /**
   * Typed as DrawerLayout because bind casts the layout root to that class; getRoot returns it
   * with this type.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout abnormalOrderLlFilterArea;

  /**
   * Always the same object as rootView, because bind assigns it from the root by cast rather than
   * by looking up a child.
   */
  @NonNull
  public final DrawerLayout abnormalOrderNewDrawerLayout;

  @NonNull
  public final XEditText abnormalOrderSearchEdittext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivTicketFilter;

  @NonNull
  public final LinearLayoutCompat llDownloadRoot;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final RecyclerView rvAbnormalList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  /**
   * Private; bind is the only caller, so every binding in use has passed all ten lookups and the
   * root cast.
   */
  private ActivityAbnormalOrderNewBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout abnormalOrderLlFilterArea,
      @NonNull DrawerLayout abnormalOrderNewDrawerLayout,
      @NonNull XEditText abnormalOrderSearchEdittext, @NonNull ImageView ivBack,
      @NonNull ImageView ivDownload, @NonNull ImageView ivTicketFilter,
      @NonNull LinearLayoutCompat llDownloadRoot, @NonNull RelativeLayout rlTagHeader,
      @NonNull RecyclerView rvAbnormalList, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview) {
    this.rootView = rootView;
    this.abnormalOrderLlFilterArea = abnormalOrderLlFilterArea;
    this.abnormalOrderNewDrawerLayout = abnormalOrderNewDrawerLayout;
    this.abnormalOrderSearchEdittext = abnormalOrderSearchEdittext;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.ivTicketFilter = ivTicketFilter;
    this.llDownloadRoot = llDownloadRoot;
    this.rlTagHeader = rlTagHeader;
    this.rvAbnormalList = rvAbnormalList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbnormalOrderNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters for the drawer root and no attachment; the caller
    // attaches the returned root, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbnormalOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment happens by addView only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_abnormal_order_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbnormalOrderNewBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search, so on break it holds the first missing view; for example,
    // a missing iv_download leaves id set to that id, and the checks after it never run.
    missingId: {
      id = R.id.abnormal_order_ll_filter_area;
      LinearLayout abnormalOrderLlFilterArea = ViewBindings.findChildViewById(rootView, id);
      if (abnormalOrderLlFilterArea == null) {
        break missingId;
      }

      // The root is the drawer itself, so no lookup is needed. A root of another class fails this
      // cast with ClassCastException before the search edit text is checked.
      DrawerLayout abnormalOrderNewDrawerLayout = (DrawerLayout) rootView;

      id = R.id.abnormal_order_search_edittext;
      XEditText abnormalOrderSearchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (abnormalOrderSearchEdittext == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_ticket_filter;
      ImageView ivTicketFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketFilter == null) {
        break missingId;
      }

      id = R.id.ll_download_root;
      LinearLayoutCompat llDownloadRoot = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadRoot == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.rv_abnormal_list;
      RecyclerView rvAbnormalList = ViewBindings.findChildViewById(rootView, id);
      if (rvAbnormalList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so rootView and
      // abnormalOrderNewDrawerLayout end up as the same object.
      return new ActivityAbnormalOrderNewBinding((DrawerLayout) rootView,
          abnormalOrderLlFilterArea, abnormalOrderNewDrawerLayout, abnormalOrderSearchEdittext,
          ivBack, ivDownload, ivTicketFilter, llDownloadRoot, rlTagHeader, rvAbnormalList,
          smartRefreshLayout, stateview);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
