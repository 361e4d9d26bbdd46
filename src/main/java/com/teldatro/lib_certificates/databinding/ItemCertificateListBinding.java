/*
 * Holds direct references to the views of the certificate list row so callers can reach them
 * without repeated tree searches. The static inflate methods build R.layout.item_certificate_list
 * and hand its root to bind. bind looks up each child id in a fixed order and either builds the
 * holder or throws, naming the first id it could not find. The root must be a SwipeItemLayout, and
 * it is exposed twice: through getRoot and through the llSwipeItemLayout field. All view fields
 * are final and set once by the private constructor, so a holder never points at a different view
 * later.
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
import com.teldatro.widget.SwipeItemLayout;

public final class ItemCertificateListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root object here and to llSwipeItemLayout.
   */
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final FrameLayout flDeleteCertificateLayout;

  @NonNull
  public final FrameLayout flExaminerStatus;

  @NonNull
  public final FrameLayout flFileIconWidth;

  @NonNull
  public final CardView flPictureLayout;

  @NonNull
  public final ImageView ivDateTimeIcon;

  @NonNull
  public final ImageView ivDeleteIcon;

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

  /**
   * Not found by id lookup: bind assigns the root view itself, so this field and getRoot() are the
   * same object.
   */
  @NonNull
  public final SwipeItemLayout llSwipeItemLayout;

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
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ItemCertificateListBinding(@NonNull SwipeItemLayout rootView,
      @NonNull FrameLayout flDeleteCertificateLayout, @NonNull FrameLayout flExaminerStatus,
      @NonNull FrameLayout flFileIconWidth, @NonNull CardView flPictureLayout,
      @NonNull ImageView ivDateTimeIcon, @NonNull ImageView ivDeleteIcon,
      @NonNull ImageView ivDetail, @NonNull ImageView ivFileIcon,
      @NonNull ImageView ivPresenterPicture, @NonNull LinearLayout llDateWarning,
      @NonNull LinearLayoutCompat llFileDisplay, @NonNull SwipeItemLayout llSwipeItemLayout,
      @NonNull LinearLayoutCompat llTextInfoDisplay, @NonNull NoTouchRecyclerView rvCertificatesInfo,
      @NonNull TextView tvDateTimeText, @NonNull TextView tvFileCount, @NonNull TextView tvFileName,
      @NonNull TextView tvPicCount) {
    this.rootView = rootView;
    this.flDeleteCertificateLayout = flDeleteCertificateLayout;
    this.flExaminerStatus = flExaminerStatus;
    this.flFileIconWidth = flFileIconWidth;
    this.flPictureLayout = flPictureLayout;
    this.ivDateTimeIcon = ivDateTimeIcon;
    this.ivDeleteIcon = ivDeleteIcon;
    this.ivDetail = ivDetail;
    this.ivFileIcon = ivFileIcon;
    this.ivPresenterPicture = ivPresenterPicture;
    this.llDateWarning = llDateWarning;
    this.llFileDisplay = llFileDisplay;
    this.llSwipeItemLayout = llSwipeItemLayout;
    this.llTextInfoDisplay = llTextInfoDisplay;
    this.rvCertificatesInfo = rvCertificatesInfo;
    this.tvDateTimeText = tvDateTimeText;
    this.tvFileCount = tvFileCount;
    this.tvFileName = tvFileName;
    this.tvPicCount = tvPicCount;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root layout_* attributes are not turned into LayoutParams until
   * the row is added to a container.
   */
  @NonNull
  public static ItemCertificateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams of the parent's
    // type while returning the row itself rather than the parent; adding is left to the next step.
    View root = inflater.inflate(R.layout.item_certificate_list, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as its tree holds every required id and its
   * root is a SwipeItemLayout.
   */
  @NonNull
  public static ItemCertificateListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this fixed order and stop at the first failure, so only one id is reported:
    // with both tv_file_count and tv_pic_count absent, the message names tv_file_count and the
    // tv_pic_count lookup never runs.
    missingId: {
      id = R.id.fl_delete_certificate_layout;
      // findChildViewById searches below rootView and does not match rootView itself, which is why
      // the root is taken by cast further down instead of by id.
      FrameLayout flDeleteCertificateLayout = ViewBindings.findChildViewById(rootView, id);
      if (flDeleteCertificateLayout == null) {
        break missingId;
      }

      id = R.id.fl_examiner_status;
      FrameLayout flExaminerStatus = ViewBindings.findChildViewById(rootView, id);
      if (flExaminerStatus == null) {
        break missingId;
      }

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

      id = R.id.iv_delete_icon;
      ImageView ivDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteIcon == null) {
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

      // Taken by cast, not lookup; if the inflated root is another type this throws
      // ClassCastException rather than the missing-view error below.
      SwipeItemLayout llSwipeItemLayout = (SwipeItemLayout) rootView;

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

      // Reached only after all 17 lookups succeed; the root is passed twice, as rootView and as
      // llSwipeItemLayout.
      return new ItemCertificateListBinding((SwipeItemLayout) rootView, flDeleteCertificateLayout,
          flExaminerStatus, flFileIconWidth, flPictureLayout, ivDateTimeIcon, ivDeleteIcon,
          ivDetail, ivFileIcon, ivPresenterPicture, llDateWarning, llFileDisplay,
          llSwipeItemLayout, llTextInfoDisplay, rvCertificatesInfo, tvDateTimeText, tvFileCount,
          tvFileName, tvPicCount);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as
    // package:id/tv_file_name, so the message names the layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so a caller that wants to handle a broken
    // layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
