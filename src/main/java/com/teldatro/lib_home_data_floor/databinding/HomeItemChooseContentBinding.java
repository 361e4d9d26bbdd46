/*
 * Binds a small layout with a ConstraintLayout root and a single title TextView. Besides direct
 * inflation, HomeItemLearnOverviewBinding calls bind on an included view of this shape, so the
 * root type and the tv_choose_title ID must hold for that caller too.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_home_data_floor.R;

public final class HomeItemChooseContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChooseTitle;

  private HomeItemChooseContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChooseTitle) {
    this.rootView = rootView;
    this.tvChooseTitle = tvChooseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemChooseContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemChooseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; the view is added to it only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.home_item_choose_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemChooseContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_choose_title;
      TextView tvChooseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind is handed a view that is not a
      // ConstraintLayout.
      return new HomeItemChooseContentBinding((ConstraintLayout) rootView, tvChooseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
