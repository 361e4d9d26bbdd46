/*
 * Binds the fragment_store_base_info layout to a holder with a LinearLayout llDetailTop and ten
 * TextViews, rooted at a LinearLayout. inflate builds the tree and hands the root to bind, which
 * resolves all eleven children by id in a fixed order. bind returns a holder only when every child
 * is present and otherwise throws an exception naming the first missing id, so each public field
 * is non-null for the holder's lifetime. The fields are final and set once in the private
 * constructor, and are not reassigned afterward.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

public final class FragmentStoreBaseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An inner LinearLayout found by id; it is a different object from the root that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llDetailTop;

  /**
   * Like the nine TextView fields after it, this is only a reference to a TextView found by bind;
   * the holder neither sets nor reads its text.
   */
  @NonNull
  public final TextView tvAreaManager;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOpenDate;

  @NonNull
  public final TextView tvStoreArea;

  @NonNull
  public final TextView tvStoreInspector;

  @NonNull
  public final TextView tvStoreValidityPeriod;

  private FragmentStoreBaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDetailTop, @NonNull TextView tvAreaManager,
      @NonNull TextView tvCreateTime, @NonNull TextView tvCreator, @NonNull TextView tvEmail,
      @NonNull TextView tvManager, @NonNull TextView tvNote, @NonNull TextView tvOpenDate,
      @NonNull TextView tvStoreArea, @NonNull TextView tvStoreInspector,
      @NonNull TextView tvStoreValidityPeriod) {
    this.rootView = rootView;
    this.llDetailTop = llDetailTop;
    this.tvAreaManager = tvAreaManager;
    this.tvCreateTime = tvCreateTime;
    this.tvCreator = tvCreator;
    this.tvEmail = tvEmail;
    this.tvManager = tvManager;
    this.tvNote = tvNote;
    this.tvOpenDate = tvOpenDate;
    this.tvStoreArea = tvStoreArea;
    this.tvStoreInspector = tvStoreInspector;
    this.tvStoreValidityPeriod = tvStoreValidityPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only shapes layout params; the root is added below only
    // if attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_store_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBaseInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // The eleven lookups run from ll_detail_top to tv_store_validity_period in the order shown,
    // and the first null stops the search, so later ids are not checked once one is missing; for
    // example, if tv_creator and tv_note are both absent, only tv_creator is reported.
    missingId: {
      id = R.id.ll_detail_top;
      LinearLayout llDetailTop = ViewBindings.findChildViewById(rootView, id);
      if (llDetailTop == null) {
        break missingId;
      }

      id = R.id.tv_area_manager;
      TextView tvAreaManager = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaManager == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_creator;
      TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_open_date;
      TextView tvOpenDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDate == null) {
        break missingId;
      }

      id = R.id.tv_store_area;
      TextView tvStoreArea = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreArea == null) {
        break missingId;
      }

      id = R.id.tv_store_inspector;
      TextView tvStoreInspector = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspector == null) {
        break missingId;
      }

      id = R.id.tv_store_validity_period;
      TextView tvStoreValidityPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreValidityPeriod == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a root of the wrong type
      // surfaces as ClassCastException rather than as a missing view.
      return new FragmentStoreBaseInfoBinding((LinearLayout) rootView, llDetailTop, tvAreaManager,
          tvCreateTime, tvCreator, tvEmail, tvManager, tvNote, tvOpenDate, tvStoreArea,
          tvStoreInspector, tvStoreValidityPeriod);
    }
    // id keeps the last value assigned before the break, and getResourceName turns that int into a
    // package:type/entry name such as one ending in id/tv_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
