/*
 * Binds the item_person_certificate_list layout, a CardView root with picture, date, status and
 * data-upload sections plus a NoTouchRecyclerView, to typed final fields. Both inflate methods
 * inflate that layout and end in bind, which can also be called with an existing root. bind finds
 * every child by id before building the binding, so no field is ever null. If any child is absent,
 * bind throws.
 */
package com.teldatro.lib_certificates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_certificates.R;
import com.teldatro.widget.NoTouchRecyclerView;
import com.teldatro.widget.StampView;

/**
 * Holds the root and fourteen children; several ids such as fl_picture_layout also occur in other
 * item layouts, but lookups are scoped to this root, so they do not clash.
 */
public final class ItemPersonCertificateListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView flPictureLayout;

  @NonNull
  public final ImageView ivDateTimeIcon;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivPresenterPicture;

  /**
   * Although its name starts like the ImageView fields, this is a StampView, and the text status
   * is the separate TextView tvStatus; bind requires both ids.
   */
  @NonNull
  public final StampView ivStatus;

  @NonNull
  public final LinearLayoutCompat llData;

  @NonNull
  public final LinearLayout llDataUpload;

  @NonNull
  public final LinearLayout llDateWarning;

  @NonNull
  public final LinearLayoutCompat llTextInfoDisplay;

  @NonNull
  public final NoTouchRecyclerView rvCertificatesInfo;

  @NonNull
  public final TextView tvCertificateName;

  @NonNull
  public final TextView tvDateTimeText;

  @NonNull
  public final TextView tvPicCount;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so only bind creates instances, after every argument has been found.
   */
  private ItemPersonCertificateListBinding(@NonNull CardView rootView,
      @NonNull CardView flPictureLayout, @NonNull ImageView ivDateTimeIcon,
      @NonNull ImageView ivDetail, @NonNull ImageView ivPresenterPicture,
      @NonNull StampView ivStatus, @NonNull LinearLayoutCompat llData,
      @NonNull LinearLayout llDataUpload, @NonNull LinearLayout llDateWarning,
      @NonNull LinearLayoutCompat llTextInfoDisplay, @NonNull NoTouchRecyclerView rvCertificatesInfo,
      @NonNull TextView tvCertificateName, @NonNull TextView tvDateTimeText,
      @NonNull TextView tvPicCount, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.flPictureLayout = flPictureLayout;
    this.ivDateTimeIcon = ivDateTimeIcon;
    this.ivDetail = ivDetail;
    this.ivPresenterPicture = ivPresenterPicture;
    this.ivStatus = ivStatus;
    this.llData = llData;
    this.llDataUpload = llDataUpload;
    this.llDateWarning = llDateWarning;
    this.llTextInfoDisplay = llTextInfoDisplay;
    this.rvCertificatesInfo = rvCertificatesInfo;
    this.tvCertificateName = tvCertificateName;
    this.tvDateTimeText = tvDateTimeText;
    this.tvPicCount = tvPicCount;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, layout_ attributes on the inflated root yield no layout params.
   */
  @NonNull
  public static ItemPersonCertificateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater makes it return the inflated root itself; any parent only
   * provides layout params, and attachment is done by hand.
   */
  @NonNull
  public static ItemPersonCertificateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_person_certificate_list, parent, false);
    // A null parent together with attachToParent true would call addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow a fixed order, and the first absent child stops the chain; for example, with
   * ll_data and tv_status both absent, the error names ll_data.
   */
  @NonNull
  public static ItemPersonCertificateListBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits this block with id set to the failing lookup's id, used by the shared throw
    // below.
    missingId: {
      id = R.id.fl_picture_layout;
      CardView flPictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (flPictureLayout == null) {
        break missingId;
      }

      id = R.id.iv_date_time_icon;
      ImageView ivDateTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDateTimeIcon == null) {
        break missingId;
      }

      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.iv_presenter_picture;
      ImageView ivPresenterPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPresenterPicture == null) {
        break missingId;
      }

      id = R.id.iv_status;
      StampView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayoutCompat llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_data_upload;
      LinearLayout llDataUpload = ViewBindings.findChildViewById(rootView, id);
      if (llDataUpload == null) {
        break missingId;
      }

      id = R.id.ll_date_warning;
      LinearLayout llDateWarning = ViewBindings.findChildViewById(rootView, id);
      if (llDateWarning == null) {
        break missingId;
      }

      id = R.id.ll_text_info_display;
      LinearLayoutCompat llTextInfoDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llTextInfoDisplay == null) {
        break missingId;
      }

      id = R.id.rv_certificates_info;
      NoTouchRecyclerView rvCertificatesInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvCertificatesInfo == null) {
        break missingId;
      }

      id = R.id.tv_certificate_name;
      TextView tvCertificateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateName == null) {
        break missingId;
      }

      id = R.id.tv_date_time_text;
      TextView tvDateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimeText == null) {
        break missingId;
      }

      id = R.id.tv_pic_count;
      TextView tvPicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPicCount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The CardView cast comes after all fourteen lookups, so a wrong root type surfaces as
      // ClassCastException only when every child exists.
      return new ItemPersonCertificateListBinding((CardView) rootView, flPictureLayout,
          ivDateTimeIcon, ivDetail, ivPresenterPicture, ivStatus, llData, llDataUpload,
          llDateWarning, llTextInfoDisplay, rvCertificatesInfo, tvCertificateName, tvDateTimeText,
          tvPicCount, tvStatus);
    }
    // Reached only via a break; the full resource name makes the thrown message identify the exact
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
