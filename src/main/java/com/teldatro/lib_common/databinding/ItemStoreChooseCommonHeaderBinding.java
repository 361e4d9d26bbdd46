/*
 * Maps the item_store_choose_common_header layout onto typed fields: a LinearLayout root holding
 * an ImageView, a nested LinearLayout and two AppCompatTextViews. The inflate overloads funnel
 * into bind. bind looks up the four children in a fixed order and builds the binding only when all
 * are present, otherwise it throws naming the first missing id.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ItemStoreChooseCommonHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAllcheck;

  /**
   * A child LinearLayout found by id, distinct from the root layout.
   */
  @NonNull
  public final LinearLayout llAllcheck;

  @NonNull
  public final AppCompatTextView tvOrg;

  @NonNull
  public final AppCompatTextView tvTag;

  private ItemStoreChooseCommonHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAllcheck, @NonNull LinearLayout llAllcheck,
      @NonNull AppCompatTextView tvOrg, @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.ivAllcheck = ivAllcheck;
    this.llAllcheck = llAllcheck;
    this.tvOrg = tvOrg;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreChooseCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreChooseCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root is returned. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_store_choose_common_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreChooseCommonHeaderBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The order is iv_allcheck, ll_allcheck, tv_org, tv_tag. If tv_org and tv_tag are both absent,
    // the break leaves id at tv_org and the message names it.
    missingId: {
      id = R.id.iv_allcheck;
      ImageView ivAllcheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAllcheck == null) {
        break missingId;
      }

      id = R.id.ll_allcheck;
      LinearLayout llAllcheck = ViewBindings.findChildViewById(rootView, id);
      if (llAllcheck == null) {
        break missingId;
      }

      id = R.id.tv_org;
      // The generic lookup's result is cast on assignment, so a tv_org child that is not an
      // AppCompatTextView throws ClassCastException here.
      AppCompatTextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemStoreChooseCommonHeaderBinding((LinearLayout) rootView, ivAllcheck, llAllcheck,
          tvOrg, tvTag);
    }
    // The lookup turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
