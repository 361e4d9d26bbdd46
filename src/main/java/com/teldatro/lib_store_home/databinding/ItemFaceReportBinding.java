/*
 * Inflates the item_face_report layout and holds final, typed references to its LinearLayout root
 * and six descendant views: three TextViews, two LinearLayouts and a WebView. Both inflate
 * overloads end in bind, which looks up each view by ID and hands them to the private constructor.
 * bind throws before construction when any lookup fails, so no public field of a built instance is
 * null.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ItemFaceReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView faceReportMember;

  @NonNull
  public final TextView faceReportNewCustomer;

  @NonNull
  public final TextView faceReportOldCustomer;

  @NonNull
  public final LinearLayout itemFaceData;

  @NonNull
  public final LinearLayout itemFaceNoData;

  @NonNull
  public final WebView marketWeb;

  private ItemFaceReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView faceReportMember, @NonNull TextView faceReportNewCustomer,
      @NonNull TextView faceReportOldCustomer, @NonNull LinearLayout itemFaceData,
      @NonNull LinearLayout itemFaceNoData, @NonNull WebView marketWeb) {
    this.rootView = rootView;
    this.faceReportMember = faceReportMember;
    this.faceReportNewCustomer = faceReportNewCustomer;
    this.faceReportOldCustomer = faceReportOldCustomer;
    this.itemFaceData = itemFaceData;
    this.itemFaceNoData = itemFaceNoData;
    this.marketWeb = marketWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // instead of the inflated root, and bind would then search the wrong view. Passing parent
    // still lets the inflater build layout params of the parent's type.
    View root = inflater.inflate(R.layout.item_face_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceReportBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the first missing
    // view's ID and skips every later lookup. Example: if face_report_member and
    // face_report_new_customer are found but face_report_old_customer is not, the exception names
    // face_report_old_customer even if market_web is also absent.
    missingId: {
      id = R.id.face_report_member;
      TextView faceReportMember = ViewBindings.findChildViewById(rootView, id);
      if (faceReportMember == null) {
        break missingId;
      }

      id = R.id.face_report_new_customer;
      TextView faceReportNewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (faceReportNewCustomer == null) {
        break missingId;
      }

      id = R.id.face_report_old_customer;
      TextView faceReportOldCustomer = ViewBindings.findChildViewById(rootView, id);
      if (faceReportOldCustomer == null) {
        break missingId;
      }

      id = R.id.item_face_data;
      LinearLayout itemFaceData = ViewBindings.findChildViewById(rootView, id);
      if (itemFaceData == null) {
        break missingId;
      }

      id = R.id.item_face_no_data;
      LinearLayout itemFaceNoData = ViewBindings.findChildViewById(rootView, id);
      if (itemFaceNoData == null) {
        break missingId;
      }

      id = R.id.market_web;
      WebView marketWeb = ViewBindings.findChildViewById(rootView, id);
      if (marketWeb == null) {
        break missingId;
      }

      return new ItemFaceReportBinding((LinearLayout) rootView, faceReportMember,
          faceReportNewCustomer, faceReportOldCustomer, itemFaceData, itemFaceNoData, marketWeb);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message points
    // at the layout ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
