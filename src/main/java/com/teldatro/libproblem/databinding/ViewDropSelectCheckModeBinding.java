/*
 * Binds the three TextViews of the view_drop_select_check_mode layout, whose root is a
 * LinearLayout. inflate ends in bind, which finds tv_check_item_search, tv_sort_search and
 * tv_template_search in that order. It builds an instance only when all three exist; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class ViewDropSelectCheckModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCheckItemSearch;

  @NonNull
  public final TextView tvSortSearch;

  @NonNull
  public final TextView tvTemplateSearch;

  private ViewDropSelectCheckModeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCheckItemSearch, @NonNull TextView tvSortSearch,
      @NonNull TextView tvTemplateSearch) {
    this.rootView = rootView;
    this.tvCheckItemSearch = tvCheckItemSearch;
    this.tvSortSearch = tvSortSearch;
    this.tvTemplateSearch = tvTemplateSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDropSelectCheckModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDropSelectCheckModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout's own root comes back for bind rather than the
    // parent. Attaching, when asked for, is a separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_drop_select_check_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDropSelectCheckModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_check_item_search;
      TextView tvCheckItemSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckItemSearch == null) {
        break missingId;
      }

      id = R.id.tv_sort_search;
      TextView tvSortSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSortSearch == null) {
        break missingId;
      }

      id = R.id.tv_template_search;
      TextView tvTemplateSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateSearch == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; any other root class throws a
      // ClassCastException here even though all three views were found.
      return new ViewDropSelectCheckModeBinding((LinearLayout) rootView, tvCheckItemSearch,
          tvSortSearch, tvTemplateSearch);
    }
    // Builds the message from the id of the lookup that failed, for example the tv_sort_search
    // entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
