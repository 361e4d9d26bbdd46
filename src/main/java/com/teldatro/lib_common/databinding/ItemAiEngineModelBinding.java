/*
 * Binds a card item whose root is a CardView holding a constraint layout, a round face image, a
 * background image, a selected-marker image and two texts. inflate creates the card unattached,
 * adds it to parent only when asked, and passes it to bind. bind finds the six children in a fixed
 * order under the card and builds the binding only when every one is present; otherwise it throws,
 * naming the first missing id.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.CircleImageView;

public final class ItemAiEngineModelBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clEngineModel;

  @NonNull
  public final CircleImageView ivEngineFace;

  @NonNull
  public final ImageView ivEngineModelBackground;

  @NonNull
  public final ImageView ivEngineSelected;

  @NonNull
  public final TextView tvEngineDescription;

  @NonNull
  public final TextView tvEngineName;

  private ItemAiEngineModelBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clEngineModel, @NonNull CircleImageView ivEngineFace,
      @NonNull ImageView ivEngineModelBackground, @NonNull ImageView ivEngineSelected,
      @NonNull TextView tvEngineDescription, @NonNull TextView tvEngineName) {
    this.rootView = rootView;
    this.clEngineModel = clEngineModel;
    this.ivEngineFace = ivEngineFace;
    this.ivEngineModelBackground = ivEngineModelBackground;
    this.ivEngineSelected = ivEngineSelected;
    this.tvEngineDescription = tvEngineDescription;
    this.tvEngineName = tvEngineName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiEngineModelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params and the view
    // is not attached, so the caller places it in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiEngineModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so the same object is what
    // bind receives in both cases; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_ai_engine_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiEngineModelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in field order and id always holds the id being looked up, so the break leaves
    // it on the first view not found; e.g. a layout lacking iv_engine_selected and tv_engine_name
    // reports only iv_engine_selected.
    missingId: {
      id = R.id.cl_engine_model;
      ConstraintLayout clEngineModel = ViewBindings.findChildViewById(rootView, id);
      if (clEngineModel == null) {
        break missingId;
      }

      id = R.id.iv_engine_face;
      CircleImageView ivEngineFace = ViewBindings.findChildViewById(rootView, id);
      if (ivEngineFace == null) {
        break missingId;
      }

      id = R.id.iv_engine_model_background;
      ImageView ivEngineModelBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivEngineModelBackground == null) {
        break missingId;
      }

      id = R.id.iv_engine_selected;
      ImageView ivEngineSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivEngineSelected == null) {
        break missingId;
      }

      id = R.id.tv_engine_description;
      TextView tvEngineDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEngineDescription == null) {
        break missingId;
      }

      id = R.id.tv_engine_name;
      TextView tvEngineName = ViewBindings.findChildViewById(rootView, id);
      if (tvEngineName == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type throws a ClassCastException here, only
      // after all six child lookups have succeeded.
      return new ItemAiEngineModelBinding((CardView) rootView, clEngineModel, ivEngineFace,
          ivEngineModelBackground, ivEngineSelected, tvEngineDescription, tvEngineName);
    }
    // The resource name makes the exception text show which view id is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
