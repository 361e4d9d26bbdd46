package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_home_data_floor.R;

/**
 * Binds the home_item_store_inspection layout, holding a LinearLayout root with a
 * loading-animation ImageView, an icon, a RecyclerView of filters and a title TextView. Views are
 * created by the inflate overloads or supplied by the caller and then passed to bind, which checks
 * each expected child by id. Only when all four are found does the private constructor run, so
 * every public field of a returned instance refers to a real view.
 */
public final class HomeItemStoreInspectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoadingAnim;

  @NonNull
  public final ImageView ivStoreInspectionIcon;

  /**
   * bind only locates this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvStoreInspectionFilters;

  @NonNull
  public final TextView tvStoreInspectionTitle;

  private HomeItemStoreInspectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLoadingAnim, @NonNull ImageView ivStoreInspectionIcon,
      @NonNull RecyclerView rvStoreInspectionFilters, @NonNull TextView tvStoreInspectionTitle) {
    this.rootView = rootView;
    this.ivLoadingAnim = ivLoadingAnim;
    this.ivStoreInspectionIcon = ivStoreInspectionIcon;
    this.rvStoreInspectionFilters = rvStoreInspectionFilters;
    this.tvStoreInspectionTitle = tvStoreInspectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemStoreInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemStoreInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; the explicit addView below controls
    // attachment, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.home_item_store_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemStoreInspectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null breaks out with id still naming that view,
    // which the code after the block turns into the exception message.
    missingId: {
      id = R.id.iv_loading_anim;
      ImageView ivLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnim == null) {
        break missingId;
      }

      id = R.id.iv_store_inspection_icon;
      ImageView ivStoreInspectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreInspectionIcon == null) {
        break missingId;
      }

      id = R.id.rv_store_inspection_filters;
      // findChildViewById returns the result typed as the declared variable, so a view with this
      // id that is not a RecyclerView fails with a ClassCastException rather than taking the
      // missing-view path.
      RecyclerView rvStoreInspectionFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreInspectionFilters == null) {
        break missingId;
      }

      id = R.id.tv_store_inspection_title;
      TextView tvStoreInspectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspectionTitle == null) {
        break missingId;
      }

      return new HomeItemStoreInspectionBinding((LinearLayout) rootView, ivLoadingAnim,
          ivStoreInspectionIcon, rvStoreInspectionFilters, tvStoreInspectionTitle);
    }
    // Reaching this line means some lookup returned null, and id holds the first one that did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
