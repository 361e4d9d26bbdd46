/*
 * Resolves the view_material_new_loading_data layout into a RelativeLayout root, an EasyArcLoading
 * progress wheel and a text view held in final fields. The inflate overloads create the tree and
 * finish in bind. As a result, every instance has both children found, or construction fails with
 * an exception naming the absent one.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.EasyArcLoading;

public final class ViewMaterialNewLoadingDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EasyArcLoading progressWheel;

  @NonNull
  public final TextView stateviewText;

  private ViewMaterialNewLoadingDataBinding(@NonNull RelativeLayout rootView,
      @NonNull EasyArcLoading progressWheel, @NonNull TextView stateviewText) {
    this.rootView = rootView;
    this.progressWheel = progressWheel;
    this.stateviewText = stateviewText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMaterialNewLoadingDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMaterialNewLoadingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout parameters only; when attachToParent is true, addView attaches the
    // root and parent must not be null.
    View root = inflater.inflate(R.layout.view_material_new_loading_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMaterialNewLoadingDataBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the layout lacks stateview_text, progress_wheel resolves and id becomes
    // R.id.stateview_text. That lookup returns null, and the thrown message ends with that id's
    // resource name.
    missingId: {
      id = R.id.progress_wheel;
      EasyArcLoading progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.stateview_text;
      TextView stateviewText = ViewBindings.findChildViewById(rootView, id);
      if (stateviewText == null) {
        break missingId;
      }

      // ClassCastException results if the root is another type.
      return new ViewMaterialNewLoadingDataBinding((RelativeLayout) rootView, progressWheel,
          stateviewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
