/*
 * Gives typed access to the views of the layout_custom_one_login_footer layout. inflate builds the
 * view tree and hands it to bind, which looks up seven required children by ID and passes them,
 * with the RelativeLayout root, to the private constructor. Every path to an instance runs through
 * bind, so each public field is set once and is non-null after construction. A missing child ends
 * bind with an exception instead of a partly filled object, and getRoot returns the same root the
 * fields were found under.
 */
package com.dallalix.teldatro.databinding;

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

import com.dallalix.teldatro.R;

public final class LayoutCustomOneLoginFooterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnMobileLoginOneLogin;

  @NonNull
  public final LinearLayout llMobileLoginOneLogin;

  @NonNull
  public final ImageView loginLogoOneLogin;

  @NonNull
  public final LinearLayout loginVersionNameLayoutOneLogin;

  @NonNull
  public final TextView tvExperienceEntryOneLogin;

  @NonNull
  public final TextView tvLoginVersionnameOneLogin;

  @NonNull
  public final TextView tvMobileLoginOneLogin;

  private LayoutCustomOneLoginFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnMobileLoginOneLogin, @NonNull LinearLayout llMobileLoginOneLogin,
      @NonNull ImageView loginLogoOneLogin, @NonNull LinearLayout loginVersionNameLayoutOneLogin,
      @NonNull TextView tvExperienceEntryOneLogin, @NonNull TextView tvLoginVersionnameOneLogin,
      @NonNull TextView tvMobileLoginOneLogin) {
    this.rootView = rootView;
    this.btnMobileLoginOneLogin = btnMobileLoginOneLogin;
    this.llMobileLoginOneLogin = llMobileLoginOneLogin;
    this.loginLogoOneLogin = loginLogoOneLogin;
    this.loginVersionNameLayoutOneLogin = loginVersionNameLayoutOneLogin;
    this.tvExperienceEntryOneLogin = tvExperienceEntryOneLogin;
    this.tvLoginVersionnameOneLogin = tvLoginVersionnameOneLogin;
    this.tvMobileLoginOneLogin = tvMobileLoginOneLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomOneLoginFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomOneLoginFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent; attaching, if requested, happens next and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_custom_one_login_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomOneLoginFooterBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break out of the labelled block it still
    // names the view that was not found, which the error message reports.
    int id;
    missingId: {
      id = R.id.btn_mobile_login_one_login;
      ImageView btnMobileLoginOneLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnMobileLoginOneLogin == null) {
        break missingId;
      }

      id = R.id.ll_mobile_login_one_login;
      LinearLayout llMobileLoginOneLogin = ViewBindings.findChildViewById(rootView, id);
      if (llMobileLoginOneLogin == null) {
        break missingId;
      }

      id = R.id.login_logo_one_login;
      ImageView loginLogoOneLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginLogoOneLogin == null) {
        break missingId;
      }

      id = R.id.login_version_name_layout_one_login;
      LinearLayout loginVersionNameLayoutOneLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginVersionNameLayoutOneLogin == null) {
        break missingId;
      }

      id = R.id.tv_experience_entry_one_login;
      TextView tvExperienceEntryOneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceEntryOneLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_versionname_one_login;
      TextView tvLoginVersionnameOneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginVersionnameOneLogin == null) {
        break missingId;
      }

      id = R.id.tv_mobile_login_one_login;
      TextView tvMobileLoginOneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileLoginOneLogin == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new LayoutCustomOneLoginFooterBinding((RelativeLayout) rootView, btnMobileLoginOneLogin,
          llMobileLoginOneLogin, loginLogoOneLogin, loginVersionNameLayoutOneLogin,
          tvExperienceEntryOneLogin, tvLoginVersionnameOneLogin, tvMobileLoginOneLogin);
    }
    // getResourceName turns the numeric ID into its resource name, so a missing
    // tv_mobile_login_one_login is reported by that entry's name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
