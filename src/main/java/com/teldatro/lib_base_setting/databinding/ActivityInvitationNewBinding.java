/*
 * Binds the invitation screen's layout: it inflates the layout or takes an already inflated root,
 * looks up each required child view by id, and exposes them as final fields. Both inflate
 * overloads funnel into bind, which either returns a fully populated binding or throws naming the
 * first id it could not find, so no field is ever null. The root must be a RelativeLayout, since
 * bind casts it.
 */
package com.teldatro.lib_base_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_base_setting.R;

/**
 * A view binding for layout activity_invitation_new
 *
 * Note: This class is automatically generated, and should not be modified.
 */
public final class ActivityInvitationNewBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot; it is the view passed to bind, not a looked-up
   * child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoSave;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivQrCodeSave;

  @NonNull
  public final LinearLayout llInvitationPic;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlQrcode;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCopyInvitation;

  @NonNull
  public final TextView tvDeadlineSave;

  @NonNull
  public final TextView tvInvitation;

  @NonNull
  public final TextView tvInvitationCode;

  @NonNull
  public final TextView tvMethodTwo;

  @NonNull
  public final TextView tvQrcodeTitle;

  @NonNull
  public final TextView tvRegisterUrl;

  @NonNull
  public final TextView tvSaveQrCode;

  @NonNull
  public final TextView tvShareUrl;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvValidityTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument; it just
   * stores the references without further checks.
   */
  private ActivityInvitationNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivLogo, @NonNull ImageView ivLogoSave, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivQrCodeSave, @NonNull LinearLayout llInvitationPic,
      @NonNull LinearLayout llRefresh, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout rlQrcode, @NonNull TextView tvCompanyName,
      @NonNull TextView tvCopyInvitation, @NonNull TextView tvDeadlineSave,
      @NonNull TextView tvInvitation, @NonNull TextView tvInvitationCode,
      @NonNull TextView tvMethodTwo, @NonNull TextView tvQrcodeTitle,
      @NonNull TextView tvRegisterUrl, @NonNull TextView tvSaveQrCode,
      @NonNull TextView tvShareUrl, @NonNull TextView tvUserName,
      @NonNull TextView tvValidityTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivLogo = ivLogo;
    this.ivLogoSave = ivLogoSave;
    this.ivQrCode = ivQrCode;
    this.ivQrCodeSave = ivQrCodeSave;
    this.llInvitationPic = llInvitationPic;
    this.llRefresh = llRefresh;
    this.llTop = llTop;
    this.rlQrcode = rlQrcode;
    this.tvCompanyName = tvCompanyName;
    this.tvCopyInvitation = tvCopyInvitation;
    this.tvDeadlineSave = tvDeadlineSave;
    this.tvInvitation = tvInvitation;
    this.tvInvitationCode = tvInvitationCode;
    this.tvMethodTwo = tvMethodTwo;
    this.tvQrcodeTitle = tvQrcodeTitle;
    this.tvRegisterUrl = tvRegisterUrl;
    this.tvSaveQrCode = tvSaveQrCode;
    this.tvShareUrl = tvShareUrl;
    this.tvUserName = tvUserName;
    this.tvValidityTime = tvValidityTime;
  }

  /**
   * Returns the root typed as RelativeLayout, so callers can hand it to setContentView or add it
   * to a parent without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters from the XML are not resolved
   * against any container and nothing is attached.
   */
  @NonNull
  public static ActivityInvitationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent needs a non-null parent: with a null parent and true, parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityInvitationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets the parent supply layout parameters and
    // returns the layout root itself; with true, inflate would return the parent instead, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_invitation_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root whether or not it was attached, so a layout missing any
    // required id fails here.
    return bind(root);
  }

  /**
   * Views are looked up in a fixed order, storing each id in id before the lookup, so the failure
   * message names exactly the first absent view; later ones are not checked.
   */
  @NonNull
  public static ActivityInvitationNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // The labeled block lets every failed lookup jump straight to the shared error path without
    // nesting or repeating the throw.
    missingId: {
      // findChildViewById searches below the root for this id and yields null when none matches.
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo_save;
      ImageView ivLogoSave = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoSave == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_qr_code_save;
      ImageView ivQrCodeSave = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCodeSave == null) {
        break missingId;
      }

      id = R.id.ll_invitation_pic;
      LinearLayout llInvitationPic = ViewBindings.findChildViewById(rootView, id);
      if (llInvitationPic == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_qrcode;
      RelativeLayout rlQrcode = ViewBindings.findChildViewById(rootView, id);
      if (rlQrcode == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_copy_invitation;
      TextView tvCopyInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyInvitation == null) {
        break missingId;
      }

      id = R.id.tv_deadline_save;
      TextView tvDeadlineSave = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineSave == null) {
        break missingId;
      }

      id = R.id.tv_invitation;
      TextView tvInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitation == null) {
        break missingId;
      }

      id = R.id.tv_invitation_code;
      TextView tvInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationCode == null) {
        break missingId;
      }

      id = R.id.tv_method_two;
      TextView tvMethodTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodTwo == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_title;
      TextView tvQrcodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_register_url;
      TextView tvRegisterUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterUrl == null) {
        break missingId;
      }

      id = R.id.tv_save_qr_code;
      TextView tvSaveQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveQrCode == null) {
        break missingId;
      }

      id = R.id.tv_share_url;
      TextView tvShareUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvShareUrl == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_validity_time;
      TextView tvValidityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityTime == null) {
        break missingId;
      }

      // Reaching here means all twenty-one children were found; the cast throws ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new ActivityInvitationNewBinding((RelativeLayout) rootView, ivHead, ivLogo, ivLogoSave,
          ivQrCode, ivQrCodeSave, llInvitationPic, llRefresh, llTop, rlQrcode, tvCompanyName,
          tvCopyInvitation, tvDeadlineSave, tvInvitation, tvInvitationCode, tvMethodTwo,
          tvQrcodeTitle, tvRegisterUrl, tvSaveQrCode, tvShareUrl, tvUserName, tvValidityTime);
    }
    // Only reached by a break; id still holds the failed lookup's id, and getResourceName turns it
    // into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers catching that type will also
    // catch layout mismatches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
