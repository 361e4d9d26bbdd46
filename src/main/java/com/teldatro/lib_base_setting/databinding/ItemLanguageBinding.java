package com.teldatro.lib_base_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teldatro.lib_base_setting.R;

/**
 * A view binding for layout item_language
 *
 * Note: This class is automatically generated, and should not be modified.
 */
public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLanguageShow;

  @NonNull
  public final TextView tvLanguageSystem;

  @NonNull
  public final View divider;

  private ItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLanguageShow, @NonNull TextView tvLanguageSystem, @NonNull View divider) {
    this.rootView = rootView;
    this.tvLanguageShow = tvLanguageShow;
    this.tvLanguageSystem = tvLanguageSystem;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_language_show;
      TextView tvLanguageShow = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageShow == null) {
        break missingId;
      }

      id = R.id.tv_language_system;
      TextView tvLanguageSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageSystem == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemLanguageBinding((LinearLayout) rootView, tvLanguageShow, tvLanguageSystem, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
