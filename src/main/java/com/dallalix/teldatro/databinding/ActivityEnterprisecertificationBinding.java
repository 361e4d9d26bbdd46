/*
 * Binds the activity_enterprisecertification layout to typed final fields: a RelativeLayout root
 * holding a NoneScrollGridView, two TextViews and a Button. The inflate methods build the view
 * tree and hand its root to bind, or a caller with a tree already in hand calls bind directly.
 * bind looks up each required child by id and builds an instance only once all four are found, so
 * each public field is non-null after construction.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.framework.widgets.NoneScrollGridView;

public final class ActivityEnterprisecertificationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the layout root to RelativeLayout, so a layout whose root is
   * another type fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoneScrollGridView enterpriseCertificationGv;

  @NonNull
  public final TextView enterpriseChangeAccount;

  @NonNull
  public final TextView enterpriseReviewTv;

  @NonNull
  public final Button enterpriseUploadPictures;

  private ActivityEnterprisecertificationBinding(@NonNull RelativeLayout rootView,
      @NonNull NoneScrollGridView enterpriseCertificationGv,
      @NonNull TextView enterpriseChangeAccount, @NonNull TextView enterpriseReviewTv,
      @NonNull Button enterpriseUploadPictures) {
    this.rootView = rootView;
    this.enterpriseCertificationGv = enterpriseCertificationGv;
    this.enterpriseChangeAccount = enterpriseChangeAccount;
    this.enterpriseReviewTv = enterpriseReviewTv;
    this.enterpriseUploadPictures = enterpriseUploadPictures;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterprisecertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterprisecertificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here, even with a parent, so the returned view is the layout
    // root itself rather than the parent; the parent only supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_enterprisecertification, parent, false);
    // A true attachToParent with a null parent fails on addView with a NullPointerException, so a
    // parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterprisecertificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so a break reports exactly that view. If the grid
    // and change-account views exist but enterprise_review_tv does not, the message names
    // enterprise_review_tv and the Button is never looked up.
    missingId: {
      id = R.id.enterprise_certification_gv;
      NoneScrollGridView enterpriseCertificationGv = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseCertificationGv == null) {
        break missingId;
      }

      id = R.id.enterprise_change_account;
      TextView enterpriseChangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseChangeAccount == null) {
        break missingId;
      }

      id = R.id.enterprise_review_tv;
      TextView enterpriseReviewTv = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseReviewTv == null) {
        break missingId;
      }

      id = R.id.enterprise_upload_pictures;
      Button enterpriseUploadPictures = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseUploadPictures == null) {
        break missingId;
      }

      return new ActivityEnterprisecertificationBinding((RelativeLayout) rootView,
          enterpriseCertificationGv, enterpriseChangeAccount, enterpriseReviewTv,
          enterpriseUploadPictures);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
