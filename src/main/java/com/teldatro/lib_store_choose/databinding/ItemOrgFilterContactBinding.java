/*
 * Gives typed access to the five child views of the item_org_filter_contact layout, whose root is
 * a LinearLayout. inflate builds that layout and hands its root to bind, which looks up each child
 * by id in order and constructs the binding only when all five exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;

public final class ItemOrgFilterContactBinding implements ViewBinding {
  /**
   * The passed view is cast to LinearLayout in bind, so any other root class throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filterClean;

  @NonNull
  public final TextView problemFilterContactSelectNum;

  @NonNull
  public final TextView problemFilterContactTitle;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvSelect;

  /**
   * Private so instances come only from bind once every child has been found; values are stored
   * without checks.
   */
  private ItemOrgFilterContactBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView filterClean, @NonNull TextView problemFilterContactSelectNum,
      @NonNull TextView problemFilterContactTitle, @NonNull TextView tvAll,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.filterClean = filterClean;
    this.problemFilterContactSelectNum = problemFilterContactSelectNum;
    this.problemFilterContactTitle = problemFilterContactTitle;
    this.tvAll = tvAll;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrgFilterContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrgFilterContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row's own root is returned; a given parent supplies only its
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_org_filter_contact, parent, false);
    // A null parent with attachToParent true fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: every id below exists among rootView's descendants; the root itself is not
   * searched.
   */
  @NonNull
  public static ItemOrgFilterContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.filter_clean;
      // The first null lookup breaks out and skips the rest, so only that id appears in the
      // message.
      ImageView filterClean = ViewBindings.findChildViewById(rootView, id);
      if (filterClean == null) {
        break missingId;
      }

      id = R.id.problem_filter_contact_select_num;
      TextView problemFilterContactSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterContactSelectNum == null) {
        break missingId;
      }

      id = R.id.problem_filter_contact_title;
      TextView problemFilterContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterContactTitle == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null.
      return new ItemOrgFilterContactBinding((LinearLayout) rootView, filterClean,
          problemFilterContactSelectNum, problemFilterContactTitle, tvAll, tvSelect);
    }
    // getResourceName expands the failing id into its package:id/name form, such as one ending in
    // id/tv_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
