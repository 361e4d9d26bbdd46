/*
 * Binds the layout_static_result_exam_data layout to eight TextView fields plus a
 * LinearLayoutCompat root. The inflate overloads build the tree and hand its root to bind. bind
 * resolves each child by id in declaration order and constructs the binding only once all of them
 * are found. Fields are final, so a binding reflects the tree it was built from and must be
 * rebuilt for a new inflation.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

/**
 * A view binding for {@code layout/layout_static_result_exam_data.xml}.
 */
@SuppressWarnings("all")
public final class LayoutStaticResultExamDataBinding implements ViewBinding {
  /**
   * Private, so the root is reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvExamNewCount;

  @NonNull
  public final TextView tvExamPassRate;

  /**
   * tvExamPassRate and tvExamPassRateRate are separate views bound from tv_exam_pass_rate and
   * tv_exam_pass_rate_rate; mixing them up puts text on the wrong view.
   */
  @NonNull
  public final TextView tvExamPassRateRate;

  @NonNull
  public final TextView tvExamPersonCount;

  @NonNull
  public final TextView tvExamPersonCountRate;

  @NonNull
  public final TextView tvResultStatus;

  /**
   * Private: instances come only from bind, which supplies non-null arguments.
   */
  private LayoutStaticResultExamDataBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvCreator, @NonNull TextView tvDisplayName,
      @NonNull TextView tvExamNewCount, @NonNull TextView tvExamPassRate,
      @NonNull TextView tvExamPassRateRate, @NonNull TextView tvExamPersonCount,
      @NonNull TextView tvExamPersonCountRate, @NonNull TextView tvResultStatus) {
    this.rootView = rootView;
    this.tvCreator = tvCreator;
    this.tvDisplayName = tvDisplayName;
    this.tvExamNewCount = tvExamNewCount;
    this.tvExamPassRate = tvExamPassRate;
    this.tvExamPassRateRate = tvExamPassRateRate;
    this.tvExamPersonCount = tvExamPersonCount;
    this.tvExamPersonCountRate = tvExamPersonCountRate;
    this.tvResultStatus = tvResultStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStaticResultExamDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStaticResultExamDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that inflate returns the layout root itself; attaching is done
    // by hand below when requested.
    View root = inflater.inflate(R.layout.layout_static_result_exam_data, parent, false);
    // Calling with attachToParent true and a null parent fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStaticResultExamDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Updating id before each lookup makes the exception report the first absent view in field
      // order, which is tv_creator if that view is missing.
      id = R.id.tv_creator;
      TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_exam_new_count;
      TextView tvExamNewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExamNewCount == null) {
        break missingId;
      }

      id = R.id.tv_exam_pass_rate;
      TextView tvExamPassRate = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPassRate == null) {
        break missingId;
      }

      id = R.id.tv_exam_pass_rate_rate;
      TextView tvExamPassRateRate = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPassRateRate == null) {
        break missingId;
      }

      id = R.id.tv_exam_person_count;
      TextView tvExamPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_exam_person_count_rate;
      TextView tvExamPersonCountRate = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPersonCountRate == null) {
        break missingId;
      }

      id = R.id.tv_result_status;
      TextView tvResultStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvResultStatus == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed; a root of another type throws
      // ClassCastException here.
      return new LayoutStaticResultExamDataBinding((LinearLayoutCompat) rootView, tvCreator,
          tvDisplayName, tvExamNewCount, tvExamPassRate, tvExamPassRateRate, tvExamPersonCount,
          tvExamPersonCountRate, tvResultStatus);
    }
    // The message uses the resource name, for example one ending in ':id/tv_result_status', which
    // is readable where the raw integer id is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
