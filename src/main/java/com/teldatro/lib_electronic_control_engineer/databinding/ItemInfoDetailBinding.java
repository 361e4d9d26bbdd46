/*
 * Binds the item_info_detail layout, whose root is a ConstraintLayout. It holds one image, a
 * divider view and five label/content TextView pairs, named crack, fold, perforation, scratch and
 * sunken. Callers get an instance from an inflate overload or from bind on an existing root. bind
 * resolves all twelve children in a fixed order and either builds the binding with every field
 * non-null or throws, naming the first id it could not find. Fields are final, so a binding always
 * points at the views of the root it was built from.
 */
package com.teldatro.lib_electronic_control_engineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_electronic_control_engineer.R;

public final class ItemInfoDetailBinding implements ViewBinding {
  /**
   * ConstraintLayout here must match the layout's actual root type, because bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final TextView typeCrack;

  @NonNull
  public final TextView typeCrackContent;

  @NonNull
  public final TextView typeFold;

  @NonNull
  public final TextView typeFoldContent;

  @NonNull
  public final TextView typePerforation;

  @NonNull
  public final TextView typePerforationContent;

  @NonNull
  public final TextView typeScratch;

  @NonNull
  public final TextView typeScratchContent;

  @NonNull
  public final TextView typeSunken;

  @NonNull
  public final TextView typeSunkenContent;

  /**
   * Declared as plain View because the binding needs no narrower type; findChildViewById infers
   * its return type from the variable it is assigned to.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private ItemInfoDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCar,
      @NonNull TextView typeCrack, @NonNull TextView typeCrackContent, @NonNull TextView typeFold,
      @NonNull TextView typeFoldContent, @NonNull TextView typePerforation,
      @NonNull TextView typePerforationContent, @NonNull TextView typeScratch,
      @NonNull TextView typeScratchContent, @NonNull TextView typeSunken,
      @NonNull TextView typeSunkenContent, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivCar = ivCar;
    this.typeCrack = typeCrack;
    this.typeCrackContent = typeCrackContent;
    this.typeFold = typeFold;
    this.typeFoldContent = typeFoldContent;
    this.typePerforation = typePerforation;
    this.typePerforationContent = typePerforationContent;
    this.typeScratch = typeScratch;
    this.typeScratchContent = typeScratchContent;
    this.typeSunken = typeSunken;
    this.typeSunkenContent = typeSunkenContent;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params but never attaches. Attaching is done by hand below,
    // and that requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is updated before each one. If, say, type_fold_content is
    // missing while the four views before it are found, the break leaves id equal to
    // R.id.type_fold_content. Views after it are not checked.
    missingId: {
      id = R.id.iv_car;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.type_crack;
      TextView typeCrack = ViewBindings.findChildViewById(rootView, id);
      if (typeCrack == null) {
        break missingId;
      }

      id = R.id.type_crack_content;
      TextView typeCrackContent = ViewBindings.findChildViewById(rootView, id);
      if (typeCrackContent == null) {
        break missingId;
      }

      id = R.id.type_fold;
      TextView typeFold = ViewBindings.findChildViewById(rootView, id);
      if (typeFold == null) {
        break missingId;
      }

      id = R.id.type_fold_content;
      TextView typeFoldContent = ViewBindings.findChildViewById(rootView, id);
      if (typeFoldContent == null) {
        break missingId;
      }

      id = R.id.type_perforation;
      TextView typePerforation = ViewBindings.findChildViewById(rootView, id);
      if (typePerforation == null) {
        break missingId;
      }

      id = R.id.type_perforation_content;
      TextView typePerforationContent = ViewBindings.findChildViewById(rootView, id);
      if (typePerforationContent == null) {
        break missingId;
      }

      id = R.id.type_scratch;
      TextView typeScratch = ViewBindings.findChildViewById(rootView, id);
      if (typeScratch == null) {
        break missingId;
      }

      id = R.id.type_scratch_content;
      TextView typeScratchContent = ViewBindings.findChildViewById(rootView, id);
      if (typeScratchContent == null) {
        break missingId;
      }

      id = R.id.type_sunken;
      TextView typeSunken = ViewBindings.findChildViewById(rootView, id);
      if (typeSunken == null) {
        break missingId;
      }

      id = R.id.type_sunken_content;
      TextView typeSunkenContent = ViewBindings.findChildViewById(rootView, id);
      if (typeSunkenContent == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups return non-null. The ConstraintLayout cast throws if
      // bind is given a root of another type.
      return new ItemInfoDetailBinding((ConstraintLayout) rootView, ivCar, typeCrack,
          typeCrackContent, typeFold, typeFoldContent, typePerforation, typePerforationContent,
          typeScratch, typeScratchContent, typeSunken, typeSunkenContent, viewLine);
    }
    // getResourceName turns the numeric id into its package:id/entry name, so the exception text
    // identifies the missing view by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
