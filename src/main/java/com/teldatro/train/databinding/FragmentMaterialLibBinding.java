/*
 * Binds the fragment_material_lib layout, whose root is a SmartRefreshLayout, to typed final
 * references for its views. inflate builds the layout without attaching it, optionally adds it to
 * a parent, and then hands the root to bind. bind looks up twelve child views by id in a fixed
 * order and aborts with a NullPointerException naming the first id it cannot find. The
 * smartRefreshLayout reference is not looked up at all: it is the root itself, so it and getRoot
 * return the same object.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMaterialLibBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView ivCategoryPathArrow;

  @NonNull
  public final ImageView ivDialogChange;

  @NonNull
  public final LinearLayoutCompat llCategoryChoose;

  @NonNull
  public final LinearLayoutCompat llCategoryModule;

  @NonNull
  public final LinearLayoutCompat llSwitchFilter;

  @NonNull
  public final RelativeLayout rlCategoryHeader;

  @NonNull
  public final RecyclerView rvCurriculumCategory;

  @NonNull
  public final RecyclerView rvCurriculumCategoryList;

  /**
   * Holds the same object as rootView, because bind casts the root rather than searching for a
   * child with this id.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  /**
   * A second StateView, found under the separate id sv_state; it is distinct from stateview, which
   * uses the id stateview.
   */
  @NonNull
  public final StateView svState;

  @NonNull
  public final TextView tvCategoryPath;

  @NonNull
  public final TextView tvFilterTypeChange;

  private FragmentMaterialLibBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ImageView ivCategoryPathArrow, @NonNull ImageView ivDialogChange,
      @NonNull LinearLayoutCompat llCategoryChoose, @NonNull LinearLayoutCompat llCategoryModule,
      @NonNull LinearLayoutCompat llSwitchFilter, @NonNull RelativeLayout rlCategoryHeader,
      @NonNull RecyclerView rvCurriculumCategory, @NonNull RecyclerView rvCurriculumCategoryList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull StateView svState, @NonNull TextView tvCategoryPath,
      @NonNull TextView tvFilterTypeChange) {
    this.rootView = rootView;
    this.ivCategoryPathArrow = ivCategoryPathArrow;
    this.ivDialogChange = ivDialogChange;
    this.llCategoryChoose = llCategoryChoose;
    this.llCategoryModule = llCategoryModule;
    this.llSwitchFilter = llSwitchFilter;
    this.rlCategoryHeader = rlCategoryHeader;
    this.rvCurriculumCategory = rvCurriculumCategory;
    this.rvCurriculumCategoryList = rvCurriculumCategoryList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.svState = svState;
    this.tvCategoryPath = tvCategoryPath;
    this.tvFilterTypeChange = tvFilterTypeChange;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind requires to
    // be the SmartRefreshLayout.
    View root = inflater.inflate(R.layout.fragment_material_lib, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass a parent
    // whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialLibBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out here and skips construction; id keeps the failing
    // value for the error message below.
    missingId: {
      id = R.id.iv_category_path_arrow;
      ImageView ivCategoryPathArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryPathArrow == null) {
        break missingId;
      }

      id = R.id.iv_dialog_change;
      ImageView ivDialogChange = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogChange == null) {
        break missingId;
      }

      id = R.id.ll_category_choose;
      LinearLayoutCompat llCategoryChoose = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryChoose == null) {
        break missingId;
      }

      id = R.id.ll_category_module;
      LinearLayoutCompat llCategoryModule = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryModule == null) {
        break missingId;
      }

      id = R.id.ll_switch_filter;
      LinearLayoutCompat llSwitchFilter = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchFilter == null) {
        break missingId;
      }

      id = R.id.rl_category_header;
      RelativeLayout rlCategoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlCategoryHeader == null) {
        break missingId;
      }

      id = R.id.rv_curriculum_category;
      RecyclerView rvCurriculumCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCurriculumCategory == null) {
        break missingId;
      }

      id = R.id.rv_curriculum_category_list;
      RecyclerView rvCurriculumCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCurriculumCategoryList == null) {
        break missingId;
      }

      // Taken from the root rather than searched for. A root of another type throws
      // ClassCastException here, which happens only if the eight earlier lookups succeeded;
      // otherwise the missing-view error wins.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.sv_state;
      StateView svState = ViewBindings.findChildViewById(rootView, id);
      if (svState == null) {
        break missingId;
      }

      id = R.id.tv_category_path;
      TextView tvCategoryPath = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryPath == null) {
        break missingId;
      }

      id = R.id.tv_filter_type_change;
      TextView tvFilterTypeChange = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTypeChange == null) {
        break missingId;
      }

      // rootView is cast again and passed as the root, so the first and tenth constructor
      // arguments are the same object.
      return new FragmentMaterialLibBinding((SmartRefreshLayout) rootView, ivCategoryPathArrow,
          ivDialogChange, llCategoryChoose, llCategoryModule, llSwitchFilter, rlCategoryHeader,
          rvCurriculumCategory, rvCurriculumCategoryList, smartRefreshLayout, stateview, svState,
          tvCategoryPath, tvFilterTypeChange);
    }
    // Reports the first missing view by resource name. For example, a layout without
    // tv_category_path produces a message ending in id/tv_category_path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
