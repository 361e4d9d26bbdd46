/*
 * Binds the activity_add_subscription layout to typed fields: inflate builds the view tree and
 * hands it to bind, which finds ten child views by id and stores them with the LinearLayout root.
 * Callers can use either inflate overload, or call bind on a tree they inflated themselves. Either
 * way bind is the only place views are looked up, so once an instance exists every field is
 * non-null. A child that cannot be found stops binding with a NullPointerException that names its
 * id.
 */
package com.teldatro.lib_report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_report.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.UISwitchView;

/**
 * Instances come only from bind, because the constructor is private. The fields are final
 * references taken once at bind time, so a view swapped into the tree later is not seen through
 * this object.
 */
public final class ActivityAddSubscriptionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvSure;

  @NonNull
  public final EditText edtTask;

  @NonNull
  public final RadioButton rbDaily;

  @NonNull
  public final RadioButton rbMonthly;

  @NonNull
  public final RadioButton rbQuarter;

  @NonNull
  public final RadioButton rbWeekly;

  /**
   * Held beside the four RadioButton fields, which bind looks up by their own ids rather than
   * through this group, so every button must keep its id in the layout.
   */
  @NonNull
  public final RadioGroup rgFrequency;

  @NonNull
  public final TextView tvInspection;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final UISwitchView usvItem;

  private ActivityAddSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvSure, @NonNull EditText edtTask, @NonNull RadioButton rbDaily,
      @NonNull RadioButton rbMonthly, @NonNull RadioButton rbQuarter,
      @NonNull RadioButton rbWeekly, @NonNull RadioGroup rgFrequency,
      @NonNull TextView tvInspection, @NonNull TextView tvStore, @NonNull UISwitchView usvItem) {
    this.rootView = rootView;
    this.btvSure = btvSure;
    this.edtTask = edtTask;
    this.rbDaily = rbDaily;
    this.rbMonthly = rbMonthly;
    this.rbQuarter = rbQuarter;
    this.rbWeekly = rbWeekly;
    this.rgFrequency = rgFrequency;
    this.tvInspection = tvInspection;
    this.tvStore = tvStore;
    this.usvItem = usvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout parameters from it; attaching is always left
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_add_subscription, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly;
    // the one-argument inflate passes null and false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be named below.
    int id;
    // Any failed lookup breaks out to the error path after the block and skips the lookups still
    // left; only a run that finds all ten views reaches the return inside. For example, if
    // rb_monthly is absent, id still holds R.id.rb_monthly at the break, rb_quarter onward are
    // never searched, and the message ends with a name like package:id/rb_monthly.
    missingId: {
      id = R.id.btv_sure;
      BorderTextView btvSure = ViewBindings.findChildViewById(rootView, id);
      if (btvSure == null) {
        break missingId;
      }

      id = R.id.edt_task;
      EditText edtTask = ViewBindings.findChildViewById(rootView, id);
      if (edtTask == null) {
        break missingId;
      }

      id = R.id.rb_daily;
      RadioButton rbDaily = ViewBindings.findChildViewById(rootView, id);
      if (rbDaily == null) {
        break missingId;
      }

      id = R.id.rb_monthly;
      RadioButton rbMonthly = ViewBindings.findChildViewById(rootView, id);
      if (rbMonthly == null) {
        break missingId;
      }

      id = R.id.rb_quarter;
      RadioButton rbQuarter = ViewBindings.findChildViewById(rootView, id);
      if (rbQuarter == null) {
        break missingId;
      }

      id = R.id.rb_weekly;
      RadioButton rbWeekly = ViewBindings.findChildViewById(rootView, id);
      if (rbWeekly == null) {
        break missingId;
      }

      id = R.id.rg_frequency;
      RadioGroup rgFrequency = ViewBindings.findChildViewById(rootView, id);
      if (rgFrequency == null) {
        break missingId;
      }

      id = R.id.tv_inspection;
      TextView tvInspection = ViewBindings.findChildViewById(rootView, id);
      if (tvInspection == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.usv_item;
      UISwitchView usvItem = ViewBindings.findChildViewById(rootView, id);
      if (usvItem == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type fails here with
      // ClassCastException, even after every lookup has succeeded.
      return new ActivityAddSubscriptionBinding((LinearLayout) rootView, btvSure, edtTask, rbDaily,
          rbMonthly, rbQuarter, rbWeekly, rgFrequency, tvInspection, tvStore, usvItem);
    }
    // getResourceName turns the int id into its package:type/entry name, so the exception text
    // says which view is missing instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
