/*
 * Binds the popup_view_privacy_aggrement layout, a ConstraintLayout holding agree and decline
 * buttons, three reminder text views and a title. The inflate methods create the view tree and
 * funnel into bind. bind fetches the six children by id in declaration order. It either returns a
 * holder with all of them or throws, naming the first id it could not find.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class PopupViewPrivacyAggrementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgreeContinue;

  @NonNull
  public final Button btnNotAgree;

  @NonNull
  public final TextView privacyReminder1;

  @NonNull
  public final TextView privacyReminder2;

  @NonNull
  public final TextView privacyReminder3;

  @NonNull
  public final TextView title;

  private PopupViewPrivacyAggrementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAgreeContinue, @NonNull Button btnNotAgree,
      @NonNull TextView privacyReminder1, @NonNull TextView privacyReminder2,
      @NonNull TextView privacyReminder3, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnAgreeContinue = btnAgreeContinue;
    this.btnNotAgree = btnNotAgree;
    this.privacyReminder1 = privacyReminder1;
    this.privacyReminder2 = privacyReminder2;
    this.privacyReminder3 = privacyReminder3;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupViewPrivacyAggrementBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an inflate with no parent and no attaching, so the caller must add getRoot()
    // to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupViewPrivacyAggrementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies the root's layout params here. Attaching happens below, so
    // the returned view is always the layout root.
    View root = inflater.inflate(R.layout.popup_view_privacy_aggrement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupViewPrivacyAggrementBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block stands in for nested ifs: any break lands on the throw after the block,
    // while success returns from inside it.
    missingId: {
      Button btnAgreeContinue = ViewBindings.findChildViewById(rootView, R.id.btn_agree_continue);
      if (btnAgreeContinue == null) {
        id = R.id.btn_agree_continue;
        break missingId;
      }

      Button btnNotAgree = ViewBindings.findChildViewById(rootView, R.id.btn_not_agree);
      if (btnNotAgree == null) {
        id = R.id.btn_not_agree;
        break missingId;
      }

      TextView privacyReminder1 = ViewBindings.findChildViewById(rootView, R.id.privacy_reminder1);
      if (privacyReminder1 == null) {
        id = R.id.privacy_reminder1;
        break missingId;
      }

      TextView privacyReminder2 = ViewBindings.findChildViewById(rootView, R.id.privacy_reminder2);
      if (privacyReminder2 == null) {
        id = R.id.privacy_reminder2;
        break missingId;
      }

      TextView privacyReminder3 = ViewBindings.findChildViewById(rootView, R.id.privacy_reminder3);
      if (privacyReminder3 == null) {
        id = R.id.privacy_reminder3;
        break missingId;
      }

      // Lookups run in the same order as the constructor's parameters, so the arguments passed
      // below line up one to one.
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Otherwise ClassCastException is
      // thrown after all six lookups have already succeeded.
      return new PopupViewPrivacyAggrementBinding((ConstraintLayout) rootView, btnAgreeContinue,
          btnNotAgree, privacyReminder1, privacyReminder2, privacyReminder3, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
