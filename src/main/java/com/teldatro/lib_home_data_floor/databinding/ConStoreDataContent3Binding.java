/*
 * Binds the con_store_data_content_3 layout. inflate creates the tree and passes its root to bind,
 * which finds eight required children by ID in a fixed order and only then constructs the binding.
 * Every public field is therefore non-null once an instance exists, and conStoreDataContent3 is
 * the root itself. A missing or wrongly typed child stops binding with an exception instead of
 * yielding a partial binding.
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

import com.teldatro.floor.lib_home_data_floor.homeV2View.MaxRecyclerView;
import com.teldatro.lib_home_data_floor.R;

public final class ConStoreDataContent3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout conStoreDataContent3;

  @NonNull
  public final ImageView imLine1;

  @NonNull
  public final ImageView imRightArrow3;

  @NonNull
  public final LinearLayout linStoreOpenStatistics;

  /**
   * Declared as MaxRecyclerView, so the view with ID rec_store_data_build must be that class for
   * the lookup's cast to succeed.
   */
  @NonNull
  public final MaxRecyclerView recStoreDataBuild;

  @NonNull
  public final TextView tvStoreData3Desc;

  @NonNull
  public final TextView tvStoreDataStoreConstruction;

  @NonNull
  public final TextView tvStoreOpeningThisMonth;

  @NonNull
  public final TextView tvStoreToOpenThisMonth;

  /**
   * Private, so bind is the only caller, and it supplies every view already checked for null.
   */
  private ConStoreDataContent3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conStoreDataContent3, @NonNull ImageView imLine1,
      @NonNull ImageView imRightArrow3, @NonNull LinearLayout linStoreOpenStatistics,
      @NonNull MaxRecyclerView recStoreDataBuild, @NonNull TextView tvStoreData3Desc,
      @NonNull TextView tvStoreDataStoreConstruction, @NonNull TextView tvStoreOpeningThisMonth,
      @NonNull TextView tvStoreToOpenThisMonth) {
    this.rootView = rootView;
    this.conStoreDataContent3 = conStoreDataContent3;
    this.imLine1 = imLine1;
    this.imRightArrow3 = imRightArrow3;
    this.linStoreOpenStatistics = linStoreOpenStatistics;
    this.recStoreDataBuild = recStoreDataBuild;
    this.tvStoreData3Desc = tvStoreData3Desc;
    this.tvStoreDataStoreConstruction = tvStoreDataStoreConstruction;
    this.tvStoreOpeningThisMonth = tvStoreOpeningThisMonth;
    this.tvStoreToOpenThisMonth = tvStoreToOpenThisMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConStoreDataContent3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConStoreDataContent3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root for bind; the parent, if any,
    // still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.con_store_data_content_3, parent, false);
    // parent must be non-null here; the root is added before bind runs, so if a child is missing
    // the exception leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConStoreDataContent3Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error below.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child is
      // searched.
      ConstraintLayout conStoreDataContent3 = (ConstraintLayout) rootView;

      // The first missing ID in this order is the one reported; if only
      // tv_store_to_open_this_month is absent, all seven earlier lookups succeed and the error
      // names that last ID.
      id = R.id.im_line_1;
      ImageView imLine1 = ViewBindings.findChildViewById(rootView, id);
      if (imLine1 == null) {
        break missingId;
      }

      id = R.id.im_right_arrow_3;
      ImageView imRightArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (imRightArrow3 == null) {
        break missingId;
      }

      id = R.id.lin_store_open_statistics;
      LinearLayout linStoreOpenStatistics = ViewBindings.findChildViewById(rootView, id);
      if (linStoreOpenStatistics == null) {
        break missingId;
      }

      id = R.id.rec_store_data_build;
      MaxRecyclerView recStoreDataBuild = ViewBindings.findChildViewById(rootView, id);
      if (recStoreDataBuild == null) {
        break missingId;
      }

      id = R.id.tv_store_data_3_desc;
      TextView tvStoreData3Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreData3Desc == null) {
        break missingId;
      }

      id = R.id.tv_store_data_store_construction;
      TextView tvStoreDataStoreConstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDataStoreConstruction == null) {
        break missingId;
      }

      id = R.id.tv_store_opening_this_month;
      TextView tvStoreOpeningThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreOpeningThisMonth == null) {
        break missingId;
      }

      id = R.id.tv_store_to_open_this_month;
      TextView tvStoreToOpenThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreToOpenThisMonth == null) {
        break missingId;
      }

      // Runs only after all eight lookups returned non-null views.
      return new ConStoreDataContent3Binding((ConstraintLayout) rootView, conStoreDataContent3,
          imLine1, imRightArrow3, linStoreOpenStatistics, recStoreDataBuild, tvStoreData3Desc,
          tvStoreDataStoreConstruction, tvStoreOpeningThisMonth, tvStoreToOpenThisMonth);
    }
    // Reached only via a break, so id is the missing child's ID, turned into its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
