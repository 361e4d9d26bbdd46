/*
 * Inflates or wraps the activity_ticket_list layout, whose root must be a DrawerLayout, and holds
 * typed final references to twenty child views plus the root. Both inflate overloads end in bind.
 * bind looks up each required id in a fixed order, then either builds the binding or throws,
 * naming the first id it could not find. The private constructor sets every reference once, so an
 * instance can only be obtained through inflate or bind, and it holds no other state.
 */
package com.teldatro.lib_pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.lib_pos.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;

public final class ActivityTicketListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind stores the same
   * object in ticketDetailDrawerRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CommonTabLayout fivIndicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTicketCloseDrawer;

  @NonNull
  public final ImageView ivTicketDownload;

  @NonNull
  public final ImageView ivTicketFilter;

  @NonNull
  public final ImageView ivTicketSearch;

  @NonNull
  public final LinearLayoutCompat llEditRoot;

  @NonNull
  public final LinearLayoutCompat llTicketMenuRoot;

  @NonNull
  public final LinearLayout llTicketReturnGoodsRoot;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final Switch switchTicketReturnGoods;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot()
   * return the same DrawerLayout instance.
   */
  @NonNull
  public final DrawerLayout ticketDetailDrawerRoot;

  @NonNull
  public final TextView ticketDetailReset;

  @NonNull
  public final TextView ticketDetailSubmit;

  @NonNull
  public final XEditText ticketSearchEdittext;

  @NonNull
  public final TextView tvTicketEndTimeSelect;

  @NonNull
  public final TextView tvTicketShopSelect;

  @NonNull
  public final TextView tvTicketStartTimeSelect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 xvpPager;

  /**
   * Private, so the only way in is bind, which has already checked that every argument is
   * non-null; arguments arrive in the same order as the fields.
   */
  private ActivityTicketListBinding(@NonNull DrawerLayout rootView,
      @NonNull CommonTabLayout fivIndicator, @NonNull ImageView ivBack,
      @NonNull ImageView ivTicketCloseDrawer, @NonNull ImageView ivTicketDownload,
      @NonNull ImageView ivTicketFilter, @NonNull ImageView ivTicketSearch,
      @NonNull LinearLayoutCompat llEditRoot, @NonNull LinearLayoutCompat llTicketMenuRoot,
      @NonNull LinearLayout llTicketReturnGoodsRoot, @NonNull RelativeLayout rlTagHeader,
      @NonNull StateView stateView, @NonNull Switch switchTicketReturnGoods,
      @NonNull DrawerLayout ticketDetailDrawerRoot, @NonNull TextView ticketDetailReset,
      @NonNull TextView ticketDetailSubmit, @NonNull XEditText ticketSearchEdittext,
      @NonNull TextView tvTicketEndTimeSelect, @NonNull TextView tvTicketShopSelect,
      @NonNull TextView tvTicketStartTimeSelect, @NonNull TextView tvTitle,
      @NonNull ViewPager2 xvpPager) {
    this.rootView = rootView;
    this.fivIndicator = fivIndicator;
    this.ivBack = ivBack;
    this.ivTicketCloseDrawer = ivTicketCloseDrawer;
    this.ivTicketDownload = ivTicketDownload;
    this.ivTicketFilter = ivTicketFilter;
    this.ivTicketSearch = ivTicketSearch;
    this.llEditRoot = llEditRoot;
    this.llTicketMenuRoot = llTicketMenuRoot;
    this.llTicketReturnGoodsRoot = llTicketReturnGoodsRoot;
    this.rlTagHeader = rlTagHeader;
    this.stateView = stateView;
    this.switchTicketReturnGoods = switchTicketReturnGoods;
    this.ticketDetailDrawerRoot = ticketDetailDrawerRoot;
    this.ticketDetailReset = ticketDetailReset;
    this.ticketDetailSubmit = ticketDetailSubmit;
    this.ticketSearchEdittext = ticketSearchEdittext;
    this.tvTicketEndTimeSelect = tvTicketEndTimeSelect;
    this.tvTicketShopSelect = tvTicketShopSelect;
    this.tvTicketStartTimeSelect = tvTicketStartTimeSelect;
    this.tvTitle = tvTitle;
    this.xvpPager = xvpPager;
  }

  /**
   * Narrows the ViewBinding return type to DrawerLayout, so callers can use drawer methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent;
   * callers then hand getRoot() to whatever hosts it.
   */
  @NonNull
  public static ActivityTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still lets the inflater build matching
    // layout params for the root, and the explicit addView below does the attaching, so the
    // returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_ticket_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing id is reported only after the root may already
    // sit inside parent.
    return bind(root);
  }

  /**
   * Wraps an existing view tree whose root is a DrawerLayout. It throws NullPointerException
   * naming the missing id if a required child is absent, and ClassCastException if the root is
   * another type.
   */
  @NonNull
  public static ActivityTicketListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Each failed lookup breaks out of this block to the throw below, skipping the constructor; a
    // full pass returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.fiv_indicator;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when the
      // id is absent; its result is assigned to the declared type, so a view of another class
      // under that id fails with ClassCastException.
      CommonTabLayout fivIndicator = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in this fixed order, so if both iv_back and xvp_pager were missing, the
      // exception would name iv_back, the first one reached.
      if (fivIndicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_ticket_close_drawer;
      ImageView ivTicketCloseDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketCloseDrawer == null) {
        break missingId;
      }

      id = R.id.iv_ticket_download;
      ImageView ivTicketDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketDownload == null) {
        break missingId;
      }

      id = R.id.iv_ticket_filter;
      ImageView ivTicketFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketFilter == null) {
        break missingId;
      }

      id = R.id.iv_ticket_search;
      ImageView ivTicketSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketSearch == null) {
        break missingId;
      }

      id = R.id.ll_edit_root;
      LinearLayoutCompat llEditRoot = ViewBindings.findChildViewById(rootView, id);
      if (llEditRoot == null) {
        break missingId;
      }

      id = R.id.ll_ticket_menu_root;
      LinearLayoutCompat llTicketMenuRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTicketMenuRoot == null) {
        break missingId;
      }

      id = R.id.ll_ticket_return_goods_root;
      LinearLayout llTicketReturnGoodsRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTicketReturnGoodsRoot == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.switch_ticket_return_goods;
      Switch switchTicketReturnGoods = ViewBindings.findChildViewById(rootView, id);
      if (switchTicketReturnGoods == null) {
        break missingId;
      }

      // The drawer reference is the root itself rather than a child lookup, so id is not updated
      // here; the cast fails at once if the layout root is not a DrawerLayout.
      DrawerLayout ticketDetailDrawerRoot = (DrawerLayout) rootView;

      id = R.id.ticket_detail_reset;
      TextView ticketDetailReset = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailReset == null) {
        break missingId;
      }

      id = R.id.ticket_detail_submit;
      TextView ticketDetailSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailSubmit == null) {
        break missingId;
      }

      id = R.id.ticket_search_edittext;
      XEditText ticketSearchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ticketSearchEdittext == null) {
        break missingId;
      }

      id = R.id.tv_ticket_end_time_select;
      TextView tvTicketEndTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketEndTimeSelect == null) {
        break missingId;
      }

      id = R.id.tv_ticket_shop_select;
      TextView tvTicketShopSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketShopSelect == null) {
        break missingId;
      }

      id = R.id.tv_ticket_start_time_select;
      TextView tvTicketStartTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketStartTimeSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xvp_pager;
      ViewPager2 xvpPager = ViewBindings.findChildViewById(rootView, id);
      if (xvpPager == null) {
        break missingId;
      }

      // Every local is non-null here; the root is cast again for the private rootView field, so
      // rootView and ticketDetailDrawerRoot hold one object.
      return new ActivityTicketListBinding((DrawerLayout) rootView, fivIndicator, ivBack,
          ivTicketCloseDrawer, ivTicketDownload, ivTicketFilter, ivTicketSearch, llEditRoot,
          llTicketMenuRoot, llTicketReturnGoodsRoot, rlTagHeader, stateView, switchTicketReturnGoods,
          ticketDetailDrawerRoot, ticketDetailReset, ticketDetailSubmit, ticketSearchEdittext,
          tvTicketEndTimeSelect, tvTicketShopSelect, tvTicketStartTimeSelect, tvTitle, xvpPager);
    }
    // getResourceName turns the numeric id into its full resource name, for example a string
    // ending in id/tv_title when only the title lookup failed, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never constructed on this path, so callers get either a fully filled binding
    // or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
