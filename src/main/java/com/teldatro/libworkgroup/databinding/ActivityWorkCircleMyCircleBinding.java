/*
 * Gives typed access to the views of the activity_work_circle_my_circle layout: a LinearLayout
 * root that holds an EditText, two ImageViews, a RecyclerView, a SmartRefreshLayout and a
 * StateView. Both inflate overloads build the view tree and pass its root to bind. bind finds each
 * child by id and builds the binding only when every one is present. The constructor is private,
 * so bind is the only way to get an instance, and every field it fills is final and non-null.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWorkCircleMyCircleBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is typed as LinearLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchCircle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClearEdit;

  @NonNull
  public final RecyclerView rvMyCircleList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  private ActivityWorkCircleMyCircleBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchCircle, @NonNull ImageView imgBack,
      @NonNull ImageView imgClearEdit, @NonNull RecyclerView rvMyCircleList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview) {
    this.rootView = rootView;
    this.etSearchCircle = etSearchCircle;
    this.imgBack = imgBack;
    this.imgClearEdit = imgClearEdit;
    this.rvMyCircleList = rvMyCircleList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkCircleMyCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a parent, so
    // the caller must place getRoot() into a hierarchy itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkCircleMyCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; the parent is still passed so LayoutInflater can build the root's layout params from
    // it.
    View root = inflater.inflate(R.layout.activity_work_circle_my_circle, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, so the parent must be non-null whenever
      // attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkCircleMyCircleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was missing; for
    // example, if img_back and stateview are both absent, the block stops at img_back and only
    // that id is reported.
    missingId: {
      id = R.id.et_search_circle;
      EditText etSearchCircle = ViewBindings.findChildViewById(rootView, id);
      if (etSearchCircle == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_clear_edit;
      ImageView imgClearEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgClearEdit == null) {
        break missingId;
      }

      id = R.id.rv_my_circle_list;
      RecyclerView rvMyCircleList = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCircleList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityWorkCircleMyCircleBinding((LinearLayout) rootView, etSearchCircle,
          imgBack, imgClearEdit, rvMyCircleList, smartRefreshLayout, stateview);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
