/*
 * Binds the views of the activity_worder_submit layout into final public fields: sixteen child
 * views plus the LinearLayout root. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each child by id in declaration order and creates the object only when every
 * one exists. The first absent id is reported through a NullPointerException carrying its resource
 * name, while a view that is found but has the wrong class fails the lookup with a
 * ClassCastException instead.
 */
package com.teldatro.lib_crm_work_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_crm_work_order.R;
import com.teldatro.widget.WorkCircleGridView;

/**
 * Instances are built only by bind through the private constructor, so every field is set once and
 * is non-null.
 */
public final class ActivityWorderSubmitBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; because bind casts the root, the layout's top element
   * has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText edtContact;

  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final LinearLayout linearEnterprise;

  @NonNull
  public final LinearLayout linearPhoneTime;

  @NonNull
  public final LinearLayout linearStores;

  @NonNull
  public final WorkCircleGridView orderCreateGrid;

  /**
   * radio1 and radio2 are bound as CheckBox, so the layout elements under those ids have to be
   * CheckBox or a subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final CheckBox radio1;

  @NonNull
  public final CheckBox radio2;

  @NonNull
  public final TextView tvEnterprice;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvPhoneTime;

  @NonNull
  public final TextView tvStores;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final TextView tvSubmitter;

  /**
   * Only stores references; the non-null guarantee comes from bind, which never calls this with a
   * missing view.
   */
  private ActivityWorderSubmitBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull EditText edtContact, @NonNull EditText edtDescription, @NonNull EditText edtPhone,
      @NonNull LinearLayout linearEnterprise, @NonNull LinearLayout linearPhoneTime,
      @NonNull LinearLayout linearStores, @NonNull WorkCircleGridView orderCreateGrid,
      @NonNull CheckBox radio1, @NonNull CheckBox radio2, @NonNull TextView tvEnterprice,
      @NonNull TextView tvLimit, @NonNull TextView tvPhoneTime, @NonNull TextView tvStores,
      @NonNull TextView tvSubmitTime, @NonNull TextView tvSubmitter) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtContact = edtContact;
    this.edtDescription = edtDescription;
    this.edtPhone = edtPhone;
    this.linearEnterprise = linearEnterprise;
    this.linearPhoneTime = linearPhoneTime;
    this.linearStores = linearStores;
    this.orderCreateGrid = orderCreateGrid;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.tvEnterprice = tvEnterprice;
    this.tvLimit = tvLimit;
    this.tvPhoneTime = tvPhoneTime;
    this.tvStores = tvStores;
    this.tvSubmitTime = tvSubmitTime;
    this.tvSubmitter = tvSubmitter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and does not attach, leaving the root without
   * parent-derived LayoutParams.
   */
  @NonNull
  public static ActivityWorderSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorderSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching stays under this method's own control below;
    // parent, when given, still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_worder_submit, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws
    // NullPointerException. The view is attached before bind runs, so a bind failure leaves it in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any LinearLayout root holding all sixteen ids, whether it was inflated here or
   * elsewhere.
   */
  @NonNull
  public static ActivityWorderSubmitBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // id is updated before each lookup so a break carries the id just found missing; for
      // example, if btn_submit is absent, no further lookup runs and the message names btn_submit.
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_contact;
      EditText edtContact = ViewBindings.findChildViewById(rootView, id);
      if (edtContact == null) {
        break missingId;
      }

      id = R.id.edt_description;
      EditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.linear_enterprise;
      LinearLayout linearEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (linearEnterprise == null) {
        break missingId;
      }

      id = R.id.linear_phone_time;
      LinearLayout linearPhoneTime = ViewBindings.findChildViewById(rootView, id);
      if (linearPhoneTime == null) {
        break missingId;
      }

      id = R.id.linear_stores;
      LinearLayout linearStores = ViewBindings.findChildViewById(rootView, id);
      if (linearStores == null) {
        break missingId;
      }

      id = R.id.order_create_grid;
      WorkCircleGridView orderCreateGrid = ViewBindings.findChildViewById(rootView, id);
      if (orderCreateGrid == null) {
        break missingId;
      }

      id = R.id.radio1;
      CheckBox radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      CheckBox radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.tv_enterprice;
      TextView tvEnterprice = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterprice == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_phone_time;
      TextView tvPhoneTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTime == null) {
        break missingId;
      }

      id = R.id.tv_stores;
      TextView tvStores = ViewBindings.findChildViewById(rootView, id);
      if (tvStores == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      id = R.id.tv_submitter;
      TextView tvSubmitter = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitter == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the argument order matches the
      // constructor's parameters one to one.
      return new ActivityWorderSubmitBinding((LinearLayout) rootView, btnSubmit, edtContact,
          edtDescription, edtPhone, linearEnterprise, linearPhoneTime, linearStores,
          orderCreateGrid, radio1, radio2, tvEnterprice, tvLimit, tvPhoneTime, tvStores,
          tvSubmitTime, tvSubmitter);
    }
    // Turns the numeric id into its full resource name (package, type and entry) so the exception
    // identifies which layout id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
