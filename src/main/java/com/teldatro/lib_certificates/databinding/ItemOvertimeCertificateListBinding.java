/*
 * Binds the item_overtime_certificate_list layout, a CardView root with file, picture, date and
 * text sections and a NoTouchRecyclerView, to typed final fields. Both inflate methods inflate
 * that layout and end in bind, and callers with an already inflated root can call bind directly.
 * bind resolves every child by id before the private constructor runs, so a returned binding never
 * holds a null view. If any child is absent, bind throws instead of returning.
 */
package com.teldatro.lib_certificates.databinding;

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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_certificates.R;
import com.teldatro.widget.NoTouchRecyclerView;

/**
 * Holds the root and fourteen child views, captured once in bind; the fields are final, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class ItemOvertimeCertificateListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flFileIconWidth;

  /**
   * Declared as CardView; findChildViewById is generic, so if the layout used another view class
   * for this id the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final CardView flPictureLayout;

  @NonNull
  public final ImageView ivDateTimeIcon;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final ImageView ivPresenterPicture;

  @NonNull
  public final LinearLayout llDateWarning;

  @NonNull
  public final LinearLayoutCompat llFileDisplay;

  @NonNull
  public final LinearLayoutCompat llTextInfoDisplay;

  @NonNull
  public final NoTouchRecyclerView rvCertificatesInfo;

  @NonNull
  public final TextView tvDateTimeText;

  @NonNull
  public final TextView tvFileCount;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvPicCount;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor itself checks nothing.
   */
  private ItemOvertimeCertificateListBinding(@NonNull CardView rootView,
      @NonNull FrameLayout flFileIconWidth, @NonNull CardView flPictureLayout,
      @NonNull ImageView ivDateTimeIcon, @NonNull ImageView ivDetail, @NonNull ImageView ivFileIcon,
      @NonNull ImageView ivPresenterPicture, @NonNull LinearLayout llDateWarning,
      @NonNull LinearLayoutCompat llFileDisplay, @NonNull LinearLayoutCompat llTextInfoDisplay,
      @NonNull NoTouchRecyclerView rvCertificatesInfo, @NonNull TextView tvDateTimeText,
      @NonNull TextView tvFileCount, @NonNull TextView tvFileName, @NonNull TextView tvPicCount) {
    this.rootView = rootView;
    this.flFileIconWidth = flFileIconWidth;
    this.flPictureLayout = flPictureLayout;
    this.ivDateTimeIcon = ivDateTimeIcon;
    this.ivDetail = ivDetail;
    this.ivFileIcon = ivFileIcon;
    this.ivPresenterPicture = ivPresenterPicture;
    this.llDateWarning = llDateWarning;
    this.llFileDisplay = llFileDisplay;
    this.llTextInfoDisplay = llTextInfoDisplay;
    this.rvCertificatesInfo = rvCertificatesInfo;
    this.tvDateTimeText = tvDateTimeText;
    this.tvFileCount = tvFileCount;
    this.tvFileName = tvFileName;
    this.tvPicCount = tvPicCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout_ attributes on the inflated root are not turned into layout
   * params.
   */
  @NonNull
  public static ItemOvertimeCertificateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so LayoutInflater returns the new root rather than the parent;
   * a given parent only supplies layout params, and attaching is done by hand below.
   */
  @NonNull
  public static ItemOvertimeCertificateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_overtime_certificate_list, parent, false);
    // Asking for attachment requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order, and the first one not found decides the error; for
   * example, if iv_detail and tv_file_name were both absent, the message would name iv_detail.
   */
  @NonNull
  public static ItemOvertimeCertificateListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just
    // searched, which the shared error code below reports.
    missingId: {
      id = R.id.fl_file_icon_width;
      FrameLayout flFileIconWidth = ViewBindings.findChildViewById(rootView, id);
      if (flFileIconWidth == null) {
        break missingId;
      }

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

      id = R.id.iv_file_icon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.iv_presenter_picture;
      ImageView ivPresenterPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPresenterPicture == null) {
        break missingId;
      }

      id = R.id.ll_date_warning;
      LinearLayout llDateWarning = ViewBindings.findChildViewById(rootView, id);
      if (llDateWarning == null) {
        break missingId;
      }

      id = R.id.ll_file_display;
      LinearLayoutCompat llFileDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llFileDisplay == null) {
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

      id = R.id.tv_date_time_text;
      TextView tvDateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimeText == null) {
        break missingId;
      }

      id = R.id.tv_file_count;
      TextView tvFileCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFileCount == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_pic_count;
      TextView tvPicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPicCount == null) {
        break missingId;
      }

      // The CardView cast runs only after all fourteen lookups succeed, so a root of another type
      // throws ClassCastException only when every child exists.
      return new ItemOvertimeCertificateListBinding((CardView) rootView, flFileIconWidth,
          flPictureLayout, ivDateTimeIcon, ivDetail, ivFileIcon, ivPresenterPicture, llDateWarning,
          llFileDisplay, llTextInfoDisplay, rvCertificatesInfo, tvDateTimeText, tvFileCount,
          tvFileName, tvPicCount);
    }
    // Reached only through a break, since success returns inside the block; getResourceName turns
    // the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
