/*
 * Binds the con_store_data_content_2 layout to typed view references. inflate builds the view tree
 * from that layout resource and hands its root to bind. bind looks up each required child by ID
 * and passes them all to the private constructor. An instance therefore exists only once every
 * child has been found, so callers can use the public fields without null checks. Data flows one
 * way, from the inflated views into final fields, and nothing here reads or changes what the views
 * show.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.floor.lib_home_data_floor.homeV2View.CircularPercentAreaView;
import com.teldatro.lib_home_data_floor.R;

/**
 * Holds the views of one inflated tree in final fields, so binding a different tree means calling
 * bind or inflate again.
 */
public final class ConStoreDataContent2Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores this same object in
   * conStoreDataContent2 as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same reference as rootView, because bind fills it by casting the root itself rather than by
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout conStoreDataContent2;

  @NonNull
  public final ImageView imRightArrow2;

  @NonNull
  public final LinearLayout linStoreData2;

  @NonNull
  public final CircularPercentAreaView pieChartStoreData2;

  @NonNull
  public final RelativeLayout relStoreData2AtCamp;

  @NonNull
  public final RelativeLayout relStoreData2PrepareToBuild;

  @NonNull
  public final RelativeLayout relStoreData2TemporaryClosure;

  @NonNull
  public final TextView tvStoreData2AtCamp;

  @NonNull
  public final TextView tvStoreData2AtCampDesc;

  @NonNull
  public final TextView tvStoreData2Desc;

  @NonNull
  public final TextView tvStoreData2PrepareToBuild;

  @NonNull
  public final TextView tvStoreData2PrepareToBuildDesc;

  @NonNull
  public final TextView tvStoreData2TemporaryClosure;

  @NonNull
  public final TextView tvStoreData2TemporaryClosureDesc;

  @NonNull
  public final View viewStoreData2AtCampColor;

  @NonNull
  public final View viewStoreData2PrepareToBuildColor;

  @NonNull
  public final View viewStoreData2TemporaryClosureColor;

  /**
   * Private, so bind is the only source of instances, and it passes only views already checked for
   * null; the constructor just stores them.
   */
  private ConStoreDataContent2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conStoreDataContent2, @NonNull ImageView imRightArrow2,
      @NonNull LinearLayout linStoreData2, @NonNull CircularPercentAreaView pieChartStoreData2,
      @NonNull RelativeLayout relStoreData2AtCamp,
      @NonNull RelativeLayout relStoreData2PrepareToBuild,
      @NonNull RelativeLayout relStoreData2TemporaryClosure,
      @NonNull TextView tvStoreData2AtCamp, @NonNull TextView tvStoreData2AtCampDesc,
      @NonNull TextView tvStoreData2Desc, @NonNull TextView tvStoreData2PrepareToBuild,
      @NonNull TextView tvStoreData2PrepareToBuildDesc,
      @NonNull TextView tvStoreData2TemporaryClosure,
      @NonNull TextView tvStoreData2TemporaryClosureDesc,
      @NonNull View viewStoreData2AtCampColor, @NonNull View viewStoreData2PrepareToBuildColor,
      @NonNull View viewStoreData2TemporaryClosureColor) {
    this.rootView = rootView;
    this.conStoreDataContent2 = conStoreDataContent2;
    this.imRightArrow2 = imRightArrow2;
    this.linStoreData2 = linStoreData2;
    this.pieChartStoreData2 = pieChartStoreData2;
    this.relStoreData2AtCamp = relStoreData2AtCamp;
    this.relStoreData2PrepareToBuild = relStoreData2PrepareToBuild;
    this.relStoreData2TemporaryClosure = relStoreData2TemporaryClosure;
    this.tvStoreData2AtCamp = tvStoreData2AtCamp;
    this.tvStoreData2AtCampDesc = tvStoreData2AtCampDesc;
    this.tvStoreData2Desc = tvStoreData2Desc;
    this.tvStoreData2PrepareToBuild = tvStoreData2PrepareToBuild;
    this.tvStoreData2PrepareToBuildDesc = tvStoreData2PrepareToBuildDesc;
    this.tvStoreData2TemporaryClosure = tvStoreData2TemporaryClosure;
    this.tvStoreData2TemporaryClosureDesc = tvStoreData2TemporaryClosureDesc;
    this.viewStoreData2AtCampColor = viewStoreData2AtCampColor;
    this.viewStoreData2PrepareToBuildColor = viewStoreData2PrepareToBuildColor;
    this.viewStoreData2TemporaryClosureColor = viewStoreData2TemporaryClosureColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConStoreDataContent2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container, and the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConStoreDataContent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return the parent
    // instead of the new root that bind needs; passing parent still lets its layout params apply.
    View root = inflater.inflate(R.layout.con_store_data_content_2, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // the root is added before bind runs, so a missing child is reported while the root is already
    // in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConStoreDataContent2Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error below.
    int id;
    missingId: {
      ConstraintLayout conStoreDataContent2 = (ConstraintLayout) rootView;

      // Lookups run in this order, so with im_right_arrow_2 present but lin_store_data_2 absent,
      // id still holds R.id.lin_store_data_2 at the break and later IDs are never searched.
      id = R.id.im_right_arrow_2;
      // findChildViewById searches the root's descendants, not the root itself, and its generic
      // result is cast to the declared type, so a view with this ID of another class throws
      // ClassCastException.
      ImageView imRightArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (imRightArrow2 == null) {
        break missingId;
      }

      id = R.id.lin_store_data_2;
      LinearLayout linStoreData2 = ViewBindings.findChildViewById(rootView, id);
      if (linStoreData2 == null) {
        break missingId;
      }

      id = R.id.pie_chart_store_data_2;
      // The view with this ID must be a CircularPercentAreaView for the assignment cast to
      // succeed.
      CircularPercentAreaView pieChartStoreData2 = ViewBindings.findChildViewById(rootView, id);
      if (pieChartStoreData2 == null) {
        break missingId;
      }

      id = R.id.rel_store_data_2_at_camp;
      RelativeLayout relStoreData2AtCamp = ViewBindings.findChildViewById(rootView, id);
      if (relStoreData2AtCamp == null) {
        break missingId;
      }

      id = R.id.rel_store_data_2_prepare_to_build;
      RelativeLayout relStoreData2PrepareToBuild = ViewBindings.findChildViewById(rootView, id);
      if (relStoreData2PrepareToBuild == null) {
        break missingId;
      }

      id = R.id.rel_store_data_2_temporary_closure;
      RelativeLayout relStoreData2TemporaryClosure = ViewBindings.findChildViewById(rootView, id);
      if (relStoreData2TemporaryClosure == null) {
        break missingId;
      }

      id = R.id.tv_store_data_2_at_camp;
      TextView tvStoreData2AtCamp = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreData2AtCamp == null) {
        break missingId;
      }

      id = R.id.tv_store_data_2_at_camp_desc;
      TextView tvStoreData2AtCampDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreData2AtCampDesc == null) {
        break missingId;
      }

      id = R.id.tv_store_data_2_desc;
      TextView tvStoreData2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreData2Desc == null) {
        break missingId;
      }

      id = R.id.tv_store_data_2_prepare_to_build;
      TextView tvStoreData2PrepareToBuild = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreData2PrepareToBuild == null) {
        break missingId;
      }

      id = R.id.tv_store_data_2_prepare_to_build_desc;
      TextView tvStoreData2PrepareToBuildDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreData2PrepareToBuildDesc == null) {
        break missingId;
      }

      id = R.id.tv_store_data_2_temporary_closure;
      TextView tvStoreData2TemporaryClosure = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreData2TemporaryClosure == null) {
        break missingId;
      }

      id = R.id.tv_store_data_2_temporary_closure_desc;
      TextView tvStoreData2TemporaryClosureDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreData2TemporaryClosureDesc == null) {
        break missingId;
      }

      id = R.id.view_store_data_2_at_camp_color;
      View viewStoreData2AtCampColor = ViewBindings.findChildViewById(rootView, id);
      if (viewStoreData2AtCampColor == null) {
        break missingId;
      }

      id = R.id.view_store_data_2_prepare_to_build_color;
      View viewStoreData2PrepareToBuildColor = ViewBindings.findChildViewById(rootView, id);
      if (viewStoreData2PrepareToBuildColor == null) {
        break missingId;
      }

      id = R.id.view_store_data_2_temporary_closure_color;
      View viewStoreData2TemporaryClosureColor = ViewBindings.findChildViewById(rootView, id);
      if (viewStoreData2TemporaryClosureColor == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the root is cast again for the
      // constructor's ConstraintLayout parameter and is the same object as conStoreDataContent2.
      return new ConStoreDataContent2Binding((ConstraintLayout) rootView, conStoreDataContent2,
          imRightArrow2, linStoreData2, pieChartStoreData2, relStoreData2AtCamp,
          relStoreData2PrepareToBuild, relStoreData2TemporaryClosure, tvStoreData2AtCamp,
          tvStoreData2AtCampDesc, tvStoreData2Desc, tvStoreData2PrepareToBuild,
          tvStoreData2PrepareToBuildDesc, tvStoreData2TemporaryClosure,
          tvStoreData2TemporaryClosureDesc, viewStoreData2AtCampColor,
          viewStoreData2PrepareToBuildColor, viewStoreData2TemporaryClosureColor);
    }
    // Reached only through a break, so id names the first missing child; getResourceName gives its
    // full package:type/entry name, ending for example in id/tv_store_data_2_desc.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required ID therefore fails on the first bind, with the name in the
    // message, rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
