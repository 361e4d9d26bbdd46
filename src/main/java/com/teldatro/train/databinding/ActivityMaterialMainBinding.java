/*
 * Binds the views of the activity_material_main layout to typed, final fields, following one path
 * from inflate to bind to the constructor. inflate creates the layout and optionally adds it to a
 * parent. bind looks up each of the 20 required children in a fixed order and builds the object
 * only when none is missing. The first absent child ends the call with a NullPointerException
 * naming its resource id, so a returned binding holds no null view.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Immutable once built: every field is final, and instances come only from bind.
 */
public final class ActivityMaterialMainBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind casts the given view to LinearLayoutCompat,
   * so the layout's top element must be of that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final XEditText etScreenTextWord;

  @NonNull
  public final FrameLayout flSearchInactive;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCategoryFileType;

  @NonNull
  public final ImageView ivCategoryName;

  @NonNull
  public final ImageView ivCategoryOrderType;

  /**
   * The category fields come in matching sets of three, one each for file type, name and order
   * type. Their containers are LinearLayoutCompat, while llSearchActive below is a plain
   * LinearLayout.
   */
  @NonNull
  public final LinearLayoutCompat llCategoryFileType;

  @NonNull
  public final LinearLayoutCompat llCategoryName;

  @NonNull
  public final LinearLayoutCompat llCategoryOrderType;

  @NonNull
  public final LinearLayout llSearchActive;

  /**
   * Typed as LinearLayoutCompat, so the view under rl_detail_navigator must be of that class or a
   * subclass.
   */
  @NonNull
  public final LinearLayoutCompat rlDetailNavigator;

  @NonNull
  public final RecyclerView rvMaterialList;

  /**
   * Comes from the SmartRefreshLayout library and is bound like any other child, so bind only
   * checks that it exists and has this type.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCategoryFileType;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvCategoryOrderType;

  @NonNull
  public final TextView tvGlobalSearch;

  /**
   * A plain View, so any view class under view_divider satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private ActivityMaterialMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull XEditText etScreenTextWord, @NonNull FrameLayout flSearchInactive,
      @NonNull ImageView ivBack, @NonNull ImageView ivCategoryFileType,
      @NonNull ImageView ivCategoryName, @NonNull ImageView ivCategoryOrderType,
      @NonNull LinearLayoutCompat llCategoryFileType, @NonNull LinearLayoutCompat llCategoryName,
      @NonNull LinearLayoutCompat llCategoryOrderType, @NonNull LinearLayout llSearchActive,
      @NonNull LinearLayoutCompat rlDetailNavigator, @NonNull RecyclerView rvMaterialList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvCancel, @NonNull TextView tvCategoryFileType,
      @NonNull TextView tvCategoryName, @NonNull TextView tvCategoryOrderType,
      @NonNull TextView tvGlobalSearch, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.etScreenTextWord = etScreenTextWord;
    this.flSearchInactive = flSearchInactive;
    this.ivBack = ivBack;
    this.ivCategoryFileType = ivCategoryFileType;
    this.ivCategoryName = ivCategoryName;
    this.ivCategoryOrderType = ivCategoryOrderType;
    this.llCategoryFileType = llCategoryFileType;
    this.llCategoryName = llCategoryName;
    this.llCategoryOrderType = llCategoryOrderType;
    this.llSearchActive = llSearchActive;
    this.rlDetailNavigator = rlDetailNavigator;
    this.rvMaterialList = rvMaterialList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvCancel = tvCancel;
    this.tvCategoryFileType = tvCategoryFileType;
    this.tvCategoryName = tvCategoryName;
    this.tvCategoryOrderType = tvCategoryOrderType;
    this.tvGlobalSearch = tvGlobalSearch;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the view passed to bind, typed as LinearLayoutCompat; a caller hands this view to
   * setContentView or adds it to a container.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nowhere, so layout_ attributes on the root are not
   * applied against a container and the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityMaterialMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout parameters and attaches by hand below. With attachToParent
    // true and a null parent, parent.addView throws a NullPointerException, and a missing child is
    // reported only after the root was added.
    View root = inflater.inflate(R.layout.activity_material_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in declaration order and builds the binding only if all 20 exist. It can
   * bind a root inflated elsewhere as long as that root is a LinearLayoutCompat.
   */
  @NonNull
  public static ActivityMaterialMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // Any break leaves this block with id set to the child that was not found; the only way out on
    // success is the return inside it.
    missingId: {
      id = R.id.et_screen_text_word;
      // The result is cast to the variable's declared type, here the XEditText from
      // com.teldatro.widget. A view of another class under this id gives a ClassCastException at
      // this line. Every lookup below has the same rule.
      XEditText etScreenTextWord = ViewBindings.findChildViewById(rootView, id);
      if (etScreenTextWord == null) {
        break missingId;
      }

      id = R.id.fl_search_inactive;
      FrameLayout flSearchInactive = ViewBindings.findChildViewById(rootView, id);
      if (flSearchInactive == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_category_file_type;
      ImageView ivCategoryFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryFileType == null) {
        break missingId;
      }

      id = R.id.iv_category_name;
      ImageView ivCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryName == null) {
        break missingId;
      }

      id = R.id.iv_category_order_type;
      ImageView ivCategoryOrderType = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryOrderType == null) {
        break missingId;
      }

      id = R.id.ll_category_file_type;
      LinearLayoutCompat llCategoryFileType = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryFileType == null) {
        break missingId;
      }

      id = R.id.ll_category_name;
      LinearLayoutCompat llCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryName == null) {
        break missingId;
      }

      id = R.id.ll_category_order_type;
      LinearLayoutCompat llCategoryOrderType = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryOrderType == null) {
        break missingId;
      }

      id = R.id.ll_search_active;
      LinearLayout llSearchActive = ViewBindings.findChildViewById(rootView, id);
      if (llSearchActive == null) {
        break missingId;
      }

      id = R.id.rl_detail_navigator;
      LinearLayoutCompat rlDetailNavigator = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailNavigator == null) {
        break missingId;
      }

      id = R.id.rv_material_list;
      RecyclerView rvMaterialList = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterialList == null) {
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_category_file_type;
      TextView tvCategoryFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryFileType == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_category_order_type;
      TextView tvCategoryOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryOrderType == null) {
        break missingId;
      }

      id = R.id.tv_global_search;
      TextView tvGlobalSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalSearch == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and same-typed views could be swapped
      // without a compile error, for example any two of the five TextViews. The root cast runs
      // only after all children were found.
      return new ActivityMaterialMainBinding((LinearLayoutCompat) rootView, etScreenTextWord,
          flSearchInactive, ivBack, ivCategoryFileType, ivCategoryName, ivCategoryOrderType,
          llCategoryFileType, llCategoryName, llCategoryOrderType, llSearchActive,
          rlDetailNavigator, rvMaterialList, smartRefreshLayout, stateview, tvCancel,
          tvCategoryFileType, tvCategoryName, tvCategoryOrderType, tvGlobalSearch, viewDivider);
    }
    // Converts the failing id to its full resource name in package:id/entry form, so a missing
    // smart_refresh_layout is reported as id/smart_refresh_layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, because both inflate overloads and bind declare a @NonNull
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
