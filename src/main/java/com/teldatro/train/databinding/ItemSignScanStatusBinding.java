/*
 * Inflates the item_sign_scan_status layout and binds eighteen child views under a LinearLayout
 * root: two DividerViews, layout groups, an ImageView, a RecyclerView, text views and a plain
 * View. Both inflate overloads end in bind, which resolves the ids one by one in the order of the
 * fields and builds the binding only if all of them are found. The first absent id stops the
 * search and is named in a thrown NullPointerException, so a layout missing several views reports
 * just one per call.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.train.widgets.DividerView;

public final class ItemSignScanStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DividerView dvLineBottom;

  @NonNull
  public final DividerView dvLineTop;

  @NonNull
  public final FrameLayout flHeadIcon;

  @NonNull
  public final ImageView ivHeadIcon;

  @NonNull
  public final LinearLayout llHeadLineIco;

  /**
   * llSignAlready and llSignNotYet are LinearLayoutCompat while the other groups are LinearLayout,
   * and bind assigns each lookup to these exact classes, so the layout must use them.
   */
  @NonNull
  public final LinearLayoutCompat llSignAlready;

  @NonNull
  public final LinearLayout llSignName;

  @NonNull
  public final LinearLayoutCompat llSignNotYet;

  @NonNull
  public final LinearLayout llSignTypeDetail;

  /**
   * Bound as a RecyclerView only, and no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvSignTime;

  @NonNull
  public final TextView tvSignAlready;

  @NonNull
  public final TextView tvSignAlreadyTypeName;

  @NonNull
  public final TextView tvSignExpectTime;

  @NonNull
  public final TextView tvSignName;

  @NonNull
  public final TextView tvSignNotYet;

  @NonNull
  public final TextView tvSignNotYetTypeName;

  @NonNull
  public final TextView tvSignStatus;

  /**
   * Typed as plain View, so a view of any class under view_diver satisfies the lookup.
   */
  @NonNull
  public final View viewDiver;

  /**
   * Parameters follow the same order as the fields and as the lookups in bind, so a new view needs
   * a matching field, parameter, assignment and lookup.
   */
  private ItemSignScanStatusBinding(@NonNull LinearLayout rootView,
      @NonNull DividerView dvLineBottom, @NonNull DividerView dvLineTop,
      @NonNull FrameLayout flHeadIcon, @NonNull ImageView ivHeadIcon,
      @NonNull LinearLayout llHeadLineIco, @NonNull LinearLayoutCompat llSignAlready,
      @NonNull LinearLayout llSignName, @NonNull LinearLayoutCompat llSignNotYet,
      @NonNull LinearLayout llSignTypeDetail, @NonNull RecyclerView rvSignTime,
      @NonNull TextView tvSignAlready, @NonNull TextView tvSignAlreadyTypeName,
      @NonNull TextView tvSignExpectTime, @NonNull TextView tvSignName,
      @NonNull TextView tvSignNotYet, @NonNull TextView tvSignNotYetTypeName,
      @NonNull TextView tvSignStatus, @NonNull View viewDiver) {
    this.rootView = rootView;
    this.dvLineBottom = dvLineBottom;
    this.dvLineTop = dvLineTop;
    this.flHeadIcon = flHeadIcon;
    this.ivHeadIcon = ivHeadIcon;
    this.llHeadLineIco = llHeadLineIco;
    this.llSignAlready = llSignAlready;
    this.llSignName = llSignName;
    this.llSignNotYet = llSignNotYet;
    this.llSignTypeDetail = llSignTypeDetail;
    this.rvSignTime = rvSignTime;
    this.tvSignAlready = tvSignAlready;
    this.tvSignAlreadyTypeName = tvSignAlreadyTypeName;
    this.tvSignExpectTime = tvSignExpectTime;
    this.tvSignName = tvSignName;
    this.tvSignNotYet = tvSignNotYet;
    this.tvSignNotYetTypeName = tvSignNotYetTypeName;
    this.tvSignStatus = tvSignStatus;
    this.viewDiver = viewDiver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, typed as LinearLayout because bind casts it, and the
    // eighteen public fields are views found under it.
    return rootView;
  }

  @NonNull
  public static ItemSignScanStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root comes back detached, with no container
    // to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignScanStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs the same way either way, and attachToParent
    // true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_sign_scan_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignScanStatusBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a failed lookup can name the missing view.
    int id;
    missingId: {
      // The divider lookups come first, so a layout missing dv_line_bottom reports that id even if
      // later views are also absent.
      id = R.id.dv_line_bottom;
      DividerView dvLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (dvLineBottom == null) {
        break missingId;
      }

      id = R.id.dv_line_top;
      DividerView dvLineTop = ViewBindings.findChildViewById(rootView, id);
      if (dvLineTop == null) {
        break missingId;
      }

      id = R.id.fl_head_icon;
      FrameLayout flHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (flHeadIcon == null) {
        break missingId;
      }

      id = R.id.iv_head_icon;
      // Each lookup assigns to a typed local, so a view found under an id but of another class
      // throws ClassCastException here rather than breaking to the missing-id path.
      ImageView ivHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.ll_head_line_ico;
      LinearLayout llHeadLineIco = ViewBindings.findChildViewById(rootView, id);
      if (llHeadLineIco == null) {
        break missingId;
      }

      id = R.id.ll_sign_already;
      LinearLayoutCompat llSignAlready = ViewBindings.findChildViewById(rootView, id);
      if (llSignAlready == null) {
        break missingId;
      }

      id = R.id.ll_sign_name;
      LinearLayout llSignName = ViewBindings.findChildViewById(rootView, id);
      if (llSignName == null) {
        break missingId;
      }

      id = R.id.ll_sign_not_yet;
      LinearLayoutCompat llSignNotYet = ViewBindings.findChildViewById(rootView, id);
      if (llSignNotYet == null) {
        break missingId;
      }

      id = R.id.ll_sign_type_detail;
      LinearLayout llSignTypeDetail = ViewBindings.findChildViewById(rootView, id);
      if (llSignTypeDetail == null) {
        break missingId;
      }

      id = R.id.rv_sign_time;
      // If rv_sign_time is absent, the nine views found before it are discarded and the exception
      // names rv_sign_time.
      RecyclerView rvSignTime = ViewBindings.findChildViewById(rootView, id);
      if (rvSignTime == null) {
        break missingId;
      }

      id = R.id.tv_sign_already;
      TextView tvSignAlready = ViewBindings.findChildViewById(rootView, id);
      if (tvSignAlready == null) {
        break missingId;
      }

      id = R.id.tv_sign_already_type_name;
      TextView tvSignAlreadyTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSignAlreadyTypeName == null) {
        break missingId;
      }

      id = R.id.tv_sign_expect_time;
      TextView tvSignExpectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignExpectTime == null) {
        break missingId;
      }

      id = R.id.tv_sign_name;
      TextView tvSignName = ViewBindings.findChildViewById(rootView, id);
      if (tvSignName == null) {
        break missingId;
      }

      id = R.id.tv_sign_not_yet;
      TextView tvSignNotYet = ViewBindings.findChildViewById(rootView, id);
      if (tvSignNotYet == null) {
        break missingId;
      }

      id = R.id.tv_sign_not_yet_type_name;
      TextView tvSignNotYetTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSignNotYetTypeName == null) {
        break missingId;
      }

      id = R.id.tv_sign_status;
      TextView tvSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSignStatus == null) {
        break missingId;
      }

      // view_diver is checked last, so it is reported only when all seventeen earlier views exist.
      id = R.id.view_diver;
      View viewDiver = ViewBindings.findChildViewById(rootView, id);
      if (viewDiver == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed, and the cast then requires the root to be
      // a LinearLayout or it throws ClassCastException.
      return new ItemSignScanStatusBinding((LinearLayout) rootView, dvLineBottom, dvLineTop,
          flHeadIcon, ivHeadIcon, llHeadLineIco, llSignAlready, llSignName, llSignNotYet,
          llSignTypeDetail, rvSignTime, tvSignAlready, tvSignAlreadyTypeName, tvSignExpectTime,
          tvSignName, tvSignNotYet, tvSignNotYetTypeName, tvSignStatus, viewDiver);
    }
    // Every break lands here with id set to the failed lookup, which getResourceName turns into
    // the package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
