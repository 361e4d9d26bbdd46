/*
 * Binds view_guide_fragment_mine, a RelativeLayout root with a single required TextView,
 * tv_guide_mask_hide. inflate creates the tree and hands it to bind. bind finds that child, wraps
 * it with the root and returns the binding.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ViewGuideFragmentMineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvGuideMaskHide;

  private ViewGuideFragmentMineBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvGuideMaskHide) {
    this.rootView = rootView;
    this.tvGuideMaskHide = tvGuideMaskHide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true. parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.view_guide_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideFragmentMineBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_guide_mask_hide;
      TextView tvGuideMaskHide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideMaskHide == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other type fails with
      // ClassCastException.
      return new ViewGuideFragmentMineBinding((RelativeLayout) rootView, tvGuideMaskHide);
    }
    // With one lookup, id can only be R.id.tv_guide_mask_hide here, so the message always names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
