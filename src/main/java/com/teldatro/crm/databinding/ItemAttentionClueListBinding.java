/*
 * Binds the item_attention_clue_list layout to one CardView cvRoot and eight TextView fields, so
 * callers can fill them without repeated lookups. Either inflate method produces a root view and
 * passes it to bind. bind resolves each id in the order written and builds the binding only if all
 * nine views are found. A missing id aborts with a NullPointerException naming the first absent
 * view, and a root that is not a LinearLayout fails the cast at construction.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

public final class ItemAttentionClueListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNextHandleTime;

  @NonNull
  public final TextView tvStage;

  private ItemAttentionClueListBinding(@NonNull LinearLayout rootView, @NonNull CardView cvRoot,
      @NonNull TextView tvArea, @NonNull TextView tvBrand, @NonNull TextView tvCategory,
      @NonNull TextView tvCompany, @NonNull TextView tvLevel, @NonNull TextView tvName,
      @NonNull TextView tvNextHandleTime, @NonNull TextView tvStage) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.tvArea = tvArea;
    this.tvBrand = tvBrand;
    this.tvCategory = tvCategory;
    this.tvCompany = tvCompany;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvNextHandleTime = tvNextHandleTime;
    this.tvStage = tvStage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttentionClueListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttentionClueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here means the inflater never attaches; attaching happens in the next step only
    // when asked, so the binding is built the same way in both cases.
    View root = inflater.inflate(R.layout.item_attention_clue_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttentionClueListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookup order sets which id is reported: if both cv_root and tv_stage are absent, the
      // message names cv_root, and later ids are never checked.
      id = R.id.cv_root;
      CardView cvRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvRoot == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_next_handle_time;
      TextView tvNextHandleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextHandleTime == null) {
        break missingId;
      }

      id = R.id.tv_stage;
      TextView tvStage = ViewBindings.findChildViewById(rootView, id);
      if (tvStage == null) {
        break missingId;
      }

      return new ItemAttentionClueListBinding((LinearLayout) rootView, cvRoot, tvArea, tvBrand,
          tvCategory, tvCompany, tvLevel, tvName, tvNextHandleTime, tvStage);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message ends in id/tv_stage when only tv_stage is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
