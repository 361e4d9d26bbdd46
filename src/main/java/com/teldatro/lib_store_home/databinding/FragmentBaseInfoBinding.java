/*
 * Wraps the inflated fragment_base_info layout so callers reach its child views through typed
 * fields instead of repeated findViewById calls. Callers either inflate the layout through one of
 * the two inflate overloads, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks up every required child by ID in a fixed order. Only when all of them exist
 * does it hand them to the private constructor, so a built binding never holds a null field. If
 * any lookup fails, bind throws instead of returning a partly filled binding.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

/**
 * Holds one reference per ID'd child of the layout plus the root. Every field is set once in the
 * constructor and never reassigned, so a binding stays tied to the single view tree it was built
 * from.
 */
public final class FragmentBaseInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the supplied root to that type; reachable from
   * outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout barrier draws nothing itself, yet bind still requires one to exist under
   * R.id.barrier_business_times.
   */
  @NonNull
  public final Barrier barrierBusinessTimes;

  /**
   * Bound from R.id.cl_info and R.id.cl_info2; field names are the resource names with underscores
   * removed and camel-cased.
   */
  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clInfo2;

  /**
   * Plain View separators. Each divider field matches an R.id with the same digits, except that
   * divider05 and divider06 come from R.id.divider0_5 and R.id.divider0_6, where the underscore is
   * dropped from the field name.
   */
  @NonNull
  public final View divider0;

  @NonNull
  public final View divider05;

  @NonNull
  public final View divider06;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider10;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final View divider9;

  @NonNull
  public final ImageView ivCall;

  /**
   * As with any RecyclerView, items show only once an adapter is attached, and this class never
   * attaches one.
   */
  @NonNull
  public final RecyclerView rvBusinessTimes;

  @NonNull
  public final RecyclerView rvStoreMore;

  /**
   * Text fields mostly come in pairs: a value view such as tvAreaManager beside a matching Title
   * view. The binding treats both kinds the same and leaves their text to the caller.
   */
  @NonNull
  public final TextView tvAreaManager;

  @NonNull
  public final TextView tvAreaManagerTitle;

  @NonNull
  public final TextView tvBusinessTimesTitle;

  @NonNull
  public final TextView tvCloseDate;

  @NonNull
  public final TextView tvCloseDateTitle;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvIdTitle;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvMonthRent;

  @NonNull
  public final TextView tvMonthRentTitle;

  @NonNull
  public final TextView tvOpeningDate;

  @NonNull
  public final TextView tvOpeningDateTitle;

  @NonNull
  public final TextView tvOrgTitle;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvStoreArea;

  @NonNull
  public final TextView tvStoreAreaTitle;

  @NonNull
  public final TextView tvStoreId;

  @NonNull
  public final TextView tvStoreInspector;

  @NonNull
  public final TextView tvStoreInspectorTitle;

  @NonNull
  public final TextView tvStoreLocation;

  @NonNull
  public final TextView tvStoreOrg;

  @NonNull
  public final TextView tvStoreOrgPath;

  @NonNull
  public final TextView tvStorePhone;

  @NonNull
  public final TextView tvStoreStaffCount;

  @NonNull
  public final TextView tvStoreStaffTitle;

  @NonNull
  public final TextView tvTradingAddress;

  @NonNull
  public final TextView tvTradingTitle;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final TextView tvValidityTitle;

  private FragmentBaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrierBusinessTimes, @NonNull ConstraintLayout clInfo,
      @NonNull ConstraintLayout clInfo2, @NonNull View divider0, @NonNull View divider05,
      @NonNull View divider06, @NonNull View divider1, @NonNull View divider10,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull View divider5, @NonNull View divider6, @NonNull View divider7, @NonNull View divider8,
      @NonNull View divider9, @NonNull ImageView ivCall, @NonNull RecyclerView rvBusinessTimes,
      @NonNull RecyclerView rvStoreMore, @NonNull TextView tvAreaManager,
      @NonNull TextView tvAreaManagerTitle, @NonNull TextView tvBusinessTimesTitle,
      @NonNull TextView tvCloseDate, @NonNull TextView tvCloseDateTitle, @NonNull TextView tvEmail,
      @NonNull TextView tvEmailTitle, @NonNull TextView tvIdTitle,
      @NonNull TextView tvLocationTitle, @NonNull TextView tvMonthRent,
      @NonNull TextView tvMonthRentTitle, @NonNull TextView tvOpeningDate,
      @NonNull TextView tvOpeningDateTitle, @NonNull TextView tvOrgTitle,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvStoreArea,
      @NonNull TextView tvStoreAreaTitle, @NonNull TextView tvStoreId,
      @NonNull TextView tvStoreInspector, @NonNull TextView tvStoreInspectorTitle,
      @NonNull TextView tvStoreLocation, @NonNull TextView tvStoreOrg,
      @NonNull TextView tvStoreOrgPath, @NonNull TextView tvStorePhone,
      @NonNull TextView tvStoreStaffCount, @NonNull TextView tvStoreStaffTitle,
      @NonNull TextView tvTradingAddress, @NonNull TextView tvTradingTitle,
      @NonNull TextView tvValidity, @NonNull TextView tvValidityTitle) {
    this.rootView = rootView;
    this.barrierBusinessTimes = barrierBusinessTimes;
    this.clInfo = clInfo;
    this.clInfo2 = clInfo2;
    this.divider0 = divider0;
    this.divider05 = divider05;
    this.divider06 = divider06;
    this.divider1 = divider1;
    this.divider10 = divider10;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.ivCall = ivCall;
    this.rvBusinessTimes = rvBusinessTimes;
    this.rvStoreMore = rvStoreMore;
    this.tvAreaManager = tvAreaManager;
    this.tvAreaManagerTitle = tvAreaManagerTitle;
    this.tvBusinessTimesTitle = tvBusinessTimesTitle;
    this.tvCloseDate = tvCloseDate;
    this.tvCloseDateTitle = tvCloseDateTitle;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvIdTitle = tvIdTitle;
    this.tvLocationTitle = tvLocationTitle;
    this.tvMonthRent = tvMonthRent;
    this.tvMonthRentTitle = tvMonthRentTitle;
    this.tvOpeningDate = tvOpeningDate;
    this.tvOpeningDateTitle = tvOpeningDateTitle;
    this.tvOrgTitle = tvOrgTitle;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvStoreArea = tvStoreArea;
    this.tvStoreAreaTitle = tvStoreAreaTitle;
    this.tvStoreId = tvStoreId;
    this.tvStoreInspector = tvStoreInspector;
    this.tvStoreInspectorTitle = tvStoreInspectorTitle;
    this.tvStoreLocation = tvStoreLocation;
    this.tvStoreOrg = tvStoreOrg;
    this.tvStoreOrgPath = tvStoreOrgPath;
    this.tvStorePhone = tvStorePhone;
    this.tvStoreStaffCount = tvStoreStaffCount;
    this.tvStoreStaffTitle = tvStoreStaffTitle;
    this.tvTradingAddress = tvTradingAddress;
    this.tvTradingTitle = tvTradingTitle;
    this.tvValidity = tvValidity;
    this.tvValidityTitle = tvValidityTitle;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container; use the
   * three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * directly below.
   */
  @NonNull
  public static FragmentBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout params suited to
    // parent without attaching. Attachment, if wanted, happens explicitly below, so the returned
    // root is always the layout's own root view rather than parent.
    View root = inflater.inflate(R.layout.fragment_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths funnel into bind, so missing-view checks apply equally to freshly
    // inflated and supplied views.
    return bind(root);
  }

  /**
   * Can also bind a view tree inflated elsewhere from R.layout.fragment_base_info. That tree must
   * contain every ID looked up below and have a LinearLayout root.
   */
  @NonNull
  public static FragmentBaseInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Labeled block used as a jump target. Each failed lookup breaks out to the error path after
    // the block, while full success returns from inside it, so the code after the block runs only
    // on failure.
    missingId: {
      // Each step sets id before searching, so the reported name is the first missing one in this
      // order. For example, if barrier_business_times is present but cl_info is absent, id is
      // R.id.cl_info when the break happens.
      id = R.id.barrier_business_times;
      Barrier barrierBusinessTimes = ViewBindings.findChildViewById(rootView, id);
      if (barrierBusinessTimes == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.cl_info2;
      ConstraintLayout clInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (clInfo2 == null) {
        break missingId;
      }

      id = R.id.divider0;
      View divider0 = ViewBindings.findChildViewById(rootView, id);
      if (divider0 == null) {
        break missingId;
      }

      id = R.id.divider0_5;
      View divider05 = ViewBindings.findChildViewById(rootView, id);
      if (divider05 == null) {
        break missingId;
      }

      id = R.id.divider0_6;
      View divider06 = ViewBindings.findChildViewById(rootView, id);
      if (divider06 == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider10;
      View divider10 = ViewBindings.findChildViewById(rootView, id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.divider8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.divider9;
      View divider9 = ViewBindings.findChildViewById(rootView, id);
      if (divider9 == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.rv_business_times;
      RecyclerView rvBusinessTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvBusinessTimes == null) {
        break missingId;
      }

      id = R.id.rv_store_more;
      RecyclerView rvStoreMore = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreMore == null) {
        break missingId;
      }

      id = R.id.tv_area_manager;
      TextView tvAreaManager = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaManager == null) {
        break missingId;
      }

      id = R.id.tv_area_manager_title;
      TextView tvAreaManagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaManagerTitle == null) {
        break missingId;
      }

      id = R.id.tv_business_times_title;
      TextView tvBusinessTimesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessTimesTitle == null) {
        break missingId;
      }

      id = R.id.tv_close_date;
      TextView tvCloseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseDate == null) {
        break missingId;
      }

      id = R.id.tv_close_date_title;
      TextView tvCloseDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_id_title;
      TextView tvIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_month_rent;
      TextView tvMonthRent = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthRent == null) {
        break missingId;
      }

      id = R.id.tv_month_rent_title;
      TextView tvMonthRentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthRentTitle == null) {
        break missingId;
      }

      id = R.id.tv_opening_date;
      TextView tvOpeningDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningDate == null) {
        break missingId;
      }

      id = R.id.tv_opening_date_title;
      TextView tvOpeningDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_org_title;
      TextView tvOrgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_store_area;
      TextView tvStoreArea = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreArea == null) {
        break missingId;
      }

      id = R.id.tv_store_area_title;
      TextView tvStoreAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAreaTitle == null) {
        break missingId;
      }

      id = R.id.tv_store_id;
      TextView tvStoreId = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreId == null) {
        break missingId;
      }

      id = R.id.tv_store_inspector;
      TextView tvStoreInspector = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspector == null) {
        break missingId;
      }

      id = R.id.tv_store_inspector_title;
      TextView tvStoreInspectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspectorTitle == null) {
        break missingId;
      }

      id = R.id.tv_store_location;
      TextView tvStoreLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreLocation == null) {
        break missingId;
      }

      id = R.id.tv_store_org;
      TextView tvStoreOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreOrg == null) {
        break missingId;
      }

      id = R.id.tv_store_org_path;
      TextView tvStoreOrgPath = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreOrgPath == null) {
        break missingId;
      }

      id = R.id.tv_store_phone;
      TextView tvStorePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePhone == null) {
        break missingId;
      }

      id = R.id.tv_store_staff_count;
      TextView tvStoreStaffCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreStaffCount == null) {
        break missingId;
      }

      id = R.id.tv_store_staff_title;
      TextView tvStoreStaffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreStaffTitle == null) {
        break missingId;
      }

      id = R.id.tv_trading_address;
      TextView tvTradingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTradingAddress == null) {
        break missingId;
      }

      id = R.id.tv_trading_title;
      TextView tvTradingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTradingTitle == null) {
        break missingId;
      }

      id = R.id.tv_validity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      // Last of the 49 child lookups; reaching the return below means every one of them was found.
      id = R.id.tv_validity_title;
      TextView tvValidityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view error, if the root passed to bind
      // is not a LinearLayout.
      return new FragmentBaseInfoBinding((LinearLayout) rootView, barrierBusinessTimes, clInfo,
          clInfo2, divider0, divider05, divider06, divider1, divider10, divider2, divider3, divider4,
          divider5, divider6, divider7, divider8, divider9, ivCall, rvBusinessTimes, rvStoreMore,
          tvAreaManager, tvAreaManagerTitle, tvBusinessTimesTitle, tvCloseDate, tvCloseDateTitle,
          tvEmail, tvEmailTitle, tvIdTitle, tvLocationTitle, tvMonthRent, tvMonthRentTitle,
          tvOpeningDate, tvOpeningDateTitle, tvOrgTitle, tvPhoneTitle, tvStoreArea, tvStoreAreaTitle,
          tvStoreId, tvStoreInspector, tvStoreInspectorTitle, tvStoreLocation, tvStoreOrg,
          tvStoreOrgPath, tvStorePhone, tvStoreStaffCount, tvStoreStaffTitle, tvTradingAddress,
          tvTradingTitle, tvValidity, tvValidityTitle);
    }
    // Converts the numeric ID into its package:type/entry resource name, so the message names the
    // view (ending in id/cl_info, for instance) instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view; the caller gets no partial binding to fall back
    // on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
