/*
 * Binds the views of the activity_clue layout, whose root is a DrawerLayout, to typed final
 * fields. inflate builds the layout and hands it to bind. bind looks up each required child by id
 * in order and constructs the holder only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id. The root is stored twice, as the private
 * rootView and as the public clueDrawerLayout.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the DrawerLayout root plus fifteen public references: fourteen children found by id, and
 * one that is the root itself. Instances come only from bind.
 */
public final class ActivityClueBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout clTitle;

  /**
   * Not a looked-up child: bind sets it to the same object as rootView, so both names refer to one
   * DrawerLayout.
   */
  @NonNull
  public final DrawerLayout clueDrawerLayout;

  @NonNull
  public final ImageView clueFilter;

  @NonNull
  public final LinearLayout clueLlFilterArea;

  /**
   * Typed as XEditText from com.teldatro.widget, so the view at crm_search_edittext must be of
   * that class.
   */
  @NonNull
  public final XEditText crmSearchEdittext;

  @NonNull
  public final ImageView ivBack;

  /**
   * The three RadioButtons are bound individually. rgClueType is found separately under its own
   * id.
   */
  @NonNull
  public final RadioButton rbMyInChargeOf;

  @NonNull
  public final RadioButton rbMyJoin;

  @NonNull
  public final RadioButton rbMySubordinate;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RadioGroup rgClueType;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvAddNewClue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and filled only by bind. The argument order there must match these parameters, since
   * several share a type.
   */
  private ActivityClueBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout clTitle,
      @NonNull DrawerLayout clueDrawerLayout, @NonNull ImageView clueFilter,
      @NonNull LinearLayout clueLlFilterArea, @NonNull XEditText crmSearchEdittext,
      @NonNull ImageView ivBack, @NonNull RadioButton rbMyInChargeOf,
      @NonNull RadioButton rbMyJoin, @NonNull RadioButton rbMySubordinate,
      @NonNull RecyclerView recyclerview, @NonNull RadioGroup rgClueType,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvAddNewClue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.clueDrawerLayout = clueDrawerLayout;
    this.clueFilter = clueFilter;
    this.clueLlFilterArea = clueLlFilterArea;
    this.crmSearchEdittext = crmSearchEdittext;
    this.ivBack = ivBack;
    this.rbMyInChargeOf = rbMyInChargeOf;
    this.rbMyJoin = rbMyJoin;
    this.rbMySubordinate = rbMySubordinate;
    this.recyclerview = recyclerview;
    this.rgClueType = rgClueType;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvAddNewClue = tvAddNewClue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the inflater returns the layout root. addView then
    // attaches it when requested, before bind runs.
    View root = inflater.inflate(R.layout.activity_clue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a DrawerLayout that contains every child listed below.
   */
  @NonNull
  public static ActivityClueBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cl_title;
      LinearLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, so id is not updated for it. A root that
      // is not a DrawerLayout fails here with a ClassCastException, after cl_title has already
      // been found.
      DrawerLayout clueDrawerLayout = (DrawerLayout) rootView;

      id = R.id.clue_filter;
      ImageView clueFilter = ViewBindings.findChildViewById(rootView, id);
      if (clueFilter == null) {
        break missingId;
      }

      id = R.id.clue_ll_filter_area;
      LinearLayout clueLlFilterArea = ViewBindings.findChildViewById(rootView, id);
      if (clueLlFilterArea == null) {
        break missingId;
      }

      id = R.id.crm_search_edittext;
      XEditText crmSearchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (crmSearchEdittext == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rb_my_in_charge_of;
      RadioButton rbMyInChargeOf = ViewBindings.findChildViewById(rootView, id);
      if (rbMyInChargeOf == null) {
        break missingId;
      }

      id = R.id.rb_my_join;
      RadioButton rbMyJoin = ViewBindings.findChildViewById(rootView, id);
      if (rbMyJoin == null) {
        break missingId;
      }

      id = R.id.rb_my_subordinate;
      RadioButton rbMySubordinate = ViewBindings.findChildViewById(rootView, id);
      if (rbMySubordinate == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rg_clue_type;
      RadioGroup rgClueType = ViewBindings.findChildViewById(rootView, id);
      if (rgClueType == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The id here is stateview in lowercase, so the field is stateview rather than stateView.
      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_add_new_clue;
      TextView tvAddNewClue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewClue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clueDrawerLayout.
      return new ActivityClueBinding((DrawerLayout) rootView, clTitle, clueDrawerLayout, clueFilter,
          clueLlFilterArea, crmSearchEdittext, ivBack, rbMyInChargeOf, rbMyJoin, rbMySubordinate,
          recyclerview, rgClueType, smartRefreshLayout, stateview, tvAddNewClue, tvTitle);
    }
    // Reached only through a break, so id still holds the last id tried. For example, it is
    // rg_clue_type if that RadioGroup is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
