/*
 * Binds the item_accountinfo_new layout: a LinearLayout root plus three TextViews. inflate builds
 * the tree and passes it to bind, which requires all three text views and otherwise throws, naming
 * the first absent one.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemAccountinfoNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; bind fills it from the root instead of a child lookup.
   */
  @NonNull
  public final LinearLayout llaccountroot;

  @NonNull
  public final TextView tvAccountAll;

  @NonNull
  public final TextView tvAccountYesLogin;

  @NonNull
  public final TextView tvAccountYesUnlogin;

  private ItemAccountinfoNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llaccountroot, @NonNull TextView tvAccountAll,
      @NonNull TextView tvAccountYesLogin, @NonNull TextView tvAccountYesUnlogin) {
    this.rootView = rootView;
    this.llaccountroot = llaccountroot;
    this.tvAccountAll = tvAccountAll;
    this.tvAccountYesLogin = tvAccountYesLogin;
    this.tvAccountYesUnlogin = tvAccountYesUnlogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountinfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountinfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root parent-derived layout params; attaching
    // happens afterwards only on request.
    View root = inflater.inflate(R.layout.item_accountinfo_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountinfoNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This field is assigned from the root itself before any lookup, so this step cannot fail
      // and leaves id unset until the first text view lookup.
      LinearLayout llaccountroot = (LinearLayout) rootView;

      // The three text views are checked in the order all, yes-login, yes-unlogin; a failure on
      // any of them reports that view's id.
      id = R.id.tv_account_all;
      TextView tvAccountAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountAll == null) {
        break missingId;
      }

      id = R.id.tv_account_yes_login;
      TextView tvAccountYesLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountYesLogin == null) {
        break missingId;
      }

      id = R.id.tv_account_yes_unlogin;
      TextView tvAccountYesUnlogin = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountYesUnlogin == null) {
        break missingId;
      }

      return new ItemAccountinfoNewBinding((LinearLayout) rootView, llaccountroot, tvAccountAll,
          tvAccountYesLogin, tvAccountYesUnlogin);
    }
    // Only one of the three text view ids can reach here, because the root alias never breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
