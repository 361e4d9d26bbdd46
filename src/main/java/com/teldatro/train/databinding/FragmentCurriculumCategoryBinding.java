/*
 * Gives typed access to fragment_curriculum_category, whose LinearLayout root holds a header
 * RelativeLayout, a category list and two text views. Callers either use inflate, which always
 * defers to bind, or call bind on a view that is already inflated. bind resolves the four children
 * by id in a fixed order and returns a binding only when none is missing. Otherwise it throws,
 * naming the absent id.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class FragmentCurriculumCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlHeaderInfo;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCurriculumCategoryPath;

  private FragmentCurriculumCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlHeaderInfo, @NonNull RecyclerView rvCategory,
      @NonNull TextView tvConfirm, @NonNull TextView tvCurriculumCategoryPath) {
    this.rootView = rootView;
    this.rlHeaderInfo = rlHeaderInfo;
    this.rvCategory = rvCategory;
    this.tvConfirm = tvConfirm;
    this.tvCurriculumCategoryPath = tvCurriculumCategoryPath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurriculumCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the inflater has no container to build layout params for the
    // root, so the caller supplies them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurriculumCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_curriculum_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurriculumCategoryBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Each step overwrites id before its lookup, so a null result leaves id holding that child's
    // id. For example, a missing tv_confirm exits after rl_header_info and rv_category were found,
    // and tv_confirm is the id reported.
    missingId: {
      id = R.id.rl_header_info;
      RelativeLayout rlHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderInfo == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_curriculum_category_path;
      TextView tvCurriculumCategoryPath = ViewBindings.findChildViewById(rootView, id);
      if (tvCurriculumCategoryPath == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // here, after all four lookups succeeded.
      return new FragmentCurriculumCategoryBinding((LinearLayout) rootView, rlHeaderInfo,
          rvCategory, tvConfirm, tvCurriculumCategoryPath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
