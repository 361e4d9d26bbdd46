/*
 * Binds the views of the con_login_current_account layout to typed fields. Both inflate methods
 * inflate that layout and end in bind, which can also take a root that was inflated elsewhere.
 * bind looks up four child views by id, throws a NullPointerException naming the first id it
 * cannot find, and otherwise passes every view to the private constructor, whose fields are final.
 */
package com.teldatro.lib_data_board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_data_board.R;

public final class ConLoginCurrentAccountBinding implements ViewBinding {
  /**
   * This is the same object as conLoginCurrentAccount, kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind does not look this view up by id; it casts the root view itself into this field.
   */
  @NonNull
  public final ConstraintLayout conLoginCurrentAccount;

  @NonNull
  public final LinearLayout linLoginStatisticsCurrentAccount;

  @NonNull
  public final TextView tvLoginStatisticsCurrentAccountDesc;

  @NonNull
  public final TextView tvLoginStatisticsMonthLogin;

  @NonNull
  public final TextView tvLoginStatisticsWeekLogin;

  private ConLoginCurrentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conLoginCurrentAccount,
      @NonNull LinearLayout linLoginStatisticsCurrentAccount,
      @NonNull TextView tvLoginStatisticsCurrentAccountDesc,
      @NonNull TextView tvLoginStatisticsMonthLogin,
      @NonNull TextView tvLoginStatisticsWeekLogin) {
    this.rootView = rootView;
    this.conLoginCurrentAccount = conLoginCurrentAccount;
    this.linLoginStatisticsCurrentAccount = linLoginStatisticsCurrentAccount;
    this.tvLoginStatisticsCurrentAccountDesc = tvLoginStatisticsCurrentAccountDesc;
    this.tvLoginStatisticsMonthLogin = tvLoginStatisticsMonthLogin;
    this.tvLoginStatisticsWeekLogin = tvLoginStatisticsWeekLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConLoginCurrentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConLoginCurrentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater build layout params for that
    // parent while attaching is left to the next step, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.con_login_current_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConLoginCurrentAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out of this block leaves id holding the
    // id of the missing view.
    missingId: {
      // If the root is not a ConstraintLayout, this cast throws a ClassCastException before any
      // child is looked up.
      ConstraintLayout conLoginCurrentAccount = (ConstraintLayout) rootView;

      id = R.id.lin_login_statistics_current_account;
      LinearLayout linLoginStatisticsCurrentAccount = ViewBindings.findChildViewById(rootView, id);
      // The lookups run in a fixed order and stop at the first null, so only one missing id is
      // ever reported.
      if (linLoginStatisticsCurrentAccount == null) {
        break missingId;
      }

      id = R.id.tv_login_statistics_current_account_desc;
      TextView tvLoginStatisticsCurrentAccountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginStatisticsCurrentAccountDesc == null) {
        break missingId;
      }

      id = R.id.tv_login_statistics_month_login;
      TextView tvLoginStatisticsMonthLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginStatisticsMonthLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_statistics_week_login;
      TextView tvLoginStatisticsWeekLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginStatisticsWeekLogin == null) {
        break missingId;
      }

      return new ConLoginCurrentAccountBinding((ConstraintLayout) rootView, conLoginCurrentAccount,
          linLoginStatisticsCurrentAccount, tvLoginStatisticsCurrentAccountDesc,
          tvLoginStatisticsMonthLogin, tvLoginStatisticsWeekLogin);
    }
    // Example: if tv_login_statistics_month_login is absent, id still holds that id here and the
    // message reads "Missing required view with ID: <package>:id/tv_login_statistics_month_login".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
