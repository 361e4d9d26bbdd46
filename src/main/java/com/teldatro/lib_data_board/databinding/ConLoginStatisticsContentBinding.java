/*
 * Binds the views of the con_login_statistics_content layout to typed fields so callers can reach
 * them without searching the tree. The two inflate methods inflate that layout, optionally add it
 * to a parent, and then call bind. bind casts the root to ConstraintLayout and looks up eight
 * child views in a fixed order. It throws a NullPointerException for the first view it cannot
 * find, or else builds the binding through the private constructor. The binding keeps references
 * only; it is not reinflated or refreshed.
 */
package com.teldatro.lib_data_board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_data_board.R;

public final class ConLoginStatisticsContentBinding implements ViewBinding {
  /**
   * This is the same object as conLoginStatisticsContent; getRoot returns it with the
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is filled by casting the root in bind, not by an id lookup among the children.
   */
  @NonNull
  public final ConstraintLayout conLoginStatisticsContent;

  @NonNull
  public final ImageView imLine1;

  @NonNull
  public final LinearLayout linLoginStatisticsDetail;

  @NonNull
  public final TextView tvLoginStatisticsAccountsCount;

  @NonNull
  public final TextView tvLoginStatisticsAccountsCountDesc;

  @NonNull
  public final TextView tvLoginStatisticsAccountsCountTitle;

  @NonNull
  public final TextView tvLoginStatisticsLoginRate;

  @NonNull
  public final TextView tvLoginStatisticsYesterdayLogin;

  @NonNull
  public final TextView tvLoginStatisticsYesterdayNotLogin;

  /**
   * Private, so bind is the only place a binding is created, and it creates one only after every
   * view was found.
   */
  private ConLoginStatisticsContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conLoginStatisticsContent, @NonNull ImageView imLine1,
      @NonNull LinearLayout linLoginStatisticsDetail,
      @NonNull TextView tvLoginStatisticsAccountsCount,
      @NonNull TextView tvLoginStatisticsAccountsCountDesc,
      @NonNull TextView tvLoginStatisticsAccountsCountTitle,
      @NonNull TextView tvLoginStatisticsLoginRate,
      @NonNull TextView tvLoginStatisticsYesterdayLogin,
      @NonNull TextView tvLoginStatisticsYesterdayNotLogin) {
    this.rootView = rootView;
    this.conLoginStatisticsContent = conLoginStatisticsContent;
    this.imLine1 = imLine1;
    this.linLoginStatisticsDetail = linLoginStatisticsDetail;
    this.tvLoginStatisticsAccountsCount = tvLoginStatisticsAccountsCount;
    this.tvLoginStatisticsAccountsCountDesc = tvLoginStatisticsAccountsCountDesc;
    this.tvLoginStatisticsAccountsCountTitle = tvLoginStatisticsAccountsCountTitle;
    this.tvLoginStatisticsLoginRate = tvLoginStatisticsLoginRate;
    this.tvLoginStatisticsYesterdayLogin = tvLoginStatisticsYesterdayLogin;
    this.tvLoginStatisticsYesterdayNotLogin = tvLoginStatisticsYesterdayNotLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConLoginStatisticsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with no parent and no attaching, so the caller must
    // place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConLoginStatisticsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that the parent is used only for layout params;
    // attaching happens below.
    View root = inflater.inflate(R.layout.con_login_statistics_content, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConLoginStatisticsContentBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets each failed lookup jump straight to the error path below, with id still
    // set to the id that failed.
    missingId: {
      // A root of any other type fails here with a ClassCastException instead of the missing-view
      // error.
      ConstraintLayout conLoginStatisticsContent = (ConstraintLayout) rootView;

      // Lookups run in the order listed; if both im_line_1 and a later view are missing, only
      // im_line_1 is reported.
      id = R.id.im_line_1;
      ImageView imLine1 = ViewBindings.findChildViewById(rootView, id);
      if (imLine1 == null) {
        break missingId;
      }

      id = R.id.lin_login_statistics_detail;
      LinearLayout linLoginStatisticsDetail = ViewBindings.findChildViewById(rootView, id);
      if (linLoginStatisticsDetail == null) {
        break missingId;
      }

      id = R.id.tv_login_statistics_accounts_count;
      TextView tvLoginStatisticsAccountsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginStatisticsAccountsCount == null) {
        break missingId;
      }

      id = R.id.tv_login_statistics_accounts_count_desc;
      TextView tvLoginStatisticsAccountsCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginStatisticsAccountsCountDesc == null) {
        break missingId;
      }

      id = R.id.tv_login_statistics_accounts_count_title;
      TextView tvLoginStatisticsAccountsCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginStatisticsAccountsCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_login_statistics_login_rate;
      TextView tvLoginStatisticsLoginRate = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginStatisticsLoginRate == null) {
        break missingId;
      }

      id = R.id.tv_login_statistics_yesterday_login;
      TextView tvLoginStatisticsYesterdayLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginStatisticsYesterdayLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_statistics_yesterday_not_login;
      TextView tvLoginStatisticsYesterdayNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginStatisticsYesterdayNotLogin == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as conLoginStatisticsContent,
      // so both fields refer to one view.
      return new ConLoginStatisticsContentBinding((ConstraintLayout) rootView,
          conLoginStatisticsContent, imLine1, linLoginStatisticsDetail,
          tvLoginStatisticsAccountsCount, tvLoginStatisticsAccountsCountDesc,
          tvLoginStatisticsAccountsCountTitle, tvLoginStatisticsLoginRate,
          tvLoginStatisticsYesterdayLogin, tvLoginStatisticsYesterdayNotLogin);
    }
    // getResourceName turns the numeric id into a "package:id/name" string. For example, a missing
    // tv_login_statistics_login_rate gives "Missing required view with ID:
    // <package>:id/tv_login_statistics_login_rate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
