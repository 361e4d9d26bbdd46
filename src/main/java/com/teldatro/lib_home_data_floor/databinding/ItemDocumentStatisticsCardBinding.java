/*
 * Binds item_document_statistics_card: a LinearLayout root holding a ConstraintLayout title area,
 * an ImageView, a TextView title and an inner LinearLayout. Either inflate overload produces the
 * view and calls bind, and bind can wrap any view that already carries these four ids; the fields
 * are set once and never refreshed.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_home_data_floor.R;

public final class ItemDocumentStatisticsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clStatisticsTitle;

  @NonNull
  public final ImageView ivDocumentStatisticsArrow;

  @NonNull
  public final LinearLayout llDocumentStatic;

  @NonNull
  public final TextView tvDocumentStatisticsTitle;

  private ItemDocumentStatisticsCardBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clStatisticsTitle, @NonNull ImageView ivDocumentStatisticsArrow,
      @NonNull LinearLayout llDocumentStatic, @NonNull TextView tvDocumentStatisticsTitle) {
    this.rootView = rootView;
    this.clStatisticsTitle = clStatisticsTitle;
    this.ivDocumentStatisticsArrow = ivDocumentStatisticsArrow;
    this.llDocumentStatic = llDocumentStatic;
    this.tvDocumentStatisticsTitle = tvDocumentStatisticsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentStatisticsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is unattached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentStatisticsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_document_statistics_card, parent, false);
    // attachToParent true with a null parent fails here with NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentStatisticsCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Checks run as cl_statistics_title, the arrow, ll_document_static, then the title text; with
    // both the arrow and the title text missing, the arrow's id is the one named.
    missingId: {
      id = R.id.cl_statistics_title;
      ConstraintLayout clStatisticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (clStatisticsTitle == null) {
        break missingId;
      }

      id = R.id.iv_document_statistics_arrow;
      ImageView ivDocumentStatisticsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentStatisticsArrow == null) {
        break missingId;
      }

      id = R.id.ll_document_static;
      LinearLayout llDocumentStatic = ViewBindings.findChildViewById(rootView, id);
      if (llDocumentStatic == null) {
        break missingId;
      }

      id = R.id.tv_document_statistics_title;
      TextView tvDocumentStatisticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentStatisticsTitle == null) {
        break missingId;
      }

      // Reached only after all four children resolved; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemDocumentStatisticsCardBinding((LinearLayout) rootView, clStatisticsTitle,
          ivDocumentStatisticsArrow, llDocumentStatic, tvDocumentStatisticsTitle);
    }
    // getResourceName turns the integer id left from the failed lookup into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
