/*
 * Gives typed access to the six child views of the item_service_period layout. Instances come from
 * inflate, which builds the layout and hands the root to bind, or from bind called on a view
 * already inflated from that layout. bind finds every child by id before it calls the private
 * constructor, so each public field is non-null once an instance exists.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ItemServicePeriodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnActivate;

  @NonNull
  public final TextView btnRenew;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvServicePeriod;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewDivider;

  private ItemServicePeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnActivate, @NonNull TextView btnRenew, @NonNull TextView tvServiceName,
      @NonNull TextView tvServicePeriod, @NonNull TextView tvTips, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.btnRenew = btnRenew;
    this.tvServiceName = tvServiceName;
    this.tvServicePeriod = tvServicePeriod;
    this.tvTips = tvTips;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the layout parameters declared on the root element, and
    // the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent build the root's layout parameters, while
    // attachToParent alone decides whether the root is attached.
    View root = inflater.inflate(R.layout.item_service_period, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicePeriodBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if btn_renew and tv_tips are both absent, the
      // exception names btn_renew.
      id = R.id.btn_activate;
      TextView btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btn_renew;
      TextView btnRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnRenew == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_service_period;
      TextView tvServicePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePeriod == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new ItemServicePeriodBinding((ConstraintLayout) rootView, btnActivate, btnRenew,
          tvServiceName, tvServicePeriod, tvTips, viewDivider);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
