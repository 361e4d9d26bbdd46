/*
 * Binds the view_aicheck_toolbar layout, a LinearLayout with a back ImageView and a title
 * TextView, exposed as typed fields. Either inflate overload ends in bind, which requires both
 * children before building the holder. getRoot returns the LinearLayout for placing the toolbar in
 * a screen.
 */
package com.teldatro.libaicheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libaicheck.R;

public final class ViewAicheckToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView rather than a Button, so it responds to taps only once an OnClickListener is set
   * on it, which this class does not do.
   */
  @NonNull
  public final ImageView btnMainBack;

  @NonNull
  public final TextView tvToolbarTitle;

  private ViewAicheckToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnMainBack, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnMainBack = btnMainBack;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAicheckToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAicheckToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added with addView afterwards when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_aicheck_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAicheckToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btn_main_back is checked first, so a layout missing both views reports the back button's id.
    missingId: {
      id = R.id.btn_main_back;
      ImageView btnMainBack = ViewBindings.findChildViewById(rootView, id);
      if (btnMainBack == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ViewAicheckToolbarBinding((LinearLayout) rootView, btnMainBack, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
